/*
 * ScrollView that is at its top when the scroll offset is zero. It is at its bottom once the
 * offset reaches the child height minus the view height: a 1000 px child in a 400 px view needs
 * 600. With no child it always counts as at the bottom.
 */
package com.velmemex.educationapp.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可放在 PullToRefreshLayout 里的 ScrollView
 */
public class PullableScrollView extends ScrollView implements Pullable {

    public PullableScrollView(Context context) {
        super(context);
    }

    public PullableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullDown() {
        return getScrollY() == 0;
    }

    @Override
    public boolean canPullUp() {
        return getChildCount() == 0 || getScrollY() >= getChildAt(0).getHeight() - getMeasuredHeight();
    }
}
