// Stand-in for the AdMob ad request: carries nothing.
package com.google.android.gms.ads;

public final class b_2 {
}
