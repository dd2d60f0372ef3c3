package com.apm.insight;

import android.content.Context;

/**
 * Stand-in for the APM Insight crash SDK's context holder: whoever starts the SDK hands it the
 * app's Context (init); x() and y() give it back.
 */
public final class g_2 {
    private static volatile Context context;

    private g_2() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context x() {
        return context;
    }

    public static Context y() {
        return context;
    }
}
