/*
 * Plain holder for a level: a size vector, untyped frame and event lists, and title and subtitle
 * strings, all public.
 */
package com.aldevo.pipibird2;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public final class LevelData {
	public final Vector2 size = new Vector2();
	public final List frames = new ArrayList<>();
	public final List events = new ArrayList<>();
	public String title;
	public String subtitle;
}
