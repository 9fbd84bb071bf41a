// Stand-in for libGDX: runs tasks on the main looper after a delay, once or repeatedly.
package com.badlogic.gdx.utils;

import android.os.Handler;
import android.os.Looper;

public class Timer {
	public void a(Task task, float delaySeconds) {
		task.s(delaySeconds, -1);
	}

	public void a(Task task, float delaySeconds, float intervalSeconds) {
		task.s(delaySeconds, intervalSeconds);
	}

	public abstract static class Task implements Runnable {
		private Handler h;
		private long iv = -1;
		private final Runnable r = new Runnable() {
			public void run() {
				if (iv >= 0) h.postDelayed(this, iv);
				Task.this.run();
			}
		};

		public abstract void run();

		public void a() {
			iv = -1;
			if (h != null) h.removeCallbacks(r);
		}

		private void s(float delay, float interval) {
			a();
			h = new Handler(Looper.getMainLooper());
			iv = interval < 0 ? -1 : Math.round(interval * 1000);
			h.postDelayed(r, Math.round(delay * 1000));
		}
	}
}
