package com.anythink.core.api;

import android.content.Context;

/**
 * Stand-in for the AnyThink ad SDK's entry point. There is no ad network here: the app id and key
 * are taken and nothing is started; the stand-in loaders work without it.
 */
public final class ATSDK {

    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
    }

    public static void start() {
    }
}
