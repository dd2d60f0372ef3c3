/*
 * Rotating notice line built on TextSwitcher: callers set the items, optionally an in-animation,
 * and then call startSwitching. Each handler message shows the next item's text and stores it as
 * currentItem. When there are two or more items, it also queues the next message after delay.
 * Detaching drops queued messages and remembers whether rotation was running, so attaching can
 * resume it.
 */
package com.work.game.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.galririo.jysdingh.R;

import model.NoticeItem;

import java.util.List;

public class NoticesSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory{
	public Context context;
	public List<NoticeItem> items;
	public final long defaultInterval = 1000;
	public long delay = defaultInterval;
	/**
	 * Grows by one per shown notice and is used modulo the list size: with 3 items, values 3 and 4
	 * show positions 0 and 1.
	 */
	public int index = 0;
	public NoticeItem currentItem;
	public boolean resumeOnAttach;

	public NoticesSwitcher(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// The switcher calls makeView to create its two text views.
		setFactory(this);
	}

	public NoticesSwitcher setItems(List<NoticeItem> items) {
		this.items = items;
		return this;
	}

	public NoticesSwitcher setInAnimationResource(int res) {
		setInAnimation(AnimationUtils.loadAnimation(context, res));
		return this;
	}

	public void startSwitching(long delay) {
		this.delay = delay;
		// Queued messages are removed first, so a restart does not run two rotation chains.
		handler.removeMessages(0);
		if(items == null || items.size() <= 0) {
			throw new RuntimeException("data is empty");
		}
		handler.sendEmptyMessage(0);
	}

	public Handler handler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			final int index = NoticesSwitcher.this.index % items.size();
			currentItem = items.get(index);
			NoticesSwitcher.this.setText(items.get(index).text);
			NoticesSwitcher.this.index++;
			// A single item is shown once and stays, because no further message is queued.
			if (items.size() > 1) {
				sendEmptyMessageDelayed(0, delay);
			}
		}
	};

	/**
	 * Detaching stops a running switch, so the handler no longer holds the view; attaching again
	 * resumes it.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		resumeOnAttach = handler.hasMessages(0);
		handler.removeMessages(0);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (resumeOnAttach) {
			resumeOnAttach = false;
			handler.sendEmptyMessageDelayed(0, delay);
		}
	}

	@Override
	public View makeView() {
		TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_notice_switcher, null);
			textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NoticeItem currentItem = NoticesSwitcher.this.currentItem;
				if (null != currentItem) {
				}
			}
		});
		return textView;
	}
}
