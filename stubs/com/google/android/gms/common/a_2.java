// Stand-in for the Play services connection result: just an error code.
package com.google.android.gms.common;

public final class a_2 {
	private final int code;

	public a_2(int code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return Integer.toString(code);
	}
}
