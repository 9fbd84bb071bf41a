// Stand-in for the sign-in helper's listener.
package com.aldevo.games;

public interface Callback {
	void onSignInFailed();

	void onSignInSucceeded();
}
