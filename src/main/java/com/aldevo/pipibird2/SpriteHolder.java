package com.aldevo.pipibird2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Align;

/**
 * Container class for sprites used in the Pipi Bird game. 
 *
 */
public final class SpriteHolder {
	final PipiBirdGame screen;
	private Texture texture = null;
	private TextureRegion region = null;
	private Sprite sprite = null;
	private float baseScale = 1f;
	float width = 0f;
	private float height = 0f;
	private int hAlign = Align.left;
	private int vAlign = Align.top;
	private float lastX = 0f;
	private float lastY = 0f;
	private OrthographicCamera camera = null;
	private boolean followX = false;
	private boolean followY = false;

	/**
	 * Initializes the Sprite object held in this container
	 * @param name the base name of the file containing the image
	 * @param width the width of the image in screen units. The height
	 * will be calculated automatically to maintain the aspect ratio
	 * without distortion.
	 */
	public SpriteHolder(PipiBirdGame pipiBirdGame, String name, float width) {
		super();
		screen = pipiBirdGame;
		texture = new Texture(Gdx.e.b(name));
		texture.b(
				Texture.TextureFilter.Linear,  Texture.TextureFilter.Linear);
	    sprite = new Sprite(texture);
	    // baseScale keeps the image ratio: with sprite.e() 32 and sprite.d() 64, width 2 gives
	    // height 1.
	    baseScale = sprite.e() /
			sprite.d();
		this.width = width;
		height = baseScale * width;
		sprite.b(width, height);
	}

	/**
	 * Place the image at the specified x and y using the
	 * current alignment.
	 */
	private void place(float x, float y) {
		place(x, y, hAlign, vAlign);
	}

	/**
	 * Get the edge y coordinate of the sprite for the current vertical alignment
	 * @return the appropriate y coordinate in world units
	 */
	public final float edgeY() {
		return edgeY(vAlign);
	}

	/**
	 * Get the specified edge y coordinate of the sprite
	 * @param alignment The alignment requested
	 * @return the appropriate y coordinate in world units
	 */
	public final float edgeY(int alignment) {
		// Inverse of place's vertical offset. Bottom, or any unrecognised alignment, returns
		// sprite.c() unchanged.
		float result = sprite.c();
		if (alignment == Align.top) {
			result += height;
		} else if (alignment == Align.center) {
			result += height / 2;
		}
		return result;
	}

	public final void place(float newX, float newY, int alignH, int alignV) {
		hAlign = alignH;
		vAlign = alignV;
		// The unadjusted anchor is kept so draw() can re-place the sprite with the current
		// alignment.
		lastX = newX;
		lastY = newY;
		if (alignH == Align.center) {
			newX -= width / 2;
		} else if (alignH == Align.right) {
			newX -= width;
		}
		// With top alignment the anchor is the top edge: newY 10 and height 2 place the sprite at
		// 8.
		if (alignV == Align.top) {
			newY -= height;
		} else if (alignV == Align.center) {
			newY -= height / 2;
		}
		sprite.c(newX, newY);
	}

	/**
	 * Update the image position following the given camera, so that the 
	 * image remains in the same relative position
	 * @param cam the camera to follow when drawing
	 */
	public final void setCamera(OrthographicCamera cam) {
		// Only x tracks the camera, and y stays at the last anchor given. cam must be non-null,
		// because draw reads it on every call.
		camera = cam;
		followX = true;
		followY = false;
	}

	/**
	 * Draw the image
	 * @param batch the SpriteBatch to be used
	 */
	public final void render(SpriteBatch batch) {
		if (followX || followY) {
			// The sprite is re-placed on every draw with the stored alignment. As a result, a
			// place call made after setCamera() keeps only its y.
			place((followX) ? camera.a.a : lastX,
					(followY) ? camera.a.b: lastY);
		}
		if (sprite != null) {
		    sprite.a(batch);
		}
	}

	/**
	 * Draw the image as positioned by the specified camera
	 * @param batch the SpriteBatch to be used
	 * @param cam the camera to follow
	 * @param adjustX the offset in x from the x of the specified camera
	 * @param adjustY the offset in y from the y of the specified camera
	 */
	public final void render(SpriteBatch batch, OrthographicCamera cam, float
			adjustX, float adjustY) {
		// Overwrites lastX and lastY with the camera-relative point on every call, keeping the
		// current alignment.
		place(cam.a.a - cam.j/2 + adjustX,
				cam.a.b - cam.k/2 + adjustY);
		if (sprite != null) {
		    sprite.a(batch);
		}
	}
}
