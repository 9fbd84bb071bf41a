// Stand-in for libGDX: receives touch-downs on an actor, in actor-local coordinates.
package com.badlogic.gdx.scenes.scene2d;

public class InputListener {
	/** Returns true when the touch is handled. */
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return false;
	}
}
