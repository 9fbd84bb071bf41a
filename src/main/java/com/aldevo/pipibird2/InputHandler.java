/*
 * Input processor for the game. The key handler acts on Back and Escape. The touch handler drives
 * the bird only in GAME: a tap before started, while cameraFollow is set, resets flight and starts
 * the run. Later taps apply the (0, 175) tempVector to the body. Both handlers fall back to
 * InputAdapter's result whenever they don't return early.
 */
package com.aldevo.pipibird2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.MathUtils;

final class InputHandler extends InputAdapter {

		InputHandler(PipiBirdGame game)
		{
			this.game = game;
		}

		/**
		 * Returns true for Back or Escape in MENU, GAME and GAME_OVER, so those presses are
		 * consumed. Any other key or state returns the superclass result.
		 */
		@Override
		public final boolean a(int keycode) {
			Gdx.app.a("PipiBird", "keyDown");
			// Back (4) or Escape (131)
			if ((keycode == 4) || (keycode == 131))
			{
				Gdx.app.a("PipiBird", "keyDown BACK");
				// The chirp is skipped while chirpSound is null, and the state change still
				// happens.
				if(game.chirpSound != null)
				{
					game.chirpSound.play(MathUtils.b(0.75F, 2.0F));
				}
				// MENU goes to EXIT and GAME_OVER goes to MENU. In GAME the key is consumed, but
				// it leaves to MENU only before the first tap, after cancelling pendingTask. Other
				// states fall through.
				switch (game.gameState)
				{
					case MENU:
						game.setState(GameState.EXIT);
						return true;
					case GAME:
						if(!game.started)
						{
							if(game.pendingTask != null)
							{
								game.pendingTask.a();
							}
							game.setState(GameState.MENU);
						}
						return true;
					case GAME_OVER:
						game.setState(GameState.MENU);
						return true;
					default:
						break;
				}
			}
			return super.a(keycode);
		}

		/**
		 * Only GAME state reacts to touches, and in every state the superclass result is returned.
		 */
		@Override
		public final boolean a(int screenX, int screenY, int pointer,
				int button) {
			switch (game.gameState)
			{
				case GAME :
					if (game.started)
					{
						// A flap needs both frameReady and a non-null flapSound. consumeFrame runs
						// before the body is touched, so the flag is cleared by the flap that used
						// it.
						if((game.frameReady) && (game.flapSound != null))
						{
							game.consumeFrame();
							// The shared tempVector is set to (0, 175) and reused, so no new
							// vector is made per tap.
							game.tempVector.a(0.0F, 175.0F);
							game.birdBody.a(game.birdBody.d().d, 0.0F);
							game.birdBody.a(game.tempVector);
							game.flapSound.play(MathUtils.b(0.75F, 2.0F));
						}
					}else
					{
						// ContactHandler clears cameraFollow when a run ends, so taps after a
						// crash do not start flight until it is set again.
						if ((game.cameraFollow) && (game.chirpSound != null))
						{
							game.resetFlight();
							game.birdBody.b(false);
				            game.birdBody.a(5.0F, 10.0F);
							game.chirpSound.play(MathUtils.b(0.75F, 2.0F));
							// Setting started last means the next tap takes the flap branch above.
							game.started = true;
						}
					}
					break;
				default:
					break;
			}
			return super.a(screenX, screenY, pointer, button);
		}

		final PipiBirdGame game;

	}
