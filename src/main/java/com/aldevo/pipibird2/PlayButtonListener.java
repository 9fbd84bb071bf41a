/*
 * Touch listener for the play button. It plays the chirp, if loaded, at pitch MathUtils.b(0.75f,
 * 2f), then moves the game to GAME and claims the touch.
 */
package com.aldevo.pipibird2;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class PlayButtonListener extends InputListener {
	final PipiBirdGame screen;

	PlayButtonListener(PipiBirdGame pipiBirdGame) {
		super();
		screen = pipiBirdGame;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x,
			float y, int pointer, int button) {
		if (screen.chirpSound != null) {
			screen.chirpSound.play(MathUtils.b(0.75f, 2f));
		}
		screen.setState(GameState.GAME);
		return true;
	}
}
