// Stand-in for libGDX: a positioned, sized, rotated texture region.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class Sprite {
	private TextureRegion region;
	private float x, y, w, h, originX, originY, rotation;

	public Sprite(TextureRegion region) {
		this.region = region;
		w = region.n();
		h = region.o();
	}

	public Sprite(Texture texture) {
		this(new TextureRegion(texture, texture.i(), texture.j()));
	}

	public void b(float w, float h) {
		this.w = w;
		this.h = h;
	}

	public void c(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void d(float ox, float oy) {
		originX = ox;
		originY = oy;
	}

	public void a(float degrees) {
		rotation = degrees;
	}

	/** Sets the region; the size is unchanged. */
	public void a(TextureRegion region) {
		this.region = region;
	}

	public void a(SpriteBatch batch) {
		batch.draw(region);
	}

	/**
	 * Here alpha is ignored, whereas libGDX's Sprite multiplies its colour's alpha by this value
	 * for the draw.
	 */
	public void a(SpriteBatch batch, float alpha) {
		batch.draw(region);
	}

	public float b() {
		return x;
	}

	public float c() {
		return y;
	}

	public float d() {
		return w;
	}

	public float e() {
		return h;
	}
}
