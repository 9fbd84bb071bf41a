/*
 * Single-method restart callback, which ReplayCallback implements.
 */
package com.aldevo.pipibird2;

public interface RestartCallback {
	void onRestart();
}
