// Stand-in for libGDX: the rows of a query.
package com.badlogic.gdx.sql;

import android.database.Cursor;

public class DatabaseCursor {
	private final Cursor c;

	DatabaseCursor(Cursor cursor) {
		c = cursor;
	}

	public boolean a() {
		return c.moveToNext();
	}

	public int a(int column) {
		return c.getInt(column);
	}

	public void close() {
		c.close();
	}
}
