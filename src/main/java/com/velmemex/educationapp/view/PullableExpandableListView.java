/*
 * ExpandableListView whose top and bottom checks reuse the static helpers in PullableListView, so
 * both list types decide their edges by the same rules; an empty list counts as both at the top
 * and at the bottom.
 */
package com.velmemex.educationapp.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 可放在 PullToRefreshLayout 里的 ExpandableListView
 */
public class PullableExpandableListView extends ExpandableListView implements Pullable {

    public PullableExpandableListView(Context context) {
        super(context);
    }

    public PullableExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullDown() {
        return PullableListView.isAtTop(this);
    }

    @Override
    public boolean canPullUp() {
        return PullableListView.isAtBottom(this);
    }
}
