/*
 * Receives an achievement result: with status code 0 it stores the buffer on the activity and,
 * when a listener is set, calls onLivesChanged on it. Any other status code leaves the earlier
 * buffer in place.
 */
package com.aldevo.pipibird2;

final class AchievementCallback implements com.google.android.gms.games.a.e {

		AchievementCallback(MainActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public final void a(int statusCode, com.google.android.gms.games.a.b buffer)
		{
			if (statusCode == 0)
			{
				activity.achievements = buffer;
				if (activity.listener != null)
				{
					activity.listener.onLivesChanged();
				}
			}
		}

		final MainActivity activity;

	}
