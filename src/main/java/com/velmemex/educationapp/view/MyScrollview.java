/*
 * ScrollView that tells a listener, after each scroll change, whether the bottom of its first
 * child is in view.
 */
package com.velmemex.educationapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 滚动到底部时通知监听（用于加载更多）
 */
public class MyScrollview extends ScrollView {

    private OnScrollToBottomListener onScrollToBottomListener;

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollToBottomLintener(OnScrollToBottomListener listener) {
        this.onScrollToBottomListener = listener;
    }

    /**
     * Reports on every scroll change whether the bottom of the content is now in view.
     */
    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // No call is made while there is no listener or before the content child has been added.
        if (onScrollToBottomListener != null && getChildCount() > 0) {
            View child = getChildAt(0);
            // The bottom counts as reached when the scroll offset plus the visible height covers
            // the child's height. With a child 1000 px tall in a 400 px view, any y of 600 or more
            // gives true. The call happens on every change, so the listener can receive true many
            // times in a row.
            onScrollToBottomListener.onScrollBottomListener(y + getHeight() >= child.getHeight());
        }
    }

    public interface OnScrollToBottomListener {
        void onScrollBottomListener(boolean isBottom);
    }
}
