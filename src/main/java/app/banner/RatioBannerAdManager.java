/*
 * Follows the same load, show and close flow as the full-width banner manager, but fixes the
 * banner height from the screen width and logs failed loads. One shared instance holds the latest
 * view, container and scene ID. Each loadBanner call replaces them, and callbacks act on whichever
 * view was loaded last. Call setSceneId before loadBanner so the revenue reporter built there
 * receives the scene ID.
 */
package app.banner;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.work.game.home.ui.enums.TaKuAdPositionEnum;

import ad.revenue.AdRevenueReporter;
import util.AdValidator;

public class RatioBannerAdManager implements ATBannerExListener {
    public static volatile RatioBannerAdManager instance;
    public ViewGroup container;
    public String sceneId;
    public ATBannerView bannerView;

    /**
     * Creates the single instance on the first call and returns that same instance on every later
     * call.
     */
    public static synchronized RatioBannerAdManager getInstance() {
        if (AdValidator.isNull(instance)) {
            synchronized (RatioBannerAdManager.class) {
                if (AdValidator.isNull(instance)) {
                    instance = new RatioBannerAdManager();
                }
            }
        }
        return instance;
    }

    public void loadBanner(Context context, String placeId, ViewGroup adContainer) {
        this.container = adContainer;
        bannerView = new ATBannerView(context);
        //设置广告位ID
        bannerView.setPlacementId(placeId);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        float ratio = 6.4f;
        // Height is the width divided by 6.4 and truncated to an int. A screen 1080 pixels wide
        // gives 1080 / 6.4 = 168.75, so the height is 168 pixels.
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, (int) (screenWidth / ratio)));
        //设置广告状态监听
        bannerView.setBannerAdListener(this);
        //设置广告收益回调
        AdRevenueReporter adRevenueReporter = new AdRevenueReporter(context, sceneId, TaKuAdPositionEnum.AD_BANNER_POSITION.getKey(), "2");
        // The reporter receives the sceneId held at this moment, which is null if setSceneId was
        // never called.
        bannerView.setAdRevenueListener(adRevenueReporter);
        //开始加载广告
        bannerView.loadAd();
    }

    @Override
    public void onBannerLoaded() {
        // The load callback alone shows nothing; the view must also report a ready ad.
        ATAdStatusInfo statusInfo = bannerView.checkAdStatus();
        boolean isReady = statusInfo.isReady();
        if (!isReady) {
            return;
        }
        if (AdValidator.isNotNull(container)) {
            // Clearing the container first leaves this banner as its only child.
            container.removeAllViews();
            container.addView(bannerView);
        }
    }

    @Override
    public void onBannerFailed(AdError adError) {
        // This only logs. No retry is made, and the container keeps whatever it already held.
        Log.d("TAG", "onBannerFailed: ");
    }

    @Override
    public void onBannerClicked(ATAdInfo entity) {

    }

    @Override
    public void onBannerShow(ATAdInfo entity) {

    }

    @Override
    public void onBannerClose(ATAdInfo entity) {
        // Detaches the banner from whatever parent holds it; the container field is left
        // unchanged.
        if (bannerView != null && bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo entity) {

    }

    @Override
    public void onBannerAutoRefreshFail(AdError adError) {

    }

    @Override
    public void onDeeplinkCallback(boolean isRefresh, ATAdInfo adInfo, boolean isSuccess) {

    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo info, ATNetworkConfirmInfo adInfo) {

    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }
}
