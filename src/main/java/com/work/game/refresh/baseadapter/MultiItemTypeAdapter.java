/*
 * Backs a RecyclerView with a list and a delegate manager that chooses, for each item, a view
 * type, its layout and how to bind it. getItemViewType asks the manager for a type.
 * onCreateViewHolder maps that type back to a delegate, inflates its layout, runs the creation
 * hook and attaches root listeners. onBindViewHolder hands the item to the manager for binding.
 * With no delegates registered, the base class's type is used.
 */
package com.work.game.refresh.baseadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import delegate.ItemViewDelegate;
import delegate.ItemViewDelegateManager;

import java.util.List;

public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder>
{
	public Context mContext;
	public List<T> mDatas;

	public ItemViewDelegateManager mItemViewDelegateManager;

	public MultiItemTypeAdapter(Context context, List<T> datas)
	{
		mContext = context;
		mDatas = datas;
		mItemViewDelegateManager = new ItemViewDelegateManager();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		ItemViewDelegate itemViewDelegate = mItemViewDelegateManager.getItemViewDelegate(viewType);
		int layoutId = itemViewDelegate.getItemViewLayoutId();

		ViewHolder holder = ViewHolder.create(mContext, parent,layoutId);
		onViewHolderCreated(holder,holder.getRootView());
		setListeners(parent, holder, viewType);
		return holder;
	}

	/**
	 * 设置条目的点击事件
	 */
	public void setListeners(final ViewGroup parent, final ViewHolder viewHolder, int viewType)
	{
		// A subclass can return false for a view type to leave those rows without root listeners.
		if (!isClickable(viewType)) return;
		viewHolder.getRootView().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
			}
		});
		viewHolder.getRootView().setOnLongClickListener(new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick(View v)
			{
				// Returning false leaves the long press unconsumed.
				return false;
			}
		});
	}

	public boolean isClickable(int viewType)
	{
		return true;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position)
	{
		// The item is looked up by the position passed here, while convert reads the position
		// again from the holder.
		convert(holder, mDatas.get(position));

	}

	public void convert(ViewHolder holder, T o)
	{
		mItemViewDelegateManager.convert(holder, o, holder.getAdapterPosition());
	}

	public boolean hasDelegates()
	{
		return mItemViewDelegateManager.getItemViewDelegateCount()>0;
	}


	public void onViewHolderCreated(ViewHolder holder, View itemView)
	{
	}

	@Override
	public int getItemViewType(int position)
	{
		// The base class returns 0 for every row, so without delegates all rows share one type.
		if (!hasDelegates()) return super.getItemViewType(position);
		return mItemViewDelegateManager.getItemViewType(mDatas.get(position), position);
	}

	@Override
	public int getItemCount()
	{
		// The count reads the shared list directly, so changes to that list show only after a
		// notify call.
		return mDatas.size();
	}

	public MultiItemTypeAdapter addItemViewDelegate(ItemViewDelegate<T> delegate)
	{
		mItemViewDelegateManager.addDelegate(delegate);
		// Returns this so registrations can be chained.
		return this;
	}
}
