/*
 * Holds a ListView and adds to it, at most once, a centered footer TextView saying there are no
 * more courses, wired to the click listener given earlier.
 */
package com.velmemex.educationapp.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 列表的状态提示：没有更多课程时在列表底部显示提示行
 */
public class DynamicBox {

    private Context context;
    private ListView targetView;
    private View.OnClickListener clickListener;
    private TextView noCourseTv;

    public DynamicBox(Context context, ListView targetView) {
        this.context = context;
        this.targetView = targetView;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void showNoCourseHorLayout() {
        // The null check makes repeated calls no-ops, so the footer is never added twice.
        if (noCourseTv == null) {
            noCourseTv = new TextView(context);
            noCourseTv.setText("没有更多课程了");
            noCourseTv.setGravity(Gravity.CENTER);
            noCourseTv.setPadding(0, 20, 0, 20);
            // The listener is read once, at creation, so setClickListener must run before the
            // first showNoCourseHorLayout; a later call does not reach the footer.
            noCourseTv.setOnClickListener(clickListener);
            targetView.addFooterView(noCourseTv);
        }
    }
}
