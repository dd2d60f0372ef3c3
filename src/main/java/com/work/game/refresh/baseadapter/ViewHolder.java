/*
 * Wraps one inflated row and caches its child views by id in a SparseArray, so each id is normally
 * searched in the tree once per holder. Each setter looks up its view through findView, casts it
 * to the type it needs and returns the holder so calls can be chained. setImageUrl hands loading
 * to a Glide-based loader, using the holder's context.
 */
package com.work.game.refresh.baseadapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.work.game.utils.GlideImageLoader;

public class ViewHolder extends RecyclerView.ViewHolder
{
	public SparseArray<View> views;
	public Context           context;
	public View              rootView;


	public ViewHolder(Context context,View view)
	{
		super(view);
		this.context = context;
		this.rootView = view;
		views = new SparseArray<View>();
	}

	public static ViewHolder create(Context context, ViewGroup parent, int layoutId)
	{
		// Passing the parent with attachToRoot false applies the layout's own layout params and
		// leaves attaching to RecyclerView.
		View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		ViewHolder holder = new ViewHolder(context, itemView);
		return holder;
	}

	public View getRootView()
	{
		return rootView;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int viewId)
	{
		View view = views.get(viewId);
		if (view == null)
		{
			view = rootView.findViewById(viewId);
			// An id that is not found is stored as null, so the next call searches the tree again.
			views.put(viewId, view);
		}
		// The cast is unchecked: a wrong target type fails where the caller uses the result, not
		// here.
		return (T) view;
	}

	public ViewHolder setTextColor(int viewId, int color)
	{
		TextView tv = (TextView) findView(viewId);
		tv.setTextColor(color);
		return this;
	}

	public ViewHolder setText(int viewId, CharSequence text)
	{
		TextView tv = (TextView) findView(viewId);
		tv.setText(text);
		return this;
	}

	public ViewHolder setImageUrl(int viewId, String url)
	{
		ImageView imageView = (ImageView) findView(viewId);
		new GlideImageLoader().displayImage(context,url,imageView);
		return this;
	}

	public ViewHolder setBackgroundColor(int viewId, int colorId)
	{
		// The value goes straight to setBackgroundColor, so it must be a color value, not a
		// resource id.
		findView(viewId).setBackgroundColor(colorId);
		return this;
	}

	public ViewHolder setTag(int viewId, Object tag)
	{
		findView(viewId).setTag(tag);
		return this;
	}

	public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener)
	{
		findView(viewId).setOnClickListener(listener);
		return this;
	}

	public ViewHolder setVisible(int viewId, boolean visible)
	{
		View view = findView(viewId);
		// Hiding uses GONE, so the view also gives up its space in the layout.
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}
}
