// Stand-in for libGDX's Box2D wrapper, handing on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

public class Body {
	final org.jbox2d.dynamics.Body b;
	private Object u;

	Body(org.jbox2d.dynamics.Body b) {
		this.b = b;
	}

	/** Position. */
	public Vector2 a() {
		return v(b.getPosition());
	}

	/** Angle in radians. */
	public float b() {
		return b.getAngle();
	}

	/** World centre of mass. */
	public Vector2 c() {
		return v(b.getWorldCenter());
	}

	/** Linear velocity. */
	public Vector2 d() {
		return v(b.getLinearVelocity());
	}

	private static Vector2 v(Vec2 p) {
		return new Vector2(p.x, p.y);
	}

	/** Sets position and angle. */
	public void a(float x, float y, float angle) {
		b.setTransform(new Vec2(x, y), angle);
	}

	/** Sets linear velocity. */
	public void a(float vx, float vy) {
		b.setLinearVelocity(new Vec2(vx, vy));
	}

	/** Applies a force at the world centre, waking the body. */
	public void a(Vector2 force) {
		b.applyForce(new Vec2(force.d, force.e), b.getWorldCenter());
	}

	/** Sets active; inactive bodies take no part in collisions. */
	public void a(boolean active) {
		b.setActive(active);
	}

	/** Sets fixed rotation. */
	public void b(boolean fixed) {
		b.setFixedRotation(fixed);
	}

	/** Creates a fixture. */
	public void a(FixtureDef def) {
		org.jbox2d.dynamics.FixtureDef f = new org.jbox2d.dynamics.FixtureDef();
		f.shape = def.a.s;
		f.friction = def.b;
		f.restitution = def.c;
		f.density = def.d;
		b.createFixture(f);
	}

	/** Sets user data. */
	public void a(Object data) {
		u = data;
	}

	/** User data. */
	public Object h() {
		return u;
	}

	/** Resets mass data. */
	public void g() {
		b.resetMassData();
	}
}
