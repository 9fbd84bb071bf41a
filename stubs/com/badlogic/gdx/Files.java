// Stand-in for libGDX: file lookup (implemented by the backend).
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
	FileHandle b(String path);
}
