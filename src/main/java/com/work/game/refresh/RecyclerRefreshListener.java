package com.work.game.refresh;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * What an xRecyclerView reports: a pull on the list (onRefresh) and a scroll to its end
 * (onLoadMore).
 */
public interface RecyclerRefreshListener {

    void onRefresh(SwipeRefreshLayout refreshLayout);

    void onLoadMore(RecyclerView recyclerView);
}
