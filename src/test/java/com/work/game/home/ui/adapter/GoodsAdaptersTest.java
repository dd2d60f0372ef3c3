package com.work.game.home.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galririo.jysdingh.R;
import com.work.game.home.ui.model.AppInfoVo;
import com.work.game.home.ui.model.Good;
import com.work.game.home.ui.model.HomeContent;
import com.work.game.volley.BaseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.nativead.NativeAdManager;
import app.nativead.NativeAdManagerTwo;
import backend.ApiStandIn;
import testing.AppSteps;
import testing.Idle;

/** The goods list's ad slots, the app list's buttons and the home feed's rows. */
@RunWith(RobolectricTestRunner.class)
public class GoodsAdaptersTest {
    ApiStandIn api;
    /**
     * The activity and list are field initializers, so each test gets its own, built before setUp
     * runs.
     */
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    RecyclerView rows = new RecyclerView(activity);

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        // Clearing the shared instance keeps an ad manager from an earlier test out of this one.
        NativeAdManager.instance = null;
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * Sets the layout manager before the adapter and attaches the list as content so it lays out;
     * idling then lets binding and posted ad work run.
     */
    void show(RecyclerView.Adapter<?> adapter) {
        rows.setLayoutManager(new LinearLayoutManager(activity));
        rows.setAdapter(adapter);
        activity.setContentView(rows);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row's ad slot: shown, with the ad's label in it. */
    boolean hasAd(View row) {
        // A row has an ad only when the slot is visible and its container holds exactly one child.
        ViewGroup ad = row.findViewById(R.id.fl_content);
        return row.findViewById(R.id.ll_ad).getVisibility() == View.VISIBLE && ad.getChildCount() == 1;
    }

    @Test
    public void goodsRowsCarryAnAdAtPositions3And13OnlyWhileScrolling() {
        List<Good> goods = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            Good g = new Good();
            g.setId("" + i);
            g.setPgTitle("good " + i);
            goods.add(g);
        }
        Goods2Adapter adapter = new Goods2Adapter(activity, R.layout.item_goods_list, goods);
        // Sets the placement id the adapter uses when it requests ads.
        adapter.adPlacement = "n1";
        show(adapter);
        // down to the end and back, a row at a time: recycled rows must not carry an ad along
        for (int step = 0; step < 40; step++) {
            // Steps 0 to 19 scroll to positions 0 to 19, and steps 20 to 39 go back from 19 to 0;
            // for example, step 25 goes to 14.
            rows.scrollToPosition(step < 20 ? step : 39 - step);
            idle();
            for (int i = 0; i < rows.getChildCount(); i++) {
                int position = rows.getChildAdapterPosition(rows.getChildAt(i));
                // After every step, each visible row is checked: only positions 3 and 13 may show
                // an ad.
                assertEquals("ad at " + position, position == 3 || position == 13, hasAd(rows.getChildAt(i)));
            }
        }
    }

    /**
     * The installed flag is a String; the test below passes 1 for an installed app and 0 for one
     * that is not.
     */
    static AppInfoVo app(String name, String installed) {
        AppInfoVo a = new AppInfoVo();
        a.setAiName(name);
        a.setIsInstall(installed);
        a.setCreateTime("1700000000000");
        return a;
    }

