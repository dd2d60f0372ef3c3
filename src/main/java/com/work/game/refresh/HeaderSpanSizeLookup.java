/*
 * Makes header and footer positions of a HeaderAndFooterRecyclerViewAdapter fill spanCount columns
 * while every other item takes one.
 */
package com.work.game.refresh;

import androidx.recyclerview.widget.GridLayoutManager;

public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public HeaderAndFooterRecyclerViewAdapter adapter;
    public int spanCount;

    public HeaderSpanSizeLookup(HeaderAndFooterRecyclerViewAdapter adapter, int spanCount) {
        this.adapter = adapter;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {

        // Example: spanCount 3 gives 3 for a header, 1 otherwise.
        return (adapter.isHeader(position) || adapter.isFooter(position)) ? spanCount : 1;
    }
}
