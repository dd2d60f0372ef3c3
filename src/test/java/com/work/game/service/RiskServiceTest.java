package com.work.game.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class RiskServiceTest {
    private ApiStandIn api;
    private RiskService service;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putString("deviceId", "o10001android-1").commit();
        service = Robolectric.buildService(RiskService.class).create().get();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void uploadsTheSecondFieldOfTheDetectionResult() throws InterruptedException {
        service.onResult("a,b,c");

        idleUntil("/user/separation", 10000);
        assertEquals("b", api.last("/user/separation").get("info"));
    }

    @Test
    public void anEmptyResultSendsNothing() throws InterruptedException {
        service.onResult("");

        idleUntil("/user/separation", 500);
        assertEquals(0, api.count("/user/separation"));
    }

    private void idleUntil(String path, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (api.count(path) == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
