/*
 * Opens ShareFragment through the tab_share button of SplashGmActivity, against the backend from
 * ApiStandIn.start() with deviceId t1 preset, and checks its data-centre figures and where its
 * links lead. open() waits for the first load to clear loadingDialog before returning the page.
 */
package com.work.game.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.galririo.jysdingh.R;
import com.work.game.home.ui.activity.InviteRecordActivity;
import com.work.game.home.ui.activity.InviteUserActivity;
import com.work.game.home.ui.activity.RankActivity;
import com.work.game.home.ui.activity.RewardRecordActivity;
import com.work.game.home.ui.activity.SplashGmActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.ApiStandIn;
import backend.Store;
import testing.Idle;

@RunWith(RobolectricTestRunner.class)
public class ShareFragmentTest {
    private ApiStandIn api;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putString("deviceId", "t1").commit();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * The activity is built only after setUp has stored deviceId, because setup() runs it all the
     * way to resumed.
     */
    private ShareFragment open() {
        SplashGmActivity activity = Robolectric.buildActivity(SplashGmActivity.class).setup().get();
        activity.findViewById(R.id.tab_share).performClick();
        ShareFragment page = activity.shareFragment;
        assertTrue(Idle.until(() -> page.loadingDialog == null));
        return page;
    }

    @Test
    public void showsTheDataCentreWithIncomeInYuan() {
        // commissions 7300 (today 2300) in 1/10000 yuan, plus 123456 today
        api.store.rewards.add(new Store.Reward("3", "20002", 123456, System.currentTimeMillis()));
        ShareFragment page = open();

        // The apprentice figures 3, 1 and 2 come from the store's data; the added reward only
        // feeds the income figures.
        assertEquals("3", page.apprenticeCountView.getText().toString());
        assertEquals("1", page.apprenticeInsertView.getText().toString());
        assertEquals("2", page.apprenticeActiveView.getText().toString());
        // Worked values: (7300 + 123456) / 10000 = 13.0756, shown as 13.08. Today's (2300 +
        // 123456) / 10000 = 12.5756, shown as 12.58. Both are rounded to two decimals.
        assertEquals("13.08", page.incomeView.getText().toString());
        assertEquals("12.58", page.todayIncomeView.getText().toString());
    }

    @Test
    public void eachLinkOpensItsScreen() {
        ShareFragment page = open();
        // Each row holds a view id, the activity it should start and the tag extra, which is null
        // when none is set.
        Object[][] links = {{R.id.tv_share, InviteUserActivity.class, null}, {R.id.ll_ht, RankActivity.class, null},
                {R.id.ll_mx, RewardRecordActivity.class, "1"}, {R.id.ll_invite_record, InviteRecordActivity.class, null}};
        for (Object[] link : links) {
            page.rootView.findViewById((Integer) link[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is matched with
            // its own intent.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(((Class<?>) link[1]).getName(), next.getComponent().getClassName());
            assertEquals(link[2], next.getStringExtra("tag"));
        }
    }
}
