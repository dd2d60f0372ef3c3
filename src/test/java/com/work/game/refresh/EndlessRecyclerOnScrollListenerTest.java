/*
 * Checks EndlessRecyclerOnScrollListener's bookkeeping and HeaderSpanSizeLookup. scrollDown puts
 * 30 invite rows in a plain RecyclerView with the given layout manager, attaches a new listener,
 * lays the list out and scrolls it 100 px. The listener's scroll callback has then run, so its
 * layoutManagerType and lastVisiblePosition can be read. The span test needs no layout: it asks
 * the lookup about positions of a HeaderAndFooterRecyclerViewAdapter directly.
 */
package com.work.game.refresh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galririo.jysdingh.R;
import com.work.game.home.ui.adapter.InviteRecordAdapter;
import com.work.game.home.ui.model.InviteRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EndlessRecyclerOnScrollListenerTest {

    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    InviteRecordAdapter rows(int n) {
        List<InviteRecord> records = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            InviteRecord r = new InviteRecord();
            r.setId("" + i);
            r.setCreateTime("0");
            records.add(r);
        }
        return new InviteRecordAdapter(activity, records, R.layout.item_invite_record);
    }

    EndlessRecyclerOnScrollListener scrollDown(RecyclerView.LayoutManager layoutManager) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(layoutManager);
        list.setAdapter(rows(30));
        activity.setContentView(list);
        EndlessRecyclerOnScrollListener listener = new EndlessRecyclerOnScrollListener();
        list.addOnScrollListener(listener);
        // The list must be laid out before scrollBy, or there is nothing to scroll and the
        // listener is never called.
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, 100);
        return listener;
    }

    @Test
    public void knowsTheLayoutManagerAndTheLastVisibleRow() {
        EndlessRecyclerOnScrollListener linear = scrollDown(new LinearLayoutManager(activity));
        assertEquals(EndlessRecyclerOnScrollListener.LayoutManagerType.LinearLayout, linear.layoutManagerType);
        // 8 is the last visible row after the 100 px scroll, a value that depends on the row
        // layout's height and the screen size.
        assertEquals(8, linear.lastVisiblePosition);

        EndlessRecyclerOnScrollListener staggered = scrollDown(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        assertEquals(EndlessRecyclerOnScrollListener.LayoutManagerType.StaggeredGridLayout, staggered.layoutManagerType);
        // the larger of the two columns' last rows
        assertEquals(17, staggered.lastVisiblePosition);

        // Takes the maximum of the array, so a -1, which a span with no visible item reports,
        // never wins.
        assertEquals(9, linear.findMaxPosition(new int[]{3, 9, -1}));
    }

    @Test
    public void headersAndFootersSpanTheWholeRow() {
        // 1 header, 3 rows and 1 footer give positions 0 to 4: 0 is the header, 1 to 3 are the
        // rows, and 4 is the footer.
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(rows(3));
        adapter.addHeaderView(new View(activity));
        adapter.addFooterView(new View(activity));
        // With 3 spans, the header and footer each take all 3 and each row takes 1.
        HeaderSpanSizeLookup lookup = new HeaderSpanSizeLookup(adapter, 3);
        assertEquals(3, lookup.getSpanSize(0));
        assertEquals(1, lookup.getSpanSize(1));
        assertEquals(1, lookup.getSpanSize(3));
        assertEquals(3, lookup.getSpanSize(4));
    }
}
