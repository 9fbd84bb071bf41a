// Stand-in for libGDX: a sprite batch that draws nothing but checks begin/end like the real one.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public class SpriteBatch {
	private Matrix4 projection = new Matrix4();
	private boolean drawing;

	public void a(Matrix4 projection) {
		this.projection = projection;
	}

	public void b() {
		if (drawing) throw new IllegalStateException("SpriteBatch.c() must be called before b().");
		drawing = true;
	}

	public void c() {
		if (!drawing) throw new IllegalStateException("SpriteBatch.b() must be called before c().");
		drawing = false;
	}

	public void dispose() {
	}

	/** Called by Sprite and BitmapFontCache; nothing is drawn. */
	void draw(TextureRegion region) {
		if (!drawing) throw new IllegalStateException("SpriteBatch.b() must be called before drawing.");
	}
}
