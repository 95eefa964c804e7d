/*
 * Keeps one process-wide database connection. The first context passed to getDBHolder builds the
 * holder and opens a writable database through the handler, and contexts passed later are ignored.
 * closeDB drops the connection so that the next getDB reopens it.
 */
package com.solvavel.e2e.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class DBHolder {

	private static DBHolder holder = null;
	private SQLiteDatabase db = null;
	private DataBaseHandler handler = null;

	private DBHolder(Context context) {
		handler = new DataBaseHandler(context);
		db = handler.getWritableDatabase();

	}

	public static DBHolder getDBHolder(Context context) {

		if (holder == null)
			holder = new DBHolder(context);

		return holder;

	}

	public boolean closeDB() {
		if (db != null) {
			db.close();
			db = null;
			return true;
		}
		return false;

	}

	public SQLiteDatabase getDB() {

		if (db == null) {
			db = handler.getWritableDatabase();
		}
		return db;
	}

}
