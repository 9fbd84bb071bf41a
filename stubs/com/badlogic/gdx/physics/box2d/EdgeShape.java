// Stand-in for libGDX's Box2D wrapper, handing on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

public class EdgeShape extends Shape {
	public EdgeShape() {
		super(new org.jbox2d.collision.shapes.EdgeShape());
	}

	/** Sets the edge from (x1, y1) to (x2, y2). */
	public void a(float x1, float y1, float x2, float y2) {
		((org.jbox2d.collision.shapes.EdgeShape) s).set(new Vec2(x1, y1), new Vec2(x2, y2));
	}

	/** Dispose: nothing to free. */
	public void a() {
	}
}
