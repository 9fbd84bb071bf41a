// Stand-in for libGDX: an InputProcessor that handles nothing.
package com.badlogic.gdx;

public class InputAdapter implements InputProcessor {
	public boolean a(int keycode) {
		return false;
	}

	public boolean a(int x, int y, int pointer, int button) {
		return false;
	}
}
