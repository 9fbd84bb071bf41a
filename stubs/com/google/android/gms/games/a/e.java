// Stand-in for the Play Games achievements-loaded listener.
package com.google.android.gms.games.a;

public interface e {
	void a(int statusCode, b buffer);
}
