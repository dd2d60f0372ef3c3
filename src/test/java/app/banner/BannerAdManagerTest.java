/*
 * Drives BannerAdManager and RatioBannerAdManager in Robolectric. Each test loads a banner into a
 * FrameLayout that is the activity's content, idles the main looper, then checks where the banner
 * view ended up and what ApiStandIn received on /ad/record. assertRecord holds the report fields
 * that both managers share.
 */
package app.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.ApiStandIn;
import testing.Idle;

@RunWith(RobolectricTestRunner.class)
public class BannerAdManagerTest {
    private ApiStandIn api;
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // the managers are process-wide singletons: each test starts from a fresh one
        BannerAdManager.instance = null;
        RatioBannerAdManager.instance = null;
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void loadBannerPutsTheReadyBannerIntoTheContainerAndReportsItsRevenue() {
        BannerAdManager manager = BannerAdManager.getInstance();
        manager.setSceneId("scene-1");
        manager.loadBanner(activity, "banner-1", container);
        // Idling the main looper lets the pending load work finish before the checks run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, container.getChildCount());
        assertSame(manager.bannerView, container.getChildAt(0));
        assertRecord("scene-1", "6");
        // The reported revenue arrives as text, here 0.006.
        assertEquals("0.006", api.last("/ad/record").get("arsRealityMoney"));
    }

    @Test
    public void anEmptyPlacementIdFailsAndLeavesTheContainerEmpty() {
        // An empty placement id ends in failure, so no view is added.
        BannerAdManager.getInstance().loadBanner(activity, "", container);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, container.getChildCount());
    }

    @Test
    public void aBannerLoadedWithoutAContainerIsPlacedNowhere() {
        BannerAdManager manager = BannerAdManager.getInstance();
        // With a null container the banner view is still created but has no parent.
        manager.loadBanner(activity, "banner-1", null);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(manager.bannerView.getParent());
    }

    @Test
    public void closingTheBannerDetachesIt() {
        BannerAdManager manager = BannerAdManager.getInstance();
        manager.loadBanner(activity, "banner-1", container);
        shadowOf(Looper.getMainLooper()).idle();

        // The removal is visible right after the click, with no looper idling.
        manager.bannerView.getChildAt(1).performClick(); // the banner's "关闭"
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void ratioBannerIsAScreenWideStripOfWidthOver6_4() {
        RatioBannerAdManager manager = RatioBannerAdManager.getInstance();
        manager.setSceneId("scene-2");
        manager.loadBanner(activity, "banner-2", container);
        shadowOf(Looper.getMainLooper()).idle();

        // On a screen 1080 pixels wide, a 6.4:1 strip is 1080 wide and about 169 high (168.75);
        // the delta of 1 allows for integer rounding.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertSame(manager.bannerView, container.getChildAt(0));
        assertEquals(width, manager.bannerView.getLayoutParams().width);
        assertEquals(width / 6.4, manager.bannerView.getLayoutParams().height, 1);
        assertRecord("scene-2", "2");
    }

    /**
     * Waits for at least one /ad/record request, then checks the latest one: the scene id as
     * arsMediationRit, the fixed banner position, and the manager's platform type, which is 6 for
     * BannerAdManager and 2 for the ratio manager.
     */
    private void assertRecord(String scene, String type) {
        assertTrue(Idle.until(() -> api.count("/ad/record") > 0));
        Map<String, String> record = api.last("/ad/record");
        assertEquals(scene, record.get("arsMediationRit"));
        assertEquals("ad_banner_position", record.get("arsPosition"));
        assertEquals(type, record.get("arsPlatform"));
    }
}
