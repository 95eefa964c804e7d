/*
 * Hands out the single SQLite connection held by DBHolder, so closing it through any instance
 * closes it for every caller until the next getDB.
 */
package com.solvavel.ecollectCF.dao;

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
