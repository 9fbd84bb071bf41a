/*
 * Timer task that, when it fires, clears the game's pending task and then switches the game to
 * GAME_OVER.
 */
package com.aldevo.pipibird2;

import com.badlogic.gdx.utils.Timer;

final class GameOverTask extends Timer.Task {
	final ContactHandler owner;
	
	GameOverTask(ContactHandler contactHandler) {
		super();
		owner = contactHandler;
	}

	@Override
	public final void run() {
		// Cleared before the state change, so the game no longer holds this task once it has run.
		owner.game.pendingTask = null;
		owner.game.setState(GameState.GAME_OVER);
	}
}
