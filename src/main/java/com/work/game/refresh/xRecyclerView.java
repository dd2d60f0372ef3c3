package com.work.game.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galririo.jysdingh.R;

/**
 * Pull-to-refresh list: a SwipeRefreshLayout around a RecyclerView, with a LoadingFooter as last
 * row while there is a state to show. A pull calls the listener's onRefresh; scrolling down to the
 * end calls onLoadMore once and shows the Loading footer until the caller reports the outcome
 * through setLoadState.
 */
public class xRecyclerView extends FrameLayout {

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LoadingFooter loadingFooter;
    public HeaderAndFooterRecyclerViewAdapter wrapper;
    public RecyclerRefreshListener listener;

    public xRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.refresh_view_layout, this, true);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) listener.onRefresh(refreshLayout);
            }
        });
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void loadMore(View view) {
                // one request at a time, and none once the end or an empty page was reported
                LoadingFooter.State state = loadingFooter.getState();
                if (listener == null || state == LoadingFooter.State.Loading
                        || state == LoadingFooter.State.TheEnd || state == LoadingFooter.State.NoData) {
                    return;
                }
                showFooter(LoadingFooter.State.Loading, "");
                listener.onLoadMore(recyclerView);
            }
        });
    }

    public void setAdapter(Context context, RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        loadingFooter = new LoadingFooter(context);
        wrapper = new HeaderAndFooterRecyclerViewAdapter(adapter);
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            grid.setSpanSizeLookup(new HeaderSpanSizeLookup(wrapper, grid.getSpanCount()));
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wrapper);
    }

    public void setOnRefreshListener(RecyclerRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * The outcome of a load: ends the pull's spinner and shows state in the footer (message, when
     * not empty, replaces its text).
     */
    public void setLoadState(LoadingFooter.State state, String message) {
        refreshLayout.setRefreshing(false);
        showFooter(state, message);
    }

    /**
     * The footer is a row only while it shows something: in Normal the last data row is the end
     * of the list, so reaching it asks for more.
     */
    private void showFooter(LoadingFooter.State state, String message) {
        loadingFooter.setState(state, message);
        if (state == LoadingFooter.State.Normal) {
            wrapper.removeFooterView(loadingFooter);
        } else if (!wrapper.footerViews.contains(loadingFooter)) {
            wrapper.addFooterView(loadingFooter);
        }
    }
}
