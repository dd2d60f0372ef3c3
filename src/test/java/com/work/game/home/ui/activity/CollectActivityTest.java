/*
 * Opens CollectActivity against the backend from ApiStandIn.start() with deviceId t1 preset. It
 * checks the goods grid the activity fills and the detail screen a tap opens.
 */
package com.work.game.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import testing.Idle;

/** The collection: the user's collected goods in a grid, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {
    ApiStandIn api;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit().putString("deviceId", "t1").commit();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void showsTheCollectedGoodsAndTappingOneOpensItsDetail() {
        // Marks the first good as collected by the current user; with the store's data the grid
        // then holds two goods.
        api.store.goods.get(0).collectors.add(api.store.user.id);
        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
        // The grid is filled after the backend replies, so the test waits until it has two
        // children.
        assertTrue(Idle.until(() -> activity.goodsGrid.getChildCount() == 2));

        // The order is fixed, and each cell is checked through the text of its name view.
        assertEquals("象棋残局合集", ((TextView) activity.goodsGrid.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("消除游戏攻略", ((TextView) activity.goodsGrid.getChildAt(1).findViewById(R.id.name)).getText().toString());

        activity.goodsGrid.getChildAt(1).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The second cell is the good with id 2, which must reach GoodDetailActivity as the id
        // extra.
        assertEquals("2", opened.getStringExtra("id"));
    }
}
