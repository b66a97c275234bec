/*
 * Measures the list with an AT_MOST height that is effectively unbounded, so it takes the full
 * height of all its items and an outer scrolling parent does the scrolling;
 * setIsdispatchTouchEvent(true) makes it turn down every touch.
 */
package com.velmemex.educationapp.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 展开全部条目的RecyclerView，可嵌套在ScrollView中
 */
public class MeasureRecyclerView extends RecyclerView {

    /* true 时不处理触摸，交给父布局（如外层条目的点击） */
    private boolean isDispatchTouchEvent = false;

    public MeasureRecyclerView(Context context) {
        super(context);
    }

    public MeasureRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setIsdispatchTouchEvent(boolean isDispatchTouchEvent) {
        this.isDispatchTouchEvent = isDispatchTouchEvent;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE is shifted right by two so the size fits in the bits MeasureSpec keeps
        // beside its two mode bits; AT_MOST then lets the list grow to fit its content.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isDispatchTouchEvent) {
            // Returning false marks the touch as unhandled, so the parent can handle it instead of
            // the list.
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }
}
