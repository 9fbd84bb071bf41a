// Stand-in for libGDX: makes databases.
package com.badlogic.gdx.sql;

public class DatabaseFactory {
	public static Database a(String dbName, String createSql) {
		return new Database(dbName, createSql);
	}
}
