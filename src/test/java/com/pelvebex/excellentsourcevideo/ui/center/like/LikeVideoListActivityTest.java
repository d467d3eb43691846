package com.pelvebex.excellentsourcevideo.ui.center.like;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LikeVideoListActivityTest {

    @Test
    public void opens() {
        LikeVideoListActivity activity = Robolectric.buildActivity(LikeVideoListActivity.class).setup().get();
        assertEquals(0, activity.adapter.getData().size());
    }
}
