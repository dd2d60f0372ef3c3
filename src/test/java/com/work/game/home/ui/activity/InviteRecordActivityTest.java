/*
 * Checks InviteRecordActivity's list of invited friends against the /user/user_friend endpoint.
 * The tab buttons change the status filter that is sent, and onLoadMore fetches further pages
 * until the footer reports no more data. The await helper ties each step to both the request count
 * and the number of rows shown, so a step passes only once its own reply is rendered.
 */
package com.work.game.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.galririo.jysdingh.R;
import com.work.game.refresh.LoadingFooter;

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
public class InviteRecordActivityTest {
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
     * Waits for the list itself: the count's reply also closes the loading dialog.
     */
    private void await(InviteRecordActivity screen, int requests, int rows) {
        // Requiring the exact request count stops an earlier reply from satisfying the wait meant
        // for a later one.
        assertTrue(Idle.until(() -> api.count("/user/user_friend") == requests && screen.records.size() == rows));
    }

    @Test
    public void tabsFilterByStatusAndShowTheCounts() {
        InviteRecordActivity screen = Robolectric.buildActivity(InviteRecordActivity.class).setup().get();
        await(screen, 1, 3);
        // The coin and promotion totals get a wait of their own instead of being assumed ready
        // once the list is.
        assertTrue(Idle.until(() -> screen.coinsText.getText().length() > 0));
        assertEquals("2", screen.coinsText.getText().toString());
        assertEquals("1", screen.promotionText.getText().toString());

        // Each row is {tab view id, status sent, rows expected}: the seeded friends give 2 for
        // status 1, 1 for status 2 and all 3 for status 0.
        Object[][] tabs = {{R.id.tv_yes, "1", 2}, {R.id.tv_no, "2", 1}, {R.id.tv_all, "0", 3}};
        for (Object[] tab : tabs) {
            int sent = api.count("/user/user_friend");
            screen.findViewById((Integer) tab[0]).performClick();
            await(screen, sent + 1, (Integer) tab[2]);
            assertEquals(tab[1], api.last("/user/user_friend").get("status"));
        }
    }

    @Test
    public void pagingAppendsTheNextPage() {
        // Adding 22 friends to the 3 already seeded makes 25, more than one page.
        for (int i = 0; i < 22; i++) {
            api.store.friends.add(new Store.Friend("3" + i, "1", System.currentTimeMillis()));
        }
        InviteRecordActivity screen = Robolectric.buildActivity(InviteRecordActivity.class).setup().get();
        // The first page holds 20 rows; the second request, with current "2", adds the remaining 5
        // for 25.
        await(screen, 1, 20);

        screen.onLoadMore(screen.refreshList.recyclerView);
        await(screen, 2, 25);
        assertEquals("2", api.last("/user/user_friend").get("current"));

        // A third load sends one more request but gets nothing back, so the footer turns to NoData
        // and the list stays at 25.
        screen.onLoadMore(screen.refreshList.recyclerView);
        assertTrue(Idle.until(() -> screen.refreshList.loadingFooter.getState() == LoadingFooter.State.NoData));
        assertEquals(3, api.count("/user/user_friend"));
        assertEquals(25, screen.records.size());
    }
}
