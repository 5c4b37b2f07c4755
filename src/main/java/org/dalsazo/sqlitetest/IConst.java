/*
 * Constants naming the SQLite database file, its version, its single table and that table's three
 * columns.
 */
package org.dalsazo.sqlitetest;

public class IConst {

    public static final String DB_NAME = "data.db";
    public static final Integer DB_VERSION = 1;
    public static final String DB_TABLE_NAME = "test";

    public static final String DB_FIELD_ID = "_id";
    public static final String DB_FIELD_NAME = "name";
    public static final String DB_FIELD_CONTENT = "content";

}
