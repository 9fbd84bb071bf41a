// Stand-in for libGDX: the game view's size in pixels and the frame time in seconds.
package com.badlogic.gdx;

public interface Graphics {
	int e();
	int f();
	float g();
}
