/*
 * Keeps one lazily built DBHelper, tied to the application context, so every caller shares one
 * database.
 */
package org.dalsazo.sqlitetest;

import android.content.Context;

public class DBManager {

    private static DBHelper helper;

    // The app's one DBHelper, made on the first call.
    public static DBHelper getHelper(Context context) {
        if (helper == null) {
            helper = new DBHelper(context.getApplicationContext());
        }
        return helper;
    }

}
