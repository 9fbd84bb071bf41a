/*
 * On restart, asks platform services to load achievements and total obstacles, then calls setState
 * again with MENU or GAME when the game is already in that state. Other states are left unchanged.
 */
package com.aldevo.pipibird2;

final class ReplayCallback implements RestartCallback {

		ReplayCallback(PipiBirdGame game)
		{
			this.game = game;
		}

		@Override
		public final void onRestart()
		{
			game.platformServices.loadAchievements();
			game.platformServices.loadTotalObstacles();
			if (game.gameState == GameState.MENU)
			{
				game.setState(GameState.MENU);
			}else if(game.gameState == GameState.GAME)
			{
				game.setState(GameState.GAME);
			}
		}

		final PipiBirdGame game;

	}
