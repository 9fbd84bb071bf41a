// Stand-in for libGDX: backend settings (plain data).
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
	public boolean useGL20, hideStatusBar, useWakelock;
}
