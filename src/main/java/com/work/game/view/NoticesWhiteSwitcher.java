/*
 * Notice rotator on TextSwitcher that inflates item_notice_white_switcher for its text views.
 * After setItems and startSwitching, each handler message sets the next item's text and
 * currentItem. It then queues another message after delay if the list holds more than one item.
 * Detaching cancels the queue, and attaching resumes after one delay if rotation had been running.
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

public class NoticesWhiteSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory{
	public Context context;
	public List<NoticeItem> items;
	public final long defaultInterval = 1000;
	/**
	 * Milliseconds between notices, replaced by each startSwitching call.
	 */
	public long delay = defaultInterval;
	public int index = 0;
	public NoticeItem currentItem;
	public boolean resumeOnAttach;

	public NoticesWhiteSwitcher(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setFactory(this);
	}

	public NoticesWhiteSwitcher setItems(List<NoticeItem> items) {
		this.items = items;
		return this;
	}

	public NoticesWhiteSwitcher setInAnimationResource(int res) {
		setInAnimation(AnimationUtils.loadAnimation(context, res));
		return this;
	}

	public void startSwitching(long delay) {
		this.delay = delay;
		handler.removeMessages(0);
		// A null or empty list throws here before anything is shown. The list is read again on
		// every message, so a new setItems takes effect at the next tick.
		if(items == null || items.size() <= 0) {
			throw new RuntimeException("data is empty");
		}
		// The first notice appears at once.
		handler.sendEmptyMessage(0);
	}

	public Handler handler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			final int index = NoticesWhiteSwitcher.this.index % items.size();
			currentItem = items.get(index);
			NoticesWhiteSwitcher.this.setText(items.get(index).text);
			NoticesWhiteSwitcher.this.index++;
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
		// True only while a next tick is queued, so a one-item list is not restarted on attach.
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
		// The layout root must be a TextView for this cast.
		TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_notice_white_switcher, null);
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NoticeItem currentItem = NoticesWhiteSwitcher.this.currentItem;
				if (null != currentItem) {
				}
			}
		});
		return textView;
	}
}
