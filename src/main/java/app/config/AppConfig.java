/*
 * Static app settings: fixed debug and name values, plus package lookups through PackageManager.
 */
package app.config;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import app.cache.ActivityTracker;

public final class AppConfig {

    /** This build has no debug variant. */
    public static boolean isDebug() {
        return false;
    }

    /** The name HomeActivity compares with the test data's names; none is set. */
    public static String getCurrentMac() {
        return "";
    }

    public static String getVersionName() {
        // The version is read through whichever activity ActivityTracker reports as current; with
        // none, or an unknown package, the result is an empty string rather than null.
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity == null) {
            return "";
        }
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        // Any installed package returns true; NameNotFoundException is the only not-installed
        // signal caught.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
