package com.apm.insight;

import android.util.Log;

/**
 * Stand-in for the APM Insight crash SDK's reporter of caught throwables: c(tag, t) logs them.
 */
public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    private b_2() {
    }

    public static b_2 a() {
        return INSTANCE;
    }

    public void c(String tag, Throwable throwable) {
        Log.w(tag, throwable);
    }
}
