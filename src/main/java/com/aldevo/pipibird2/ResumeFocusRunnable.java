/*
 * Runnable that clears focus from the shared static ad view and passes an onResume message to
 * Gdx.app.a.
 */
package com.aldevo.pipibird2;

import com.badlogic.gdx.Gdx;

final class ResumeFocusRunnable implements Runnable {

		ResumeFocusRunnable(MainActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public final void run()
		{
			MainActivity.adView.clearFocus();
			Gdx.app.a("PipiBird", "activity onResume()");
		}

		final MainActivity activity;

	}
