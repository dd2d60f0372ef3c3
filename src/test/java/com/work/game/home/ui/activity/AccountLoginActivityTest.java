/*
 * Drives AccountLoginActivity against the backend from ApiStandIn.start(), with a fixed ANDROID_ID
 * so the stored deviceId is predictable. submit() fills the account and password fields and taps
 * tv_login. The tests then read the toast, count the requests /user/account_login received and
 * check what the login stored and which screen it started.
 */
package com.work.game.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.provider.Settings;

import com.galririo.jysdingh.R;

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

/** Account login: both fields are required; a good pair logs in and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiStandIn api;
    private AccountLoginActivity login;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private void submit(String account, String password) {
        login.mEmailView.setText(account);
        login.mPasswordView.setText(password);
        login.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void anEmptyAccountOrPasswordIsRefused() {
        // An empty account gives the account toast even with a password filled in, and an empty
        // password gives the password toast even with an account filled in.
        submit("", "secret1");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        submit("player1", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Idle time lets any request that was sent arrive before the count is checked; none may
        // have arrived.
        Idle.settle(200);
        assertEquals(0, api.count("/user/account_login"));
    }

    @Test
    public void aGoodPairLogsInAndOpensTheMainScreen() {
        submit("player1", "secret1");
        // The login completes asynchronously, so the test waits until the activity finishes
        // itself.
        assertTrue(Idle.until(() -> login.isFinishing()));
        assertEquals("player1", api.last("/user/account_login").get("account"));
        assertEquals("secret1", api.last("/user/account_login").get("password"));
        // deviceId joins "o", user id 10001 and the ANDROID_ID. The balance of 3600 from the
        // backend is also saved.
        assertEquals("o10001a1b2c3d4e5f60718", app.getSharedPreferences("setting", 0).getString("deviceId", ""));
        assertEquals("3600", app.getSharedPreferences("setting", 0).getString("moneyGoldCoin", ""));
        assertEquals(SplashGmActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
