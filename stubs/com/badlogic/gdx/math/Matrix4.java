// Stand-in for libGDX: a 4x4 matrix (column-major values), only passed around by the game.
package com.badlogic.gdx.math;

public class Matrix4 {
	public final float[] a = new float[16];

	public Matrix4() {
		a[0] = a[5] = a[10] = a[15] = 1;
	}
}
