package com.aldevo.pipibird2;

/**
 * TotalPointsUpdater implements this and reads the value through getPendingScore.
 */
public interface ScoreCallback {
	void onScore();
}
