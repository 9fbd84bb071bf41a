// Stand-in for libGDX: a rectangle of a texture, in pixels.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
	private final Texture texture;
	private final int x, y, w, h;

	public TextureRegion(Texture texture, int w, int h) {
		this(texture, 0, 0, w, h);
	}

	public TextureRegion(Texture texture, int x, int y, int w, int h) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	/** Splits the texture into [rows][cols] tiles from the top left. */
	public static TextureRegion[][] a(Texture t, int tileW, int tileH) {
		TextureRegion[][] r = new TextureRegion[t.j() / tileH][t.i() / tileW];
		for (int row = 0; row < r.length; row++)
			for (int col = 0; col < r[row].length; col++)
				r[row][col] = new TextureRegion(t, col * tileW, row * tileH, tileW, tileH);
		return r;
	}

	public int n() {
		return w;
	}

	public int o() {
		return h;
	}

	public Texture i() {
		return texture;
	}
}
