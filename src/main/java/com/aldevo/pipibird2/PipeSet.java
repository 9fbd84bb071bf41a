/*
 * Holder for a pipe set: an untyped segment list and a package-private array of points.
 */
package com.aldevo.pipibird2;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public final class PipeSet {
	public final List segments = new ArrayList<>();

	Vector2[] points;
}
