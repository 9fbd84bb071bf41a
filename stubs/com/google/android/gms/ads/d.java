// Stand-in for the AdMob ad sizes: only the standard banner.
package com.google.android.gms.ads;

public final class d {
	public static final d a = new d();
}
