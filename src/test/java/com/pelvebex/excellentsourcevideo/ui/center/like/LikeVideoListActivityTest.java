package com.pelvebex.excellentsourcevideo.ui.center.like;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteCantOpenDatabaseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LikeVideoListActivityTest {

    /** The list is read from the store, whose file name is hidden; the clear action still asks first. */
    @Test
    public void listStopsAtTheStoreAndClearAsksFirst() {
        ActivityController<LikeVideoListActivity> controller = Robolectric.buildActivity(LikeVideoListActivity.class);
        assertThrows(SQLiteCantOpenDatabaseException.class, controller::setup);

        controller.get().onRightClick(controller.get().recyclerView);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
