/*
 * Keeps row delegates keyed by the order they were added, so a delegate's view type is its index.
 * Every lookup scans in that order, so the earliest delegate whose isForViewType accepts an item
 * decides both its type and its binding.
 */
package delegate;

import androidx.collection.SparseArrayCompat;

import com.work.game.refresh.baseadapter.ViewHolder;

/**
 * The row types of a MultiItemTypeAdapter: each added delegate gets the next view type.
 */
public class ItemViewDelegateManager<T> {
    private final SparseArrayCompat<ItemViewDelegate<T>> delegates = new SparseArrayCompat<>();

    public ItemViewDelegateManager<T> addDelegate(ItemViewDelegate<T> delegate) {
        if (delegate != null) {
            // The key is the current size, so the first delegate gets type 0 and the second type
            // 1; a null delegate is skipped without using up a number.
            delegates.put(delegates.size(), delegate);
        }
        return this;
    }

    public int getItemViewDelegateCount() {
        return delegates.size();
    }

    /**
     * The view type of the first delegate that takes the item.
     */
    public int getItemViewType(T item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        // An item that no delegate accepts is a programming error, not an empty row.
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    public ItemViewDelegate<T> getItemViewDelegate(int viewType) {
        return delegates.get(viewType);
    }

    public void convert(ViewHolder holder, T item, int position) {
        // The scan is repeated here rather than going by view type, so a delegate that decides by
        // position must answer the same here as it did in getItemViewType.
        for (int i = 0; i < delegates.size(); i++) {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                delegate.convert(holder, item, position);
                return;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
    }
}
