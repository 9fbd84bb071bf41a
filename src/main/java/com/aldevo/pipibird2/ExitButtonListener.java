/*
 * Handles a touch on the exit button. If a chirp sound is loaded, it plays it with the pitch
 * MathUtils.b(0.75f, 2f), then calls Gdx.app.m_().
 */
package com.aldevo.pipibird2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class ExitButtonListener extends InputListener {
	final PipiBirdGame screen;

	ExitButtonListener(PipiBirdGame pipiBirdGame) {
		super();
		screen = pipiBirdGame;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x,
			float y, int pointer, int button) {
		if (screen.chirpSound != null) {
			screen.chirpSound.play(MathUtils.b(0.75f, 2f));
		}
		Gdx.app.m_();
		// Returning true claims the touch, so this listener also receives the matching touchUp.
		return true;
	}
}
