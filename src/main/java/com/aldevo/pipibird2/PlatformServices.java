package com.aldevo.pipibird2;

/**
 * Services the game needs from its host platform: sign-in, achievements, leaderboards, the ad
 * banner, and listeners through which loaded values come back. MainActivity is the Android
 * implementation.
 */
public interface PlatformServices {
	/**
	 * Indicate if a given achievement has been unlocked
	 * @param achievement identifier of achievement
	 * @return true if unlocked, false if not
	 */
	public boolean isAchievementUnlocked(Achievement achievement);

	/**
	 * Discard an achievement buffer obtained from the host platform
	 */
	public void releaseAchievementBuffer();
	
	/**
	 * Hide the ad banner ad
	 */
	public void hideAdView();

	/**
	 * Indicate whether signed into Google Play services
	 * @return true if user is signed in, false if not
	 */
	public boolean isSignedIn();

	/**
	 * Unlock an achievement
	 * @param achievement the achievement's identifier
	 */
	public void unlockAchievement(Achievement achievement);

	/**
	 * Show the achievements in the Achievements UI
	 */
	public void showAchievements();

	/**
	 * Get the score that is awaiting submission, or -1 if none.
     * @return the pending score that is awaiting submission
     */
	public long getPendingScore();

	/**
	 * Load the player's achievements from the host platform. In MainActivity this does nothing when
	 * not signed in, and the result goes to a callback.
	 */
	public void loadAchievements();

	/**
	 * Load lifetime number of obstacles passed by this user
	 * from the host platform
	 */
	public void loadTotalObstacles();

	/**
	 * Reset the host platform store of the pending score to -1
	 */
	public void resetPendingScore();

	/**
	 * Set the lives listener object
	 * @param listener the listener object
	 */
	public void setListener(LivesCallback listener);

	/**
	 * Set the score listener object
	 * @param scoreListener the listener object
	 */
	public void setScoreListener(ScoreCallback scoreListener);

	/**
	 * Set a callback to restart the game after signing in
	 * @param signinListener the listener object
	 */
	public void setSignInListener(RestartCallback signinListener);

	/**
	 * Show the leaderboard in the Leaderboard UI
	 */
	public void showLeaderboard();

	/**
	 * Submit the score to the host platform's leaderboard
	 * @param score the current score
	 */
	public void submitHighScore(int score);

	/**
	 * Submit the obstacle count to the host platform's total obstacle count store
	 * @param obstacleCount the obstacle count
	 */
	public void submitTotalObstacles(int obstacleCount);
}
