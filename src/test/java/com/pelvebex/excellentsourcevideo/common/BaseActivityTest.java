/*
 * Exercises behaviour common to the app's screens through RewardActivity, hosted under a plain
 * Application. The tests cover the title bar, the counted loading dialog, startActivityForResult
 * with a callback, and delayed posts that end with the page. Each test builds its own activity
 * with setup, which creates, starts and resumes it, so every test starts from a fresh count of
 * shows and pending results.
 */
package com.pelvebex.excellentsourcevideo.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.pelvebex.excellentsourcevideo.ui.home.reward.RewardActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseActivityTest {

    private RewardActivity open() {
        return Robolectric.buildActivity(RewardActivity.class).setup().get();
    }

    @Test
    public void plainScreenOpensWithItsTitleBar() {
        RewardActivity activity = open();
        // A non-null bar shows that this screen builds a title bar without extra set-up.
        TitleBar bar = activity.getTitleBar();
        assertNotNull(bar);
        activity.setTitle("Reward");
        assertTrue(hasText(bar, "Reward"));
        // the bar's left (back) click reaches onLeftClick and closes the page
        bar.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * contentEquals compares characters, so a styled CharSequence title still matches. Only the
     * bar's direct children are searched.
     */
    private static boolean hasText(TitleBar bar, String text) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof TextView && text.contentEquals(((TextView) bar.getChildAt(i)).getText())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void loadingShownTwiceStaysUntilDismissedTwice() {
        RewardActivity activity = open();
        // After two shows, one dismiss leaves the count at 1, so the dialog is still showing.
        activity.showLoading();
        activity.showLoading();
        assertTrue(activity.isLoadingShowing());
        activity.dismissLoading();
        assertTrue(activity.isLoadingShowing());
        activity.dismissLoading();
        assertFalse(activity.isLoadingShowing());
        // an extra dismiss does not drive the count below zero: the next show is dismissed by one call
        activity.dismissLoading();
        // The count is back at 0 rather than -1, so one show and one dismiss close the dialog.
        activity.showLoading();
        activity.dismissLoading();
        assertFalse(activity.isLoadingShowing());
    }

    @Test
    public void resultReachesTheCallbackOnceAndASecondStartWaits() {
        RewardActivity activity = open();
        List<Integer> results = new ArrayList<>();
        Intent request = new Intent(activity, RewardActivity.class);
        activity.startActivityForResult(request, (resultCode, data) -> results.add(resultCode));
        // While the first result is pending, this second call is expected to start nothing, so its
        // callback (the -99 marker) must never run.
        activity.startActivityForResult(request, (resultCode, data) -> results.add(-99));
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(null, shadow.getNextStartedActivityForResult());
        // receiveResult routes the result to the activity with the request code the shadow
        // recorded for that intent.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertEquals(1, results.size());
        assertEquals(Activity.RESULT_OK, (int) results.get(0));
        // the callback is spent: a later result with the same code does not reach it again
        shadow.receiveResult(started.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals(1, results.size());
    }

    @Test
    public void cancellablePostsDieWithThePage() {
        // The controller is kept so the test can later drive the activity through pause, stop and
        // destroy.
        ActivityController<RewardActivity> controller = Robolectric.buildActivity(RewardActivity.class).setup();
        RewardActivity activity = controller.get();
        boolean[] ran = new boolean[2];
        // Two posts, at 1000 ms and 10 ms. After idling 20 ms only the short one has run. Idling 2
        // s after destroy then proves the long one was dropped rather than merely delayed.
        activity.postDelayedCancellable(() -> ran[0] = true, 1000);
        activity.postDelayedCancellable(() -> ran[1] = true, 10);
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertTrue(ran[1]);
        assertFalse(ran[0]);
    }
}
