/*
 * Checks RewardActivity using only the "setting" preferences seeded in setUp, with no API started.
 * Balances and the customer-service QR code come from stored strings, the QQ group dialog shows at
 * most once a day, and the withdrawal and QQ group links start the expected activities.
 */
package com.work.game.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.galririo.jysdingh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import testing.Qr;

@RunWith(RobolectricTestRunner.class)
public class RewardActivityTest {
    private SharedPreferences settings;

    @Before
    public void setUp() {
        settings = RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
        settings.edit().putString("deviceId", "t1").putString("moneyRedPacket", "12000").putString("moneyGoldCoin", "3600")
                .putString("app_qq_communication_group", "123456789").putString("app_qq_customer_service", "987654321").commit();
    }

    private RewardActivity open() {
        return Robolectric.buildActivity(RewardActivity.class).setup().get();
    }

    @Test
    public void showsBalancesAndServiceQrCode() throws Exception {
        RewardActivity screen = open();

        assertEquals("12000", screen.redPacketText.getText().toString());
        assertEquals("3600", screen.goldCoinText.getText().toString());
        // The QR code encodes the stored app_qq_customer_service number, not the group number.
        assertEquals("987654321", Qr.read(screen.qrCodeImage));
    }

    @Test
    public void theQqGroupDialogShowsOnceADay() {
        RewardActivity screen = open();
        AlertDialog first = screen.qqGroupDialog;
        assertTrue(first.isShowing());
        first.findViewById(R.id.tv_ok).performClick();

        // A second screen opened right away finds the dialog already shown today, so the latest
        // alert dialog is still the first one.
        open();
        assertSame(first, ShadowAlertDialog.getLatestAlertDialog());

        // Back-dating showService by 25 hours puts the last showing more than a day ago, so the
        // next screen builds a new dialog.
        settings.edit().putLong("showService", System.currentTimeMillis() - 25 * 60 * 60 * 1000L).commit();
        assertNotSame(first, open().qqGroupDialog);
    }

    @Test
    public void linksOpenWithdrawalsAndTheQqGroup() {
        RewardActivity screen = open();
        // Each row is {view id, "tag" extra}: the gold-coin link sends "1" and the red-packet link
        // sends "2" to WithdrawalActivity.
        Object[][] links = {{R.id.tv_click_jb, "1"}, {R.id.tv_click_hb, "2"}};
        for (Object[] link : links) {
            screen.findViewById((Integer) link[0]).performClick();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WithdrawalActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(link[1], next.getStringExtra("tag"));
        }

        assertEquals("123456789", screen.qqGroupContentText.getText().toString());
        screen.findViewById(R.id.tv_qq_qun).performClick();
        Intent qq = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The group number sits URL-encoded at the end of the started intent's data, as
        // "&k=123456789".
        assertTrue(qq.getDataString().endsWith("%26k%3D123456789"));
    }
}
