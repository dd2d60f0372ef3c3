/*
 * Check box that, when it has a button drawable, paints just one circle at the view's center with
 * its own paint instead of the usual drawing.
 */
package com.work.game.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class CircleCheckBox extends AppCompatCheckBox {
    public CircleCheckBox(Context context) {
        super(context);
    }
    public CircleCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 获取复选框的按钮部分的Drawable
        Drawable buttonDrawable = getButtonDrawable();
        // With a button drawable, super.onDraw is skipped, so neither the drawable nor the label
        // is drawn. The larger intrinsic side sets the size: 48 by 40 gives radius 24, and integer
        // halving turns 49 into 24 as well.
        if (buttonDrawable != null) {
            // 计算按钮大小
            int buttonSize = Math.max(buttonDrawable.getIntrinsicWidth(), buttonDrawable.getIntrinsicHeight());

            // 计算圆形的半径
            int radius = buttonSize / 2;

            // 计算圆心坐标
            float centerX = getWidth() / 2f;
            // The circle is centered in the whole view, not at the button's usual place.
            float centerY = getHeight() / 2f;

            // 绘制圆形
            canvas.drawCircle(centerX, centerY, radius, getPaint());
        } else {
            super.onDraw(canvas);
        }
    }
}
