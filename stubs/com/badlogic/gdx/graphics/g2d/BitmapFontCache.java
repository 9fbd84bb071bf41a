// Stand-in for libGDX: one text of a BitmapFont, with colour and position; measures, draws nothing.
package com.badlogic.gdx.graphics.g2d;

public class BitmapFontCache {
	private final BitmapFont font;
	private final BitmapFont.TextBounds bounds = new BitmapFont.TextBounds();
	private final float[] color = { 1, 1, 1, 1 };
	private String text = "";
	private float x, y;

	public BitmapFontCache(BitmapFont font) {
		this.font = font;
	}

	public void a(float r, float g, float b, float a) {
		color[0] = r;
		color[1] = g;
		color[2] = b;
		color[3] = a;
	}

	/** Sets the text; width from the glyphs' xadvance and kernings, height the cap height, both scaled. */
	public BitmapFont.TextBounds a(String text) {
		this.text = text;
		int w = 0, prev = -1;
		for (int c : text.codePoints().toArray()) {
			Integer adv = font.advances.get(c);
			if (adv == null) continue;
			if (prev >= 0) w += font.kernings.getOrDefault(BitmapFont.key(prev, c), 0);
			w += adv;
			prev = c;
		}
		bounds.a = w * font.scale;
		bounds.b = font.capHeight * font.scale;
		return bounds;
	}

	public void a(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void a(SpriteBatch batch) {
		batch.draw(font.c());
	}
}
