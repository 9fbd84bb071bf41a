/*
 * Ad listener that, on the first call to a(), adds the shared static ad view to the layout given
 * at construction; later calls only reach the superclass.
 */
package com.aldevo.pipibird2;

import android.widget.RelativeLayout;

final class AdLoadedListener extends com.google.android.gms.ads.a_2
	{

		/**
		 * Cleared before the view is added, because Android throws when a view that already has a
		 * parent is added again.
		 */
		private boolean pendingAdd = true;

		final MainActivity activity;

		private final RelativeLayout layout;

		AdLoadedListener(MainActivity activity, RelativeLayout layout)
		{
			super();
			this.activity = activity;
			this.layout = layout;
		}

		@Override
		public final void a()
		{
			super.a();
			// The ad view is attached to the layout only once
			if (pendingAdd)
            {
                pendingAdd = false;
                layout.addView(MainActivity.adView);
            }
		}
	}
