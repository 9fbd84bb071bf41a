// Stand-in for the Play Games player-score-loaded listener.
package com.google.android.gms.games.b;

public interface e {
	void a(int statusCode, a_2 result);
}
