package com.anythink.nativead.api;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;

/**
 * Stand-in for the AnyThink ad SDK's loaded native ad. Rendering it (renderAdContainer or prepare)
 * puts a plain labelled view into the ATNativeAdView: "广告" for a self-rendered ad, "广告 (模板)"
 * for an express one. The first rendering is its impression and pays the revenue listener once.
 * destory takes the view out again.
 */
public class NativeAd {
    private final String placementId;
    private final boolean express;
    private ATAdRevenueListener revenueListener;
    private TextView content;
    private boolean shown;
    private boolean destroyed;

    NativeAd(String placementId, boolean express) {
        this.placementId = placementId;
        this.express = express;
    }

    public boolean isNativeExpress() {
        return express;
    }

    public void setAdRevenueListener(ATAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        show(view);
    }

    public void prepare(ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
        show(view);
    }

    public void destory() {
        destroyed = true;
        revenueListener = null;
        detach();
    }

    private void show(ATNativeAdView view) {
        if (destroyed || view == null) {
            return;
        }
        if (content == null || content.getParent() != view) {
            detach();
            content = new TextView(view.getContext());
            content.setText(express ? "广告 (模板)" : "广告");
            content.setGravity(Gravity.CENTER);
            view.removeAllViews();
            view.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (!shown) {
            shown = true;
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(new ATAdInfo(placementId, ATNative.ECPM));
            }
        }
    }

    private void detach() {
        if (content != null && content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
    }
}
