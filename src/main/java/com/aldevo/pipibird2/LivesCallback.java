/*
 * Single-method callback; AchievementCallback calls it after storing a fresh achievement buffer.
 */
package com.aldevo.pipibird2;

public interface LivesCallback {
	void onLivesChanged();
}
