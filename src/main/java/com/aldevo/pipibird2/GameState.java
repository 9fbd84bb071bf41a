package com.aldevo.pipibird2;

/**
 * Various gameplay states.
 *
 */
public enum GameState {
	/**
	 * Set through PipiBirdGame.setState by the button listeners and timer tasks.
	 */
	INTRO, MENU, GAME, GAME_OVER, EXIT
}
