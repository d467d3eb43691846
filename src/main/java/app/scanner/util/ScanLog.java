/*
 * Writes scan messages at error level through Android Log, only while enabled is true.
 */
package app.scanner.util;

import android.util.Log;

public class ScanLog {

    public static boolean enabled = true;

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }
}
