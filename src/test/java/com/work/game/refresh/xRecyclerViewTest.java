/*
 * Drives xRecyclerView's pull-to-refresh, load-more and footer states. list builds a view with a
 * given number of invite rows and a RecyclerRefreshListener that counts calls in refreshes and
 * loads. Each test starts from zero counts because JUnit makes a new instance per test method.
 * setLoadState is the caller's answer after a refresh or a load. Normal ends the spinner, lets
 * load-more ask again and removes the footer, while TheEnd and NoData show their footer texts.
 */
package com.work.game.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galririo.jysdingh.R;
import com.work.game.home.ui.adapter.InviteRecordAdapter;
import com.work.game.home.ui.model.InviteRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class xRecyclerViewTest {

    int refreshes, loads;

    xRecyclerView list(int rows) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        xRecyclerView view = new xRecyclerView(activity, null);
        activity.setContentView(view);
        List<InviteRecord> records = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            InviteRecord r = new InviteRecord();
            r.setId("" + i);
            r.setCreateTime("0");
            records.add(r);
        }
        view.setAdapter(activity, new InviteRecordAdapter(activity, records, R.layout.item_invite_record), new LinearLayoutManager(activity));
        view.setOnRefreshListener(new RecyclerRefreshListener() {
            @Override
            public void onRefresh(SwipeRefreshLayout refreshLayout) {
                refreshes++;
            }

            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                loads++;
            }
        });
        // Lets the first layout run, so the rows and the inner recycler exist before a test
        // touches them.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /**
     * Idles first so any layout pending from setLoadState is done. It returns null when the view
     * is missing or not shown, which is how a hidden or removed footer is detected.
     */
    String footerText(xRecyclerView view, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = view.findViewById(id);
        return text == null || !text.isShown() ? null : text.getText().toString();
    }

    @Test
    public void pullCallsOnRefresh() throws Exception {
        xRecyclerView view = list(3);
        SwipeRefreshLayout layout = view.refreshLayout;
        long t = SystemClock.uptimeMillis();
        // A down at y = 10, then moves in 20 px steps to y = 400, forms a drag well past the touch
        // slop; the up then releases it.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 400; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 400, 0));
        // One second lets the spinner's animation run to its end state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The spinner's end of animation reports the refresh. Robolectric runs the animation but
        // never tells the view that it ended (a device does so as it draws): do that here.
        View spinner = layout.getChildAt(0) == view.recyclerView ? layout.getChildAt(1) : layout.getChildAt(0);
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        animationEnd.invoke(spinner);
        assertEquals(1, refreshes);
        // The listener was called, but the layout keeps refreshing until the caller reports a
        // result.
        assertTrue(layout.isRefreshing());
        // the caller's result ends the spinner
        view.setLoadState(LoadingFooter.State.Normal, "");
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void scrollToTheEndCallsOnLoadMoreOnceAndShowsLoading() {
        // 40 rows and 30 scrolls of 200 px reach the end and keep scrolling there. loads stays at
        // 1, so reaching the end again while loading does not ask again.
        xRecyclerView view = list(40);
        for (int i = 0; i < 30; i++) {
            view.recyclerView.scrollBy(0, 200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, loads);
        // The loading footer appears once load-more has been asked.
        assertEquals("正在加载...", footerText(view, R.id.loading_text));

        // the page arrived: the next scroll to the end asks again
        view.setLoadState(LoadingFooter.State.Normal, "");
        shadowOf(Looper.getMainLooper()).idle();
        view.recyclerView.scrollBy(0, 200);
        view.recyclerView.scrollBy(0, 200);
        shadowOf(Looper.getMainLooper()).idle();
        // Only after Normal does reaching the end call onLoadMore a second time.
        assertEquals(2, loads);
    }

    @Test
    public void footerShowsEachState() {
        xRecyclerView view = list(2);
        view.setLoadState(LoadingFooter.State.TheEnd, "");
        assertEquals("已经到底了", footerText(view, R.id.end_text));

        view.setLoadState(LoadingFooter.State.NoData, "");
        assertEquals("暂无更多数据", footerText(view, R.id.nodata_text));
        assertNull(footerText(view, R.id.end_text));
        // 2 rows plus the footer make 3 items.
        assertEquals(3, view.recyclerView.getAdapter().getItemCount());

        // Normal shows nothing: the footer leaves the list
        view.setLoadState(LoadingFooter.State.Normal, "");
        assertNull(footerText(view, R.id.nodata_text));
        assertEquals(2, view.recyclerView.getAdapter().getItemCount());
    }
}
