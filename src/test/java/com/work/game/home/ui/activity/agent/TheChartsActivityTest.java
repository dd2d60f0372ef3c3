package com.work.game.home.ui.activity.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.galririo.jysdingh.R;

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
public class TheChartsActivityTest {
    private ApiStandIn api;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putString("deviceId", "t").commit();
        // One extra reward of 89 for user 20004, timed now; the counts and totals asserted below
        // assume it is present.
        api.store.rewards.add(new Store.Reward("3", "20004", 89, System.currentTimeMillis()));
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private static String text(TheChartsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Each call builds a new screen, so the two opens in a test read separate replies.
     */
    private TheChartsActivity open(String tag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TheChartsActivity.class).putExtra("tag", tag);
        TheChartsActivity a = Robolectric.buildActivity(TheChartsActivity.class, intent).setup().get();
        // Ready means the rows list is non-empty and the loading dialog field has been cleared.
        assertTrue(Idle.until(() -> !a.rows.isEmpty() && a.loadingDialog == null));
        assertEquals(tag, api.last("/user/the_charts").get("status"));
        return a;
    }

    @Test
    public void theHeadingFollowsTheTagAndTheTotalIsRoundedDown() {
        // Tag 1 heads the figures as total income and tag 3 as today's; the money values are
        // expected with two decimals, rounded down.
        TheChartsActivity a = open("1");
        assertEquals("总收入", text(a, R.id.tv_content));
        assertEquals("4", text(a, R.id.tv_count));
        assertEquals("0.73", text(a, R.id.tv_money));

        a = open("3");
        assertEquals("今日收入", text(a, R.id.tv_content));
        assertEquals("3", text(a, R.id.tv_count));
        assertEquals("0.23", text(a, R.id.tv_money));
    }
}
