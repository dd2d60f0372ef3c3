/*
 * Follows the same show-and-preload flow as NativeAdManager for a second placement, with a
 * different loader lifecycle. load builds a fresh loader on each call, replacing any earlier one,
 * and requests straight away. loadAd calls load the first time with requestPending already set, so
 * the first loaded ad is rendered. Later calls render a ready ad or request one. Load failures are
 * logged under TAG.
 */
package app.nativead;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.work.game.home.ui.enums.TaKuAdPositionEnum;

import ad.revenue.AdRevenueReporter;

import util.AdValidator;

public class NativeAdManagerTwo {
    public static volatile NativeAdManagerTwo instance;
    public static String TAG = "TaKuNativeAdCateTwo";

    public ATNativeAdView adView;

    public Context context;

    public ATNative nativeAdLoader;
    public NativeAd nativeAd;

    public String placementId;
    //广告未就绪时已发起过请求，加载完成后再展示
    public boolean requestPending = false;

    public ATNativePrepareInfo prepareInfo;

    /**
     * Lazily creates the one shared instance on the first call.
     */
    public static synchronized NativeAdManagerTwo getInstance() {
        if (AdValidator.isNull(instance)) {
            synchronized (NativeAdManagerTwo.class) {
                if (AdValidator.isNull(instance)) {
                    instance = new NativeAdManagerTwo();
                }
            }
        }
        return instance;
    }

    /**
     * When called directly, requestPending is false, so the loaded ad is only fetched later by
     * loadAd. The placementId argument goes to the loader but is not stored; revenue listeners
     * read the field set by setPlacementId.
     */
    public void load(final Context context,String placementId) {


        this.context = context;


        nativeAdLoader = new ATNative(context, placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                // Only a load that loadAd asked for is rendered; other loads wait in the loader
                // until the next loadAd.
                if(!requestPending){
                    return;
                }
                requestPending = false;
                renderNativeAd();

            }
            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.i(TAG, "TaKuNativeAdCateTwo:" + adError.getFullErrorInfo());
            }

        });
        //加载广告
        nativeAdLoader.makeAdRequest();

    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setAdView(ATNativeAdView adView) {
        this.adView = adView;
    }


    public void loadAd() {
        if (nativeAdLoader == null) {
            // The first call makes the loader; its request shows the ad once loaded.
            requestPending = true;
            load(adView.getContext(), placementId);
            return;
        }
        if(!nativeAdLoader.checkAdStatus().isReady()){
            requestPending = true;
            // 广告未准备好，发起一次加载
            nativeAdLoader.makeAdRequest();
            return;
        }
        renderNativeAd();

    }
    //取出已加载的广告并展示，同时预加载下一条
    public final void renderNativeAd() {
        NativeAd nativeAd = nativeAdLoader.getNativeAd();


        // The next ad is requested even when none was returned, so an empty result still leads to
        // a later load.
        nativeAdLoader.makeAdRequest();
        if(nativeAd != null){
            if (this.nativeAd != null) {
                this.nativeAd.destory();
            }
            this.nativeAd = nativeAd;

            // Revenue is reported with tag "7" here and "8" in NativeAdManager, under the same
            // position key.
            nativeAd.setAdRevenueListener(new AdRevenueReporter(context,placementId, TaKuAdPositionEnum.AD_NATIVE_POSITION.getKey(),"7"));

            if (!nativeAd.isNativeExpress()) { //非模板
                prepareInfo = new ATNativePrepareInfo();
            } else{
                nativeAd.renderAdContainer(adView, null);
            }

            nativeAd.prepare(adView, prepareInfo);
        }
    }
}
