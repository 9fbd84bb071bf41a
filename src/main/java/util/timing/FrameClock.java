package util.timing;

import com.badlogic.gdx.Gdx;

/**
 * Counts the frames drawn against the clock; tick() is called once a frame, and the count of
 * each full second is logged.
 */
public final class FrameClock {
	private long secondStart = System.nanoTime();
	private int frames = 0;

	public final void tick() {
		frames++;
		long now = System.nanoTime();
		if (now - secondStart >= 1000000000L) {
			Gdx.app.a("FrameClock", "fps: " + frames);
			frames = 0;
			secondStart = now;
		}
	}
}
