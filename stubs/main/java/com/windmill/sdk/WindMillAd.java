package com.windmill.sdk;

import android.content.Context;

/**
 * Stand-in for the WindMill ad SDK's entry point. There is no ad network here: the settings are
 * taken and the app id it was started with is kept (tests read it).
 */
public final class WindMillAd {
    private static final WindMillAd INSTANCE = new WindMillAd();
    public String appId;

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
        this.appId = appId;
    }
}
