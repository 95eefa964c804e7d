/*
 * Gives DAO subclasses the one shared database connection, fetching the process-wide DBHolder with
 * the stored context on every call.
 */
package com.solvavel.e2e.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class BaseDAO {

	private Context context = null;

	public BaseDAO(Context context) {

		this.context = context;
	}

	public boolean closeDB() {
		DBHolder dbHolder = DBHolder.getDBHolder(context);

		return dbHolder.closeDB();

	}

	public SQLiteDatabase getDB() {

		DBHolder dbHolder = DBHolder.getDBHolder(context);
		return dbHolder.getDB();
	}

}
