/*
 * FrameLayout that the user can drag inside its parent and that jumps to one side when released.
 * After the view is attached, a posted task reads the parent's size and its own to set the right
 * and bottom limits. onInterceptTouchEvent moves the view on each move event, clamped between
 * margin and those limits. On release it moves the view to the left or right edge. The gesture is
 * taken from children only when the movement added up to more than slop.
 */
package com.work.game.splash;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 小窗悬浮
 */
public class SplashZoomOutLayout extends FrameLayout
{

    public int maxX;
    public int maxY;

    public float offsetX,offsetY;

    public int margin;

    public float totalDx,totalDy;

    public int slop;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Posting delays the reading until after layout, when the widths and heights are no longer
        // zero.
        post(new Runnable() {
            @Override
            public void run() {
                View parent= (View) getParent();
                if(parent==null)return;
                int parentWidth=parent.getWidth();
                int parentHeight=parent.getHeight();


                // Example: parent 1080 wide, view 300 wide and margin 0 give maxX 780.
                maxY=parentHeight-getHeight()-margin;
                maxX=parentWidth-getWidth()-margin;
            }
        });
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:

                //根据当前自己View的坐标和手指触摸在屏幕上的坐标
                //计算出它们的差值
                offsetX=getX()-ev.getRawX();
                offsetY=getY()-ev.getRawY();
                // Distances are reset for each gesture and summed as absolute steps, so dragging
                // back and forth still counts toward slop.
                totalDx=0;
                totalDy=0;
                break;

            case MotionEvent.ACTION_MOVE:


                // Adding the offset from the down event keeps the finger on the same spot of the
                // view.
                float newX=ev.getRawX()+offsetX;
                float newY=ev.getRawY()+offsetY;

                totalDx+= Math.abs(newX-getX());
                totalDy+= Math.abs(newY-getY());

                if(newX<margin){
                    newX=margin;
                }else if(newX>maxX){
                    newX=maxX;
                }

                if(newY<margin){
                    newY=margin;
                }else if(newY>maxY){
                    newY=maxY;
                }

                // A zero duration moves the view at once through its x and y properties.
                animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start();

                break;

            case MotionEvent.ACTION_UP:

                // Doubling the finger-based x and comparing it with maxX picks the side. With maxX
                // 780, an x of 400 gives 800, so the view goes right to 780. An x of 300 gives
                // 600, so the view goes left to margin.
                float newLastX=(offsetX+ev.getRawX())*2;

                float lastX;
                if(newLastX>maxX){
                    lastX=maxX;
                }else{
                    lastX=margin;
                }

                animate()
                        .x(lastX)
                        .setDuration(0)
                        .start();
                if(totalDx>slop||totalDy>slop){
                    // Intercepting here makes the child receive a cancel instead of the up event,
                    // so a drag is not treated as a tap on a child.
                    return true;
                }

                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    protected SplashZoomOutLayout() {
        super(null);
    }

    public SplashZoomOutLayout(Context context) {
        super(context);
    }
}
