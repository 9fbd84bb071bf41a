/*
 * Physics contact listener in which only a() acts; b(), c() and d() do nothing. During a started
 * GAME run, a() vibrates, stops the camera following, clears started and calls launchBird. It then
 * hands sharedTimer.a a PlayerLifeTask with 4.0 when lives remain, or a GameOverTask with 2.0.
 * Every call then plays the chirp sound at index 3.
 */
package com.aldevo.pipibird2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.ContactListener;

final class ContactHandler implements ContactListener {

		ContactHandler(PipiBirdGame game)
		{
			this.game = game;
		}

		@Override
		public final void a() {
			if ((game.gameState == GameState.GAME) && (game.started))
			{
				// The pattern alternates wait and vibrate times in milliseconds: two 30 ms pulses
				// 200 ms apart. The -1 means the pattern does not repeat.
				Gdx.input.vibrate(new long[] {0L, 30L, 200L, 30L}, -1);
				game.cameraFollow = false;
				// Clearing started means later contacts in the same run skip this block, so the
				// end-of-run work happens once per run.
				game.started = false;
				game.launchBird();
				if (game.lives > 0)
				{
					// Keeping the task in pendingTask lets InputHandler reach it when Back is
					// pressed before the next tap.
					game.sharedTimer.a(game.pendingTask = new PlayerLifeTask(this), 4.0F);
				}else
				{
					game.sharedTimer.a(game.pendingTask = new GameOverTask(this), 2.0F);
				}
			}
			SoundGroup effect = game.chirpSound;
			float pitch = MathUtils.b(0.75F, 1.25F);
			// Index 3 is read only when sounds.b exceeds 3, so a smaller group plays nothing here.
			if (3 < effect.sounds.b)
			{
				((Sound)effect.sounds.a(3)).a(pitch);
			}
		}

		@Override
		public final void b() {}

		@Override
		public final void c() {}

		@Override
		public final void d() {}

		final PipiBirdGame game;

	}
