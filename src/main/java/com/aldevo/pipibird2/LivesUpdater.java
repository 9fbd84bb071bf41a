/*
 * Recomputes lives from extra-life achievements. It takes the highest unlocked of EXTRALIFE5 down
 * to EXTRALIFE1, raises lifeLevel to it, sets lives to lifeLevel when not in GAME, and then
 * releases the achievement buffer.
 */
package com.aldevo.pipibird2;

final class LivesUpdater implements LivesCallback {

		LivesUpdater(PipiBirdGame game)
		{
			this.game = game;
		}

		@Override
		public final void onLivesChanged()
		{
			int achievementLevel = 0;
			if(game.platformServices.isAchievementUnlocked(Achievement.EXTRALIFE5))
			{
				achievementLevel = 5;
			}else if(game.platformServices.isAchievementUnlocked(Achievement.EXTRALIFE4))
			{
				achievementLevel = 4;
			}else if(game.platformServices.isAchievementUnlocked(Achievement.EXTRALIFE3))
			{
				achievementLevel = 3;
			}else if(game.platformServices.isAchievementUnlocked(Achievement.EXTRALIFE2))
			{
				achievementLevel = 2;
			}else if(game.platformServices.isAchievementUnlocked(Achievement.EXTRALIFE1))
			{
				achievementLevel = 1;
			}
			// lifeLevel only grows: with lifeLevel 3 and only EXTRALIFE2 unlocked,
			// achievementLevel is 2 and lifeLevel stays 3.
			if(achievementLevel > game.lifeLevel)
			{
				game.lifeLevel = achievementLevel;
			}
			// During a run the current lives count is left alone, so it is not refilled mid-run.
			if(game.gameState != GameState.GAME)
			{
				game.lives = game.lifeLevel;
			}
			// Released after every check, whether or not lifeLevel changed.
			game.platformServices.releaseAchievementBuffer();
		}

		final PipiBirdGame game;

	}
