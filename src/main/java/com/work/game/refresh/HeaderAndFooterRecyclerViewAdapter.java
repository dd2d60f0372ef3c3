/*
 * Presents header views, then the wrapped adapter's rows, then footer views as one list. Each
 * header and footer gets its own view type from a reserved negative range, and onCreateViewHolder
 * maps that type back to the stored view. All other types, and all binding, go to the wrapped
 * adapter with the position shifted by the header count. An observer on the wrapped adapter
 * forwards its change events with the same shift.
 */
package com.work.game.refresh;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter: its header views come first, then the wrapped adapter's rows, then its footer
 * views. Changes the wrapped adapter reports are passed on, moved by the number of headers.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // header i has view type TYPE_HEADER + i, footer i TYPE_FOOTER + i
    public static final int TYPE_HEADER = Integer.MIN_VALUE;
    /**
     * Footer types start halfway up the negative range, which keeps header and footer types apart.
     * The wrapped adapter's own view types must avoid both ranges, or its rows get a header or
     * footer view.
     */
    public static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;

    public RecyclerView.Adapter innerAdapter;
    public List<View> headerViews = new ArrayList<>();
    public List<View> footerViews = new ArrayList<>();

    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Inner positions shift by the header count; with 2 headers, an inner change at
                // position 0 is announced at 2.
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is sent as a full refresh instead of being translated.
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View header) {
        headerViews.add(header);
        notifyItemInserted(headerViews.size() - 1);
    }

    public void addFooterView(View footer) {
        footerViews.add(footer);
        // getItemCount already includes the new footer, so the last position is where the footer
        // went.
        notifyItemInserted(getItemCount() - 1);
    }

    public void removeFooterView(View footer) {
        int index = footerViews.indexOf(footer);
        if (index < 0) return;
        footerViews.remove(index);
        // For example, with 1 header and 5 rows, removing footer 0 notifies position 6.
        notifyItemRemoved(headerViews.size() + innerAdapter.getItemCount() + index);
    }

    public boolean isHeader(int position) {
        return position < headerViews.size();
    }

    public boolean isFooter(int position) {
        return position >= headerViews.size() + innerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + innerAdapter.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) return TYPE_HEADER + position;
        // For example, with 2 headers and 5 rows, position 7 is footer 0 and gets TYPE_FOOTER.
        if (isFooter(position)) return TYPE_FOOTER + position - headerViews.size() - innerAdapter.getItemCount();
        return innerAdapter.getItemViewType(position - headerViews.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerViews.size()) {
            return new RecyclerView.ViewHolder(headerViews.get(viewType - TYPE_HEADER)) { };
        }
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footerViews.size()) {
            return new RecyclerView.ViewHolder(footerViews.get(viewType - TYPE_FOOTER)) { };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders wrap the stored views as they are and need no binding, so only
        // inner rows are passed on, shifted back by the header count.
        if (!isHeader(position) && !isFooter(position)) {
            innerAdapter.onBindViewHolder(holder, position - headerViews.size());
        }
    }
}
