/*
 * Runnable that, when run, asks the activity's game helper to show the achievements screen.
 */
package com.aldevo.pipibird2;

final class AchievementsTask implements Runnable {

		AchievementsTask(MainActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public final void run()
		{
			activity.gameHelper.showAchievements();
		}

		final MainActivity activity;

	}
