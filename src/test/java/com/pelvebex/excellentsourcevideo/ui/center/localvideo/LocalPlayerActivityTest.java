package com.pelvebex.excellentsourcevideo.ui.center.localvideo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.res.IdRes;
import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalPlayerActivityTest {

    /**
     * start() puts title, path and type under one hidden key, so the last (the type, hidden at every
     * caller) is all that arrives: the player is set up and asked to play it, and nothing prepares.
     */
    @Test
    public void startSetsUpThePlayerWithTheOneExtraThatArrives() {
        // A plain Activity as caller, so only the Intent that start builds is captured.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LocalPlayerActivity.start(caller, "Film", "http://v.test/film.mp4", "");
        Intent intent = shadowOf(caller).getNextStartedActivity();

        // Built from the captured intent, so the player sees exactly the extras start put in.
        LocalPlayerActivity activity = Robolectric.buildActivity(LocalPlayerActivity.class, intent).setup().get();

        assertEquals("", activity.title);
        assertEquals("", activity.path);
        assertEquals("", ((TextView) activity.videoView.findViewById(IdRes.title)).getText().toString());
        assertEquals(View.VISIBLE, activity.videoView.findViewById(IdRes.tv_speed).getVisibility());
        assertEquals(View.GONE, activity.player.getControlView().findViewById(IdRes.iv_next).getVisibility());
        // STATE_IDLE means play was asked for but the player never prepared.
        assertEquals(VideoView.STATE_IDLE, activity.videoView.getCurrentPlayState());
    }
}
