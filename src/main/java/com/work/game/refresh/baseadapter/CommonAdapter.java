/*
 * Turns the multi-type adapter into a single-layout one. The constructor registers one delegate
 * that accepts every item and inflates the given layout. That delegate forwards each bind to
 * onBindItem, so a subclass only has to fill its views. Both this class and its parent keep the
 * same list reference.
 */
package com.work.game.refresh.baseadapter;

import android.content.Context;

import delegate.ItemViewDelegate;

import java.util.List;

/**
 * 公共的 Adapter
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T>
{
    public Context context;
    public List<T>  datas;

    public CommonAdapter(final Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        this.context = context;
        this.datas = datas;

        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Matching every item gives all rows one view type, served by this delegate.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.onBindItem(holder, t, position);

            }
        });
    }

    public abstract void onBindItem(ViewHolder holder, T t, int position);


}
