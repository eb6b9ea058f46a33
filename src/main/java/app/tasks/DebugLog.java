/*
 * Gates android.util.Log calls: a message is written when its level is at or above minLogLevel or
 * when Log.isLoggable enables that level for the tag.
 */
package app.tasks;

import android.util.Log;

public final class DebugLog {

    public static void info(String tag, String msg) {
        if (minLogLevel <= 4 || Log.isLoggable(tag, 4)) Log.i(tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable thr) {
        if (minLogLevel <= 6 || Log.isLoggable(tag, 6)) Log.e(tag, msg, thr);
    }

    public static void warn(String tag, String msg, Throwable thr) {
        if (minLogLevel <= 5 || Log.isLoggable(tag, 5)) Log.w(tag, msg, thr);
    }

    public static void debug(String tag, String msg, Throwable thr) {
        if (isDebugLoggable(tag)) Log.d(tag, msg, thr);
    }

    public static boolean isDebugLoggable(String tag) {
        return minLogLevel <= 3 || Log.isLoggable(tag, 3);
    }

    /**
     * Uses Android Log priorities, where 3 is debug, 4 info, 5 warn and 6 error; with 3, every
     * level here is written without any per-tag setting.
     */
    public static int minLogLevel = 3; // Debug, yes!
}
