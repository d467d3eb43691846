package com.pelvebex.excellentsourcevideo.ui;

import static org.junit.Assert.fail;

import org.robolectric.android.controller.ActivityController;

/** Test helper: runs an activity up to where its start stops, and tells in which method it stopped. */
public final class StartStops {

    /** Runs the activity up; returns the exception its start stopped at (a hidden value). */
    public static RuntimeException stop(ActivityController<?> controller) {
        try {
            // setup runs create, start and resume; the first RuntimeException thrown along the way
            // is returned.
            controller.setup();
        } catch (RuntimeException e) {
            return e;
        }
        // fail always throws; the return is there only because Java requires every path to return
        // a value.
        fail("the start ran past every hidden value");
        return null;
    }

    /** Whether Class.method is on the stack of e or of a cause. */
    public static boolean stoppedIn(Throwable e, String method) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            for (StackTraceElement s : t.getStackTrace()) {
                // endsWith matches on the simple class name, and also on any class whose name ends
                // the same way: "XEngineActivity.initData" matches "EngineActivity.initData".
                if ((s.getClassName() + "." + s.getMethodName()).endsWith(method)) return true;
            }
        }
        return false;
    }
}
