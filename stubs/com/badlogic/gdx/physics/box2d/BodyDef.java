// Stand-in for libGDX's Box2D wrapper, handing on to jbox2d.
package com.badlogic.gdx.physics.box2d;

public class BodyDef {
	public enum BodyType { StaticBody, DynamicBody }

	/** Body type. */
	public BodyType a = BodyType.StaticBody;
}
