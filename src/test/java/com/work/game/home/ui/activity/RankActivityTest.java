/*
 * Checks RankActivity's upgrade-target panel for each user level. open sets the store user's lv,
 * logs in through AppSteps, builds the screen and waits for its loading dialog to close. Level 1
 * is compared with the lv2 targets, and levels 2 and 3 with the lv3 targets. The store's 2
 * apprentices and 0.73 yuan are the current values throughout.
 */
package com.work.game.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.ApiStandIn;
import testing.Idle;
import testing.AppSteps;

@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {
    private ApiStandIn api;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private RankActivity open(String level) {
        api.store.user.lv = level;
        AppSteps.accountLogin();
        RankActivity screen = Robolectric.buildActivity(RankActivity.class).setup().get();
        // All panel texts come from the reply, so they are read only after the dialog closes.
        assertTrue(Idle.until(() -> screen.loadingDialog == null));
        return screen;
    }

    @Test
    public void levelOneUsesLv2Targets() {
        // Store: 2 normal apprentices, 0.73 yuan; lv2 "10,5,100"
        RankActivity screen = open("1");

        assertEquals("Lv2升级条件", screen.levelText.getText().toString());
        // From the lv2 string "10,5,100", the apprentice target is 5 and the money target is 100,
        // which gives "2/5" and "0.73/100"; the progress bar's max follows the same 5.
        assertEquals("2/5", screen.numberText.getText().toString());
        assertEquals("0.73/100", screen.moneyText.getText().toString());
        assertEquals(5, screen.numberProgress.getMax());
        assertEquals("5%", screen.level1Text.getText().toString());
        assertEquals("10%", screen.level2Text.getText().toString());
        assertEquals("15%", screen.level3Text.getText().toString());
    }

    @Test
    public void levelsTwoAndThreeUseLv3Targets() {
        String[][] levels = {{"2", "Lv3升级条件"}, {"3", "已享受最高权益"}};
        for (String[] level : levels) {
            // Level 3 keeps the lv3 numbers, but its heading says the top tier is reached instead
            // of naming a next level.
            RankActivity screen = open(level[0]);
            assertEquals(level[1], screen.levelText.getText().toString());
            assertEquals("2/20", screen.numberText.getText().toString());
            assertEquals("0.73/500", screen.moneyText.getText().toString());
            assertEquals(20, screen.numberProgress.getMax());
            assertEquals(2, screen.numberProgress.getProgress());
        }
    }
}
