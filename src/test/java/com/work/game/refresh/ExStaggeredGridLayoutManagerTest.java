/*
 * Lays out six 40 px rows in a two-column ExStaggeredGridLayoutManager whose
 * GridLayoutManager.SpanSizeLookup gives positions 0 and 3 both spans. It then checks each row's
 * width against the list's width. The check runs twice: once after the list is first shown, and
 * again after notifyItemRangeChanged has the rows bound and laid out once more.
 */
package com.work.game.refresh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExStaggeredGridLayoutManagerTest {

    @Test
    public void rowsWiderThanOneSpanTakeTheFullWidth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        ExStaggeredGridLayoutManager layout = new ExStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A span size of 2 equals the span count, so these two positions should cover the
                // whole width.
                return position == 0 || position == 3 ? 2 : 1;
            }
        });
        list.setLayoutManager(layout);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = new View(activity);
                // A bare View has no height of its own; 40 px gives every row a height so all six
                // are laid out and findViewByPosition finds each one.
                row.setMinimumHeight(40);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        activity.setContentView(list);
        for (int pass = 0; pass < 2; pass++) {
            // Runs the pending layout: the one from setContentView in the first pass, and the one
            // from the change notification in the second.
            shadowOf(Looper.getMainLooper()).idle();
            StringBuilder widths = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                // Width × 2 / list width maps a full-width row to 2 and a half-width row to 1 by
                // integer division. For example, in a 480 px list, 480 gives 2 and 240 gives 1.
                widths.append(layout.findViewByPosition(i).getWidth() * 2 / list.getWidth()).append(' ');
            }
            // full-span rows are as wide as the list, the others half as wide, also when laid out again
            assertEquals("2 1 1 2 1 1 ", widths.toString());
            list.getAdapter().notifyItemRangeChanged(0, 6);
        }
    }
}
