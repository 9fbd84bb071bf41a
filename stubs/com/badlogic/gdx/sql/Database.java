// Stand-in for libGDX: an SQLite database in the app's database folder.
package com.badlogic.gdx.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.badlogic.gdx.Gdx;

public class Database {
	private final String n, s;
	private SQLiteOpenHelper h;
	private SQLiteDatabase d;

	Database(String name, String createSql) {
		n = name;
		s = createSql;
	}

	public void a() {
		// The version is fixed at 1 and onUpgrade is empty, so createSql runs only for a new file;
		// gdx-sqlite takes a version and an upgrade query.
		h = new SQLiteOpenHelper(((Context) Gdx.app).getApplicationContext(), n, null, 1) {
			public void onCreate(SQLiteDatabase db) {
				db.execSQL(s);
			}

			public void onUpgrade(SQLiteDatabase db, int from, int to) {
			}
		};
	}

	public void b() throws SQLiteGdxException {
		try {
			d = h.getWritableDatabase();
		} catch (RuntimeException x) {
			throw new SQLiteGdxException(x);
		}
	}

	public void c() throws SQLiteGdxException {
		try {
			h.close();
			d = null;
		} catch (RuntimeException x) {
			throw new SQLiteGdxException(x);
		}
	}

	public void a(String sql) throws SQLiteGdxException {
		try {
			d.execSQL(sql);
		} catch (RuntimeException x) {
			throw new SQLiteGdxException(x);
		}
	}

	public DatabaseCursor b(String sql) throws SQLiteGdxException {
		try {
			return new DatabaseCursor(d.rawQuery(sql, null));
		} catch (RuntimeException x) {
			throw new SQLiteGdxException(x);
		}
	}
}
