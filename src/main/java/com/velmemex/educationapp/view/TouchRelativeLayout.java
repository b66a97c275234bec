/*
 * A RelativeLayout that refuses touch events once its alpha is zero or lower, so a layout that has
 * faded out stops catching touches. At any other alpha it dispatches events normally.
 */
package com.velmemex.educationapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 随滚动淡出的布局：完全透明后不再接收触摸，点击落到下面的View上
 */
public class TouchRelativeLayout extends RelativeLayout {

    public TouchRelativeLayout(Context context) {
        super(context);
    }

    public TouchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getAlpha() <= 0) {
            // Returning false tells the parent that no view here took the event, so the parent's
            // dispatch can move on to the views underneath.
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }
}
