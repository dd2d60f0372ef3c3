package com.work.game.refresh.init;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.ApiStandIn;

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
    public void uploadLogSendsTheTraceWithOsVersionAndBrand() throws InterruptedException {
        String trace = "java.lang.IllegalStateException: boom\n\tat com.work.game.Main.run(Main.java:1)\n";
        ((GameApplication) RuntimeEnvironment.getApplication()).uploadLog(trace);

        long deadline = System.currentTimeMillis() + 10000;
        while (api.count("/app/log") == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Map<String, String> log = api.last("/app/log");
        assertEquals(trace, log.get("alContent"));
        assertEquals(Build.VERSION.RELEASE, log.get("alAndroid"));
        assertEquals(Build.BRAND, log.get("alBrand"));
    }
}
