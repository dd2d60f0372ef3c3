package com.work.game.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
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

import java.time.Duration;

import backend.ApiStandIn;
import backend.Store;
import testing.Idle;

@RunWith(RobolectricTestRunner.class)
public class XcxTaskActivityTest {
    private ApiStandIn api;
    private final SharedPreferences settings =
            RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        // The 3600 coin balance is the base that the claim test adds its reward to.
        settings.edit().putString("deviceId", "t").putString("id", "10001").putString("moneyGoldCoin", "3600").commit();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * Stores the nickname before the activity is built, so the screen reads it during setup.
     */
    private XcxTaskActivity open(String nickname) {
        settings.edit().putString("ksNickname", nickname).commit();
        XcxTaskActivity a = Robolectric.buildActivity(XcxTaskActivity.class).setup().get();
        // Ready means at least one task request was sent and the loading dialog field has been
        // cleared again.
        assertTrue(Idle.until(() -> api.count("/xcx/task") > 0 && a.loadingDialog == null));
        return a;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void withoutANicknameTheDialogInsistsOnOne() {
        XcxTaskActivity a = open("");
        Dialog pop = a.nicknamePop;
        assertTrue(pop.isShowing());
        // With no nickname stored, the dialog opens on its own and hides its cancel button.
        assertEquals(View.GONE, pop.findViewById(R.id.tv_cancel).getVisibility());

        // Confirming with an empty field only shows a toast; no update request is sent.
        pop.findViewById(R.id.tv_ok).performClick();
        Idle.settle(200);
        assertEquals("快手昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api.count("/user/update_nickname"));

        ((EditText) pop.findViewById(R.id.et_nickname)).setText("小明");
        // A real name is saved in the backend store, in the preferences and in the screen's label,
        // and then the dialog closes.
        pop.findViewById(R.id.tv_ok).performClick();
        assertTrue(Idle.until(() -> !pop.isShowing()));
        assertEquals("小明", api.store.user.ksNickname);
        assertEquals("小明", settings.getString("ksNickname", ""));
        assertEquals("快手昵称：小明", text(a.findViewById(R.id.tv_nickname)));
    }

    @Test
    public void pullReplacesLoadMoreAppendsAndAnEmptyPageShowsNoData() {
        // The assertions below expect the store to already hold tasks 1 to 3, so the list totals
        // twelve tasks.
        for (int i = 4; i <= 12; i++) {
            api.store.tasks.add(new Store.Task("" + i, "任务" + i, "https://cdn.example/xcx/" + i, 3, 0, 10, false));
        }
        XcxTaskActivity a = open("小明");
        // Pages hold ten tasks: page one is tasks 1 to 10, and page two, sent as current 2, adds
        // 11 and 12.
        assertEquals(10, a.adServices.size());

        a.onLoadMore(null);
        assertTrue(Idle.until(() -> a.adServices.size() == 12));
        assertEquals("2", api.last("/xcx/task").get("current"));
        assertEquals("11", a.adServices.get(10).getId());

        // A third page is empty; it sets the footer to NoData and leaves the list at twelve.
        a.onLoadMore(null);
        assertTrue(Idle.until(() -> a.recyclerView.loadingFooter.getState() == LoadingFooter.State.NoData));
        assertEquals(12, a.adServices.size());

        // Refresh asks for page 1 again and replaces the list with ten rows instead of appending
        // to it.
        a.onRefresh(null);
        assertTrue(Idle.until(() -> a.adServices.size() == 10));
        assertEquals("1", api.last("/xcx/task").get("current"));
        assertEquals("1", a.adServices.get(0).getId());
    }

    @Test
    public void claimingAFinishedTaskCountsDownThenCreditsItsCoins() {
        XcxTaskActivity a = open("小明");
        // Row 0 is a finished task whose reward has not been claimed yet, so its button offers the
        // claim.
        View claim = a.recyclerView.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_task);
        assertEquals("领取奖励", text(claim));
        claim.performClick();
        Dialog pop = a.taskPop;
        assertEquals("+50金币", text(pop.findViewById(R.id.tv_number)));
        // Running the tasks that are due starts the countdown at 4s; idleFor moves the looper's
        // clock forward, so one second later it reads 3s and the confirm button stays hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4s", text(pop.findViewById(R.id.tv_time)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("3s", text(pop.findViewById(R.id.tv_time)));
        assertFalse(pop.findViewById(R.id.tv_ok).isShown());

        // Four more seconds take the countdown past its end, after which the confirm button is
        // shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(pop.findViewById(R.id.tv_ok).isShown());
        pop.findViewById(R.id.tv_ok).performClick();
        // Confirming sends a second task request and sets row 0 to state 1; the 50 coins raise
        // 3600 to 3650 both on screen and in preferences.
        assertTrue(Idle.until(() -> api.count("/xcx/task") == 2 && "1".equals(a.adServices.get(0).getState())));
        assertFalse(pop.isShowing());
        assertEquals("3650", text(a.findViewById(R.id.tv_moneyGoldCoin)));
        assertEquals("3650", settings.getString("moneyGoldCoin", ""));
        assertEquals("1", a.adServices.get(0).getState());
    }
}
