/*
 * Android activity that puts the libGDX game view and an ad banner into one layout and serves the
 * game's platform requests through a GameHelper client. Those requests are achievements,
 * leaderboards and the pending score. Sign-in results arrive through the Callback methods and are
 * passed on to the registered RestartCallback. Show and hide requests from the game go to the UI
 * side through the shared static handler or runOnUiThread.
 */
package com.aldevo.pipibird2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.b_2;
import com.aldevo.games.Callback;
import com.aldevo.games.GameHelper;

public class MainActivity extends AndroidApplication implements Callback, PlatformServices, GameListener {
	/**
	 * Game view and ad view
	 */
	protected static View gameView = null;

	protected static AdView adView = null;

	/**
	 * Handler for showing ad
	 */
	protected static Handler handler = new AdVisibilityHandler();

	/**
	 * Listeners for lives, score and signing in
	 */
	public LivesCallback listener = null;

	public ScoreCallback scoreListener = null;

	public RestartCallback signInListener = null;

	/**
	 * Buffer read by isAchievementUnlocked. releaseAchievementBuffer releases it and sets it back
	 * to null.
	 */
	com.google.android.gms.games.a.b achievements = null;

	/**
	 * Pending score, -1 if none
	 */
	long pendingScore = -1l;

	public MainActivity() {
		super();
    	// Field initializers run before this constructor body, so gameHelper already exists here
    	// even though it is declared further down.
    	gameHelper.setTag("PipiBirdAnd");
	}

	// Client for Google Play Services
	GameHelper  gameHelper = new SignInFailureListener(this, this);

	/**
	 * Maps an achievement to its string resource. Any value not listed in the switch yields null,
	 * which unlockAchievement checks for.
	 */
	private String achievementId(Achievement achievement) {
		String result = null;
		switch (achievement) {
		case OBSTACLES10:
			result = getString(R.string.achievement_10obstacles);
			break;
		case OBSTACLES100:
			result = getString(R.string.achievement_100obstacles);
			break;
		case OBSTACLES500:
			result = getString(R.string.achievement_500obstacles);
			break;
		case OBSTACLES1000:
			result = getString(R.string.achievement_1000obstacles);
			break;
		case EXTRALIFE1:
			result = getString(R.string.achievement_1st_extra);
			break;
		case EXTRALIFE2:
			result = getString(R.string.achievement_2nd_extra);
			break;
		case EXTRALIFE3:
			result = getString(R.string.achievement_3rd_extra);
			break;
		case EXTRALIFE4:
			result = getString(R.string.achievement_4th_extra);
			break;
		case EXTRALIFE5:
			result = getString(R.string.achievement_5th_extra);
			break;
		case MASTER:
			result = getString(R.string.achievement_master);
			break;
		}
		return result;
	}

	@Override
	public final boolean isAchievementUnlocked(Achievement achievement) {
		boolean unlocked = false;
		// Returns false when no buffer is loaded. Otherwise it scans every entry and never stops
		// early.
		if (achievements != null) {
			int count = achievements.a();
			for (int i = 0; i < count; i++) {
				if (achievements.b(i).a().equals(achievementId(achievement)) && achievements.b(i).b() == 0) {
					unlocked = true;
				}
			}
		}
		return unlocked;
	}

	@Override
	public final void hideAdView() {
		try {
			// Any exception from posting the runnable is swallowed, so this call never throws back
			// into the game.
			runOnUiThread(new AchievementsTask(this));
		} catch (Exception e) {
		}
	}

	/**
	 * Indicate whether signed in to Google Play services
	 */
	@Override
	public final boolean isSignedIn() {
		return gameHelper.isSignedIn();
	}

	@Override
	protected void onActivityResult(int request, int response, Intent data) {
		super.onActivityResult(request, response, data);

		// Every activity result, including those from the request code 105 screens, is passed on
		// to gameHelper after the default handling.
		gameHelper.onActivityResult(request, response);
	}

	/**
	 * Called to show achievements in Google Play Services
	 */
	@Override
	public final void showAchievements() {
		// Unlike showLeaderboard, this does not check sign-in itself. The Plus and Score button
		// listeners call it only after isSignedIn returns true.
		startActivityForResult(gameHelper.getGamesClient().d(), 105);
	}

	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		RelativeLayout theLayout  = new RelativeLayout(this);
		// Android requires window features to be requested before setContentView, which is called
		// last in this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useGL20 = false;
		cfg.hideStatusBar = true;
		cfg.useWakelock = true;

