/*
 * Timer task that calls cull with the camera on the ground and wood platforms, but only once both
 * groundPlatform and camera are non-null.
 */
package com.aldevo.pipibird2;

import com.badlogic.gdx.utils.Timer;

final class CullTask extends Timer.Task {

		CullTask(PipiBirdGame game)
		{
			this.game = game;
		}

		@Override
		public final void run()
		{
			if((game.groundPlatform != null) && (game.camera != null))
			{
				game.groundPlatform.cull(game.camera);
				game.woodPlatform.cull(game.camera);
			}
		}

		final PipiBirdGame game;

	}
