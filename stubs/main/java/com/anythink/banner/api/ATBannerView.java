package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

/**
 * Stand-in for the AnyThink ad SDK's banner view. loadAd loads at once: on the main thread,
 * without delay, it fills the view with a plain "广告" label and a "关闭" button and reports
 * onBannerLoaded; an empty placement id reports onBannerFailed instead. The banner is shown when
 * it is on screen (attached to a window): then, once per load, it reports onBannerShow and pays
 * the revenue listener (eCPM 6). Tapping the label reports a click, tapping "关闭" onBannerClose.
 */
public class ATBannerView extends FrameLayout {
    static final double ECPM = 6.0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String placementId;
    private ATBannerExListener listener;
    private ATAdRevenueListener revenueListener;
    private ATAdInfo adInfo;
    private boolean shown;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public void setAdRevenueListener(ATAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    if (listener != null) {
                        listener.onBannerFailed(new AdError("4001", "placement id is empty"));
                    }
                    return;
                }
                fill();
                if (listener != null) {
                    listener.onBannerLoaded();
                }
                showIfOnScreen();
            }
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(adInfo != null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showIfOnScreen();
    }

    private void fill() {
        removeAllViews();
        adInfo = new ATAdInfo(placementId, ECPM);
        shown = false;
        TextView label = new TextView(getContext());
        label.setText("广告");
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(Color.LTGRAY);
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBannerClicked(adInfo);
                }
            }
        });
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView close = new TextView(getContext());
        close.setText("关闭");
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBannerClose(adInfo);
                }
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.TOP));
    }

    private void showIfOnScreen() {
        if (adInfo == null || shown || !isAttachedToWindow()) {
            return;
        }
        shown = true;
        if (listener != null) {
            listener.onBannerShow(adInfo);
        }
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(adInfo);
        }
    }
}
