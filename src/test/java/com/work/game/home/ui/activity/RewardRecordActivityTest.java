/*
 * Checks RewardRecordActivity against the /user_reward/record and /user_reward/statistics
 * endpoints, with 12 seeded rewards whose source types cycle from 1 to 5. open passes the "tag"
 * extra, then waits for the first page of 10 records and a single statistics request. stored
 * counts the seeded rewards of one source type, or all of them for null, to give the expected row
 * counts.
 */
package com.work.game.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.galririo.jysdingh.R;
import com.work.game.home.ui.model.RewardRecord;
import com.work.game.refresh.LoadingFooter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.ApiStandIn;
import backend.Store;
import testing.Idle;

@RunWith(RobolectricTestRunner.class)
public class RewardRecordActivityTest {
    private ApiStandIn api;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putString("deviceId", "t").commit();
        for (int i = 0; i < 12; i++) {
            // i % 5 + 1 gives the types 1,2,3,4,5,1,…; over 12 rewards, types 1 and 2 get 3 each
            // and types 3, 4 and 5 get 2 each, with amounts 100 + i.
            api.store.rewards.add(new Store.Reward("" + (1 + i % 5), "10001", 100 + i, System.currentTimeMillis()));
        }
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private RewardRecordActivity open(String tag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardRecordActivity.class).putExtra("tag", tag);
        RewardRecordActivity a = Robolectric.buildActivity(RewardRecordActivity.class, intent).setup().get();
        assertTrue(Idle.until(() -> a.records.size() == 10 && api.count("/user_reward/statistics") == 1));
        return a;
    }

    private long stored(String type) {
        return api.store.rewards.stream().filter(r -> type == null || type.equals(r.sourceType)).count();
    }

    @Test
    public void eachTabSendsItsFilterFromPageOne() {
        RewardRecordActivity a = open("1");
        assertEquals("金币记录", a.titleView.getText().toString());
        int[] tabs = {R.id.tv_consume, R.id.tv_jinbi, R.id.tv_yongjin, R.id.tv_diebao, R.id.tv_task, R.id.tv_all};
        String[] filters = {"4", "2", "3", "1", "5", null};
        for (int i = 0; i < tabs.length; i++) {
            int shown = a.records.size();
            // Loading a further page before each tap means the tab click has to reset paging; the
            // check below that current is "1" proves it starts over.
            a.onLoadMore(null);
            // Either a new page arrives or the footer reports no more data, since a filtered list
            // may already be complete.
            assertTrue(Idle.until(() -> a.records.size() > shown || a.recordList.loadingFooter.getState() == LoadingFooter.State.NoData));
            int asked = api.count("/user_reward/record");
            a.findViewById(tabs[i]).performClick();
            String filter = filters[i];
            // A tab shows at most one page of 10: filter "4" has 2 matches, while null matches all
            // 12 and so shows 10.
            long expected = Math.min(10, stored(filter));
            assertTrue(Idle.until(() -> api.count("/user_reward/record") == asked + 1 && a.loadingDialog == null
                    && a.records.size() == expected
                    && a.records.stream().allMatch(r -> filter == null || filter.equals(((RewardRecord) r).getRrSourceType()))));
            Map<String, String> sent = api.last("/user_reward/record");
            assertEquals(filter, sent.get("queryValue"));
            assertEquals("1", sent.get("current"));
            for (int tab : tabs) { // only the picked tab is drawn as selected
                assertEquals(tab == tabs[i], shadowOf(a.findViewById(tab).getBackground()).getCreatedFromResId() == R.drawable.radius_white_select);
            }
        }
    }

    @Test
    public void showsStatisticsAndLoadMoreAppends() {
        RewardRecordActivity a = open("5");
        assertEquals("推广佣金", a.titleView.getText().toString());
        assertEquals("12000", ((TextView) a.findViewById(R.id.tv_red_envelope)).getText().toString());
        // 102 and 107 are the amounts of the two seeded type-3 rewards (i = 2 and 7); the shown
        // total is 1500 + 800 + 102 + 107 = 2509.
        assertEquals("" + (1500 + 800 + 102 + 107), ((TextView) a.findViewById(R.id.tv_today_promotion)).getText().toString());
        RewardRecord first = (RewardRecord) a.records.get(0);

        a.onLoadMore(null);
        // The second page brings the list to all 12 while the first record stays in place, so
        // paging appends rather than replaces.
        assertTrue(Idle.until(() -> a.records.size() == stored(null)));
        assertEquals("2", api.last("/user_reward/record").get("current"));
        assertEquals(first, a.records.get(0));
    }
}
