/*
 * Callback receiving a scroll view's new and previous scroll positions.
 */
package com.velmemex.educationapp.mInterface;

import android.widget.ScrollView;

/**
 * 滚动布局监听类
 */

public interface ScrollViewListener {
    void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy);
}
