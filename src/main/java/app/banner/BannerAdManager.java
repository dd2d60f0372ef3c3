/*
 * Loads a full-width banner through the AnyThink SDK into a container the caller supplies, and
 * acts as its own listener for load and close events. One shared instance keeps the latest banner
 * view, container and scene ID. Each loadBanner call replaces the previous view and container, and
 * later callbacks act on those. Call setSceneId before loadBanner, because the revenue reporter is
 * built with the scene ID at load time.
 */
package app.banner;

import android.content.Context;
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

public class BannerAdManager implements ATBannerExListener {

    public static volatile BannerAdManager instance;
    public ATBannerView bannerView;
    public ViewGroup container;
    public String sceneId;

    /**
     * Creates the single instance on the first call and returns that same instance on every later
     * call.
     */
    public static synchronized BannerAdManager getInstance() {
        if (AdValidator.isNull(instance)) {
            synchronized (BannerAdManager.class) {
                if (AdValidator.isNull(instance)) {
                    instance = new BannerAdManager();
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
        // Width is the screen width in pixels and height wraps the content, so the loaded ad
        // decides the height.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT));
        //设置广告状态监听
        bannerView.setBannerAdListener(this);
        //设置广告收益回调
        AdRevenueReporter adRevenueReporter = new AdRevenueReporter(context, sceneId, TaKuAdPositionEnum.AD_BANNER_POSITION.getKey(), "6");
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

    }

    @Override
    public void onBannerClicked(ATAdInfo entity) {

    }

    @Override
    public void onBannerShow(ATAdInfo entity) {

    }

    @Override
    public void onBannerClose(ATAdInfo entity) {
        // Detaches the banner from whatever parent holds it, which need not be container. The
        // container field itself is left unchanged.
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
