/*
 * Lists the achievement keys the game checks, from obstacle counts up to extra lives and a master
 * award.
 */
package com.aldevo.pipibird2;

public enum Achievement {
	OBSTACLES10,

	OBSTACLES100,

	OBSTACLES500,

	OBSTACLES1000,

	EXTRALIFE1,

	EXTRALIFE2,

	EXTRALIFE3,

	EXTRALIFE4,

	EXTRALIFE5,

	MASTER;
}
