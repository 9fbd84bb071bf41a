package com.aldevo.pipibird2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

/**
 * Provides operations for spawning, moving and destroying bodies and for drawing the sprites
 * associated with them
 *
 */
public final class BodySpriteGroup {
	final PipiBirdGame screen;
	/**
	 * Texture for body sprite
	 */
	Texture texture = null;
	
	/**
	 * Body physical data
	 */
	ShapeLoader shapeData = null;
	
	/**
	 * Container for body definition
	 */
	BodyDef bodyDef = null;
	
	/**
	 * Container for fixture (plus density, friction, etc.)
	 */
	FixtureDef fixtureDef = null;
	
	/**
	 * Body
	 */
	Body body = null;
	
	/**
	 * Body relative origin
	 */
	Vector2 origin = null;
	
	/**
	 * Image dimensions
	 */
	int tileWidth = 0;
	int tileHeight = 0;

	/**
	 * Output scale
	 */
	float scale = 1f;
	
	/**
	 * Body sprite
	 */
	Sprite sprite = null;
	
	/**
	 * All the bodies that have been spawned, in order of creation
	 */
	Array<Body> bodies = new Array<Body>();
	
	/**
	 * Last body that was spawned, for quick access
	 */
	Body lastBody = null;
	private boolean visible = true;
	
	/**
	 * Shorthand that creates one active body immediately.
	 */
	public BodySpriteGroup(PipiBirdGame pipiBirdGame, String name, BodyType type,
				   float spriteWidthM, float bounce) {
		this(pipiBirdGame, name, type, spriteWidthM, bounce, true, true);
	}

	/**
	 * Reads a body definition and a bitmap image from a set of resources
	 * that have been output by the "Physics Body Editor" tool.
	 * A body that conforms to that image but is scaled to the given width is 
	 * created in the Box2D world and the body is recorded in a 
	 * list for later repositioning of the image.
	 * @param name Base name of the resources
	 * @param type Body type of the definition to be used
	 * @param spriteWidthM Width of the body in meters, relative to size of actual image
	 * @param bounce Elastic restitution of body collisions
	 * @param create Whether to create a Box2D body for a sprite 
	 * spawned from this group
	 * @param active Whether the body created by default for this sprite 
	 * is to be active at first.
	 */
	public BodySpriteGroup(PipiBirdGame pipiBirdGame, String name, BodyType type,
			float spriteWidthM, float bounce, boolean create, boolean active) {
		super();
		screen = pipiBirdGame;
		texture = new Texture(
			Gdx.e.b(name + ".png"));
		texture.b(
				Texture.TextureFilter.Linear,  Texture.TextureFilter.Linear);
		shapeData = new ShapeLoader(
				Gdx.e.b(name + ".body"));
		bodyDef = new BodyDef();
		bodyDef.a = type;
	    fixtureDef = new FixtureDef();
	    fixtureDef.d = 1.0f;
	    fixtureDef.b = 1.0f;
	    fixtureDef.c = bounce;
	    tileWidth = texture.i();
	    tileHeight = texture.j();
	    scale = PipiBirdGame.scaleBetween(tileWidth, spriteWidthM);
	    // When create is set, one body is made now at the body definition's default position. It
	    // gets BodyData and becomes lastBody.
	    if (create) {
			body = screen.world.createBody(bodyDef);
		    shapeData.attach(body, "Name", fixtureDef, tileWidth * scale);
		    body.a(new BodyData(this, active));
		    track(body);
	    }
	    // Uses the same key and width as the fixtures, so the sprite origin lines up with the body
	    // shape.
	    origin = shapeData.getOrigin("Name", tileWidth * scale).a();
		sprite = new Sprite(texture);
	    sprite.b(tileWidth * scale,
	    		tileHeight * scale);

	}
	
	/**
	 * Bodies without BodyData user data are left unchanged.
	 */
	public static void markRemovable(Body body) {
		if (body.h() instanceof BodyData) {
			((BodyData) body.h()).removable = true;
		}
	}

	private void track(Body body) {
		bodies.a(body);
		lastBody = body;
	}

	public final float getLastX() {
		// Returns 0 when no body is tracked, which cannot be told apart from a body at x 0.
		return (lastBody != null) ?
				lastBody.a().d : 0f;
	}

	/**
	 * Creates a new Box2D body related to the same image as an existing one,
	 * unless no new body can be produced. The new body starts in passive mode.
	 * Every body is tracked in a list for later modifications of 
	 * their sprites' positions.
	 * @param x x coordinate of new body
	 * @param y y coordinate of new body
	 * @return a new body (or null if body definition wasn't created 
	 * when initializing this object)
	 */
	public final Body spawnBody(float x, float y) {
		// Spawned bodies start inactive, so cull may remove them once they are off screen.
		return spawnBody(x, y, null, false, false);
	}

