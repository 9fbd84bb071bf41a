// Stand-in for libGDX's Box2D wrapper, handing on to jbox2d.
package com.badlogic.gdx.physics.box2d;

/** a begin contact, b end contact, c pre-solve, d post-solve. */
public interface ContactListener {
	void a();
	void b();
	void c();
	void d();
}
