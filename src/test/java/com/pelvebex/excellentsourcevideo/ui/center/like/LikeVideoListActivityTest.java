/*
 * Robolectric tests for the liked-video list. One test lets the activity reach the real store and
 * expects it to fail; the other swaps DatabaseHelper's static database and instance for in-memory
 * replacements fed with JSON rows. handInRows and clickTitleBarText are public and static so other
 * screens' tests can reuse them, and tearDown has to run after any test that calls handInRows,
 * because otherwise the replaced statics carry over into the next test.
 */
package com.pelvebex.excellentsourcevideo.ui.center.like;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import com.fenvorix.mac.library.model.MacDetailModelTest;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.cache.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LikeVideoListActivityTest {

    /** A store handed in: an in-memory database whose table answers the given rows (its statements are hidden). */
    public static void handInRows(String... values) {
        // SQLiteDatabase.create(null) opens an in-memory database with no file; tearDown closes it
        // and nulls both statics.
        DatabaseHelper.database = SQLiteDatabase.create(null);
        // The anonymous subclass overrides only queryAll, so every table name gets the same rows:
        // one CacheRecord per value, in the order given, and an empty list when no values are
        // passed.
        DatabaseHelper.instance = new DatabaseHelper() {
            @Override
            public List<CacheRecord> queryAll(String table) {
                List<CacheRecord> records = new ArrayList<>();
                for (String value : values) {
                    CacheRecord record = new CacheRecord();
                    record.setValue(value);
                    records.add(record);
                }
                return records;
            }
        };
    }

    /** Clicks the title bar's text that reads the given word. */
    public static void clickTitleBarText(android.app.Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view must carry the word, so zero or several matches fail the test instead
        // of clicking an arbitrary one.
        assertEquals(1, found.size());
        found.get(0).performClick();
    }

    @After
    public void tearDown() {
        // The null check covers tests that never called handInRows and so left database null.
        if (DatabaseHelper.database != null) {
            DatabaseHelper.database.close();
        }
        DatabaseHelper.database = null;
        DatabaseHelper.instance = null;
    }

    /** The list is read from the store, whose file name is hidden. */
    @Test
    public void listStopsAtTheStore() {
        // No rows are handed in, so setup reaches the real store and must throw
        // SQLiteCantOpenDatabaseException.
        assertThrows(SQLiteCantOpenDatabaseException.class,
                () -> Robolectric.buildActivity(LikeVideoListActivity.class).setup());
    }

    /** With rows in the store the liked videos are on screen; the title bar's "Clear all" asks first. */
    @Test
    public void rowsAreShownAndClearAllAsksFirst() {
        // One Gson-serialised detail model becomes the only stored row, so exactly one list child
        // is expected.
        handInRows(new Gson().toJson(MacDetailModelTest.detail()));
        LikeVideoListActivity activity = Robolectric.buildActivity(LikeVideoListActivity.class).setup().get();
        // Idling the main looper runs the work that was posted during setup, so the rows are bound
        // before the children are counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.recyclerView.isShown());
        assertEquals(1, activity.recyclerView.getChildCount());

        clickTitleBarText(activity, "Clear all");
        // The test only checks that a dialog is showing and does not confirm it, so nothing is
        // cleared.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
