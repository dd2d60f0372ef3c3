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

    private void await(InviteRecordActivity screen, int requests) {
        assertTrue(Idle.until(() -> api.count("/user/user_friend") == requests && screen.loadingDialog == null));
    }

    @Test
    public void tabsFilterByStatusAndShowTheCounts() {
        InviteRecordActivity screen = Robolectric.buildActivity(InviteRecordActivity.class).setup().get();
        await(screen, 1);
        assertTrue(Idle.until(() -> api.count("/user/count_friend") == 1));
        assertEquals("2", screen.coinsText.getText().toString());
        assertEquals("1", screen.promotionText.getText().toString());
        assertEquals(3, screen.records.size());

        Object[][] tabs = {{R.id.tv_yes, "1", 2}, {R.id.tv_no, "2", 1}, {R.id.tv_all, "0", 3}};
        for (Object[] tab : tabs) {
            int sent = api.count("/user/user_friend");
            screen.findViewById((Integer) tab[0]).performClick();
            await(screen, sent + 1);
            assertEquals(tab[1], api.last("/user/user_friend").get("status"));
            assertEquals(tab[2], screen.records.size());
        }
    }

    @Test
    public void pagingAppendsTheNextPage() {
        for (int i = 0; i < 22; i++) {
            api.store.friends.add(new Store.Friend("3" + i, "1", System.currentTimeMillis()));
        }
        InviteRecordActivity screen = Robolectric.buildActivity(InviteRecordActivity.class).setup().get();
        await(screen, 1);
        assertEquals(20, screen.records.size());

        screen.onLoadMore(screen.refreshList.recyclerView);
        await(screen, 2);
        assertEquals("2", api.last("/user/user_friend").get("current"));
        assertEquals(25, screen.records.size());

        screen.onLoadMore(screen.refreshList.recyclerView);
        await(screen, 3);
        assertEquals(25, screen.records.size());
        assertEquals(LoadingFooter.State.NoData, screen.refreshList.loadingFooter.getState());
    }
}
