// Stand-in for libGDX: a rectangle on a Stage with listeners; draws nothing unless overridden.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import java.util.ArrayList;
import java.util.List;

public class Actor {
	final List<InputListener> listeners = new ArrayList<>();
	Touchable touchable = Touchable.enabled;
	boolean visible = true;
	float x, y, w, h;

	public void setTouchable(Touchable touchable) {
		this.touchable = touchable;
	}

	/**
	 * Duplicates are added here, unlike libGDX, which skips a listener already added.
	 */
	public void addListener(InputListener listener) {
		listeners.add(listener);
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void a(float x, float y, float w, float h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
	}
}
