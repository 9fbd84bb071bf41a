// Stand-in for the AdMob banner view: no real ad is fetched, a load just reports success later.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
	private d size;
	private String unitId;
	private a_2 listener;

	public AdView(Context context) {
		super(context);
	}

	public void a(d size) {
		this.size = size;
	}

	public void a(String adUnitId) {
		unitId = adUnitId;
	}

	public void a(b_2 request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) listener.a();
		});
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}
}
