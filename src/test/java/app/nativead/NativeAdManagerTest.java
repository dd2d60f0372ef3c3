/*
 * Runs NativeAdManager and NativeAdManagerTwo through the same three-load scenario, each with a
 * fresh ATNativeAdView. showsPreloadsAndReports takes the manager's loadAd plus suppliers for its
 * current ad, prepare info and loader, so a single body can read each manager's fields after every
 * step. The scenario checks that the first load waits for a request, that a ready ad renders at
 * once, that the next ad is preloaded after each show, and that the /ad/record report carries the
 * placement and the manager's type.
 */
package app.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.function.Supplier;

import backend.ApiStandIn;
import testing.Idle;

@RunWith(RobolectricTestRunner.class)
public class NativeAdManagerTest {
    private ApiStandIn api;
    private Activity activity;
    private ATNativeAdView view;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new ATNativeAdView(activity);
        // the managers are process-wide singletons: each test starts from a fresh one
        NativeAdManager.instance = null;
        NativeAdManagerTwo.instance = null;
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void nativeAdManagerShowsPreloadsAndReportsItsAds() {
        NativeAdManager manager = NativeAdManager.getInstance();
        manager.setAdView(view);
        manager.setPlacementId("native-8");
        // Placement native-8 is expected back as arsMediationRit, and type 8 as arsPlatform.
        showsPreloadsAndReports(manager::loadAd, () -> manager.nativeAd, () -> manager.prepareInfo,
                () -> manager.nativeAdLoader, "native-8", "8");
    }

    @Test
    public void nativeAdManagerTwoShowsPreloadsAndReportsItsAds() {
        NativeAdManagerTwo manager = NativeAdManagerTwo.getInstance();
        manager.setAdView(view);
        manager.setPlacementId("native-7");
        // This manager reports type 7.
        showsPreloadsAndReports(manager::loadAd, () -> manager.nativeAd, () -> manager.prepareInfo,
                () -> manager.nativeAdLoader, "native-7", "7");
    }

    /**
     * The stand-in loader makes a self-rendered ad, then an express one, then a self-rendered one.
     */
    private void showsPreloadsAndReports(Runnable loadAd, Supplier<NativeAd> shown, Supplier<ATNativePrepareInfo> info,
                                         Supplier<ATNative> loader, String placement, String type) {
        loadAd.run(); // nothing is ready: a request goes out and the ad shows once loaded
        // Checked before idling, so a view that was filled synchronously would fail here.
        assertEquals(0, view.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("广告", label());
        // The first ad and its prepare info are kept so the test can later check that they are
        // destroyed and replaced.
        NativeAd first = shown.get();
        ATNativePrepareInfo firstInfo = info.get();
        assertNotNull(firstInfo);
        // Showing an ad starts loading the next one, so the loader is ready again.
        assertTrue("the next ad is preloaded", loader.get().checkAdStatus().isReady());
        assertTrue(Idle.until(() -> api.count("/ad/record") > 0));
        Map<String, String> record = api.last("/ad/record");
        assertEquals(placement, record.get("arsMediationRit"));
        assertEquals("ad_native_position", record.get("arsPosition"));
        assertEquals(type, record.get("arsPlatform"));

        loadAd.run(); // ready: the express ad renders into the view at once
        assertEquals("广告 (模板)", label());
        // Preparing the old ad into a new view adds nothing, which is how the test sees that the
        // manager destroyed it.
        ATNativeAdView elsewhere = new ATNativeAdView(activity);
        first.prepare(elsewhere, firstInfo);
        assertEquals("the first ad is destroyed", 0, elsewhere.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the next ad is preloaded", loader.get().checkAdStatus().isReady());

        loadAd.run(); // the next self-rendered ad gets a fresh prepare info
        assertEquals("广告", label());
        // A different object shows that the manager builds new prepare info for each self-rendered
        // ad instead of reusing the first.
        assertNotSame(firstInfo, info.get());
    }

    /**
     * Reads the text of the view's first child, which is the label the ad puts in the view.
     */
    private String label() {
        return ((TextView) view.getChildAt(0)).getText().toString();
    }
}
