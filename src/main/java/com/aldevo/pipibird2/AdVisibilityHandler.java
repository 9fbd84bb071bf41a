/*
 * Handler that hides or shows the shared ad view by message code: 0 sets GONE, 1 sets VISIBLE and
 * any other code is ignored. The visibility change runs on the thread of the looper this handler
 * belongs to.
 */
package com.aldevo.pipibird2;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class AdVisibilityHandler extends Handler {

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                MainActivity.adView.setVisibility(View.GONE);
                break;
            case 1:
                MainActivity.adView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
