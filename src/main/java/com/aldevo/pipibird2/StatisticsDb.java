/*
 * Keeps game statistics in a SQLite table named statistics, with lives and beated columns, reading
 * and updating only row _id 1. The constructor creates the database and table and stores itself as
 * the singleton. Every static method uses the shared database field, so getInstance or the
 * constructor must run before any of them. Each operation calls database.b() before its statements
 * and database.c() after them. A SQLiteGdxException is printed and swallowed, leaving defaults
 * such as 0 or false.
 */
package com.aldevo.pipibird2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.sql.Database;
import com.badlogic.gdx.sql.DatabaseCursor;
import com.badlogic.gdx.sql.DatabaseFactory;
import com.badlogic.gdx.sql.SQLiteGdxException;

public final class StatisticsDb
{
	/**
	 * Shared by all static methods and set only in the constructor, so it stays null until the
	 * first instance exists.
	 */
	private static Database database = null;
	private static StatisticsDb instance = null;
	
	public StatisticsDb()
	{
		Gdx.app.a("PipiBird", "Database creation started.");
		// The same create statement is given to the factory and also run directly below; "if not
		// exists" makes the second run harmless when the table is already there.
		database = DatabaseFactory.a("statistics.db", "create table if not exists statistics(_id integer primary key autoincrement, lives integer not null, beated integer not null);");
		database.a();
		try {
			database.b();
			database.a("create table if not exists statistics(_id integer primary key autoincrement, lives integer not null, beated integer not null);");
		} catch (SQLiteGdxException e) {
			e.printStackTrace();
		}
		Gdx.app.a("PipiBird", "Database created successfully.");
		try {
			database.c();
		} catch (SQLiteGdxException e) {
			e.printStackTrace();
		}
		// Assigned last, so getInstance returns this object only after setup. A second new
		// StatisticsDb replaces both static fields.
		StatisticsDb.instance = this;
	}

	/**
	 * Reads one integer column of row _id 1 and returns 0 when that row is missing or an exception
	 * occurs. The column name is spliced into the SQL text, so callers pass a fixed column name.
	 */
	private static int queryColumn(String column)
	{
		int value = 0;
		try
		{
			database.b();
			DatabaseCursor cursor = database.b("SELECT " + column + " FROM statistics WHERE _id = 1");
			value = cursor.a() ? cursor.a(0) : 0;
			cursor.close();
			database.c();
		} catch (SQLiteGdxException e)
		{
			e.printStackTrace();
		}
		return value;
	}
	
	/**
	 * Inserts a row with lives and beated both 0. On an empty table, autoincrement gives this row
	 * _id 1, the row every other method reads and updates. Later calls add rows those methods
	 * never touch.
	 */
	public static void addRecord()
	{
		try {
			database.b();
			database.a("INSERT INTO statistics (lives,beated) VALUES (" + String.valueOf(0) + "," + String.valueOf(0) + ")");
			// SELECT * returns columns in table order, _id, lives and beated, so indexes 1 and 2
			// are lives and beated.
			DatabaseCursor cursor = database.b("SELECT * FROM statistics");
			while (cursor.a())
			{
				Gdx.app.a("PipiBird","FromDb: "+String.valueOf(cursor.a(1))+", "+String.valueOf(cursor.a(2)));
			}
			cursor.close();
			database.c();
			Gdx.app.a("PipiBird", "Record added.");
		} catch (SQLiteGdxException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Overwrites lives on row _id 1. If that row is missing, the UPDATE matches nothing and
	 * creates no row, so addRecord must have run first.
	 */
	public static void setLives(int lives)
	{
		try
		{
			database.b();
			database.a("UPDATE statistics SET lives = " + String.valueOf(lives) + " WHERE _id = 1");
			database.c();
		} catch (SQLiteGdxException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Same as setLives, for the beated column.
	 */
	public static void setBeated(int beated)
	{
		try
		{
			database.b();
			database.a("UPDATE statistics SET beated = " + String.valueOf(beated) + " WHERE _id = 1");
			database.c();
		} catch (SQLiteGdxException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * True when the table has any row at all, not only _id 1; false on an empty table or an
	 * exception.
	 */
	public static boolean hasRecord()
	{
		boolean result = false;
		try {
			database.b();
			DatabaseCursor cursor = database.b("SELECT * FROM statistics");
			if (cursor.a())
			{
				Gdx.app.a("PipiBird", "Record exists.");
				result = true;
			}else
			{
				Gdx.app.a("PipiBird", "Record not exists.");
				result = false;
			}
			cursor.close();
			database.c();
		} catch (SQLiteGdxException e)
		{
			e.printStackTrace();
		}
		return result;
	}
	
	public static int getLives()
	{
		return queryColumn("lives");
	}
	
	public static int getBeated()
	{
		return queryColumn("beated");
	}
	
	/**
	 * Creates the instance on first use; the constructor stores itself in instance, so the new
	 * object needs no assignment here.
	 */
	public static StatisticsDb getInstance()
	{
		if (StatisticsDb.instance == null)
		{
			new StatisticsDb();
		}
		return StatisticsDb.instance;
	}
}
