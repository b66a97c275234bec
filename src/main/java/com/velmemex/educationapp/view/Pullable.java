/*
 * Lets PullToRefreshLayout ask its content whether it is at its top or bottom edge.
 */
package com.velmemex.educationapp.View;

/**
 * PullToRefreshLayout 里的内容控件: 是否已到顶部 (可下拉) 或底部 (可上拉)
 */
public interface Pullable {
    boolean canPullDown();

    boolean canPullUp();
}
