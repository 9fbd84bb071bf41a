/*
 * Loads a numbered run of sound files into the inherited list and plays one of them at a given
 * pitch.
 */
package com.aldevo.pipibird2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;

public final class SoundPool extends SoundGroup {
	final PipiBirdGame screen;

	public SoundPool(PipiBirdGame pipiBirdGame, String prefix,
					 int begin, int end, String suffix) {
		super(pipiBirdGame);
		screen = pipiBirdGame;
		// Both ends are inclusive: prefix "s", 1 to 3 and suffix ".ogg" load s1.ogg, s2.ogg and
		// s3.ogg. If begin is above end, nothing is loaded.
		for (int i = begin; i <= end; i++) {
			String name = prefix + String.valueOf(i) + suffix;
			sounds.a(Gdx.c.a(Gdx.e.b(name)));
		}
	}

	public final void play(float pitch) {
		int count = sounds.b;
		// With an empty pool, play does nothing.
		if (count > 0) {
			((Sound) sounds.a(MathUtils.a(count - 1))).a(pitch);
		}
	}
}
