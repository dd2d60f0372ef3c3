/*
 * Checks that AdInfoFlowLoader, reached through getInstance, renders each ad into the view that
 * was set when its load started, even when the view changes before the first ad arrives, and that
 * it reports every load to the ad record endpoint.
 */
package adflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.ApiStandIn;
import testing.Idle;

@RunWith(RobolectricTestRunner.class)
public class AdInfoFlowLoaderTest {
    private ApiStandIn api;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void eachLoadShowsItsAdInTheViewSetBeforeIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ATNativeAdView first = new ATNativeAdView(activity);
        ATNativeAdView second = new ATNativeAdView(activity);
        AdInfoFlowLoader loader = AdInfoFlowLoader.getInstance();
        loader.setDeviceId("device-1");
        loader.setAdView(first);
        loader.loadAd(activity, "flow-1");
        loader.setAdView(second); // the next row binds before the first ad has loaded
        loader.loadAd(activity, "flow-1");
        // Both loads complete only once the queued main-looper work runs.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("广告", ((TextView) first.getChildAt(0)).getText().toString());
        assertEquals("广告", ((TextView) second.getChildAt(0)).getText().toString());
        // The record requests are polled with Idle.until rather than checked at once, and two are
        // expected, one per load.
        assertTrue(Idle.until(() -> api.count("/ad/record") == 2));
        // The device id set on the loader travels as arsMediationRit, and arsPlatform is 9 for
        // this loader.
        assertEquals("device-1", api.last("/ad/record").get("arsMediationRit"));
        assertEquals("9", api.last("/ad/record").get("arsPlatform"));
    }
}
