// Stand-in for libGDX: alignment flags.
package com.badlogic.gdx.scenes.scene2d.utils;

public final class Align {
	public static final int center = 1, top = 2, bottom = 4, left = 8, right = 16;
}
