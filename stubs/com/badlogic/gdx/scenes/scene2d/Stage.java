// Stand-in for libGDX: holds actors in stage units, draws the visible ones, sends them touch-downs.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import java.util.ArrayList;
import java.util.List;

public class Stage implements InputProcessor {
	private final float width, height;
	private final List<Actor> actors = new ArrayList<>();
	private final OrthographicCamera camera;
	private final SpriteBatch batch = new SpriteBatch();

	public Stage(float width, float height) {
		this.width = width;
		this.height = height;
		camera = new OrthographicCamera(width, height);
		camera.a.a(width / 2, height / 2, 0);
		camera.a();
	}

	public void a(Actor actor) {
		actors.add(actor);
	}

	/** Act: actors have no actions here. */
	public void a(float delta) {
	}

	public void a() {
		batch.a(camera.f);
		batch.b();
		for (Actor actor : actors)
			if (actor.visible) actor.draw(batch, 1);
		batch.c();
	}

	@Override
	public boolean a(int keycode) {
		return false;
	}

	/** Touch-down in screen pixels (y down), sent to the top-most visible, touchable actor hit. */
	@Override
	public boolean a(int x, int y, int pointer, int button) {
		float sx = x * width / Gdx.b.e(), sy = (Gdx.b.f() - y) * height / Gdx.b.f();
		for (int i = actors.size() - 1; i >= 0; i--) {
			Actor t = actors.get(i);
			if (!t.visible || t.touchable != Touchable.enabled || sx < t.x || sy < t.y || sx >= t.x + t.w || sy >= t.y + t.h)
				continue;
			InputEvent event = new InputEvent();
			boolean handled = false;
			for (InputListener l : t.listeners)
				handled |= l.touchDown(event, sx - t.x, sy - t.y, pointer, button);
			return handled;
		}
		return false;
	}
}
