// Stand-in for libGDX: input settings and vibration (implemented by the backend).
package com.badlogic.gdx;

public interface Input {
	void setInputProcessor(InputProcessor processor);
	void setCatchBackKey(boolean catchBack);
	void setCatchMenuKey(boolean catchMenu);
	void vibrate(long[] pattern, int repeat);
}
