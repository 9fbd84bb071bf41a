// Stand-in for libGDX's Vector2, with the members that the game calls.
package com.badlogic.gdx.math;

public class Vector2 {
	public float d, e;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		d = x;
		e = y;
	}

	/** A copy of this vector. */
	public Vector2 a() {
		return new Vector2(d, e);
	}

	public Vector2 a(float x, float y) {
		d = x;
		e = y;
		return this;
	}
}
