/*
 * Robolectric tests of the watch-history list. They follow LikeVideoListActivityTest and reuse its
 * static helpers to hand rows into DatabaseHelper and to click the title bar.
 */
package com.pelvebex.excellentsourcevideo.ui.center.videorecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.os.Looper;

import com.fenvorix.mac.library.model.MacDetailModelTest;
import com.google.gson.Gson;
import com.pelvebex.excellentsourcevideo.ui.center.like.LikeVideoListActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoRecordListActivityTest {

    @After
    public void tearDown() {
        // That tearDown touches only the DatabaseHelper statics, so a throwaway instance is enough
        // to reset what handInRows set up.
        new LikeVideoListActivityTest().tearDown();
    }

    /** The list is read from the store, whose file name is hidden. */
    @Test
    public void listStopsAtTheStore() {
        // No rows are handed in, so the start reaches the real store and throws.
        assertThrows(SQLiteCantOpenDatabaseException.class,
                () -> Robolectric.buildActivity(VideoRecordListActivity.class).setup());
    }

    /** With rows in the store the watched videos are on screen; the title bar's "Clear all" asks first. */
    @Test
    public void rowsAreShownAndClearAllAsksFirst() {
        Gson gson = new Gson();
        // Two identical serialised rows give two list children, so duplicate records are not
        // merged.
        LikeVideoListActivityTest.handInRows(gson.toJson(MacDetailModelTest.detail()), gson.toJson(MacDetailModelTest.detail()));
        VideoRecordListActivity activity = Robolectric.buildActivity(VideoRecordListActivity.class).setup().get();
        // Idling the main looper runs the posted binding before the children are counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.recordList.isShown());
        assertEquals(2, activity.recordList.getChildCount());

        LikeVideoListActivityTest.clickTitleBarText(activity, "Clear all");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
