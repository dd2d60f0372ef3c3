package com.work.game.refresh.init;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

        Idle.until(() -> api.count("/app/log") > 0);
        Map<String, String> log = api.last("/app/log");
        assertEquals(trace, log.get("alContent"));
        assertEquals(Build.VERSION.RELEASE, log.get("alAndroid"));
        assertEquals(Build.BRAND, log.get("alBrand"));
    }
}
