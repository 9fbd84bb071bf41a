// Stand-in for libGDX: sound loading (implemented by the backend).
package com.badlogic.gdx;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

public interface Audio {
	Sound a(FileHandle file);
}
