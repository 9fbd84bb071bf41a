// Stand-in for libGDX's Box2D wrapper, handing on to jbox2d.
package com.badlogic.gdx.physics.box2d;

/** Debug overlay: not drawn. */
public class Box2DDebugRenderer {
}
