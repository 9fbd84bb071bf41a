/*
 * Drives a run into a crash and checks both outcomes. With a life left, the bird waits on the
 * perch while a PlayerLifeTask is pending, and play then resumes one life lighter. With no life
 * left, a GameOverTask leads to the game-over screen. There the test checks stars, life level,
 * stored statistics and what was sent to Play Games, and Play again starts a fresh run.
 */
package com.aldevo.pipibird2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class CrashTest extends GameTest {
	@Test
	public void crashWithALifeLeftCostsItAndPutsTheBirdBackOnThePerch() {
		start();
		game.lifeLevel = 1;
		game.lives = 1;
		launch();
		idle(3000);
		assertFalse(game.started);
		assertFalse(game.cameraFollow);
		assertTrue(game.pendingTask instanceof PlayerLifeTask);
		// The pattern is read through Robolectric's vibrator shadow, so the crash must have
		// requested exactly this on-off sequence.
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertArrayEquals(new long[] {0, 30, 200, 30}, shadowOf(vibrator).getPattern());
		assertEquals(1, game.lives);

		// After 3 s plus 4.5 s the pending life task has run: the life is spent only now, not at
		// the moment of the crash.
		idle(4500);
		assertEquals(GameState.GAME, game.gameState);
		assertEquals(0, game.lives);
		assertTrue(game.cameraFollow);
		assertEquals(game.groundPlatform.getHeight() + 0.25f, game.birdBody.a().e, 0.05f);
		assertEquals(2, game.woodPlatform.bodies.b); // a fresh first pair, at 10
		assertEquals(10f, game.woodPlatform.getLeft(), 0f);
	}

	@Test
	public void gameOverAwardsStarsAndALifeKeepsPointsAndReportsThem() throws Exception {
		start();
		game.lifeLevel = 1;
		launch();
		game.score = 45;
		idle(3000);
		assertTrue(game.pendingTask instanceof GameOverTask);
		idle(2000);
		assertEquals(GameState.GAME_OVER, game.gameState);
		// 45 / (1 + 1) = 22: three stars and the second extra life
		assertEquals(3, game.starLevel);
		assertEquals(2, game.lifeLevel);
		assertTrue(game.lifeAwarded);
		assertEquals(2, StatisticsDb.getLives());
		assertEquals(45, StatisticsDb.getBeated());
		Set<String> unlocked = sent("unlocked");
		assertTrue(unlocked.contains("achievement_2nd_extra"));
		assertTrue(unlocked.contains("achievement_10obstacles"));
		assertFalse(unlocked.contains("achievement_100obstacles"));
		Map<String, Long> best = sent("best");
		assertEquals(Long.valueOf(45), best.get("leaderboard_highestscore"));
		assertEquals(Long.valueOf(45), best.get("leaderboard_totalobstacles"));

		tap(2.5f, game.camera.k / 4 + 1); // Play again
		assertEquals(GameState.GAME, game.gameState);
		assertEquals(0, game.score);
		assertEquals(2, game.lives);
	}
}
