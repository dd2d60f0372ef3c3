/*
 * Measures and draws the custom views directly, skipping a layout pass where it can. The two grid
 * views and GoodsImageView go through measure(), and CircleCheckBox goes through onDraw with a
 * recording Canvas. NoticesSwitcher is driven by the main looper's clock while attached to and
 * detached from the activity.
 */
package com.work.game.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.NoticeItem;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void gridsMeasureEveryRowInABoundedParent() {
        for (GridView grid : new GridView[]{new GoodsGridView(activity), new MyGridView(activity)}) {
            grid.setNumColumns(2);
            // 9 cells of 50 px in 2 columns: 5 rows, 250 px, although the parent allows 100
            grid.setAdapter(new ArrayAdapter<Object>(activity, 0, new Object[9]) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View cell = new View(activity);
                    cell.setMinimumHeight(50);
                    return cell;
                }
            });
            grid.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST));
            assertEquals(250, grid.getMeasuredHeight());
        }
    }

    @Test
    public void goodsImageHeightFollowsItsAspectRatio() {
        GoodsImageView image = new GoodsImageView(activity);
        image.aspectRatio = 1.5f;
        image.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(120, MeasureSpec.EXACTLY));
        // With a ratio of 1.5 the height is width / ratio, 300 / 1.5 = 200, which overrides the
        // exact 120 px asked for.
        assertEquals(200, image.getMeasuredHeight());

        image.aspectRatio = 0;
        // measure() skips onMeasure when the specs match the last call and no layout was
        // requested; requestLayout makes the new ratio get measured.
        image.requestLayout();
        image.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(120, MeasureSpec.EXACTLY));
        // A ratio of 0 leaves the asked-for height of 120.
        assertEquals(120, image.getMeasuredHeight());
    }

    @Test
    public void circleCheckBoxDrawsACircleInsteadOfItsBox() {
        List<String> drawn = new ArrayList<>();
        GradientDrawable box = new GradientDrawable() {
            @Override
            public void draw(Canvas canvas) {
                drawn.add("box");
            }
        };
        // The box's 48 px intrinsic width sets the circle's size; its height of 41 plays no part.
        box.setSize(48, 41);
        // Records drawCircle calls instead of drawing; the bitmap only gives the canvas something
        // to draw on.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                drawn.add(cx + "," + cy + " r" + radius);
            }
        };
        CircleCheckBox checkBox = new CircleCheckBox(activity);
        checkBox.setButtonDrawable(box);
        checkBox.layout(0, 0, 100, 60);
        checkBox.onDraw(canvas);
        // The circle is centred in the 100 × 60 view with a radius of half the box's width, 48 / 2
        // = 24, and the box's own draw is never called.
        assertEquals(Arrays.asList("50.0,30.0 r24.0"), drawn);

        drawn.clear();
        checkBox.setButtonDrawable(null);
        checkBox.onDraw(canvas);
        // Without a button drawable no circle is drawn; on failure the message lists what was
        // drawn.
        assertFalse(drawn.toString(), drawn.stream().anyMatch(d -> d.contains(" r")));
    }

    @Test
    public void noticesSwitcherCyclesOnItsDelayAndRefusesAnEmptyList() {
        NoticesSwitcher switcher = new NoticesSwitcher(activity, null);
        activity.setContentView(switcher);
        switcher.setItems(Arrays.asList(new NoticeItem("first"), new NoticeItem("second")));
        switcher.startSwitching(2000);
        // The first item shows once the looper runs; each later switch is due exactly 2000 ms
        // after the one before.
        shadowOf(Looper.getMainLooper()).idle();
        // Each item stays for 1999 ms and changes on the next 1 ms, so after three rounds, 6000 ms
        // in, second is showing.
        for (String text : new String[]{"first", "second", "first"}) {
            assertEquals(text, switcher.currentItem.text);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
            assertEquals(text, switcher.currentItem.text);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
        activity.setContentView(new View(activity)); // detached: it stops, then goes on once back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // 3000 ms is more than the 2000 ms delay, yet second is still showing.
        assertEquals("second", switcher.currentItem.text);
        activity.setContentView(switcher);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // One delay after reattaching, the next item, first, is showing.
        assertEquals("first", switcher.currentItem.text);

        switcher.setItems(new ArrayList<>());
        try {
            switcher.startSwitching(2000);
            fail();
        } catch (RuntimeException expected) {
            // startSwitching rejects the empty list with a RuntimeException whose message mentions
            // empty.
            assertTrue(expected.getMessage().contains("empty"));
        }
    }
}
