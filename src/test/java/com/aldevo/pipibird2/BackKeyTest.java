package com.aldevo.pipibird2;

import static org.junit.Assert.*;

import org.junit.Test;

public class BackKeyTest extends GameTest {
	@Test
	public void backAsksToExitInTheMenuNoReturnsAndYesQuits() {
		start();
		back();
		assertEquals(GameState.EXIT, game.gameState);
		tap(7.5f, game.camera.k / 4 + 1); // No
		assertEquals(GameState.MENU, game.gameState);
		back();
		tap(2.5f, game.camera.k / 4 + 1); // Yes
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backLeavesAGameBeforeTheFirstTapAndAfterGameOver() {
		start();
		tap(2.5f, game.camera.k / 4 + 1); // Play
		back();
		assertEquals(GameState.MENU, game.gameState);
		// the view's left edge is ground again, laid left of what is there
		float left = game.camera.a.a - game.camera.j / 2;
		assertTrue(game.groundPlatform.getLeft() <= left);

		game.lifeLevel = 1;
		game.lives = 1;
		launch();
		idle(3000); // crashed: a life is pending, and the bird waits for its first tap again
		assertNotNull(game.pendingTask);
		back();
		assertEquals(GameState.MENU, game.gameState);
		idle(5000); // the pending task was cancelled
		assertEquals(1, game.lives);
		assertFalse(game.resetPending);

		game.lives = 0;
		launch();
		idle(6000);
		assertEquals(GameState.GAME_OVER, game.gameState);
		back();
		assertEquals(GameState.MENU, game.gameState);
	}
}
