// Stand-in for libGDX: frames shown FRAME seconds each.
package com.badlogic.gdx.graphics.g2d;

public class Animation {
	private static final float FRAME = 0.1f;
	private final TextureRegion[] frames;

	public Animation(TextureRegion[] frames) {
		this.frames = frames;
	}

	/** Looping frame. */
	public TextureRegion a(float stateTime) {
		return frames[index(stateTime) % frames.length];
	}

	/** Non-looping frame, held on the last one. */
	public TextureRegion b(float stateTime) {
		return frames[Math.min(index(stateTime), frames.length - 1)];
	}

	private static int index(float stateTime) {
		return Math.max(0, (int) (stateTime / FRAME));
	}
}
