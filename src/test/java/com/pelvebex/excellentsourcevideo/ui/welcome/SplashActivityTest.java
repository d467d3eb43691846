package com.pelvebex.excellentsourcevideo.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.pelvebex.excellentsourcevideo.ui.home.homewelcome.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.cache.DatabaseHelper;
import app.util.AdHelper;

/**
 * The splash's once-a-day ad gate. The store's file is a hidden value (SQLite cannot open the folder it names),
 * so the store is an in-memory database; the date pattern and the stored date are hidden too, so the gate
 * finds "today" already recorded and goes straight on. The ad branch goes on through the ad helper.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void tearDown() {
        // Closed and cleared so no later test finds this in-memory store.
        DatabaseHelper.database.close();
        DatabaseHelper.database = null;
    }

    @Test
    public void theGateAndTheAdBothGoOnToHome() {
        // The store must be in place before create(), since the gate reads it during create.
        DatabaseHelper.database = SQLiteDatabase.create(null);
        // Only created: the gate and the start of Home happen in create.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The ad path is driven directly through the helper, with the splash as both context and
        // listener.
        new AdHelper().show(splash, splash, splash.splashContainer);
        next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Each path starts Home once, so the queue of started activities is now empty.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
