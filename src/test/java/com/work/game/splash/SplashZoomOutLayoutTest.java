/*
 * Places a 100 × 80 SplashZoomOutLayout holding one ad view in a full-screen FrameLayout, then
 * sends touches through the screen. The layout has to choose between dragging itself and passing a
 * tap through to the ad. margin and slop are set directly, and maxX and maxY are read back after
 * layout. Each touch() idles the looper so posted work runs before positions are asserted.
 */
package com.work.game.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashZoomOutLayoutTest {
    private final List<String> childSaw = new ArrayList<>();
    private FrameLayout screen;
    private SplashZoomOutLayout window;

    private void touch(int action, float x, float y) {
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dragMovesWithinTheMarginsSnapsToAnEdgeAndIsInterceptedUnlikeATap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        screen = new FrameLayout(activity);
        window = new SplashZoomOutLayout(activity);
        window.margin = 10;
        window.slop = 8;
        View ad = new View(activity);
        // The listener records each event and returns false, so the ad's own touch handling still
        // runs and can report the click.
        ad.setOnTouchListener((v, e) -> childSaw.add(MotionEvent.actionToString(e.getAction())) && false);
        ad.setOnClickListener(v -> childSaw.add("click"));
        window.addView(ad);
        screen.addView(window, new FrameLayout.LayoutParams(100, 80));
        activity.setContentView(screen);
        shadowOf(Looper.getMainLooper()).idle();
        // The window may move from the margin up to the screen size minus its own size minus the
        // margin. With a screen width W, x stays within [10, W − 110].
        int maxX = screen.getWidth() - 110, maxY = screen.getHeight() - 90;
        assertEquals(maxX, window.maxX);
        assertEquals(maxY, window.maxY);

        touch(MotionEvent.ACTION_DOWN, 50, 40);
        // A move far past the screen clamps to maxX and maxY.
        touch(MotionEvent.ACTION_MOVE, 5000, 5000);
        assertEquals(maxX, window.getX(), 0);
        assertEquals(maxY, window.getY(), 0);
        touch(MotionEvent.ACTION_MOVE, 55, 60);
        // The position follows the offset from the down point: x = 0 + (55 − 50) = 5, raised to
        // the margin 10, and y = 0 + (60 − 40) = 20.
        assertEquals(10, window.getX(), 0);
        assertEquals(20, window.getY(), 0);
        // released right of the middle: snaps to the right edge, the ad sees only a cancel
        touch(MotionEvent.ACTION_UP, maxX / 2 + 60, 60);
        assertEquals(maxX, window.getX(), 0);
        assertEquals(20, window.getY(), 0);
        // Once the move passes the slop the layout intercepts, and the ad receives ACTION_CANCEL
        // in place of the rest of the gesture.
        assertEquals("ACTION_CANCEL", childSaw.get(childSaw.size() - 1));

        childSaw.clear();
        // maxX + 50 is the horizontal middle of the window, which now sits at maxX, and y = 60
        // lies within its 20 to 100 span.
        float x = maxX + 50;
        touch(MotionEvent.ACTION_DOWN, x, 60);
        touch(MotionEvent.ACTION_UP, x, 60);
        assertEquals(maxX, window.getX(), 0);
        // With no movement past the slop nothing is intercepted: the ad gets down, up and its
        // click, and the window stays put.
        assertEquals("[ACTION_DOWN, ACTION_UP, click]", childSaw.toString());

        // a release left of the middle snaps to the left margin
        touch(MotionEvent.ACTION_DOWN, x, 60);
        touch(MotionEvent.ACTION_MOVE, 60, 60);
        touch(MotionEvent.ACTION_UP, 60, 60);
        // The dragged x is maxX + (60 − (maxX + 50)) = 10, and snapping left leaves it at the
        // margin.
        assertEquals(10, window.getX(), 0);
    }
}
