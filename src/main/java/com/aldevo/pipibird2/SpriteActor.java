/*
 * Scene2d actor that wraps a Sprite. The constructor copies four of the sprite's values into the
 * actor, and draw paints the sprite into the stage's batch using the parent alpha.
 */
package com.aldevo.pipibird2;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class SpriteActor extends Actor {
	final PipiBirdGame screen;
	private Sprite sprite = null;

	public SpriteActor(PipiBirdGame pipiBirdGame, final Sprite sprite) {
		super();
		screen = pipiBirdGame;
		a(sprite.b(), sprite.c(),
				sprite.d(), sprite.e());
		this.sprite=sprite;
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		if (sprite != null) {
			sprite.a(batch, parentAlpha);
		}
	}

}
