// Stand-in for libGDX: an internal file, i.e. an asset of the running app.
package com.badlogic.gdx.files;

import android.content.Context;
import com.badlogic.gdx.Gdx;
import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
	private final String p;

	public FileHandle(String path) {
		p = path;
	}

	public InputStream read() {
		try {
			return ((Context) Gdx.app).getAssets().open(p);
		} catch (IOException x) {
			throw new RuntimeException("Cannot read asset: " + p, x);
		}
	}

	public String path() {
		return p;
	}

	public FileHandle sibling(String name) {
		return new FileHandle(p.substring(0, p.lastIndexOf('/') + 1) + name);
	}
}
