// Stand-in for libGDX: runs tasks on the main looper after a delay, once or repeatedly; as in
// libGDX, the tasks stop when the application is disposed.
package com.badlogic.gdx.utils;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class Timer {
	private static final List<Task> waiting = new ArrayList<Task>();

	public void a(Task task, float delaySeconds) {
		task.s(delaySeconds, -1);
	}

	public void a(Task task, float delaySeconds, float intervalSeconds) {
		task.s(delaySeconds, intervalSeconds);
	}

	/** The application is disposed: every waiting task is cancelled. */
	public static void stopAll() {
		for (Task task : new ArrayList<Task>(waiting)) task.a();
	}

	public abstract static class Task implements Runnable {
		private Handler h;
		private long iv = -1;
		private final Runnable r = new Runnable() {
			public void run() {
				if (iv >= 0) h.postDelayed(this, iv);
				else waiting.remove(Task.this);
				Task.this.run();
			}
		};

		public abstract void run();

		public void a() {
			iv = -1;
			if (h != null) h.removeCallbacks(r);
			waiting.remove(this);
		}

		private void s(float delay, float interval) {
			a();
			h = new Handler(Looper.getMainLooper());
			iv = interval < 0 ? -1 : Math.round(interval * 1000);
			waiting.add(this);
			h.postDelayed(r, Math.round(delay * 1000));
		}
	}
}
