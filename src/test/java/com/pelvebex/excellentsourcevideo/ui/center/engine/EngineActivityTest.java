/*
 * Robolectric test that drives EngineActivity's start through StartStops, then checks both where
 * the start halted and that the engine list was already bound before it halted.
 */
package com.pelvebex.excellentsourcevideo.ui.center.engine;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.ui.StartStops;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.ui.adapter.EngineAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EngineActivityTest {

    /** The source list is bound, and the title count stops at the sources database (hidden file name). */
    @Test
    public void startRunsUpToTheSourcesDatabase() throws Exception {
        ActivityController<EngineActivity> controller = Robolectric.buildActivity(EngineActivity.class);
        // StartStops.stop hands back the exception that setup threw, and fails the test if setup
        // completes instead.
        Exception e = StartStops.stop(controller);
        // All three frames must be on the stack, so the throw has to come from opening the
        // database, reached through MacHelper.getMacModels inside initData, and not from some
        // other step of the start.
        assertTrue(e.toString(), StartStops.stoppedIn(e, "EngineActivity.initData")
                && StartStops.stoppedIn(e, "MacHelper.getMacModels")
                && StartStops.stoppedIn(e, "DatabaseHelper.openDatabase"));
        // controller.get() still returns the half-started activity, so views bound before the
        // throw can be inspected.
        RecyclerView list = controller.get().findViewById(R.id.rv_engine);
        assertTrue(list.getAdapter() instanceof EngineAdapter);
    }
}
