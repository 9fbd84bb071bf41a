// Stand-in for libGDX's Box2D wrapper, handing on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

public class PolygonShape extends Shape {
	public PolygonShape() {
		super(new org.jbox2d.collision.shapes.PolygonShape());
	}

	/** Sets the (convex, at most 8) vertices. */
	public void a(Vector2[] vertices) {
		Vec2[] v = new Vec2[vertices.length];
		for (int i = 0; i < v.length; i++)
			v[i] = new Vec2(vertices[i].d, vertices[i].e);
		((org.jbox2d.collision.shapes.PolygonShape) s).set(v, v.length);
	}

	/** Dispose: nothing to free. */
	public void a() {
	}
}
