/*
 * Routes getDB and closeDB to the single DBHolder for the stored Context, which gives subclasses
 * one shared SQLite connection.
 */
package com.solvavel.commons.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class BaseDAO {

	private Context context = null;

	public BaseDAO(Context context) {
		this.context = context;
	}

	public boolean closeDB() {
		return DBHolder.getDBHolder(context).closeDB();
	}

	public SQLiteDatabase getDB() {
		return DBHolder.getDBHolder(context).getDB();
	}

}
