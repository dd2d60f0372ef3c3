/*
 * Drives WXEntryActivity under Robolectric with the backend from ApiStandIn.start(), a fixed
 * ANDROID_ID, and a WeChat app id and secret in the setting preferences. One test taps login with
 * the agreement unticked and expects a toast and no navigation. The other ticks it, taps login,
 * and then hands the activity a SendAuth reply through onNewIntent. It then follows the login
 * through to the stored ids and the main screen.
 */
package com.galririo.jysdingh.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.galririo.jysdingh.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.work.game.home.ui.activity.SplashGmActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.ApiStandIn;
import testing.Idle;

/** WeChat login: the agreement tick, then the WeChat app's reply with a code logs in. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiStandIn api;
    private WXEntryActivity login;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        // The stored deviceId is built from this value: "o", then user id 10001, then this
        // ANDROID_ID.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // what config/info stored on the splash screen
        app.getSharedPreferences("setting", 0).edit().putString("wx_login_app_id", "wx0000000000000001")
                .putString("wx_login_app_secret", "s0000000000000001").commit();
        // setup() takes the activity through create, start and resume, so the preferences it reads
        // must already be written.
        login = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void anUntickedAgreementIsRefused() {
        login.findViewById(R.id.but_login).performClick();
        assertEquals("请已读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void weChatsReplyWithACodeLogsIn() {
        login.agreeCheckBox.setChecked(true);
        login.findViewById(R.id.but_login).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());

        // the WeChat app's reply, as it sends it back to this activity
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wxcode123";
        // state carries the same app id that setUp wrote into the preferences.
        resp.state = "wx0000000000000001";
        Bundle bundle = new Bundle();
        // toBundle writes the response fields into the bundle, so they reach the activity as
        // intent extras.
        resp.toBundle(bundle);
        Intent intent = new Intent(app, WXEntryActivity.class).putExtras(bundle);
        int sdkVersion = 0x27000D00;
        String content = "weixin://sendresp?appid=wx0000000000000001";
        // The CHECK_SUM extra is derived from the same content string, SDK version and package
        // name that go into the other extras.
        intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.SDK_VERSION, sdkVersion)
                .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        // onNewIntent is called directly, as when the activity is already running and the reply is
        // delivered to it.
        login.onNewIntent(intent);

        // The login finishes asynchronously, so the test waits for the activity to finish itself.
        assertTrue(Idle.until(() -> login.isFinishing()));
        // The backend keeps the last request body for each path, and the code from the reply must
        // arrive in its wxCode field.
        assertEquals("wxcode123", api.last("/user/registerOrLogin2.0").get("wxCode"));
        // The worked value: "o" + "10001" + "a1b2c3d4e5f60718" gives the stored deviceId. The id
        // 10001 and level 1 are stored beside it, and the main screen is started.
        assertEquals("o10001a1b2c3d4e5f60718", app.getSharedPreferences("setting", 0).getString("deviceId", ""));
        assertEquals("10001", app.getSharedPreferences("setting", 0).getString("id", ""));
        assertEquals("1", app.getSharedPreferences("setting", 0).getString("lv", ""));
        assertEquals(SplashGmActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
