/*
 * Holds a ball's position and rotation; the position vector is final, so it is changed in place.
 */
package com.aldevo.pipibird2;

import com.badlogic.gdx.math.Vector2;

public final class Ball {
	public final Vector2 position = new Vector2();

	public float rotation;
}
