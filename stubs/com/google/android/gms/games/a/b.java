// Stand-in for the Play Games achievement buffer: the achievements unlocked when it was loaded.
package com.google.android.gms.games.a;

public final class b {
	private String[] ids;

	public b(String[] unlockedIds) {
		ids = unlockedIds;
	}

	public int a() {
		return ids.length;
	}

	public c b(int i) {
		return new c(ids[i], 0);
	}

	public void b() {
		ids = new String[0];
	}
}
