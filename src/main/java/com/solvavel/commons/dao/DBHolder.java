package com.solvavel.commons.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**!
 * @Description:
 * To obtain connection object [SQLiteDatabase]
 * -- a single object is returned to the upper layer (dao)
 */
public class DBHolder
{
	/**
	 * One holder per process. The first context passed in opens the database.
	 */
	private static DBHolder holder = null;
	private DataBaseHandler handler = null;
	private SQLiteDatabase db = null;
	
	private DBHolder(Context context)
	{
		handler = new DataBaseHandler(context);
		db = handler.getWritableDatabase();
	}
	
	public static DBHolder getDBHolder(Context context)
	{
		if(holder == null)
		{
			holder = new DBHolder(context);
		}
		return holder;
	}
	
	/**
	 * To close the db connection
	 * @return success status
	 */
	public boolean closeDB()
	{
		if(db != null)
		{
			// db is reset to null here, so getDB reopens the connection
			// on next use.
			db.close();
			db = null;
			return true;
		}
		return false;
	}
	
	public SQLiteDatabase getDB()
	{
		if(db == null)
		{
			db = handler.getWritableDatabase();
		}
		return db;
	}

}
