package com.aldevo.pipibird2;

/**
 * Wraps the achievements call as a Runnable so it can be posted and run later.
 */
final class ActivityTask implements Runnable {

		ActivityTask(MainActivity activity)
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
