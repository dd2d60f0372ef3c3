/*
 * Drives MyFragment, the tab that tab_my opens on SplashGmActivity, against the backend from
 * ApiStandIn.start() with deviceId t1 preset in the setting preferences. Each test opens the page
 * through open(), which waits for the first load to finish. The tests cover the figures shown and
 * stored, the level and avatar, the VIP flow, the password reset dialog, a failed request, the
 * notice ticker and the screen each link leads to. Test data lives in the backend's Store and in
 * the preferences, and the Robolectric shadows record toasts and started activities.
 */
package com.work.game.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.galririo.jysdingh.R;
import com.work.game.home.ui.activity.ProblemFeedbackActivity;
import com.work.game.home.ui.activity.RankActivity;
import com.work.game.home.ui.activity.RewardRecordActivity;
import com.work.game.home.ui.activity.SetUpActivity;
import com.work.game.home.ui.activity.SplashGmActivity;
import com.work.game.home.ui.activity.WebViewActivity;
import com.work.game.home.ui.activity.WithdrawalActivity;
import com.work.game.home.ui.activity.WithdrawalRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;

import backend.ApiStandIn;
import backend.Store;
import testing.Idle;
import testing.AppSteps;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    private ApiStandIn api;
    private SharedPreferences settings;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        settings = RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
        settings.edit().putString("deviceId", "t1").commit();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * setup() brings the activity to resumed, and the tab tap shows the fragment. Its first load
     * counts as done once loadingDialog is cleared back to null.
     */
    private MyFragment open() {
        SplashGmActivity activity = Robolectric.buildActivity(SplashGmActivity.class).setup().get();
        activity.findViewById(R.id.tab_my).performClick();
        MyFragment page = activity.myFragment;
        assertTrue(Idle.until(() -> page.loadingDialog == null));
        return page;
    }

    @Test
    public void showsTodaysFiguresAndStoresTheBalance() {
        // Adds a reward whose amount, 40, shows up as today's coins.
        api.store.rewards.add(new Store.Reward("2", "10001", 40, System.currentTimeMillis()));
        MyFragment page = open();

        // The balance of 3600 must be shown and also saved as moneyGoldCoin. Today's sum is 40
        // coins plus 2300 promotion, which gives 2340.
        assertEquals("3600", page.moneyGoldCoinView.getText().toString());
        assertEquals("3600", settings.getString("moneyGoldCoin", ""));
        assertEquals("40", page.todayCoinsView.getText().toString());
        assertEquals("2300", page.todayPromotionView.getText().toString());
        assertEquals("2340", page.todaySumView.getText().toString());
    }

    @Test
    public void theLoginsLevelAndPictureAreShown() {
        api.store.user.lv = "2";
        api.store.user.picture = "https://cdn.example/avatar.png";
        AppSteps.accountLogin();
        MyFragment page = open();

        // Level 2 must map to the icon_vip2 drawable, checked through the resource the background
        // was created from.
        assertEquals(R.mipmap.icon_vip2, shadowOf(page.levelImage.getBackground()).getCreatedFromResId());
        // Glide keeps its request as a tag on the target view, and the request's model field, read
        // by reflection, is the URL being loaded. This checks the picture's source without any
        // network.
        Object request = page.pictureImage.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertEquals("https://cdn.example/avatar.png", ReflectionHelpers.getField(request, "model"));
    }

    @Test
    public void opensVipThenShowsItsDate() {
        MyFragment page = open();
        assertEquals(View.VISIBLE, page.openVipLayout.getVisibility());

        // The first tap opens the VIP dialog, and ll_click_bind inside it moves the flow on. The
        // test then waits for a dialog to be set and expects it to lack iv_click, so it is a
        // different layout from the first.
        page.openVipView.performClick();
        page.dialog.findViewById(R.id.ll_click_bind).performClick();
        assertTrue(Idle.until(() -> page.dialog != null));
        assertNull(page.dialog.findViewById(R.id.iv_click));

        // Tapping ll_click_bind in that second dialog and then reloading statistics must show the
        // active-VIP row, with an expiry date of tomorrow.
        page.dialog.findViewById(R.id.ll_click_bind).performClick();
        page.loadTodayStatistics();
        assertTrue(Idle.until(() -> page.openVipKtLayout.getVisibility() == View.VISIBLE));
        assertEquals(LocalDate.now().plusDays(1).toString(), page.vipTimeView.getText().toString());
    }

    @Test
    public void accountLoginResetsPasswordWhenBothEntriesAgree() {
        // User type 3 makes the page show the password entry and a remaining term of 30 days.
        api.store.user.type = "3";
        MyFragment page = open();
        assertEquals(View.VISIBLE, page.pwdView.getVisibility());
        assertEquals("剩余30天", page.termLoginTimeView.getText().toString());

        page.rootView.findViewById(R.id.ll_exit).performClick();
        // Each row holds a password, its repeat and the expected toast: empty, too short at 5
        // characters, and a mismatch. The first two rows repeat the same text so that each row
        // breaks only one rule.
        String[][] refused = {{"", "", "密码不能为空"}, {"12345", "12345", "密码最少6位"},
                {"123456", "1234567", "两次密码输入不一致，请重新输入"}};
        for (String[] entry : refused) {
            type(page, entry[0], entry[1]);
            assertEquals(entry[2], ShadowToast.getTextOfLatestToast());
        }
        // Idle time lets any stray request arrive before checking that none of the refused entries
        // reached /user/reset_pwd.
        Idle.settle(200);
        assertEquals(0, api.count("/user/reset_pwd"));
        type(page, "654321", "654321");
        // The backend counts this second tap too, so both requests go out, and the dialog must
        // still close.
        page.dialog.findViewById(R.id.tv_ok).performClick(); // a second tap before the reply
        assertTrue(Idle.until(() -> page.dialog == null && api.count("/user/reset_pwd") == 2));
        Idle.settle(200);
        // The backend then holds the new password, and the last toast reports success.
        assertEquals("654321", api.store.user.password);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRequestThatCannotReachTheBackendClosesTheLoadingDialog() {
        MyFragment page = open();
        // With the backend stopped, the next request cannot connect. The page must still clear its
        // loading dialog and show the network toast.
        api.stop();
        page.loadTodayStatistics();
        assertTrue(Idle.until(() -> page.loadingDialog == null));
        assertEquals("网络不稳定请重试", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Types the new password into et_name and its repeat into et_phone, then taps OK.
     */
    private static void type(MyFragment page, String password, String again) {
        ((EditText) page.dialog.findViewById(R.id.et_name)).setText(password);
        ((EditText) page.dialog.findViewById(R.id.et_phone)).setText(again);
        page.dialog.findViewById(R.id.tv_ok).performClick();
    }

    @Test
    public void theTickerRuns() {
        MyFragment page = open();
        int shown = page.noticeSwitcher.index;
        // The current item must be one character, two asterisks and a withdrawal of 2, 5, 10, 20
        // or 50 yuan.
        assertTrue(page.noticeSwitcher.currentItem.text.matches("\\S\\*\\*恭喜提现(2|5|10|20|50)元"));

        // 2.5 seconds of idle time must move the ticker forward by exactly one item.
        Idle.settle(2500);
        assertEquals(shown + 1, page.noticeSwitcher.index);
    }

    @Test
    public void eachLinkOpensItsScreen() {
        MyFragment page = open();
        // Each row holds a view id, the activity it should start and the expected tag extra, which
        // is null where none is set.
        Object[][] links = {{R.id.ll_privacy_policy, WebViewActivity.class, "隐私政策"},
                {R.id.ll_user_agreement, WebViewActivity.class, "用户协议"}, {R.id.ll_setup, SetUpActivity.class, null},
                {R.id.ll_feedback, ProblemFeedbackActivity.class, null}, {R.id.tv_shengji, RankActivity.class, null},
                {R.id.ll_jl, WithdrawalRecordActivity.class, "1"}, {R.id.tv_save, WithdrawalActivity.class, "1"},
                {R.id.ll_mx, RewardRecordActivity.class, "1"}};
        for (Object[] link : links) {
            page.rootView.findViewById((Integer) link[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own intent.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(((Class<?>) link[1]).getName(), next.getComponent().getClassName());
            assertEquals(link[2], next.getStringExtra("tag"));
        }

        // tv_um only produces the not-yet-open toast.
        page.rootView.findViewById(R.id.tv_um).performClick();
        assertEquals("暂未开放,敬请关注！ ", ShadowToast.getTextOfLatestToast());
        // ll_add_shangwu shows a dialog that holds the iv_shangwu image.
        page.rootView.findViewById(R.id.ll_add_shangwu).performClick();
        Idle.settle(200);
        assertTrue(page.dialog.isShowing());
        assertNotNull(page.dialog.findViewById(R.id.iv_shangwu));
    }
}
