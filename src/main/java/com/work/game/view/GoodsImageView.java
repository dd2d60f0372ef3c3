/*
 * Image view whose height follows its width: with aspectRatio 1.5, a width of 300 becomes an exact
 * height of 200.
 */
package com.work.game.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class GoodsImageView extends ImageView {
    /**
     * Width over height, with 1 giving a square; 0 keeps the incoming height spec, and a new value
     * applies at the next measure pass.
     */
    public float aspectRatio=1;
    public GoodsImageView(Context context) {
        super(context);
    }

    public GoodsImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, aspectRatio != 0
                ? MeasureSpec.makeMeasureSpec((int) (widthSize / aspectRatio), MeasureSpec.EXACTLY)
                : heightMeasureSpec);
    }

}
