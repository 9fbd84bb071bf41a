/*
 * Holder of one untyped HashMap cache, created empty with each registry.
 */
package com.aldevo.pipibird2;

import java.util.HashMap;
import java.util.Map;

public final class TextureRegistry {
	public final Map cache = new HashMap<>();
}
