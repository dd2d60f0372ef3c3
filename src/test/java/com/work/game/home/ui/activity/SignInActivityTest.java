/*
 * Checks SignInActivity's seven-day sign-in calendar and reward flow. setUp seeds two signed days
 * and a 12000 red-packet balance in the store user and the preferences, fetches config and resets
 * the native ad manager. marked tells whether a day cell has the signed background, judged by its
 * drawable's resource id. The test checks the calendar, reward labels and feed ad, then signs in
 * and checks the reward dialog, the new balance and the third day being marked.
 */
package com.work.game.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galririo.jysdingh.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.nativead.NativeAdManager;
import backend.ApiStandIn;
import testing.AppSteps;
import testing.Idle;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {
    private ApiStandIn api;
    private final SharedPreferences settings =
            RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        api.store.user.signIdDayNumber = 2;
        settings.edit().putString("deviceId", "t").putString("moneyRedPacket", "12000")
                .putString("signInNumber", "2").putString("signIdDayNumber", "2").commit();
        AppSteps.fetchConfig();
        NativeAdManager.instance = null;
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private static boolean marked(SignInActivity a, int day) {
        // The eight cells run from ll_day at index 0 to ll_day7 at index 7; with 2 signed days,
        // cells 0 and 1 are marked.
        int[] cells = {R.id.ll_day, R.id.ll_day1, R.id.ll_day2, R.id.ll_day3, R.id.ll_day4, R.id.ll_day5, R.id.ll_day6, R.id.ll_day7};
        return shadowOf(a.findViewById(cells[day]).getBackground()).getCreatedFromResId() == R.drawable.radius_orange_kong_2;
    }

    private static String text(SignInActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsSignedDaysAndRewardsThenSigningInCreditsTheDay() {
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class).setup().get();
        assertTrue(marked(a, 0) && marked(a, 1));
        assertFalse(marked(a, 2) || marked(a, 7));
        assertEquals("0.1元", text(a, R.id.tv_day));
        assertEquals("0.8元", text(a, R.id.tv_day6));
        assertEquals("1.0元", text(a, R.id.tv_day7));
        assertEquals("12000", text(a, R.id.tv_moneyRedPacket));
        assertEquals("2天", text(a, R.id.tv_signInNumber));
        assertTrue(((ViewGroup) a.findViewById(R.id.fl_content)).getChildCount() > 0);
        assertTrue(Idle.until(() -> api.count("/ad/record") > 0)); // the feed placement the config names
        assertEquals("n0000000000001", api.last("/ad/record").get("arsPositionCode"));

        a.findViewById(R.id.tv_click_sign).performClick();
        assertTrue(Idle.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content_money) != null));
        // The sign-in request sends 3000 as this day's reward money.
        assertEquals("3000", api.last("/user_reward/sign_in").get("money"));
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("+3000", ((TextView) reward.findViewById(R.id.tv_content_money)).getText().toString());

        reward.findViewById(R.id.tv_ok).performClick();
        // Closing the dialog adds the 3000 to both the shown and the stored balance, 12000 + 3000
        // = 15000, and the signed count goes from 2 to 3 days.
        assertEquals("15000", text(a, R.id.tv_moneyRedPacket));
        assertEquals("15000", settings.getString("moneyRedPacket", ""));
        assertEquals("3天", text(a, R.id.tv_signInNumber));
        assertTrue(marked(a, 2));
        assertFalse(reward.isShowing());
    }
}
