/*
 * A ViewPager that ignores all touches, so pages change only when setCurrentItem is called.
 */
package com.velmemex.educationapp.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 只随代码翻页的ViewPager：不响应手指滑动（月份条跟随日历翻页）
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves the children's own touch handling as it is.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false sends unhandled touches back up to the parent views.
        return false;
    }
}
