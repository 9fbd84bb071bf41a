/*
 * Base holder that ties an untyped sound list to the game. SoundPool fills and plays it.
 */
package com.aldevo.pipibird2;

import com.badlogic.gdx.utils.Array;

public class SoundGroup {
	final PipiBirdGame screen;
	Array sounds = null;

	public SoundGroup(PipiBirdGame pipiBirdGame) {
		super();
		screen = pipiBirdGame;
		sounds = new Array();
	}

}
