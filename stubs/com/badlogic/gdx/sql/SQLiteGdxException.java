// Stand-in for libGDX: a database error.
package com.badlogic.gdx.sql;

public class SQLiteGdxException extends Exception {
	SQLiteGdxException(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}
