/*
 * Drives MainActivity under Robolectric by clicking its insert, list and single-row buttons and
 * reading the result TextView. Each data test starts from emptied() and compares the shown text
 * exactly.
 */
package org.dalsazo.sqlitetest;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// The database outlives each test: emptied() clears the table.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Goes through the same static helper the activity uses, so the test sees and changes the same
     * rows.
     */
    private static SQLiteDatabase db(MainActivity activity) {
        return DBManager.getHelper(activity).getWritableDatabase();
    }

    private static MainActivity emptied() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // A null where clause deletes every row; with an empty table the next inserted id starts
        // again at 1.
        db(activity).delete(IConst.DB_TABLE_NAME, null, null);
        return activity;
    }

    private static String press(MainActivity activity, int button) {
        activity.findViewById(button).performClick();
        return ((TextView) activity.findViewById(R.id.tv_res_disp)).getText().toString();
    }

    @Test
    public void opensWithAppNameInActionBar() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("SQLiteTest", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void insertKeepsAllTenRowsOrNone() {
        MainActivity activity = emptied();
        // The trigger aborts the fifth of ten inserts, so a list showing only the heading proves
        // the first four were rolled back too.
        db(activity).execSQL("CREATE TRIGGER t BEFORE INSERT ON test WHEN"
                + " NEW.name = 'test5' BEGIN SELECT RAISE(ABORT, 'fail'); END");
        press(activity, R.id.btn_insert_data);
        db(activity).execSQL("DROP TRIGGER t");
        assertEquals("多条查询：\n", press(activity, R.id.btn_get_data));
        press(activity, R.id.btn_insert_data);
        assertEquals("开始插入数据", ShadowToast.getTextOfLatestToast());
        press(activity, R.id.btn_insert_data);
        // Two full batches give ids 1 to 20; with the heading that is 21 lines, the last being row
        // 20.
        String[] lines = press(activity, R.id.btn_get_data).split("\n");
        assertEquals(21, lines.length);
        assertEquals("id:20   name:test10   content:content10", lines[20]);
    }

    @Test
    public void allRowsOutliveTheActivity() {
        press(emptied(), R.id.btn_insert_data);
        StringBuilder expected = new StringBuilder("多条查询：\n");
        for (int i = 1; i <= 10; i++) {
            expected.append("id:" + i + "   name:test" + i + "   content:content" + i + "\n");
        }
        // A fresh activity must list the rows the first one inserted, since both reach the same
        // database.
        assertEquals(expected.toString(),
                press(Robolectric.setupActivity(MainActivity.class), R.id.btn_get_data));
    }

    @Test
    public void singleQueryShowsRowOneOrHeadingOnly() {
        MainActivity activity = emptied();
        assertEquals("单条查询：", press(activity, R.id.btn_get_single_data));
        press(activity, R.id.btn_insert_data);
        // The single-row format has four spaces after the id, unlike the list's three.
        assertEquals("单条查询：id:1    name:test1   content:content1",
                press(activity, R.id.btn_get_single_data));
    }

}
