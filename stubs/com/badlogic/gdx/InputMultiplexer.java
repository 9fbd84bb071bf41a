// Stand-in for libGDX: hands each event to its processors in order until one handles it.
package com.badlogic.gdx;

import java.util.ArrayList;

public class InputMultiplexer implements InputProcessor {
	private final ArrayList<InputProcessor> l = new ArrayList<>();

	public void a(InputProcessor p) {
		l.add(p);
	}

	public boolean a(int keycode) {
		for (int i = 0; i < l.size(); i++) if (l.get(i).a(keycode)) return true;
		return false;
	}

	public boolean a(int x, int y, int pointer, int button) {
		for (int i = 0; i < l.size(); i++) if (l.get(i).a(x, y, pointer, button)) return true;
		return false;
	}
}
