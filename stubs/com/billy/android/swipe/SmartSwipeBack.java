package com.billy.android.swipe;

import android.app.Activity;
import android.app.Application;

/** Stand-in for the SmartSwipe library's swipe-back (com.billy.android.swipe.SmartSwipeBack): no swipe; a no-op. */
public final class SmartSwipeBack {

    public interface ActivitySwipeBackFilter {
        boolean onFilter(Activity activity);
    }

    private SmartSwipeBack() {
    }

    /**
     * Empty here, unlike SmartSwipe, which gives activities a swipe-back gesture.
     */
    public static void activitySlidingBack(Application application, ActivitySwipeBackFilter filter) {
    }
}
