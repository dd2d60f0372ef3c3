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
    public GridLayoutManager.SpanSizeLookup spanSizeLookup;

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // spanSizeLookup must be set before the first measure. Every adapter position is checked
        // on each measure pass.
        for (int i = 0; i < getItemCount(); i++) {
            if (spanSizeLookup.getSpanSize(i) > 1) {
                try {
                    View view = recycler.getViewForPosition(i);
                    if (view != null) {
                        LayoutParams lp = (LayoutParams) view.getLayoutParams();
                        lp.setFullSpan(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }

    public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
    }
}
