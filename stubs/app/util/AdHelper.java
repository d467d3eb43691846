package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the app's ad helper (its ad SDK is not available). It shows no ad: each call goes on as the app
 * does when the ad closes, so the splash's ad goes on to the home screen and the others return.
 */
public final class AdHelper {

    public void init(Application application) {
    }

    /** The splash ad in container; closing it calls the splash's jumpToHome() (found by name: no link to the screen). */
    public void show(Activity activity, Context context, FrameLayout container) {
        try {
            activity.getClass().getMethod("jumpToHome").invoke(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The full-screen ad. */
    public void showAd(Activity activity, Context context) {
    }

    /** The banner ad in container. */
    public void showBanner(Activity activity, FrameLayout container) {
        loadBanner(activity, container);
    }

    public void loadBanner(Activity activity, FrameLayout container) {
    }
}
