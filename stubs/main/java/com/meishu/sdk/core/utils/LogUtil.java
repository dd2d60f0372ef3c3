package com.meishu.sdk.core.utils;

import android.util.Log;

/**
 * Stand-in for the Meishu ad SDK's LogUtil: d(tag, msg) is a debug log line.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
