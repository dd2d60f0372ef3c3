/*
 * Drives SplashActivity from a first launch: the privacy dialog, the config/info request keyed by
 * ANDROID_ID, copying config values into the "setting" preferences, starting one of two ad SDKs,
 * risk checks and the choice of the next screen. setUp fixes ANDROID_ID and clears the static ad
 * SDK fields. tearDown puts the static AppConfig.loginType back to 1, since one test changes it.
 * agree builds the screen and presses OK on the consent dialog. next waits for the loading dialog
 * to close, settles for 200 ms, then returns the next started activity or null.
 */
package com.work.game.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.anythink.core.api.ATSDK;
import com.galririo.jysdingh.R;
import com.galririo.jysdingh.wxapi.WXEntryActivity;
import com.windmill.sdk.WindMillAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import backend.ApiStandIn;
import config.AppConfig;
import testing.Idle;

/** The launcher screen: privacy consent, config/info, environment checks and where it goes next. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiStandIn api;
    private SplashActivity splash;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // These SDK fields are static, so they are cleared each time to keep one test's startup
        // out of another's checks.
        ATSDK.appId = null;
        ATSDK.started = false;
        WindMillAd.sharedAds().appId = null;
    }

    @After
    public void tearDown() {
        AppConfig.loginType = 1;
        api.stop();
    }

    private String setting(String key) {
        return app.getSharedPreferences("setting", 0).getString(key, null);
    }

    /** Waits for config/info's reply and the delayed step after it; the screen opened next, or null. */
    private Intent next() {
        assertTrue(Idle.until(() -> splash.loadingDialog == null));
        // Without the settle, getNextStartedActivity could run before the delayed step and return
        // null even on the normal path.
        Idle.settle(200);
        return shadowOf(app).getNextStartedActivity();
    }

    private SplashActivity agree() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        return splash;
    }

    @Test
    public void agreeingFetchesConfigStoresItStartsTheAdSdkAndOpensWeChatLogin() {
        agree();
        assertEquals(WXEntryActivity.class.getName(), next().getComponent().getClassName());
        // The device's ANDROID_ID goes out as the info parameter.
        assertEquals("a1b2c3d4e5f60718", api.last("/config/info").get("info"));
        assertEquals("1000", setting("sign_in_one"));
        assertEquals("10000", setting("sign_in_eight"));
        assertEquals("123456789", setting("app_qq_communication_group"));
        assertEquals("wx0000000000000001", setting("wx_login_app_id"));
        assertEquals("s0000000000000001", setting("wx_login_app_secret"));
        // With loginType 1 and no isOpen flag, ATSDK starts with the config's app id and
        // WindMillAd stays unset; the next test flips both.
        assertTrue(ATSDK.started);
        assertEquals("a0000000000001", ATSDK.appId);
        assertNull(WindMillAd.sharedAds().appId);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void accountLoginTypeAndWindMillConfig() {
        AppConfig.loginType = 2;
        // isOpen "1" selects WindMillAd instead of ATSDK, and loginType 2 leads to
        // AccountLoginActivity instead of WeChat login.
        api.store.config.put("isOpen", "1");
        agree();
        assertEquals(AccountLoginActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("a0000000000001", WindMillAd.sharedAds().appId);
        assertFalse(ATSDK.started);
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        String[] pages = {"用户协议", "隐私政策"};
        // The consent text holds two ClickableSpans in order, user agreement then privacy policy;
        // each click starts an intent that is then used to build a WebViewActivity.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        for (int i = 0; i < 2; i++) {
            links[i].onClick(content);
            Intent intent = shadowOf(app).getNextStartedActivity();
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            assertEquals(pages[i], page.titleView.getText().toString());
            assertEquals(api.baseUrl() + "//setup/" + pages[i] + ".html", shadowOf(page.webView).getLastLoadedUrl());
        }
    }

    @Test
    public void aStoredLoginSkipsTheDialogAndOpensTheMainScreen() {
        // A stored deviceId counts as logged in, so no consent dialog appears and the next screen
        // is SplashGmActivity.
        app.getSharedPreferences("setting", 0).edit().putString("deviceId", "o10001dev").commit();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(SplashGmActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aPendingDeletionShowsItsNoticeFirst() {
        app.getSharedPreferences("setting", 0).edit().putString("deviceId", "o10001dev").commit();
        api.store.user.loggedOut = true;
        // A loggedOut user with a logout time makes the screen stop at a notice, so next returns
        // null until OK is pressed.
        api.store.user.logoutTime = System.currentTimeMillis();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(next());
        Dialog notice = ShadowDialog.getLatestDialog();
        String text = ((TextView) notice.findViewById(R.id.tv_web)).getText().toString();
        assertTrue(text, text.startsWith("您已于") && text.contains("申请注销"));
        notice.findViewById(R.id.tv_ok).performClick();
        assertEquals(SplashGmActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTrippedRiskFlagShowsTheTipAndGoesNoFurther() {
        // Developer options switched on, together with risk_developer_mode_app "1" in config, trip
        // the debug-mode check; the tip shows the QQ group and no next screen starts.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        api.store.config.put("risk_developer_mode_app", "1");
        agree();
        assertNull(next());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("运行环境异常【调试模式】，如有疑问添加：", ((TextView) tip.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("123456789", ((TextView) tip.findViewById(R.id.tv_qq_qun)).getText().toString());
    }

    @Test
    public void aClonedInstallTripsTheDualAppSwitch() throws Exception {
        // a clone's data folder lies under another Android user's
        File cloned = new File(Files.createTempDirectory("clone").toFile(), "user/10/com.galririo.jysdingh");
        // The package's data directory field is replaced by reflection so the app sees this path;
        // with risk_double_open_app on, the dual-open tip shows and navigation stops.
        ReflectionHelpers.setField(ReflectionHelpers.getField(app.getBaseContext(), "mPackageInfo"), "mDataDirFile", cloned);
        api.store.config.put("risk_double_open_app", "1");
        agree();
        assertNull(next());
        assertEquals("运行环境异常【双开】，如有疑问请添加：",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }
}
