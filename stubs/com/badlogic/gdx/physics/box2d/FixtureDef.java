// Stand-in for libGDX's Box2D wrapper, handing on to jbox2d.
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
	/** Shape. */
	public Shape a;
	/** Friction, restitution, density. */
	public float b = 0.2f, c, d;
}
