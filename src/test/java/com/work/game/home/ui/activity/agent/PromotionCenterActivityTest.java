package com.work.game.home.ui.activity.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.galririo.jysdingh.R;
import com.work.game.home.ui.activity.InviteRecordActivity;
import com.work.game.home.ui.activity.InviteUserActivity;
import com.work.game.home.ui.activity.RewardRecordActivity;
import com.work.game.home.ui.activity.WithdrawalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.ApiStandIn;
import testing.AppSteps;
import testing.Idle;

@RunWith(RobolectricTestRunner.class)
public class PromotionCenterActivityTest {
    @Test
    public void eachEntryOpensItsScreenWithItsTag() {
        PromotionCenterActivity a = Robolectric.buildActivity(PromotionCenterActivity.class).setup().get();
        int[] entries = {R.id.tv_jb_fy, R.id.tv_jb_fy_record, R.id.tv_tg_hb, R.id.tv_tg_hb_record,
                R.id.ll_qrcode, R.id.ll_invite_record, R.id.ll_data};
        Class<?>[] screens = {WithdrawalActivity.class, RewardRecordActivity.class, WithdrawalActivity.class,
                RewardRecordActivity.class, InviteUserActivity.class, InviteRecordActivity.class, DataCenterActivity.class};
        // Tags 3 and 5 each pair a withdrawal screen with its record screen; null means the
        // started intent carries no tag extra at all.
        String[] tags = {"3", "3", "5", "5", null, null, null};
        for (int i = 0; i < entries.length; i++) {
            a.findViewById(entries[i]).performClick();
            // Each click leaves one recorded start intent, and these are taken in start order.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(tags[i], next.getStringExtra("tag"));
        }
    }

    @Test
    public void theBalanceTheWithdrawalScreenFetchesShowsOnReturn() {
        ApiStandIn api = ApiStandIn.start();
        try {
            AppSteps.accountLogin();
            ActivityController<PromotionCenterActivity> screen = Robolectric.buildActivity(PromotionCenterActivity.class).setup();
            TextView coins = screen.get().findViewById(R.id.tv_moneyGoldCoin);
            // Before any balance has been fetched, the label is empty.
            assertEquals("", coins.getText().toString());

            screen.get().findViewById(R.id.tv_jb_fy).performClick();
            // Pausing stands for leaving the screen, so the resume below runs the path that
            // refreshes the label.
            screen.pause();
            // The withdrawal screen is built from the intent the click started, which carries tag
            // 3.
            WithdrawalActivity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            assertTrue(Idle.until(() -> "5300".equals(withdrawal.balanceText.getText().toString())));
            // Tag 3 becomes type 3 on the balance request.
            assertEquals("3", api.last("/user_reward/balance").get("type"));
            withdrawal.finish();
            // Once the withdrawal screen has finished, resuming must show the 5300 that it
            // fetched.
            screen.resume();
            assertEquals("5300", coins.getText().toString());
        } finally {
            api.stop();
        }
    }
}
