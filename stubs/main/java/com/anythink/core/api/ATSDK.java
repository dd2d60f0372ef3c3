package com.anythink.core.api;

import android.content.Context;

/**
 * Stand-in for the AnyThink ad SDK's entry point. There is no ad network here: it keeps the app id
 * it was given and whether it was started (tests read both); the stand-in loaders work without it.
 */
public final class ATSDK {
    public static String appId;
    public static boolean started;

    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
    }

    public static void start() {
        started = true;
    }
}
