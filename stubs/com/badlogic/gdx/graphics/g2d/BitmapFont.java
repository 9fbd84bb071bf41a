// Stand-in for libGDX: a font read from a BMFont text (.fnt) file; keeps advances, kernings and page 0.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps only each glyph's xadvance, the kerning pairs, a cap height and page 0's region, whose
 * texture reads just the PNG size; libGDX also keeps each glyph's texture region, offsets and size
 * for drawing.
 */
public class BitmapFont {
	public static class TextBounds {
		public float a, b;
	}

	private static final Pattern PAIR = Pattern.compile("(\\w+)=(\"[^\"]*\"|\\S*)");
	final Map<Integer, Integer> advances = new HashMap<>();
	final Map<Long, Integer> kernings = new HashMap<>();
	final float capHeight;
	float scale = 1;
	private final TextureRegion region;

	public BitmapFont(FileHandle fntFile) {
		int base = 0, cap = 0;
		String page = null;
		try (BufferedReader r = new BufferedReader(new InputStreamReader(fntFile.read(), StandardCharsets.UTF_8))) {
			for (String line; (line = r.readLine()) != null;) {
				Map<String, String> v = new HashMap<>();
				for (Matcher m = PAIR.matcher(line); m.find();)
					v.put(m.group(1), m.group(2).replace("\"", ""));
				switch (line.trim().split("\\s", 2)[0]) {
				case "common":
					base = num(v, "base");
					break;
				case "page":
					if (num(v, "id") == 0) page = v.get("file");
					break;
				case "char":
					int id = num(v, "id");
					advances.put(id, num(v, "xadvance"));
					if (cap == 0 && id >= 'A' && id <= 'Z') cap = num(v, "height");
					break;
				case "kerning":
					kernings.put(key(num(v, "first"), num(v, "second")), num(v, "amount"));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot read " + fntFile.path(), e);
		}
		if (page == null) throw new IllegalArgumentException("No page 0 in " + fntFile.path());
		Texture t = new Texture(fntFile.sibling(page));
		region = new TextureRegion(t, t.i(), t.j());
		capHeight = cap > 0 ? cap : base;
	}

	private static int num(Map<String, String> v, String k) {
		return Integer.parseInt(v.getOrDefault(k, "0"));
	}

	static long key(int first, int second) {
		return (long) first << 32 | second & 0xffffffffL;
	}

	public void a(float scale) {
		this.scale = scale;
	}

	public TextureRegion c() {
		return region;
	}
}