		gameHelper.setup(this);
		
		// The activity itself is passed to the game twice, and the view built from the game and
		// cfg is kept in the static gameView.
		gameView = a(new PipiBirdGame(this, this), cfg);
		adView = new AdView(this);
		adView.a(com.google.android.gms.ads.d.a);
		adView.a("YOUR_AD_UNIT_ID");
		b_2 adRequest = new com.google.android.gms.ads.c().a();
		adView.a(adRequest);
		// Only the game view is added here. The ad view gets its layout params below and is
		// handed, with the layout, to AdLoadedListener.
		theLayout.addView(gameView);

		RelativeLayout.LayoutParams adParams = 
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 
						RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The banner fills the width at its natural height and is pinned to the top right of the
		// layout.
		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		adView.setLayoutParams(adParams);

		adView.a(new AdLoadedListener(this, theLayout));
		setContentView(theLayout);
	}

	@Override
	public final void onHide () {
		runOnUiThread(new ResumeFocusRunnable(this));
	}

	@Override
	public final void onShow () {
		handler.sendEmptyMessage(1);
	}

	/**
	 * Results of a Google Play Services login operation
	 */
	@Override
	public final void onSignInFailed() {
		System.out.println("sign in failed");
	}

	@Override
	public final void onSignInSucceeded() {
		System.out.println("sign in succeeded");
		// A successful sign-in restarts through the registered callback, if one is set. A failed
		// sign-in only logs.
		if (signInListener != null) {
			signInListener.onRestart();
		}
	}

	@Override
	public final long getPendingScore() {
		return pendingScore;
	}

	@Override
	public final void loadAchievements() {
		// Does nothing when signed out. The results arrive later in AchievementCallback.
		if (gameHelper.isSignedIn()) {
			gameHelper.getGamesClient().a(new AchievementCallback(this));
		}
	}

	@Override
	public final void loadTotalObstacles() {
		if (gameHelper.isSignedIn()) {
			gameHelper.getGamesClient().a(new LeaderboardCallback(this), getString(R.string.leaderboard_totalobstacles));
		}
	}

	@Override
	public final void releaseAchievementBuffer() {
		// The null check makes a second call do nothing, and clearing the field makes
		// isAchievementUnlocked report false until the buffer is loaded again.
		if (achievements != null) {
			achievements.b();
			achievements = null;
		}
	}

	/*
     * Reset the pending score to -1
     */
    @Override
	public final void resetPendingScore() {
        // -1 is the value meaning that no score is pending.
        pendingScore = -1l;
    }

	@Override
	public final void setListener(LivesCallback callback) {
		listener = callback;
	}

	@Override
	public final void setScoreListener(ScoreCallback callback) {
		scoreListener = callback;
	}

	@Override
	public final void setSignInListener(RestartCallback callback) {
		signInListener = callback;
	}

	/**
	 * Called to show leaderboard in Google Play Services
	 */
	@Override
	public final void showLeaderboard() {
		if (gameHelper.isSignedIn()) {
			startActivityForResult(gameHelper.getGamesClient().e(), 105);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// gameHelper follows the activity lifecycle: it is started here after super.onStart and
		// stopped in onStop.
		gameHelper.onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		gameHelper.onStop();
	}

	@Override
	public final void submitHighScore(int score) {
		System.out.println("in submit score");
		gameHelper.getGamesClient().a(getString(R.string.leaderboard_highestscore),
		        score);
	}

	@Override
	public final void submitTotalObstacles(int obstacleCount) {
		System.out.println("in submit score");
		gameHelper.getGamesClient().a(getString(R.string.leaderboard_totalobstacles), obstacleCount);
	}

	@Override
	public final void unlockAchievement(Achievement achievement) {
		// Skipped when signed out or when the achievement has no mapped id.
		if (gameHelper.isSignedIn() && achievementId(achievement) != null) {
			gameHelper.getGamesClient().a(achievementId(achievement));
		}
	}
}
