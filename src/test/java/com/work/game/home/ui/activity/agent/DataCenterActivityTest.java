package com.work.game.home.ui.activity.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.galririo.jysdingh.R;
import com.work.game.home.ui.model.statistics.RankingList;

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

@RunWith(RobolectricTestRunner.class)
public class DataCenterActivityTest {
    private ApiStandIn api;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        // Only a device id is stored here; no user id is set for these tests.
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putString("deviceId", "t").commit();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private static String text(DataCenterActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheFiguresAndTheThreeRankings() {
        DataCenterActivity a = Robolectric.buildActivity(DataCenterActivity.class).setup().get();
        // The today ranking's adapter being set is the sign that the reply has been applied.
        assertTrue(Idle.until(() -> a.todayListView.getAdapter() != null));
        assertEquals("3", text(a, R.id.apprentice_count));
        assertEquals("1", text(a, R.id.apprentice_count_insert));
        assertEquals("2", text(a, R.id.apprentice_count_active));
        assertEquals("7300", text(a, R.id.income));
        assertEquals("2300", text(a, R.id.income_today_mgc));
        // The total ranking has three rows led by user 20001 with 4500, and today's has two rows
        // led by 1500; the month list only needs at least two rows.
        ListAdapter total = a.incomeListView.getAdapter(), today = a.todayListView.getAdapter();
        assertEquals(3, total.getCount());
        assertEquals("20001", ((RankingList) total.getItem(0)).getId());
        assertEquals("4500", ((RankingList) total.getItem(0)).getMoney());
        assertEquals(2, today.getCount());
        assertEquals("1500", ((RankingList) today.getItem(0)).getMoney());
        assertTrue(a.monthListView.getAdapter().getCount() >= 2);
    }

    @Test
    public void aReplyMissingAFieldShowsTheParsersMessage() {
        DataCenterActivity a = Robolectric.buildActivity(DataCenterActivity.class).setup().get();
        assertTrue(Idle.until(() -> a.todayListView.getAdapter() != null));
        // Request code 1 with a body that has the first two counts but no apprenticeCountActive.
        // The parser's exception message reaches the toast, the count becomes 4, and the active
        // count keeps its earlier value of 2.
        a.onResult(1, "{\"apprenticeCount\":\"4\",\"apprenticeCountInsert\":\"2\"}");
        assertEquals("No value for apprenticeCountActive", ShadowToast.getTextOfLatestToast());
        assertEquals("4", text(a, R.id.apprentice_count));
        assertEquals("2", text(a, R.id.apprentice_count_active));
    }
}