    @Test
    public void appRowsOfferToStartInstalledAppsAndDownloadOthers() {
        List<AppInfoVo> tapped = new ArrayList<>();
        List<AppInfoVo> apps = Arrays.asList(app("a", "1"), app("b", "0"));
        // The listener collects each tapped AppInfoVo into the list.
        show(new AppInfoAdapter(activity, R.layout.item_home_app, apps, tapped::add));
        TextView start = rows.getChildAt(0).findViewById(R.id.tv_open), download = rows.getChildAt(1).findViewById(R.id.tv_open);
        assertEquals("启动", start.getText().toString());
        assertEquals("下载", download.getText().toString());
        assertEquals("b", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        // Clicking download and then start records b and then a, which shows that each button
        // reports its own row's item.
        download.performClick();
        start.performClick();
        assertEquals(Arrays.asList(apps.get(1), apps.get(0)), tapped);
    }

    /**
     * Type 1 makes a text row and type 2 a red-packet row; unopened decides whether a packet row
     * shows the open image with a click listener or the taken image with none.
     */
    static HomeContent content(int type, boolean unopened) {
        HomeContent c = new HomeContent();
        c.setType(type);
        c.setNickname("n" + type);
        c.setContent("hello");
        c.setImage(R.mipmap.icon_vip1);
        c.setFlag(unopened);
        c.setLoadflag(true);
        return c;
    }

    /**
     * Hosts the adapter in a FragmentActivity with an attached BaseFragment that the adapter
     * holds. The 5000-pixel height lets all the rows lay out at once, and the second notify and
     * idle rebind them after the first layout.
     */
    void homeRows(List<HomeContent> items, List<String> opened) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseFragment fragment = new BaseFragment();
        // commitNow attaches the fragment before the adapter binds any row.
        host.getSupportFragmentManager().beginTransaction().add(fragment, "home").commitNow();
        HomeContentAdapter adapter = new HomeContentAdapter();
        adapter.fragment = fragment;
        adapter.items = items;
        adapter.listener = opened::add;
        rows = new RecyclerView(host);
        rows.setLayoutManager(new LinearLayoutManager(host));
        rows.setAdapter(adapter);
        host.setContentView(rows, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5000));
        idle();
        adapter.notifyDataSetChanged();
        idle();
    }

    @Test
    public void homeRowsShowTextAndRedPacketsWithOneAdEach() {
        // Stores the feed placement id that the home rows read from preferences.
        activity.getSharedPreferences("setting", 0).edit().putString("ad_information_flow", "n1").commit();
        List<String> opened = new ArrayList<>();
        homeRows(Arrays.asList(content(1, false), content(2, true), content(2, false), content(2, true)), opened);

        // Rows 0, 1 and 2 are the text row, an unopened packet and a taken packet.
        View text = rows.getChildAt(0), packet = rows.getChildAt(1), taken = rows.getChildAt(2);
        assertEquals("hello", ((TextView) text.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, text.findViewById(R.id.ll_hb).getVisibility());
        assertEquals(View.GONE, packet.findViewById(R.id.tv_content).getVisibility());
        // The unopened packet shows the open image, and the taken one shows the claimed image with
        // no click listener.
        assertEquals(R.mipmap.icon_open_hb, shadowOf(((ImageView) packet.findViewById(R.id.iv_hb)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.icon_open_ylq, shadowOf(((ImageView) taken.findViewById(R.id.iv_hb)).getDrawable()).getCreatedFromResId());
        assertFalse(taken.findViewById(R.id.iv_hb).hasOnClickListeners());
        packet.findViewById(R.id.iv_hb).performClick();
        // Tapping the open packet reports one entry to the listener, an empty string.
        assertEquals(Arrays.asList(""), opened);
        // Rows 1 and 3 are unopened packets; each holds one ad container, and that container has
        // one child.
        for (int row : new int[]{1, 3}) {
            ViewGroup ads = rows.getChildAt(row).findViewById(R.id.ll_add);
            assertEquals(1, ads.getChildCount());
            assertEquals(1, ((ViewGroup) ads.getChildAt(0)).getChildCount());
        }
        // The taken packet at row 2 gets no ad.
        assertEquals(0, ((ViewGroup) taken.findViewById(R.id.ll_add)).getChildCount());
    }

    @Test
    public void underTheSecondLoaderARedPacketRowAsksForTheFeedPlacement() {
        AppSteps.accountLogin();
        AppSteps.fetchConfig(); // its AnyThink switch picks NativeAdManagerTwo
        // Cleared so that this test's rows make the second manager load again.
        NativeAdManagerTwo.instance = null;
        homeRows(Arrays.asList(content(2, true)), new ArrayList<>());

        // The ad record request must carry platform 7 and the feed placement code from the fetched
        // config.
        assertTrue(Idle.until(() -> api.count("/ad/record") > 0));
        assertEquals("7", api.last("/ad/record").get("arsPlatform"));
        assertEquals("n0000000000001", api.last("/ad/record").get("arsPositionCode"));
    }
}
