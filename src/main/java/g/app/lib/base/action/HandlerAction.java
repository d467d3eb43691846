/*
 * Posts work to one static main-thread Handler shared by every implementer, and clamps negative
 * delays to zero. Runnables from plain postDelayed carry no token, so releaseResources() leaves
 * them queued.
 */
package g.app.lib.base.action;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public interface HandlerAction {

    Handler HANDLER = new Handler(Looper.getMainLooper());

    default boolean postDelayed(Runnable r, long delayMillis) {
        return HANDLER.postDelayed(r, Math.max(delayMillis, 0));
    }

    /** Posted with this object as token, so releaseResources() removes it. */
    default boolean postDelayedCancellable(Runnable r, long delayMillis) {
        // postAtTime counts on uptimeMillis, the clock the Handler schedules by, so a delay of 500
        // runs 500 ms after now.
        return HANDLER.postAtTime(r, this, SystemClock.uptimeMillis() + Math.max(delayMillis, 0));
    }

    default void releaseResources() {
        HANDLER.removeCallbacksAndMessages(this);
    }
}
