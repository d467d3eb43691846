/*
 * Keeps a registry of live activities keyed by class name plus hex hash code, filled by the
 * lifecycle callbacks once register has attached the singleton to an Application. Created
 * activities are added and destroyed ones removed, while the created, started and resumed events
 * each move currentKey to that activity so getCurrentActivity can look it up.
 * finishActivitiesExcept walks a snapshot of the keys and finishes each tracked activity that is
 * not already finishing and whose exact class is not in the exclusion list.
 */
package app.cache;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static volatile ActivityTracker instance;

    /**
     * Double-checked lazy creation; the volatile field makes the constructed instance visible to
     * other threads once it is assigned.
     */
    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }
        return instance;
    }

    public final androidx.collection.ArrayMap<String, Activity> activities = new androidx.collection.ArrayMap<>();
    public String currentKey;

    /**
     * 以类名和哈希值生成Activity的键
     */
    public static String keyFor(Object obj) {
        // Example: an object of class a.B whose hashCode is 255 yields "a.Bff"; two objects share
        // a key only if both class name and hash match.
        return obj.getClass().getName() + Integer.toHexString(obj.hashCode());
    }

    // 退出应用
    public void finishAll() {
        // A one-element array holding null matches no activity's class, since getClass never
        // returns null, so every tracked activity not already finishing is finished.
        finishActivitiesExcept(new Class[]{null});
    }

    // 根据Activity类判断是否需要退出其他Activity
    @SafeVarargs
    public final void finishActivitiesExcept(Class<? extends Activity>... exclude) {
        // Copies the keys first because entries are removed from the map inside the loop.
        String[] keys = activities.keySet().toArray(new String[0]);
        for (String key : keys) {
            Activity activity = activities.get(key);
            if (activity == null || activity.isFinishing()) {
                continue;
            }
            boolean shouldFinish = true;
            if (exclude != null) {
                for (Class<? extends Activity> cls : exclude) {
                    // Exact class comparison, so subclasses of an excluded class are still
                    // finished.
                    if (activity.getClass() == cls) {
                        shouldFinish = false;
                    }
                }
            }
            if (shouldFinish) {
                activity.finish();
                // Removed at once; the later onActivityDestroyed call for the same activity then
                // finds no entry to remove.
                activities.remove(key);
            }
        }
    }

    public Activity getCurrentActivity() {
        // Returns null while currentKey is null, for example after the current activity was
        // destroyed.
        return activities.get(currentKey);
    }

    /**
     * 注册
     */
    public void register(Application app) {
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentKey = keyFor(activity);
        activities.put(keyFor(activity), activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(keyFor(activity));
        // Clears currentKey only when the destroyed activity was the current one, so destroying a
        // background activity keeps the pointer.
        if (keyFor(activity).equals(currentKey)) {
            currentKey = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentKey = keyFor(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentKey = keyFor(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
