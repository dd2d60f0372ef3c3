/*
 * Writes to Android's log under one tag; only debug calls depend on the switch, while info and
 * error always go out.
 */
package common;

import android.util.Log;

/**
 * The log library's own logger; debug output only while debugEnabled.
 */
public final class Logger {
    private static final String TAG = "AppLog";

    /**
     * Public and mutable, so any code can turn debug output on or off while the app runs.
     */
    public static boolean debugEnabled = false;

    private Logger() {
    }

    public static void debug(String msg, Throwable t) {
        if (debugEnabled) {
            Log.d(TAG, msg, t);
        }
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(Throwable t) {
        Log.e(TAG, "error", t);
    }
}
