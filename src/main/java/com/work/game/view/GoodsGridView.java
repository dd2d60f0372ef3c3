/*
 * Grid view that measures tall enough for all its rows, for use inside a scrolling parent.
 */
package com.work.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GoodsGridView extends GridView {
    public GoodsGridView(Context context) {
        super(context);
    }
    public GoodsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public GoodsGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * 设置不滚动
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits within the size bits of a MeasureSpec, and AT_MOST with that
        // bound lets GridView add up every row's height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
