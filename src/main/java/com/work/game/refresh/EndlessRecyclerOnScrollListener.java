/*
 * Watches a RecyclerView's scrolling, works out the last visible adapter position for linear, grid
 * or staggered layouts, and asks for more data once the list has been scrolled down to its final
 * item. Each onScrolled first reports an estimated pixel offset through onScrollOffsetChanged,
 * then updates lastVisiblePosition, then may post loadMore; both hooks are empty, so a subclass
 * overrides them to act. The layout type is detected once and cached in layoutManagerType, and the
 * scroll direction is carried from one callback to the next in isScrollingDown.
 */
package com.work.game.refresh;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * 最后一个可见的item位置
     */
    public int lastVisiblePosition;

    /**
     * 当前RecyclerView类型
     */
    public LayoutManagerType layoutManagerType;

    /**
     * 最后一个的位置
     */
    public int[] spanLastPositions;

    /**
     * 是否正在向上滑动
     */
    public boolean isScrollingDown;


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        onScrollOffsetChanged(recyclerView, getFirstItemScrollOffset(recyclerView));

        // Detected only on the first callback; swapping the layout manager afterwards keeps the
        // cached type, and the casts below would then fail.
        if (layoutManagerType == null) {
            if (layoutManager instanceof LinearLayoutManager) {
                layoutManagerType = LayoutManagerType.LinearLayout;
            } else if (layoutManager instanceof GridLayoutManager) {
                layoutManagerType = LayoutManagerType.GridLayout;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutManagerType = LayoutManagerType.StaggeredGridLayout;
            } else {
                throw new RuntimeException("Unsupported LayoutManager used. Valid ones are " +
                        "LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }
        switch (layoutManagerType) {
            case LinearLayout:
                lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case GridLayout:
                lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case StaggeredGridLayout:
                StaggeredGridLayoutManager staggeredGridLayoutManager
                        = (StaggeredGridLayoutManager) layoutManager;
                // Allocated once with the span count at that moment; a later span count change
                // keeps the old array size.
                if (spanLastPositions == null) spanLastPositions
                        = new int[staggeredGridLayoutManager.getSpanCount()];

                staggeredGridLayoutManager.findLastVisibleItemPositions(spanLastPositions);
                lastVisiblePosition = findMaxPosition(spanLastPositions);
                break;
        }

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();

        //如果向下滑动　且当前最后一条比总的数据数目-1 就要加载更多
        if (isScrollingDown && visibleItemCount > 0 && lastVisiblePosition >= totalItemCount - 1) {

            // Posting runs loadMore after this scroll callback returns rather than inside it.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    loadMore(recyclerView);
                }
            });

        }
        isScrollingDown = dy > 0;
    }


    //获取数组中最大的一个数
    public final int findMaxPosition(int[] positions) {
        // Needs a non-empty array; an empty one throws ArrayIndexOutOfBoundsException.
        int maxPosition = positions[0];
        for (int pos : positions) {
            maxPosition = pos > maxPosition ? pos : maxPosition;
        }
        return maxPosition;
    }

    //根据第一个可见item估算的滚动距离
    public int getFirstItemScrollOffset(RecyclerView view) {
        if (!(view.getLayoutManager() instanceof LinearLayoutManager)) return 0;
        LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
        int firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItemPos >= 0) {
            View firstVisibleItemView = layoutManager.findViewByPosition(firstVisibleItemPos);
            int itemHeight = firstVisibleItemView.getHeight();
            int top = firstVisibleItemView.getTop();
            // Assumes every item is as tall as the first visible one: position 3, height 200 and
            // top -50 give 3 * 200 + 50 = 650.
            return firstVisibleItemPos * itemHeight - top;
        }
        return 0;
    }

    public void onScrollOffsetChanged(RecyclerView view, int offset) {

    }

    public enum LayoutManagerType {
        LinearLayout, StaggeredGridLayout, GridLayout;

        public static LayoutManagerType[] getAllTypes() {
            return new LayoutManagerType[]{LinearLayout, StaggeredGridLayout, GridLayout};
        }
    }

    public void loadMore(View view) {

    }
}
