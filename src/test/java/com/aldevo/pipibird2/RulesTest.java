/*
 * Pins the numeric rules: spacing and opening of successive pipe pairs, stars, life level and
 * achievements at game over, what a signed-out game over sends, how loaded achievements and totals
 * merge into local state, and how SpriteHolder anchors a sprite.
 */
package com.aldevo.pipibird2;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import com.aldevo.games.GameHelper;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.google.android.gms.games.GamesClient;
import org.junit.Test;

public class RulesTest extends GameTest {
	@Test
	public void pairsComeCloserAndNarrowInASawtoothThatRestartsLower() {
		start();
		launch();
		Map<Float, Float> gapAt = new TreeMap<>(); // pair x -> opening between its bodies
		float x = game.birdBody.a().d;
		// A pair is found as a removable body plus a second body sharing its first coordinate; the
		// TreeMap sorts pairs by that coordinate, so consecutive keys are neighbouring pairs.
		while (gapAt.size() < 24) {
			game.birdBody.a(x += 2, 60, 0);
			idle(50);
			for (Body upper : game.woodPlatform.bodies)
				if (((BodyData) upper.h()).removable)
					for (Body lower : game.woodPlatform.bodies)
						if (lower != upper && lower.a().d == upper.a().d)
							gapAt.put(upper.a().d, upper.a().e - (lower.a().e + game.woodPlatform.getHeight()));
		}
		List<Float> xs = new ArrayList<>(gapAt.keySet());
		float[] distances = new float[23];
		// Expected spacing minus the pair width: 9.5 falling by 0.5 per pair, so i = 10 gives 4.5
		// and i = 11 restarts at 9.5; i = 21 reaches 4.5 again, then i = 22 gives 9.
		for (int i = 0; i < 23; i++) distances[i] = i < 11 ? 9.5f - 0.5f * i : i < 22 ? 9.5f - 0.5f * (i - 11) : 9f;
		for (int i = 0; i < 23; i++)
			assertEquals("distance " + i, distances[i], xs.get(i + 1) - xs.get(i) - game.woodPlatform.getWidth(), 1e-3f);
		// Expected openings narrow by 0.1 from 4.5 to 2.5 at index 20, then restart lower: 4.25 at
		// index 21 and 4.15 at index 22.
		for (int i = 0; i < 23; i++)
			assertEquals("gap " + i, i < 21 ? 4.5f - 0.1f * i : 4.25f - 0.1f * (i - 21), gapAt.get(xs.get(i)), 1e-3f);
	}

	void gameOver(int score, int lifeLevel, int totalPoints) {
		game.setState(GameState.GAME);
		game.score = score;
		game.lifeLevel = lifeLevel;
		game.totalPoints = totalPoints;
		game.setState(GameState.GAME_OVER);
	}

	@Test
	public void starsAndLivesFollowTheScorePerLifeLevel() throws Exception {
		start();
		gameOver(9, 0, 0);
		assertEquals(0, game.starLevel);
		assertEquals(0, game.lifeLevel);
		gameOver(30, 1, 0); // 15 a level
		assertEquals(2, game.starLevel);
		assertEquals(1, game.lifeLevel);
		assertFalse(game.lifeAwarded);
		gameOver(200, 5, 900); // no life past five; master at 1000 points and five lives
		assertEquals(3, game.starLevel);
		assertEquals(5, game.lifeLevel);
		assertFalse(game.lifeAwarded);
		// The stored total is the preset totalPoints plus this score: 900 + 200 = 1100.
		assertEquals(1100, StatisticsDb.getBeated());
		Set<String> unlocked = sent("unlocked");
		assertTrue(unlocked.contains("achievement_master"));
		assertTrue(unlocked.contains("achievement_1000obstacles"));
		assertFalse(unlocked.contains("achievement_5th_extra"));
	}

	@Test
	public void signedOutGameOverSendsNothing() throws Exception {
		GameHelper.failSignIn = true;
		start();
		gameOver(25, 0, 0);
		assertEquals(1, game.lifeLevel);
		assertEquals(1, StatisticsDb.getLives());
		assertTrue(((Set<?>) sent("unlocked")).isEmpty());
		assertTrue(((Map<?, ?>) sent("best")).isEmpty());
	}

	@Test
	public void loadedAchievementsOnlyRaiseLivesAndSparesARun() {
		start();
		// A loaded 2nd-extra is below the current life level 3, so the level stays.
		new GamesClient().a("achievement_2nd_extra");
		game.lifeLevel = 3;
		activity.loadAchievements();
		idle(50);
		assertEquals(3, game.lifeLevel);
		assertFalse(activity.isAchievementUnlocked(Achievement.EXTRALIFE2)); // released after use

		game.setState(GameState.GAME);
		game.lives = 1;
		new GamesClient().a("achievement_5th_extra");
		activity.loadAchievements();
		idle(50);
		assertEquals(5, game.lifeLevel);
		assertEquals(1, game.lives);
	}

	@Test
	public void loadedTotalNeverLowersThePoints() {
		start();
		// The loaded total 50 is below the local 80, so the points stay, and the pending score
		// reads -1 afterwards.
		game.totalPoints = 80;
		new GamesClient().a("leaderboard_totalobstacles", 50);
		activity.loadTotalObstacles();
		idle(50);
		assertEquals(80, game.totalPoints);
		assertEquals(-1, activity.getPendingScore());
	}

	@Test
	public void spritesAlignToTheirAnchor() {
		start();
		SpriteHolder star = new SpriteHolder(game, "data/Star.png", 2f); // 128 x 128: 2 x 2
		// place puts the named edge at the point: placed by its top at 10, the 2-high sprite spans
		// 8 to 10, and edgeY with no argument returns the edge it was placed by.
		star.place(5, 10, Align.center, Align.top);
		assertEquals(10, star.edgeY(), 1e-5f);
		assertEquals(9, star.edgeY(Align.center), 1e-5f);
		assertEquals(8, star.edgeY(Align.bottom), 1e-5f);
		star.place(5, 10, Align.left, Align.center);
		assertEquals(10, star.edgeY(), 1e-5f);
		star.place(5, 10, Align.right, Align.bottom);
		assertEquals(12, star.edgeY(Align.top), 1e-5f);
	}
}
