/*
 * Handles the plus button. It always plays the chirp if loaded, then branches on sign-in state.
 */
package com.aldevo.pipibird2;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class PlusButtonListener extends InputListener {
	final PipiBirdGame screen;

	PlusButtonListener(PipiBirdGame pipiBirdGame) {
		super();
		screen = pipiBirdGame;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x,
			float y, int pointer, int button) {
		if (screen.chirpSound != null) {
			screen.chirpSound.play(MathUtils.b(0.75f, 2f));
		}
		// When signed in, the plus button is swapped for the score button, the trophy button is
		// shown only in MENU, and achievements open. When signed out, only hideAdView is called.
		if (screen.platformServices.isSignedIn()) {
			screen.plusButton.setVisible(false);
			screen.scoreButton.setVisible(true);
			if (screen.gameState == GameState.MENU) {
				screen.trophyButton.setVisible(true);
			}
			screen.platformServices.showAchievements();
		} else {
			screen.platformServices.hideAdView();
		}
		return true;
	}
}
