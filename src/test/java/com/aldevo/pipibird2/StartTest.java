/*
 * Checks the state right after start: the menu with Play shown, Score and Trophy in place of Plus,
 * the ad banner sharing the game view's parent and visible, and a statistics record created.
 */
package com.aldevo.pipibird2;

import static org.junit.Assert.*;

import android.view.View;

import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.Test;

public class StartTest extends GameTest {
	@Test
	public void opensToTheMenuWithTheBannerAndARecord() throws Exception {
		start();
		assertEquals(GameState.MENU, game.gameState);
		assertTrue(((Actor) field(PipiBirdGame.class, "playButton").get(game)).isVisible());
		// signed in by now: Score and Trophy instead of Plus
		assertTrue(game.scoreButton.isVisible());
		assertTrue(game.trophyButton.isVisible());
		assertFalse(game.plusButton.isVisible());
		assertSame(MainActivity.gameView.getParent(), MainActivity.adView.getParent());
		assertEquals(View.VISIBLE, MainActivity.adView.getVisibility());
		assertTrue(StatisticsDb.hasRecord());
		System.out.println("Started: menu up, Play shown, banner attached and visible");
	}
}
