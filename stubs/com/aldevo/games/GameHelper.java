// Stand-in for the Play Games sign-in helper: signs in locally after a short delay.
package com.aldevo.games;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.games.GamesClient;

public class GameHelper {
	// Set by a test or a run to make every sign-in fail.
	public static boolean failSignIn;
	private static final GamesClient client = new GamesClient();
	private Activity activity;
	private String tag;
	private Callback callback;
	private boolean signedIn;
	private Handler handler;
	private final Runnable connect = () -> {
		if (failSignIn) {
			signedIn = false;
			a(new com.google.android.gms.common.a_2(4));
			if (callback != null) callback.onSignInFailed();
		} else {
			signedIn = true;
			if (callback != null) callback.onSignInSucceeded();
		}
	};

	public GameHelper(Activity activity) {
		this.activity = activity;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setup(Callback callback) {
		this.callback = callback;
	}

	public void onStart(Activity activity) {
		this.activity = activity;
		if (handler == null) handler = new Handler(Looper.getMainLooper());
		handler.removeCallbacks(connect);
		handler.postDelayed(connect, 500);
	}

	public void onStop() {
		if (handler != null) handler.removeCallbacks(connect);
		signedIn = false;
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public void onActivityResult(int request, int response) {
		// The games screens answer 10001 when the player signed out there.
		if (request == 105 && response == 10001) signedIn = false;
	}

	public GamesClient getGamesClient() {
		return client;
	}

	public void showAchievements() {
		activity.startActivityForResult(client.d(), 105);
	}

	public void a(com.google.android.gms.common.a_2 result) {
	}
}
