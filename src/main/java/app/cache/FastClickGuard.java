/*
 * Keeps the last two call times in a shared array and reports a fast click when the older one lies
 * within the interval before now.
 */
package app.cache;

import android.os.SystemClock;

public final class FastClickGuard {
    public static final long[] timestamps = new long[2];

    public static boolean isFastClick() {
        return checkInterval(1500);
    }

    public static boolean checkInterval(int interval) {
        System.arraycopy(timestamps, 1, timestamps, 0, timestamps.length - 1);
        timestamps[timestamps.length - 1] = SystemClock.uptimeMillis();
        return timestamps[0] >= (SystemClock.uptimeMillis() - interval);
    }
}