	/**
	 * Creates a new Box2D body related to the same image as an existing one,
	 * unless no new body can be produced. The new body starts in either
	 * active mode or passive mode as specified. Every body is tracked in a
	 * list for later modifications of their sprites' positions.
	 * @param x x coordinate of new body
	 * @param y y coordinate of new body
	 * @param camera Orthographic camera to be used to cull bodies that left the viewport
	 * @param constrain Whether the position is to be limited by the already tracked bodies
	 * @param active whether body is active
	 * @return a new body (or null if body definition wasn't created 
	 * when initializing this object)
	 */
	public final Body spawnBody(float x, float y, OrthographicCamera camera,
							boolean constrain, boolean active) {
		Body result = null;
		// Culling first stops bodies already off to the left from limiting the new position.
		// camera must be non-null whenever constrain is true.
		if (constrain) {
			cull(camera);
			// Keeps x + sprite.d() at or below the smallest tracked x. With limit 10 and
			// sprite.d() 2, x 9 becomes 8. With nothing tracked, the limit is 0.
			float rightLimit = getLeft();
			if (x + this.sprite.d() > rightLimit) {
				x = rightLimit - this.sprite.d();
			}
		}
		if (bodyDef != null) {
			result = screen.world.createBody(bodyDef);
			shapeData.attach(result, "Name", fixtureDef,
						tileWidth * scale);
			// Spawned bodies always start at angle 0.
			result.a(x, y, 0);
		    result.a(new BodyData(this, active));
			track(result);
		}
		return result;
	}

	/**
	 * Creates a new Box2D body related to the same image as an existing one,
	 * unless no new body can be produced. The new body starts in either
	 * active mode or passive mode as specified. Every body is tracked in a 
	 * list for later modifications of their sprites' positions.
	 * @param x x coordinate of new body
	 * @param y y coordinate of new body
	 * @param active whether body is active
	 * @return a new body (or null if body definition wasn't created when
	 *   initializing this object)
	 */
	public final Body spawnBody(float x, float y, boolean active) {
		return spawnBody(x, y, null, false, active);
	}

	/**
	 * Destroy any inactive images and bodies no longer displayed onscreen
	 * @param camera The orthographic projection used to compose the displayed images
	 */
	public final void cull(OrthographicCamera camera) {
		// Only inactive bodies lying wholly left of this boundary are removed. Active ones stay
		// wherever they are.
		float leftBoundary = camera.a.a
				- camera.j / 2;
		for (int i = 0; i < this.bodies.b; i++) {
			Body body = bodies.a(i);
			boolean active = (body.h() instanceof BodyData) ?
					((BodyData) body.h()).active : false;
			if (!active
					&& body.a().d + sprite.d() < leftBoundary) {
				screen.world.destroyBody(body);
				// The body is destroyed in the world and dropped from the list in the same step,
				// so draw never sees a destroyed body.
				bodies.b(i--);
			}
		}
		// lastBody may have been destroyed above, so it is recomputed.
		update();
	}

	/**
	 * Draws all the images currently held by the object as positioned
	 * per the location of the associated body, and rotated in the same
	 * way.
	 * @param spriteBatch using a spriteBatch generated by the camera used for the projection
	 */
	public final void render(SpriteBatch spriteBatch) {
		if (sprite != null && visible) {
			// One shared sprite is moved, given the origin and rotated for each body in turn, so
			// nothing per body is kept in the sprite between draws.
			Iterator iter = bodies.iterator();
			while (iter.hasNext()) {
			    Body body = (Body) iter.next();
			    Vector2 location = body.a();
				float x = location.d;
				float y = location.e;
			    sprite.c(x, y);
		        sprite.d(origin.d, 
		        	origin.e);
		        // body angle in radians to degrees
		        sprite.a(body.b() * MathUtils.radiansToDegrees);
			    sprite.a(spriteBatch);
			}
		}
	}

	public final void setVisible(final boolean visible) {
		this.visible = visible;
		Iterator iter = bodies.iterator();
		while (iter.hasNext()) {
		    Body body = (Body) iter.next();
		    body.a(visible);
		}
	}

	/**
	 * Y coordinate of body most recently obtained
	 * @return the y of the last body
	 */
	public final float getY() {
		return (lastBody != null) ?
				lastBody.a().e : 0f;
	}

	/**
	 * Move most recently instantiated body to the specified location (in world units)
	 * with an angle of 0
	 * @param x target x location
	 * @param y target y location
	 */
	public final void setPosition(float x, float y) {
  		if (lastBody != null) {
			lastBody.a(x, y, 0f);
		}
	}

	/**
	 * Compute the scaled width of the image, 
	 * using the given body width
	 * @return scaled width of body image. The height can be found by simply
	 * multiplying with the same scale factor.
	 */
	public final float getWidth() {
		return tileWidth * scale;
	}

	/**
	 * Uses the same scale as the width, so the image keeps its aspect ratio.
	 */
	public final float getHeight() {
		return tileHeight * scale;
	}

	/**
	 * Find the smallest x of all tracked bodies
	 * @return smallest x, or 0 if there are no bodies
	 */
	public final float getLeft() {
		float result = 0f;
		boolean first = true;
		Iterator iter = bodies.iterator();
		while (iter.hasNext()) {
		    Body body = (Body) iter.next();
			// The first flag lets the first body set the result even when every x is positive.
			if (body.a().d < result || first) {
				result = body.a().d;
				first = false;
			}
		}
		return result;
	}

	/**
	 * Update the last body record after a deletion, so that
	 * no unallocated structure is accessed
	 */
	public final void update() {
		// After the loop, lastBody is the final entry in list order, or null when the list is
		// empty.
		if (bodies.b == 0) {
			lastBody = null;
		}
		Iterator iter = bodies.iterator();
		while (iter.hasNext()) {
			lastBody = (Body) iter.next(); // iterate and the last will stand
		}
	}

	/**
	 * Remove all body definitions and associated sprites
	 */
	public final void reset() {
		// Only tracked bodies are destroyed. Afterwards getLastX and getY return 0.
		Iterator iter = bodies.iterator();
		while (iter.hasNext()) {
		    Body oldBody = (Body) iter.next();
		    screen.world.destroyBody(oldBody);
		}
		bodies.d();
		lastBody = null;
	}

}
