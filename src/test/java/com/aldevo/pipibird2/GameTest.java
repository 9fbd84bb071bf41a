package com.aldevo.pipibird2;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.aldevo.games.GameHelper;

/** Starts the app as a user does and drives it through touches, keys and the looper's clock. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	ActivityController<MainActivity> controller;
	MainActivity activity;
	PipiBirdGame game;

	/** What a new process starts with: no database handle open, nothing sent to Play Games. */
	@Before
	public void newProcess() throws Exception {
		GameHelper.failSignIn = false;
		setStatic(StatisticsDb.class, "instance", null);
		setStatic(StatisticsDb.class, "database", null);
		GameTest.<Set<?>>sent("unlocked").clear();
		GameTest.<Map<?, ?>>sent("best").clear();
	}

	static Field field(Class<?> type, String name) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	static void setStatic(Class<?> type, String name, Object value) throws Exception {
		field(type, name).set(null, value);
	}

	/** Launches MainActivity and lets the sign-in round trip finish. */
	void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		idle(1000);
		game = ((ReplayCallback) activity.signInListener).game;
	}

	void idle(long millis) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Touches the screen at a point given in world units of the menu's view (10 wide). */
	void tap(float x, float y) {
		int w = MainActivity.gameView.getWidth(), h = MainActivity.gameView.getHeight();
		float units = 10f * h / w;
		long now = SystemClock.uptimeMillis();
		MainActivity.gameView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
				x / 10f * w, (1f - y / units) * h, 0));
		idle(20);
	}

	/** Play, then the first tap; the bird is in the air. */
	void launch() {
		tap(2.5f, game.camera.k / 4 + 1);
		idle(500);
		tap(5, game.camera.k / 2);
	}

	/** What the game has sent to Play Games: unlocked ids, or best score per board. */
	@SuppressWarnings("unchecked")
	static <T> T sent(String name) throws Exception {
		return (T) field(com.google.android.gms.games.GamesClient.class, name).get(null);
	}

	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(20);
	}
}
