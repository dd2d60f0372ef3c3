package com.work.game.refresh;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Lays out items whose span size is above 1 across all columns.
 */
public class ExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    protected ExStaggeredGridLayoutManager() {
        super(0, 0);
    }

    public ExStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
    public GridLayoutManager.SpanSizeLookup spanSizeLookup;

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // spanSizeLookup must be set before the first layout. Every adapter position is checked
        // on each layout pass (not measure: the first measure comes before the items are known);
        // the marked view goes back to the recycler's cache, where this layout picks it up.
        for (int i = 0; i < getItemCount(); i++) {
            if (spanSizeLookup.getSpanSize(i) > 1) {
                try {
                    View view = recycler.getViewForPosition(i);
                    if (view != null) {
                        LayoutParams lp = (LayoutParams) view.getLayoutParams();
                        lp.setFullSpan(true);
                        recycler.recycleView(view);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        super.onLayoutChildren(recycler, state);
    }

    public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
    }
}
