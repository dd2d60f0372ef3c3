package adflow;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.work.game.home.ui.enums.TaKuAdPositionEnum;

import ad.revenue.AdRevenueReporter;

/**
 * Loads one native ad per loadAd call and shows it in the view set before that call, like
 * NativeAdManagerTwo; its revenue is reported with the deviceId as placement and type "9".
 */
public class AdInfoFlowLoader {
    private static final String TAG = "AdInfoFlowLoader";
    private static final String REVENUE_TYPE = "9";

    private static volatile AdInfoFlowLoader instance;

    private ATNativeAdView adView;
    private String deviceId;

    public static AdInfoFlowLoader getInstance() {
        if (instance == null) {
            synchronized (AdInfoFlowLoader.class) {
                if (instance == null) {
                    instance = new AdInfoFlowLoader();
                }
            }
        }
        return instance;
    }

    public void setAdView(ATNativeAdView adView) {
        this.adView = adView;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void loadAd(final Activity activity, String placementId) {
        // Each call has its own loader, view and deviceId, so a later call cannot redirect this ad.
        final ATNativeAdView view = adView;
        final String scene = deviceId;
        final ATNative[] loader = new ATNative[1];
        loader[0] = new ATNative(activity, placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                NativeAd nativeAd = loader[0].getNativeAd();
                if (nativeAd == null) {
                    return;
                }
                nativeAd.setAdRevenueListener(new AdRevenueReporter(activity, scene, TaKuAdPositionEnum.AD_NATIVE_POSITION.getKey(), REVENUE_TYPE));
                if (nativeAd.isNativeExpress()) {
                    nativeAd.renderAdContainer(view, null);
                }
                nativeAd.prepare(view, new ATNativePrepareInfo());
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.i(TAG, "AdInfoFlowLoader:" + adError.getFullErrorInfo());
            }
        });
        loader[0].makeAdRequest();
    }
}
