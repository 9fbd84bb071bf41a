// Stand-in for libGDX: a texture that only knows its PNG's size (read from the IHDR header).
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class Texture {
	public enum TextureFilter { Linear }

	private final int width, height;

	public Texture(FileHandle file) {
		try (DataInputStream in = new DataInputStream(file.read())) {
			byte[] head = new byte[16];
			in.readFully(head);
			if (head[1] != 'P' || head[12] != 'I' || head[13] != 'H' || head[14] != 'D' || head[15] != 'R')
				throw new IllegalArgumentException("Not a PNG: " + file.path());
			width = in.readInt();
			height = in.readInt();
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot read " + file.path(), e);
		}
	}

	public int i() {
		return width;
	}

	public int j() {
		return height;
	}

	/** Filters only matter to GL; nothing to do. */
	public void b(TextureFilter min, TextureFilter mag) {
	}

	public void dispose() {
	}
}
