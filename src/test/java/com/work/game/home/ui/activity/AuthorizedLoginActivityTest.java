/*
 * Runs AuthorizedLoginActivity with and without a deviceId in the setting preferences. Without one
 * it must finish during setup and start WXEntryActivity. With one, tapping bt_confirm_login must
 * send a broadcast whose token extra equals the store's authCode, and then the activity finishes.
 */
package com.work.game.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.galririo.jysdingh.R;
import com.galririo.jysdingh.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.ApiStandIn;
import testing.Idle;

/** Another app asks for an authorisation code: login first, then the code goes out as a broadcast. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizedLoginActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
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
    public void withoutALoginItOpensLogin() {
        AuthorizedLoginActivity screen = Robolectric.buildActivity(AuthorizedLoginActivity.class).setup().get();
        // The redirect happens inside setup(), so the activity is already finishing when it is
        // returned.
        assertTrue(screen.isFinishing());
        assertEquals(WXEntryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void confirmingBroadcastsTheCode() {
        // A stored deviceId is what lets this screen get past the redirect to login.
        app.getSharedPreferences("setting", 0).edit().putString("deviceId", "o10001dev").commit();
        // The receiver listens for the same action but holds no permission. The test expects it to
        // hear nothing, even though the broadcast is recorded as sent.
        List<Intent> heard = new ArrayList<>(); // a receiver that holds no permission
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, new IntentFilter("kx.com.kx.b.sign"));
        AuthorizedLoginActivity screen = Robolectric.buildActivity(AuthorizedLoginActivity.class).setup().get();
        screen.findViewById(R.id.bt_confirm_login).performClick();
        assertTrue(Idle.until(() -> screen.isFinishing()));
        // The shadow application records the broadcasts that are sent; the last one must carry the
        // action and the token.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("kx.com.kx.b.sign", sent.get(sent.size() - 1).getAction());
        assertEquals(api.store.user.authCode, sent.get(sent.size() - 1).getStringExtra("token"));
        // Delivery gets a moment to happen before the check that the receiver heard nothing.
        Idle.settle(100);
        assertTrue(heard.isEmpty());
    }
}
