/*
 * Interface whose implementers receive onShow and onHide notifications.
 */
package com.aldevo.pipibird2;

public interface GameListener {
	
	void onShow();
	
	void onHide();
}
