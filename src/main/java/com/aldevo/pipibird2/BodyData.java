package com.aldevo.pipibird2;

/** 
 * Container class for metadata to be stored with Box2D bodies
 *
 */
public final class BodyData {
	/**
	 * Group whose sprite draws this body.
	 */
	final BodySpriteGroup owner;
	
	/**
	 * Whether the body is kept when it has left the screen
	 */
	boolean active = false;
	
	/**
	 * Set by BodySpriteGroup.markRemovable
	 */
	boolean removable = false;
	
	boolean scored = false;

	/**
	 * Create a container holding various metadata about a sprite or obstacle
	 * @param b the SpriteGroup this object is stored in
	 * @param isActive initial value of the active flag
	 */
	public BodyData(BodySpriteGroup b, final boolean isActive) {
		super();
		owner = b;
		active = isActive;
	}
}
