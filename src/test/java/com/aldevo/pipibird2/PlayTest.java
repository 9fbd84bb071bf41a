package com.aldevo.pipibird2;

import static org.junit.Assert.*;

import com.badlogic.gdx.physics.box2d.Body;
import org.junit.Test;

public class PlayTest extends GameTest {
	/** Carries the bird on, high above the pipes, by step units every 50 ms. */
	float carry(float x, float step, int times) {
		for (int i = 0; i < times; i++) {
			game.birdBody.a(x += step, 60, 0);
			game.birdBody.a(5, 0);
			idle(50);
		}
		return x;
	}

	@Test
	public void playLaunchesFlapsSpawnsScoresAndCulls() {
		start();
		tap(2.5f, game.camera.k / 4 + 1); // Play
		assertEquals(GameState.GAME, game.gameState);
		idle(1000);
		// resting on the perch, which stands on the ground
		assertEquals(game.groundPlatform.getHeight() + 0.25f, game.birdBody.a().e, 0.05f);
		assertFalse(game.started);

		tap(5, game.camera.k / 2); // the first tap launches
		assertTrue(game.started);
		assertTrue(game.birdBody.d().d > 4);
		idle(1200); // falling again
		assertTrue(game.birdBody.d().e < 0);
		tap(5, game.camera.k / 2); // a flap
		assertTrue(game.birdBody.d().e > 0);

		float x = carry(game.birdBody.a().d, 0.5f, 40);
		// pairs at 10, then one tile (1.5) plus 9.5, 9, 8.5 ... further on; each pair passed scores one
		int passed = 0;
		for (float pair = 10, gap = 9.5f; pair + 1.5f < x; pair += 1.5f + gap, gap -= 0.5f) passed++;
		assertEquals(passed, game.score);
		for (Body body : game.woodPlatform.bodies) {
			BodyData data = (BodyData) body.h();
			assertFalse(data.removable && data.scored); // the upper one of a pair never scores
		}

		// the 5 s task culls every passive body wholly left of the view
		carry(x, 0, 110);
		assertTrue(game.started);
		float left = game.camera.a.a - game.camera.j / 2;
		assertTrue(game.woodPlatform.bodies.b > 0);
		for (Body body : game.woodPlatform.bodies)
			assertTrue(body.a().d + game.woodPlatform.getWidth() >= left);
		assertTrue(game.groundPlatform.bodies.b <= 3); // the ground only grows at the right edge
		for (Body body : game.groundPlatform.bodies) // the active first segment stays
			assertTrue(((BodyData) body.h()).active || body.a().d + game.groundPlatform.getWidth() >= left);
	}
}
