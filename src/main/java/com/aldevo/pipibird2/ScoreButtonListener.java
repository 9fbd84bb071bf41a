/*
 * Handles the score button, mirroring PlusButtonListener.
 */
package com.aldevo.pipibird2;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class ScoreButtonListener extends InputListener {
	final PipiBirdGame screen;

	ScoreButtonListener(PipiBirdGame pipiBirdGame) {
		super();
		screen = pipiBirdGame;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x,
			float y, int pointer, int button) {
		if (screen.chirpSound != null) {
			screen.chirpSound.play(MathUtils.b(0.75f, 2f));
		}
		// When signed in it just opens achievements. When signed out it restores the signed-out
		// layout, showing plus and hiding score and trophy, then calls hideAdView.
		if (screen.platformServices.isSignedIn()) {
			screen.platformServices.showAchievements();
		} else {
			screen.plusButton.setVisible(true);
			screen.scoreButton.setVisible(false);
			screen.trophyButton.setVisible(false);
			screen.platformServices.hideAdView();
		}
		return true;
	}
}
