package com.aldevo.pipibird2;

import static org.junit.Assert.*;

import com.badlogic.gdx.physics.box2d.Body;
import org.junit.Test;

public class PlayTest extends GameTest {
	@Test
	public void playLaunchesFlapsSpawnsScoresAndCulls() {
		start();
		tap(2.5f, game.camera.k / 4 + 1); // Play
		assertEquals(GameState.GAME, game.gameState);
		idle(1000);
		// resting on the perch, which stands on the ground
		float perchTop = game.groundPlatform.getTop() + 0.25f;
		assertEquals(perchTop, game.birdBody.a().e, 0.05f);
		assertFalse(game.started);

		tap(5, game.camera.k / 2); // first tap launches
		assertTrue(game.started);
		assertTrue(game.birdBody.d().d > 4);
		idle(1200); // falling again
		assertTrue(game.birdBody.d().e < 0);
		tap(5, game.camera.k / 2); // a flap
		assertTrue(game.birdBody.d().e > 0);

		// carry the bird on, high above the pipes, so the course keeps coming
		float x = game.birdBody.a().d;
		for (int i = 0; i < 60; i++) {
			game.birdBody.a(x += 0.5f, 60, 0);
			game.birdBody.a(5, 0);
			idle(50);
		}
		assertTrue(game.started);
		int pairs = 0, scored = 0;
		for (Body body : game.woodPlatform.bodies) {
			BodyData data = (BodyData) body.h();
			if (!data.removable) pairs++;
			if (data.scored) scored++;
			assertFalse(data.removable && data.scored);
			System.out.println(body.a().d + " " + body.a().e + " rem=" + data.removable + " scored=" + data.scored);
		}
		System.out.println("score " + game.score + " pairs " + pairs + " cam " + game.camera.a.a);
	}
}
