// Stand-in for libGDX: a loaded sound; playing it is silent.
package com.badlogic.gdx.audio;

public class Sound {
	public long a(float pitch) {
		return 0;
	}
}
