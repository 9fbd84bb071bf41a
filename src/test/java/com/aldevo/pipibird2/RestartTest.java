/*
 * Checks that progress outlives the process: lives and total points after a game over, and the
 * pipe spacing values across a pause and resume.
 */
package com.aldevo.pipibird2;

import static org.junit.Assert.*;

import org.junit.Test;

public class RestartTest extends GameTest {
	@Test
	public void livesAndPointsSurviveARestartOfTheApp() throws Exception {
		start();
		launch();
		game.score = 20;
		idle(6000);
		assertEquals(GameState.GAME_OVER, game.gameState);
		// Destroying the activity and clearing the statics through newProcess before starting
		// again means the checked values must come from what the first run stored.
		controller.pause().stop().destroy();
		newProcess();
		start();
		assertEquals(1, game.lifeLevel);
		assertEquals(1, game.lives);
		assertEquals(20, game.totalPoints);
	}

	@Test
	public void pauseAndResumeKeepTheSpacing() {
		start();
		launch();
		for (int i = 0; i < 3; i++) {
			game.birdBody.a(game.birdBody.a().d + 10, 60, 0);
			idle(100);
		}
		float distance = game.distance, space = game.space, baseDistance = game.baseDistance;
		assertEquals(8.5f, distance, 0f); // three pairs spawned: 10, 9.5, 9
		controller.pause();
		controller.resume();
		idle(100);
		assertEquals(distance, game.distance, 0f);
		assertEquals(space, game.space, 0f);
		assertEquals(baseDistance, game.baseDistance, 0f);
	}
}
