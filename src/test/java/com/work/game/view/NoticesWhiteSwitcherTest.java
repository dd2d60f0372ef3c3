/*
 * Robolectric test of NoticesWhiteSwitcher. With two notices and a 3000 ms interval, each
 * main-looper step must show the next notice, wrapping from the last back to the first. Starting
 * with an empty list must throw. Time is driven by hand: idle() runs what is due now, and idleFor
 * advances the looper clock by one interval.
 */
package com.work.game.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import model.NoticeItem;

@RunWith(RobolectricTestRunner.class)
public class NoticesWhiteSwitcherTest {

    @Test
    public void cyclesItsNoticesAndRefusesAnEmptyList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The view is built in code, with no XML attributes.
        NoticesWhiteSwitcher switcher = new NoticesWhiteSwitcher(activity, null);
        // Setting the switcher as content attaches it, so work it posts through the view runs on
        // the main looper.
        activity.setContentView(switcher);
        switcher.setItems(Arrays.asList(new NoticeItem("first"), new NoticeItem("second")));
        switcher.startSwitching(3000);

        // There are three checks over two items; the third, after two intervals, proves the cycle
        // returns to the first notice.
        String[] expected = {"first", "second", "first"};
        for (String text : expected) {
            shadowOf(Looper.getMainLooper()).idle();
            // currentItem is read straight from the switcher and must track the text shown.
            assertEquals(text, switcher.currentItem.text);
            // (Robolectric keeps its own shown-child index for view animators: look in both views)
            assertTrue(Arrays.asList(((TextView) switcher.getChildAt(0)).getText().toString(),
                    ((TextView) switcher.getChildAt(1)).getText().toString()).contains(text));
            // Advancing the looper clock by exactly one interval lets the next scheduled switch
            // run before the next check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        }

        // The refusal is expected from startSwitching, not from setItems, which accepts the empty
        // list.
        switcher.setItems(new ArrayList<>());
        try {
            switcher.startSwitching(3000);
            // fail() throws an AssertionError, which is not a RuntimeException, so when nothing is
            // thrown it escapes the catch below and fails the test.
            fail();
        } catch (RuntimeException expectedFailure) {
            assertEquals("data is empty", expectedFailure.getMessage());
        }
    }
}
