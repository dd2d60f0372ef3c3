/*
 * Feeds detection results to RiskService.onResult and checks what reaches /user/separation. setUp
 * starts the api and writes a deviceId into the "setting" preferences before it creates the
 * service.
 */
package com.work.game.service;

import static org.junit.Assert.assertEquals;
import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.ApiStandIn;
import testing.Idle;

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
    public void uploadsTheSecondFieldOfTheDetectionResult() {
        service.onResult("a,b,c");

        Idle.until(() -> api.count("/user/separation") > 0);
        // From "a,b,c" only the second comma-separated field, b, is sent as info.
        assertEquals("b", api.last("/user/separation").get("info"));
    }

    @Test
    public void anEmptyResultSendsNothing() {
        service.onResult("");

        // A request that never comes can't be awaited, so Idle.settle(500) runs before the count
        // is checked for zero.
        Idle.settle(500);
        assertEquals(0, api.count("/user/separation"));
    }
}
