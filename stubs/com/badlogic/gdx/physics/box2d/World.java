// Stand-in for libGDX's Box2D wrapper, handing on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.contacts.Contact;

public class World {
	final org.jbox2d.dynamics.World w;

	public World(Vector2 gravity, boolean doSleep) {
		w = new org.jbox2d.dynamics.World(new Vec2(gravity.d, gravity.e));
		w.setAllowSleep(doSleep);
	}

	public Body createBody(BodyDef def) {
		org.jbox2d.dynamics.BodyDef d = new org.jbox2d.dynamics.BodyDef();
		d.type = def.a == BodyDef.BodyType.DynamicBody ? org.jbox2d.dynamics.BodyType.DYNAMIC : org.jbox2d.dynamics.BodyType.STATIC;
		return new Body(w.createBody(d));
	}

	public void destroyBody(Body body) {
		w.destroyBody(body.b);
	}

	public void step(float dt, int velocityIterations, int positionIterations) {
		w.step(dt, velocityIterations, positionIterations);
	}

	public boolean isLocked() {
		return w.isLocked();
	}

	public void setContactListener(final ContactListener l) {
		// The listener receives no Contact, Manifold or ContactImpulse here, unlike libGDX, whose
		// ContactListener callbacks are given them.
		w.setContactListener(l == null ? null : new org.jbox2d.callbacks.ContactListener() {
			public void beginContact(Contact c) { l.a(); }
			public void endContact(Contact c) { l.b(); }
			public void preSolve(Contact c, Manifold m) { l.c(); }
			public void postSolve(Contact c, ContactImpulse i) { l.d(); }
		});
	}
}
