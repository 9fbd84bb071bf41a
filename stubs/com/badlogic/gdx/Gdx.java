// Stand-in for libGDX: the global handles, set by the Android backend.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL10;

public class Gdx {
	public static Application app;
	public static Graphics b;
	public static Audio c;
	public static Input input;
	public static Files e;
	public static GL10 g = new GL10();
}
