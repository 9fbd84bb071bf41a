// Stand-in for libGDX: receiver of key-down and touch-down events.
package com.badlogic.gdx;

public interface InputProcessor {
	boolean a(int keycode);
	boolean a(int x, int y, int pointer, int button);
}
