/*
 * Raises totalPoints to the pending leaderboard score when that score is higher, then resets the
 * pending score whether or not it was used.
 */
package com.aldevo.pipibird2;

final class TotalPointsUpdater implements ScoreCallback {

	final PipiBirdGame game;

	TotalPointsUpdater(PipiBirdGame game)
	{
		this.game = game;
	}

	@Override
	public final void onScore()
	{
		if(game.totalPoints < game.platformServices.getPendingScore())
		{
			game.totalPoints = (int)game.platformServices.getPendingScore();
		}
		game.platformServices.resetPendingScore();
	}
}
