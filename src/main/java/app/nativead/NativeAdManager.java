/*
 * Shows native ads from one placement in one ATNativeAdView through a shared singleton. setAdView
 * and setPlacementId must come before the first loadAd, which builds the loader from them. loadAd
 * shows a ready ad at once; otherwise it requests one and sets requestPending so the load callback
 * shows it. Each show swaps in the new ad and requests the next.
 */
package app.nativead;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.work.game.home.ui.enums.TaKuAdPositionEnum;

import ad.revenue.AdRevenueReporter;

import util.AdValidator;

public class NativeAdManager {
    public static volatile NativeAdManager instance;

    public ATNativeAdView adView;

    public Context context;

    public ATNative nativeAdLoader;
    public NativeAd nativeAd;

    public String placementId;
    //广告未就绪时已发起过请求
    public boolean requestPending = false;

    public ATNativePrepareInfo prepareInfo;

    /**
     * The method is itself synchronized, so the inner check and lock repeat a guard already held.
     */
    public static synchronized NativeAdManager getInstance() {
        if (AdValidator.isNull(instance)) {
            synchronized (NativeAdManager.class) {
                if (AdValidator.isNull(instance)) {
                    instance = new NativeAdManager();
                }
            }
        }
        return instance;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setAdView(ATNativeAdView adView) {
        this.adView = adView;
    }


    public void loadAd() {
        // The first call makes the loader, as NativeAdManagerTwo.load does; its request below
        // shows the ad once loaded.
        if (nativeAdLoader == null) {
            // adView must be set by now; this context also feeds each revenue listener.
            context = adView.getContext();
            nativeAdLoader = new ATNative(context, placementId, new ATNativeNetworkListener() {
                @Override
                public void onNativeAdLoaded() {
                    if (requestPending) {
                        requestPending = false;
                        showAd();
                    }
                }
                @Override
                public void onNativeAdLoadFail(AdError adError) {
                }
            });
        }
        if(!nativeAdLoader.checkAdStatus().isReady()){
            requestPending = true;
            // 广告未准备好，发起一次加载
            nativeAdLoader.makeAdRequest();
            return;
        }
        showAd();

    }
    //取出已加载的广告并展示，同时预加载下一条
    public final void showAd() {
        NativeAd nativeAd = nativeAdLoader.getNativeAd();


        // Requesting before the null check starts a preload even when no ad was available.
        nativeAdLoader.makeAdRequest();
        if(nativeAd != null){
            // The ad being replaced is destroyed before the new one is kept.
            if (this.nativeAd != null) {
                this.nativeAd.destory();
            }
            this.nativeAd = nativeAd;

            nativeAd.setAdRevenueListener(new AdRevenueReporter(context,placementId, TaKuAdPositionEnum.AD_NATIVE_POSITION.getKey(),"8"));

            if (!nativeAd.isNativeExpress()) { //非模板
                prepareInfo = new ATNativePrepareInfo();
            } else{
                // For express ads prepareInfo keeps its earlier value, which is null until a
                // non-express ad has been shown.
                nativeAd.renderAdContainer(adView, null);
            }

            nativeAd.prepare(adView, prepareInfo);
        }
    }

}
