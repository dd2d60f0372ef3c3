package com.windmill.sdk;

import android.content.Context;

/**
 * Stand-in for the WindMill ad SDK's entry point. There is no ad network here: the settings and
 * the app id are taken and nothing is started.
 */
public final class WindMillAd {
    private static final WindMillAd INSTANCE = new WindMillAd();

    private WindMillAd() {
    }

    public static WindMillAd sharedAds() {
        return INSTANCE;
    }

    public void setAdult(boolean adult) {
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
    }

    public void setDebugEnable(boolean debug) {
    }

    public void startWithAppId(Context context, String appId) {
    }
}
