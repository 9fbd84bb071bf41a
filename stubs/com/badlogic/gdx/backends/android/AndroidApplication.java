// Stand-in for libGDX: the Android backend; the Activity hosts the game's View and serves the Gdx handles.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.*;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Timer;
import java.io.IOException;

public class AndroidApplication extends Activity implements Application, Graphics, Audio, Input, Files {
	private final Handler h = new Handler(Looper.getMainLooper());
	private ApplicationListener l;
	private InputProcessor p;
	private View v;
	private boolean created, paused, running, back, menu;
	private long last;
	private float dt;
	/**
	 * Frames run on the main looper every 16 ms in this stub, so tests advance them with the
	 * looper's clock; libGDX instead renders on its surface view's GL thread.
	 */
	private final Runnable frame = new Runnable() {
		public void run() {
			long t = SystemClock.uptimeMillis();
			dt = (t - last) / 1000f;
			last = t;
			l.c();
			if (running) h.postDelayed(this, 16);
		}
	};

	public View a(ApplicationListener listener, AndroidApplicationConfiguration config) {
		Gdx.app = this;
		Gdx.b = this;
		Gdx.c = this;
		Gdx.input = this;
		Gdx.e = this;
		l = listener;
		return v = new View(this) {
			protected void onSizeChanged(int w, int ht, int ow, int oh) {
				super.onSizeChanged(w, ht, ow, oh);
				if (created || w <= 0 || ht <= 0) return;
				created = true;
				l.a();
				l.b();
				if (!paused) start();
			}

			// Only down and pointer-down touches reach the processor, always as button 0; libGDX
			// also delivers touch-up and drag events.
			public boolean onTouchEvent(MotionEvent e) {
				int m = e.getActionMasked();
				if (p != null && (m == MotionEvent.ACTION_DOWN || m == MotionEvent.ACTION_POINTER_DOWN)) {
					int i = e.getActionIndex();
					p.a((int) e.getX(i), (int) e.getY(i), e.getPointerId(i), 0);
				}
				return true;
			}
		};
	}

	private void start() {
		h.removeCallbacks(frame);
		last = SystemClock.uptimeMillis();
		running = true;
		h.postDelayed(frame, 16);
	}

	private void stop() {
		running = false;
		h.removeCallbacks(frame);
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
		if (created) {
			stop();
			l.d();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (created && paused) {
			l.e();
			start();
		}
		paused = false;
	}

	@Override
	protected void onDestroy() {
		if (created) {
			stop();
			created = false;
			l.f();
			Timer.stopAll();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		int k = keyCode == KeyEvent.KEYCODE_BACK && back ? 4 : keyCode == KeyEvent.KEYCODE_ESCAPE ? 131 : keyCode == KeyEvent.KEYCODE_MENU && menu ? 82 : -1;
		if (k < 0) return super.onKeyDown(keyCode, event);
		if (p != null) p.a(k);
		return true;
	}

	public void a(String tag, String msg) {
		Log.i(tag, msg);
	}

	public void m_() {
		finish();
	}

	public int e() {
		return v.getWidth();
	}

	public int f() {
		return v.getHeight();
	}

	public float g() {
		return dt;
	}

	public Sound a(FileHandle file) {
		try {
			file.read().close();
		} catch (IOException x) {
			throw new RuntimeException(x);
		}
		return new Sound();
	}

	public void setInputProcessor(InputProcessor processor) {
		p = processor;
	}

	public void setCatchBackKey(boolean catchBack) {
		back = catchBack;
	}

	public void setCatchMenuKey(boolean catchMenu) {
		menu = catchMenu;
	}

	public void vibrate(long[] pattern, int repeat) {
		((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(pattern, repeat);
	}

	public FileHandle b(String path) {
		return new FileHandle(path);
	}
}
