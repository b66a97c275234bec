/*
 * Extends ScrollView so that every change of scroll position is passed on to one optional
 * ScrollViewListener. The framework handles the scroll first, and the listener is called only
 * after that.
 */
package com.velmemex.educationapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.velmemex.educationapp.mInterface.ScrollViewListener;

/**
 * 可监听滚动的ScrollView：每次滚动位置变化都回调 ScrollViewListener
 */
public class MainObservableScrollView extends ScrollView {

    /**
     * Holds at most one listener. A later call to setScrollViewListener replaces it, and null
     * stops the callbacks.
     */
    private ScrollViewListener scrollViewListener;

    public MainObservableScrollView(Context context) {
        super(context);
    }

    public MainObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            // Passes this view along with the new and old offsets, so a single listener can tell
            // which scroll view moved.
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
