/*
 * Adds bottom spacing only under RecyclerView items whose layout positions appear in a given list,
 * leaving all other offsets unchanged.
 */
package com.velmemex.educationapp.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public class CalendarDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private List columnsList;

    public CalendarDecoration(int space, List list) {
        this.space = space;
        this.columnsList = list;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The position is boxed to an Integer for indexOf, so with a list of [6, 13] only items at
        // positions 6 and 13 get space below them.
        if (columnsList.indexOf(parent.getChildLayoutPosition(view)) != -1) {
            outRect.bottom = space;
        }
    }
}
