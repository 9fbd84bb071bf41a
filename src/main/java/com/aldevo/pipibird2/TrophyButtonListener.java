/*
 * Scene2d listener for the trophy button: on touch down it plays the chirp sound when chirpSound
 * is non-null, then asks platform services to show the leaderboard.
 */
package com.aldevo.pipibird2;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class TrophyButtonListener extends InputListener {

		TrophyButtonListener(PipiBirdGame game)
		{
			this.game = game;
		}

		@Override
		public final boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			
			if(game.chirpSound != null)
			{
				game.chirpSound.play(MathUtils.b(0.75F, 2.0F));
			}
			
			game.platformServices.showLeaderboard();
			
			// Returning true tells scene2d this listener handled the touch, so it keeps receiving
			// the same pointer's later events.
			return true;
		}

		final PipiBirdGame game;

	}
