package com.work.game.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.GridView;
import android.widget.TextView;

import com.galririo.jysdingh.R;
import com.work.game.refresh.LoadingFooter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.ApiStandIn;
import backend.Store;
import testing.Idle;

/** The withdrawal screen and its records screen. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalActivityTest {
    private ApiStandIn api;
    /**
     * The same preferences file the app reads its ids from and writes balances back to.
     */
    private final SharedPreferences settings =
            RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        settings.edit().putString("deviceId", "t").putString("id", "10001").commit();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * Builds the launch intent both screens read; the tag is passed as a String extra.
     */
    private static Intent tagged(Class<?> screen, String tag) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("tag", tag);
    }

    private WithdrawalActivity open(String tag) {
        WithdrawalActivity a = Robolectric.buildActivity(WithdrawalActivity.class, tagged(WithdrawalActivity.class, tag)).setup().get();
        // A screen counts as loaded once all four amount cells exist and the balance text is
        // non-empty; tests read the balance only after this.
        assertTrue(Idle.until(() -> a.moneyGrid.getChildCount() == 4 && a.balanceText.length() > 0));
        return a;
    }

    /**
     * A cell counts as picked when its clickable area's background was inflated from the orange
     * outline drawable.
     */
    private static boolean highlighted(GridView grid, int cell) {
        return shadowOf(grid.getChildAt(cell).findViewById(R.id.ll_click).getBackground()).getCreatedFromResId()
                == R.drawable.radius_orange_kong_2;
    }

    @Test
    public void theTagPicksTheBalanceFetchedAndStored() {
        // Tag 1 shows 3600 from the existing store data, while tag 5 shows the extension red
        // packet value set here, which is also saved under its own preference key.
        api.store.user.extensionRedPacket = 700;
        assertEquals("3600", open("1").balanceText.getText().toString());
        assertEquals("700", open("5").balanceText.getText().toString());
        assertEquals("700", settings.getString("money_extension_red_envelope", ""));
    }

    @Test
    public void submittingThePickedAmountSendsItAndUpdatesTheBalance() {
        WithdrawalActivity a = open("2");
        assertEquals("12000", a.balanceText.getText().toString());
        GridView grid = a.moneyGrid;
        // Picking a second cell must move the highlight off the first, so after these two clicks
        // only cell 1 is picked.
        grid.getChildAt(0).findViewById(R.id.ll_click).performClick();
        grid.getChildAt(1).findViewById(R.id.ll_click).performClick();
        Idle.settle(100);
        for (int i = 0; i < 4; i++) {
            assertEquals(i == 1, highlighted(grid, i));
        }

        a.findViewById(R.id.tv_withdrawal).performClick();
        // After submitting, tag 2's balance goes from 12000 to 2000. The request carries wcMoney 1
        // for the picked cell and type 2 from the tag, and the new balance is stored under
        // moneyRedPacket.
        assertTrue(Idle.until(() -> "2000".equals(a.balanceText.getText().toString())));
        Map<String, String> sent = api.last("/user_reward/withdrawal");
        assertEquals("1", sent.get("wcMoney"));
        assertEquals("2", sent.get("type"));
        assertEquals("2000", settings.getString("moneyRedPacket", ""));
    }

    @Test
    public void withNothingPickedItIsRefused() {
        WithdrawalActivity a = open("1");
        // Submitting with no cell picked must show a toast and send no withdrawal request at all.
        a.findViewById(R.id.tv_withdrawal).performClick();
        Idle.settle(200);
        assertEquals("请选择提现金额", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api.count("/user_reward/withdrawal"));
    }

    @Test
    public void theRecordsScreenListsTheAskedTypePaged() {
        // Thirteen records: W0 is type 1, and W1 to W12 are type 2, each with money 10000.
        for (int i = 0; i < 13; i++) {
            Store.Withdrawal w = new Store.Withdrawal();
            w.orderId = "W" + i;
            w.type = i == 0 ? "1" : "2";
            w.money = 10000;
            w.createTime = System.currentTimeMillis();
            api.store.withdrawals.add(w);
        }
        WithdrawalRecordActivity a = Robolectric.buildActivity(WithdrawalRecordActivity.class,
                tagged(WithdrawalRecordActivity.class, "2")).setup().get();
        // Tag 2 is sent as status 2, which matches twelve records; the first page holds ten, in an
        // order that puts W12 first.
        assertTrue(Idle.until(() -> a.records.size() == 10));
        assertEquals("2", api.last("/user_reward/withdrawal_record").get("status"));
        assertEquals("W12", a.records.get(0).getWrOrderId());

        // The second page adds the remaining two, ending with W1.
        a.onLoadMore(null);
        assertTrue(Idle.until(() -> a.records.size() == 12));
        assertEquals("W1", a.records.get(11).getWrOrderId());

        // A third load finds nothing; the footer reaches TheEnd and the list keeps its twelve
        // rows.
        a.onLoadMore(null);
        assertTrue(Idle.until(() -> a.recordList.loadingFooter.getState() == LoadingFooter.State.TheEnd));
        assertEquals(12, a.records.size());
        // A stored money of 10000 shows as 1.0元 in the row's text.
        assertEquals("1.0元", ((TextView) a.recordList.recyclerView.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_content)).getText().toString());
    }
}
