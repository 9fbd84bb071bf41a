// Stand-in for libGDX: an orthographic camera; a() recomputes the combined matrix f.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
	private static final float FAR = 100;
	public final Vector3 a = new Vector3();
	public float j, k;
	public final Matrix4 f = new Matrix4();

	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		j = viewportWidth;
		k = viewportHeight;
		a();
	}

	/** Ortho projection (near 0, far FAR, looking down -z) times the view translation. */
	public void a() {
		float[] m = f.a;
		java.util.Arrays.fill(m, 0);
		m[0] = 2 / j;
		m[5] = 2 / k;
		m[10] = -2 / FAR;
		m[12] = -a.a * m[0];
		m[13] = -a.b * m[5];
		m[14] = -a.c * m[10] - 1;
		m[15] = 1;
	}
}
