/*
 * Activity whose buttons insert ten fixed rows into the table named in IConst, list every row, or
 * show the row whose id is 1. Query results go into a scrolling text view. Each action opens a
 * database from the helper that onCreate obtains, so onCreate must run before any click. Each
 * action closes the database when it is done.
 */
package org.dalsazo.sqlitetest;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity {


    private static String TAG = "APP";
    /**
     * Static, so all instances of this activity share it; every onCreate replaces it.
     */
    private static DBHelper helper;
    private TextView tvResDisp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        helper = DBManager.getHelper(this);

        tvResDisp = findViewById(R.id.tv_res_disp);

        // 设置滚动条的  移动方式
        tvResDisp.setMovementMethod(new ScrollingMovementMethod());
    }

    /**
     * Picks the action by the clicked view's id; any id other than the three buttons does nothing.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_insert_data:
                insertData();
                break;
            case R.id.btn_get_single_data:
                getSingleData();
                break;
            case R.id.btn_get_data:
                getData();
                break;
            default:
                break;
        }
    }

    /**
     * Row i gets name "test"+(i+1) and content "content"+(i+1), so i=0 gives test1/content1. _id
     * is left for the database to fill.
     */
    public void insertData() {
        Toast.makeText(this, "开始插入数据", Toast.LENGTH_SHORT).show();

        SQLiteDatabase db = null;

        try {
            db = helper.getWritableDatabase();
            // All ten inserts share one transaction. If any execSQL throws,
            // setTransactionSuccessful is skipped, and endTransaction rolls back every row
            // inserted so far.
            db.beginTransaction();
            for (int i = 0; i < 10; i++) {
                String name = "test" + (i + 1);
                String content = "content" + (i + 1);
                String sql = "INSERT INTO " + IConst.DB_TABLE_NAME
                        + "(" + IConst.DB_FIELD_NAME + ","
                        + IConst.DB_FIELD_CONTENT + ") VALUES('"
                        + name + "','" + content + "')";
                db.execSQL(sql);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(TAG, "数据插入失败");
            e.printStackTrace();
        } finally {
            // db is still null if getWritableDatabase threw. The transaction must end before the
            // database is closed.
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Builds one line per row in cursor order; an empty table shows only the heading.
     */
    public void getData() {
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "SELECT * FROM " + IConst.DB_TABLE_NAME;

        Cursor res = db.rawQuery(sql, null);
        StringBuilder returnResults = new StringBuilder("多条查询：\n");
        while (res.moveToNext()) {
            int id = res.getInt(res.getColumnIndex(IConst.DB_FIELD_ID));
            String name = res.getString(res.getColumnIndex(IConst.DB_FIELD_NAME));
            String content = res.getString(res.getColumnIndex(IConst.DB_FIELD_CONTENT));

            returnResults.append("id:").append(id)
                    .append("   name:").append(name)
                    .append("   content:").append(content)
                    .append("\n");
        }

        tvResDisp.setText(returnResults.toString());

        res.close();
        db.close();
    }

    public void getSingleData() {
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "SELECT * FROM " + IConst.DB_TABLE_NAME + " WHERE " + IConst.DB_FIELD_ID + "=?";

        // The id is bound through the ? placeholder rather than joined into the SQL text.
        Cursor res = db.rawQuery(sql, new String[]{"1"});
        String returnResults = "单条查询：";
        // If no row has _id 1, the text view shows just the label.
        if (res.moveToFirst()) {
            int id = res.getInt(res.getColumnIndex(IConst.DB_FIELD_ID));
            String name = res.getString(res.getColumnIndex(IConst.DB_FIELD_NAME));
            String content = res.getString(res.getColumnIndex(IConst.DB_FIELD_CONTENT));

            returnResults = returnResults + "id:" + id + "    name:" + name + "   content:" + content;
        }

        tvResDisp.setText(returnResults);

        res.close();
        db.close();
    }

}
