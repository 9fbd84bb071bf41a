// Stand-in for libGDX: random numbers and the angle constant the game uses.
package com.badlogic.gdx.math;

import java.util.Random;

public final class MathUtils {
	public static final float radiansToDegrees = 180f / (float) Math.PI;
	private static final Random random = new Random();

	/** Random float in [min, max). */
	public static float b(float min, float max) {
		float r = min + random.nextFloat() * (max - min);
		return r < max || min >= max ? r : Math.nextDown(max);
	}

	/** Random int in 0..n inclusive. */
	public static int a(int n) {
		return random.nextInt(n + 1);
	}
}
