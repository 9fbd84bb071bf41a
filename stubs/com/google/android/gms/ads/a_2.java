// Stand-in for the AdMob ad listener: callbacks do nothing unless overridden.
package com.google.android.gms.ads;

public class a_2 {
	public a_2() {
	}

	public void a() {
	}
}
