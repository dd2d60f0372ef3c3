/*
 * Checks GameApplication's crash handling and activity tracking against the api that each test
 * starts before and stops after. uploadLog and the uncaught-exception handler send a log to
 * /app/log. The test reads that log back through api.count and api.last once Idle.until has seen
 * it arrive. The activity test works on the static activities list, which BaseActivity instances
 * join while open.
 */
package com.work.game.refresh.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.work.game.volley.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.ApiStandIn;
import testing.Idle;

@RunWith(RobolectricTestRunner.class)
public class GameApplicationTest {
    private ApiStandIn api;

    @Before
    public void startBackend() {
        api = ApiStandIn.start();
    }

    @After
    public void stopBackend() {
        api.stop();
    }

    @Test
    public void uploadLogSendsTheTraceWithOsVersionAndBrand() {
        String trace = "java.lang.IllegalStateException: boom\n\tat com.work.game.Main.run(Main.java:1)\n";
        ((GameApplication) RuntimeEnvironment.getApplication()).uploadLog(trace);

        // The upload completes after uploadLog returns, so the fields are read only once api has
        // counted a request.
        Idle.until(() -> api.count("/app/log") > 0);
        Map<String, String> log = api.last("/app/log");
        assertEquals(trace, log.get("alContent"));
        // The OS release and brand are expected to match the Build values of the Robolectric
        // device.
        assertEquals(Build.VERSION.RELEASE, log.get("alAndroid"));
        assertEquals(Build.BRAND, log.get("alBrand"));
    }

    @Test
    public void tracksOpenedActivitiesAndFinishesThemAll() {
        // activities is static, so leftover entries are cleared before the exact list is compared.
        GameApplication.activities.clear();
        BaseActivity first = Robolectric.buildActivity(BaseActivity.class).setup().get();
        BaseActivity second = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Robolectric.buildActivity(BaseActivity.class).setup().destroy(); // a closed one leaves
        assertEquals(Arrays.asList(first, second), GameApplication.activities);
        // first is finishing but still listed when finishAllActivities runs; afterwards the list
        // is empty either way.
        first.finish();

        GameApplication.finishAllActivities();
        assertTrue(second.isFinishing());
        assertTrue(GameApplication.activities.isEmpty());
    }

    @Test
    public void uploadsAnUncaughtExceptionAndHandsItOn() throws Exception {
        GameApplication app = (GameApplication) RuntimeEnvironment.getApplication();
        // The application installs itself as the default handler, which is what routes the crash
        // below to it.
        assertSame(app, Thread.getDefaultUncaughtExceptionHandler());
        List<Throwable> handedOn = new ArrayList<>();
        // The previous handler throws, as the end of the line would, so the System.exit(1) after it
        // is never reached; the JVM ignores what a handler throws.
        app.defaultHandler = (thread, ex) -> {
            handedOn.add(ex);
            throw new IllegalStateException("previous handler ends the crash here");
        };
        Thread crashing = new Thread(() -> {
            throw new IllegalArgumentException("boom");
        });
        crashing.start();
        // join waits for the handler, which runs on the crashing thread. It also makes the
        // handler's add to handedOn visible here.
        crashing.join();

        assertEquals("boom", handedOn.get(0).getMessage());
        assertTrue(Idle.until(() -> api.count("/app/log") > 0));
        // The uploaded content begins with the exception's toString, that is, the class name
        // followed by the message.
        assertTrue(api.last("/app/log").get("alContent").startsWith("java.lang.IllegalArgumentException: boom"));
    }
}
