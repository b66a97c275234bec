/*
 * ListView that reports the full height of all its rows instead of scrolling, for nesting inside a
 * ScrollView.
 */
package com.velmemex.educationapp.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不滚动的 ListView: 按全部条目的高度显示, 可放在 ScrollView 里
 */
public class ListViewUtil extends ListView {

    public ListViewUtil(Context context) {
        super(context);
    }

    public ListViewUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with Integer.MAX_VALUE >> 2 lets ListView measure every row; the shift keeps the
        // size within the bits a MeasureSpec can hold.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
