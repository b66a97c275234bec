/*
 * ListView that reports its edges to PullToRefreshLayout through two static helpers, which
 * PullableExpandableListView also uses.
 */
package com.velmemex.educationapp.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 可放在 PullToRefreshLayout 里的 ListView
 */
public class PullableListView extends ListView implements Pullable {

    public PullableListView(Context context) {
        super(context);
    }

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullDown() {
        return isAtTop(this);
    }

    @Override
    public boolean canPullUp() {
        return isAtBottom(this);
    }

    /**
     * 没有条目, 或第一条完整显示
     */
    static boolean isAtTop(AbsListView listView) {
        // Child 0 is the first visible row, so a top at or below the list's top edge means nothing
        // is scrolled off above it.
        View first = listView.getChildAt(0);
        return listView.getCount() == 0
                || (listView.getFirstVisiblePosition() == 0 && first != null && first.getTop() >= 0);
    }

    /**
     * 没有条目, 或最后一条完整显示
     */
    static boolean isAtBottom(AbsListView listView) {
        // The last visible row's child index is its position minus the first visible position, so
        // with rows 5 to 9 on screen, child 4 is checked. It counts only when it is the adapter's
        // last row and its bottom fits within the measured height.
        View last = listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition());
        return listView.getCount() == 0
                || (listView.getLastVisiblePosition() == listView.getCount() - 1
                && last != null && last.getBottom() <= listView.getMeasuredHeight());
    }
}
