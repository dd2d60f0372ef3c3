package com.work.game.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.ApiStandIn;
import testing.Idle;

@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {
    private ApiStandIn api;
    private SharedPreferences settings;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        settings = RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
        settings.edit().putString("deviceId", "t1").commit();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private RankActivity open(String level) {
        settings.edit().putString("lv", level).commit();
        RankActivity screen = Robolectric.buildActivity(RankActivity.class).setup().get();
        assertTrue(Idle.until(() -> screen.loadingDialog == null));
        return screen;
    }

    @Test
    public void levelOneUsesLv2Targets() {
        // Store: 2 normal apprentices, 0.73 yuan; lv2 "10,5,100"
        RankActivity screen = open("1");

        assertEquals("2/5", screen.numberText.getText().toString());
        assertEquals("0.73/100", screen.moneyText.getText().toString());
        assertEquals(5, screen.numberProgress.getMax());
        assertEquals("5%", screen.level1Text.getText().toString());
        assertEquals("10%", screen.level2Text.getText().toString());
        assertEquals("15%", screen.level3Text.getText().toString());
    }

    @Test
    public void levelsTwoAndThreeUseLv3Targets() {
        for (String level : new String[]{"2", "3"}) {
            RankActivity screen = open(level);
            assertEquals("2/20", screen.numberText.getText().toString());
            assertEquals("0.73/500", screen.moneyText.getText().toString());
            assertEquals(20, screen.numberProgress.getMax());
        }
    }
}
