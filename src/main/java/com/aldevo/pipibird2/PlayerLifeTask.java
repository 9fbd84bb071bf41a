/*
 * Timer task that, when fired, clears the game's pending task, takes away one life and sets
 * resetPending for the game to act on.
 */
package com.aldevo.pipibird2;

import com.badlogic.gdx.utils.Timer;

final class PlayerLifeTask extends Timer.Task {
	final ContactHandler owner;
	
	PlayerLifeTask(ContactHandler contactHandler) {
		super();
		owner = contactHandler;
	}

	@Override
	public final void run() {
		owner.game.pendingTask = null;
		owner.game.lives--;
		owner.game.resetPending = true;
	}
}
