// Stand-in for a Play Games achievement: an id and its state (0 = unlocked).
package com.google.android.gms.games.a;

public final class c {
	private final String id;
	private final int state;

	c(String id, int state) {
		this.id = id;
		this.state = state;
	}

	public String a() {
		return id;
	}

	public int b() {
		return state;
	}
}
