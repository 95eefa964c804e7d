/*
 * Keeps one holder for the whole process, which opens the app database through DataBaseHandler on
 * first use. closeDB drops the connection, and the next getDB reopens it through the kept handler.
 */
package com.solvavel.ecollectCF.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DBHolder {

	private SQLiteDatabase db=null;
	private static DBHolder holder = null;
	private DataBaseHandler handler = null;
	
	private DBHolder(Context context){
		
		handler=new DataBaseHandler(context);
		db= handler.getWritableDatabase();
	}
	
	/**
	 * Only the first caller's context is stored; contexts passed on later calls are ignored.
	 */
	public static DBHolder getDBHolder(Context context){
		
		if(holder == null){
			holder = new DBHolder(context);
		}		
		return holder;
	}

	public boolean closeDB() {
		if (db != null) {
			db.close();
			db = null;
			return true;
		} else {
			return false;
		}
	}

	public SQLiteDatabase getDB() {

		if (db == null) {
			db = handler.getWritableDatabase();
		}
		return db;
	}
}
