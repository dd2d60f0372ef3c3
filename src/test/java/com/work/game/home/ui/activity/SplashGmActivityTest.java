package com.work.game.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import com.galririo.jysdingh.R;
import com.work.game.home.ui.activity.agent.PromotionCenterActivity;
import com.work.game.service.RiskService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.ApiStandIn;
import testing.Idle;

/** The main screen after login: its three tabs, the home page's entries and the risk service. */
@RunWith(RobolectricTestRunner.class)
public class SplashGmActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiStandIn api;
    private SplashGmActivity main;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        // commit() writes synchronously, so the ids are stored before the activity reads them
        // during setup.
        app.getSharedPreferences("setting", 0).edit().putString("deviceId", "o10001dev").putString("id", "10001").commit();
        main = Robolectric.buildActivity(SplashGmActivity.class).setup().get();
        // Lets the startup work run before a test inspects any page.
        Idle.settle(300);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * Clicks a tab and then requires that the given page, and no other among home, share and my,
     * is shown; isShown is only true when every ancestor is visible too.
     */
    private void tab(int id, View shown) {
        main.findViewById(id).performClick();
        Idle.settle(100);
        for (View page : new View[]{main.homePage, main.shareFragment.getView(), main.myFragment.getView()}) {
            assertEquals(page == shown, page.isShown());
        }
    }

    @Test
    public void eachTabShowsItsPage() {
        // Home is the page shown right after setup, before any tab is clicked.
        assertTrue(main.homePage.isShown());
        // both pages load their figures from the backend
        assertTrue(Idle.until(() -> "3".equals(main.shareFragment.apprenticeCountView.getText().toString())
                && "3600".equals(main.myFragment.moneyGoldCoinView.getText().toString())));
        // The tab order here visits every page once and ends back on home.
        tab(R.id.tab_share, main.shareFragment.getView());
        tab(R.id.tab_my, main.myFragment.getView());
        tab(R.id.tab_home, main.homePage);
    }

    @Test
    public void eachHomeEntryOpensItsScreen() {
        int[] entries = {R.id.tv_click_sign, R.id.tv_task, R.id.tv_reward, R.id.goods, R.id.tv_tuiguang};
        Class<?>[] screens = {SignInActivity.class, XcxTaskActivity.class, RewardActivity.class,
                CollectActivity.class, PromotionCenterActivity.class};
        // Drops start intents recorded earlier, so each getNextStartedActivity below pairs with
        // the click just made; entries and screens must keep the same length and order.
        shadowOf(app).clearNextStartedActivities();
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theRiskServiceIsStarted() {
        // The service start was recorded while setUp created the activity, and the activity must
        // not be finishing afterwards.
        assertEquals(RiskService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertFalse(main.isFinishing());
    }
}
