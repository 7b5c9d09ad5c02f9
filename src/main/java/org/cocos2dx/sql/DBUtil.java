/*
 * SQLite helper for notification.db at version 1; onCreate builds the one table, keyed by
 * notification id, and delete removes a row by id.
 */
package org.cocos2dx.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The store of scheduled local notifications, one row per notification id.
 */
public class DBUtil extends SQLiteOpenHelper {
    public static final String TABLE = "notification";

    public DBUtil(Context context) {
        super(context, "notification.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, title TEXT, message TEXT, behavior INTEGER, intervalMillis INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void delete(int id) {
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
    }
}
