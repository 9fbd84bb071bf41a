// Stand-in for the Play Games client: keeps unlocks and best scores in memory for the process.
package com.google.android.gms.games;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class GamesClient {
	private static final Set<String> unlocked = ConcurrentHashMap.newKeySet();
	private static final Map<String, Long> best = new ConcurrentHashMap<>();

	private static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	public Intent d() {
		return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
	}

	public Intent e() {
		return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
	}

	public void a(com.google.android.gms.games.a.e listener) {
		// Lists only the unlocked ids, each with state 0, and status 0; Play Games returns every
		// achievement with its own state.
		com.google.android.gms.games.a.b buf = new com.google.android.gms.games.a.b(unlocked.toArray(new String[0]));
		post(() -> listener.a(0, buf));
	}

	public void a(com.google.android.gms.games.b.e listener, String leaderboardId) {
		Long s = best.get(leaderboardId);
		com.google.android.gms.games.b.a_2 r = s == null ? null : new com.google.android.gms.games.b.a_2(s);
		post(() -> listener.a(0, r));
	}

	public void a(String leaderboardId, long score) {
		best.merge(leaderboardId, score, Math::max);
	}

	public void a(String achievementId) {
		unlocked.add(achievementId);
	}
}
