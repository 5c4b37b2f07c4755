/*
 * Creates the single SQLite table on first open, with names and version from IConst; upgrades
 * change nothing.
 */
package org.dalsazo.sqlitetest;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    public DBHelper(Context context) {
        super(context, IConst.DB_NAME, null, IConst.DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // INTEGER PRIMARY KEY makes the id the rowid, so inserts that omit it get the largest id
        // plus one, e.g. 1 through 10.
        db.execSQL("CREATE TABLE " + IConst.DB_TABLE_NAME + "("
                + IConst.DB_FIELD_ID + " INTEGER PRIMARY KEY,"
                + IConst.DB_FIELD_NAME + " TEXT,"
                + IConst.DB_FIELD_CONTENT + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

}
