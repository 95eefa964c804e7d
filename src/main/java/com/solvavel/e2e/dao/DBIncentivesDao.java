/*
 * Reads the incentive scheme row with the highest incentiveId and copies its description, product
 * and productName into a new Incentive, or returns null when the table has no rows.
 */
package com.solvavel.e2e.dao;

import android.content.Context;
import android.database.Cursor;

import com.solvavel.e2e.pojo.Incentive;

public class DBIncentivesDao extends BaseDAO {

    private static DBIncentivesDao inecentivesDao = null;

    public DBIncentivesDao(Context context) {
        super(context);
    }

    private Incentive getLastIncentiveDetail(Incentive incentive, Cursor cursor) {
        incentive.setDescription((cursor.getString(cursor.getColumnIndex("description"))));
        incentive.setProduct(cursor.getString(cursor.getColumnIndex("product")));
        incentive.setProductName(cursor.getString(cursor.getColumnIndex("productName")));
        return incentive;
    }

    /**
     * Lazily creates one shared instance; a context given on any later call is not used.
     */
    public static DBIncentivesDao getInstance(Context context) {

        if (inecentivesDao == null) {
            inecentivesDao = new DBIncentivesDao(context);
        }
        return inecentivesDao;
    }

    public Incentive getincentive() {

        Incentive incentive = null;
        Cursor cursor = null;
        try {

            cursor = getDB().rawQuery(" SELECT * FROM INCETIVE_SCHEMES  ORDER BY incentiveId DESC LIMIT 1  ;", null);
            // LIMIT 1 leaves at most one row, so moveToLast lands on the same row moveToFirst
            // would.
            if (cursor.moveToLast()) {
                incentive = new Incentive();
                incentive = getLastIncentiveDetail(incentive, cursor);
            }

        } finally {
            // Runs whether or not reading the row threw, so the cursor is released on both paths.
            if (cursor != null) {
                cursor.close();
            }
        }
        return incentive;
    }


}
