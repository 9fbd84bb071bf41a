package com.aldevo.pipibird2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.utils.Align;

/**
 * Draws text through its own camera, batch and a single BitmapFontCache, so one label shows one
 * string at a time.
 */
public final class FontLabel {
	final PipiBirdGame screen;
	BitmapFont font = null;
	BitmapFontCache fontCache = null;
	OrthographicCamera camera = null;
	SpriteBatch batch = null;
	private float scale = 1f;
	private int hAlign = Align.center;
	private int vAlign = Align.center;

	public FontLabel(PipiBirdGame pipiBirdGame, String name) {
		super();
		screen = pipiBirdGame;
		camera = new OrthographicCamera(Gdx.b.e(),
			Gdx.b.f());
		camera.a.a(0,
				camera.k / 2, 0);
		camera.a();
		batch = new SpriteBatch();
		scale = 0.5f;
		font = new BitmapFont(Gdx.e.b(name));
		// Font scale is Gdx.b.e() / min(Gdx.b.e(), 337) * scale. A value of 720 gives 720 / 337 *
		// 0.5 ≈ 1.07, while anything up to 337 gives exactly 0.5.
		float reference = 337f;
		if (Gdx.b.e() < reference) {
			reference = Gdx.b.e();
		}
		font.a(Gdx.b.e()
				/ reference * scale);
		font.c().i().b(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		fontCache = new BitmapFontCache(font);
		fontCache.a(0.9412f, 0.7765f, 0f, 1f);
	}

	/**
	 * Draw label text in the center of the screen. It must be called
	 * within a SpriteBatch.begin/end method, so that you do not call 
	 * the SpriteBatch.begin again in this method.
	 * @param text String with label text 
	 * @param batch SpriteBatch used in the game
	 * @param camera Camera for the depiction of the sprite
	 */
	public final void draw(String text, SpriteBatch batch,
			OrthographicCamera camera) {
		draw(text, batch, camera, 0.5f, 0.5f, scale, hAlign, vAlign);
	}

	/**
	 * Draw label text at the given relative position. It must be called
	 * within a SpriteBatch.begin/end method, so that you do not call 
	 * the SpriteBatch.begin again in this method.
	 * @param text String with label text 
	 * @param batch SpriteBatch used in the game
	 * @param camera Camera for the depiction of the sprite
	 * @param x the relative x position of the label. 0 is left edge of screen (approximately)
	 *   and 1 is right edge of screen (approximately)
	 * @param y the relative y position of the label. 0 is bottom edge of screen (approximately)
	 *   and 1 is top edge of screen (approximately)
	 * @param scale the exact scaling to be applied
	 * @param hAlign the horizontal alignment given by a class constant from Align
	 * @param vAlign the vertical alignment- one of Align.center, Align.bottom, or Align.top
	 * @see Align
	 */
	public final void draw(String text, SpriteBatch batch,
			OrthographicCamera camera, float x, float y, float scale,
			int hAlign, int vAlign) {
		// The batch gets this label's camera for the text and the caller's camera back at the end,
		// so the caller's later draws are unaffected.
		batch.a(this.camera.f);
		float reference = 337f;
		if (Gdx.b.e() < reference) {
			reference = Gdx.b.e();
		}
		// The scale is applied before the text is set, so the bounds below reflect this call's
		// scale. The font is shared, so this scale also stays for later calls.
		font.a(Gdx.b.e()
				/ reference * scale);
		BitmapFont.TextBounds extent = fontCache.a(text);
		// x = 0.5 lands on 0. With e() = 480, x = 0.25 gives 480 * 0.25 - 240 = -120. y is a plain
		// fraction of f().
		float adjustedX = Gdx.b.e() * x
				- Gdx.b.e()/2;
		float adjustedY = Gdx.b.f() * y;
		switch (hAlign) {
		case Align.center:
			adjustedX -= extent.a / 2;
			break;
		case Align.left:
			// nothing to do
			break;
		case Align.right:
			adjustedX -= extent.a;
			break;
		// Unknown alignment values drop the computed position and use 0.
		default:
			adjustedX = 0f;
			break;
		}
		switch (vAlign) {
		case Align.bottom:
			adjustedY -= extent.b;
			break;
		case Align.center:
			adjustedY -= extent.b / 2;
			break;
		case Align.top:
			// nothing to do
			break;
		default:
			adjustedY = 0f;
			break;
		}
		fontCache.a(adjustedX,
				adjustedY);
		fontCache.a(batch);
		batch.a(camera.f);
	}
	
}
