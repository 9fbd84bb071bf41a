/*
 * Receives a leaderboard result: with status 0 and a non-null result, it stores result.e() as the
 * activity's pendingScore and calls onScore on scoreListener when one is set.
 */
package com.aldevo.pipibird2;

final class LeaderboardCallback implements com.google.android.gms.games.b.e {

	final MainActivity activity;

	LeaderboardCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(int statusCode, com.google.android.gms.games.b.a_2 result) {
		if (statusCode == 0 && result != null) {
			activity.pendingScore = result.e();
			if (activity.scoreListener != null) {
				activity.scoreListener.onScore();
			}
		}
	}
}
