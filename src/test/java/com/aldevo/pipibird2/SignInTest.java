/*
 * Checks sign-in with the GameHelper stub. A successful sign-in reloads life level, lives and
 * total points from what the player sent before and shows Score and Trophy, whose taps open the
 * games screens. A failed or lost sign-in shows Plus instead, and tapping it still starts an
 * activity with the achievements action.
 */
package com.aldevo.pipibird2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.aldevo.games.GameHelper;
import com.google.android.gms.games.GamesClient;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class SignInTest extends GameTest {
	/**
	 * Both games screens are started for result with request code 105, the code GameHelper's stub
	 * checks when looking for a sign-out answer.
	 */
	void assertScreen(String action) {
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(action, started.intent.getAction());
		assertEquals(105, started.requestCode);
	}

	@Test
	public void signInReloadsLivesAndPointsAndOpensTheGamesScreens() {
		GamesClient earlier = new GamesClient(); // what this player sent before
		earlier.a("achievement_3rd_extra");
		earlier.a("leaderboard_totalobstacles", 50);
		start();
		assertEquals(3, game.lifeLevel);
		assertEquals(3, game.lives);
		assertEquals(50, game.totalPoints);
		assertEquals(-1, activity.getPendingScore());

		tap(7.5f, game.camera.k / 4 + 1); // Score
		assertScreen("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
		tap(9f, game.camera.k * 3 / 4 + 0.8f); // Trophy
		assertScreen("com.google.android.gms.games.SHOW_LEADERBOARDS");

		// signed out from the games screen: Score takes the signed-out path
		shadowOf(activity).receiveResult(new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS"), 10001, null);
		assertFalse(activity.isSignedIn());
		tap(7.5f, game.camera.k / 4 + 1);
		assertTrue(game.plusButton.isVisible());
		assertFalse(game.scoreButton.isVisible());
		assertFalse(game.trophyButton.isVisible());
		assertScreen("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
	}

	@Test
	public void failedSignInShowsPlusWhichAsksToSignIn() {
		GameHelper.failSignIn = true;
		start();
		assertFalse(activity.isSignedIn());
		assertTrue(game.plusButton.isVisible());
		assertFalse(game.scoreButton.isVisible());
		assertFalse(game.trophyButton.isVisible());
		tap(7.5f, game.camera.k / 4 + 1); // Plus
		assertScreen("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
		assertTrue(game.plusButton.isVisible());
	}
}
