/*
 * Popup window whose whole content is a white RecyclerView built in the constructor. It spans the
 * parent width and wraps its content in height. Callers set the adapter and the orientation
 * through the wrapper methods and refresh the list with notifyAdapter.
 */
package com.velmemex.educationapp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 下拉列表弹窗：内容是一个RecyclerView
 */
public class MyPopupWindow extends PopupWindow {

    private Context mContext;
    private RecyclerView recyclerView;

    public MyPopupWindow(Context context) {
        super(context);
        mContext = context;
        recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundColor(Color.WHITE);
        setContentView(recyclerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with focusable and outside-touchable lets a touch outside
        // the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setRecycleViewAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * @param type 1 纵向列表，其它为横向列表
     */
    public void setRecyclerViewLayoutManager(int type) {
        // No items are laid out until a layout manager is set. Type 1 gives a vertical list and
        // any other value a horizontal one, never reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,
                type == 1 ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL, false));
    }

    public void notifyAdapter() {
        // Does nothing until an adapter has been set.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void setDismissListener(OnDismissListener onDismissListener) {
        setOnDismissListener(onDismissListener);
    }
}
