package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

/**
 * Stand-in for the AnyThink ad SDK's native ad loader. A request loads at once: its result comes
 * through the listener on the main thread, without delay. An empty placement id fails; otherwise
 * one ad is kept ready until getNativeAd takes it. Every second ad a loader makes is an express
 * (template) ad, the others are self-rendered. Each ad earns an eCPM of 12.
 */
public class ATNative {
    static final double ECPM = 12.0;

    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NativeAd ready;
    private int made;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    listener.onNativeAdLoadFail(new AdError("4001", "placement id is empty"));
                    return;
                }
                if (ready == null) {
                    ready = new NativeAd(placementId, ++made % 2 == 0);
                }
                listener.onNativeAdLoaded();
            }
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready != null);
    }

    /**
     * Takes the ready ad, or null when none is ready.
     */
    public NativeAd getNativeAd() {
        NativeAd ad = ready;
        ready = null;
        return ad;
    }
}
