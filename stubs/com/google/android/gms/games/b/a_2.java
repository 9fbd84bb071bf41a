// Stand-in for a loaded Play Games leaderboard score.
package com.google.android.gms.games.b;

public final class a_2 {
	private final long score;

	public a_2(long score) {
		this.score = score;
	}

	public long e() {
		return score;
	}
}
