/*
 * Builds a full-width drop-down popup that shows four fixed course filters in a grid and dims the
 * host activity while it exists. The constructor inflates the layout, sizes and styles the window,
 * sets the dim and the dismiss listener, then fills the list through initData. showPopupWindow
 * toggles the popup under an anchor view, and dismissing it runs the listener that restores the
 * activity's full opacity.
 */
package com.velmemex.educationapp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AllSubjectPopWindow extends PopupWindow {
    private View conentView;
    private Activity context;
    private RecyclerView recyclerView;
    private GridLayoutManager mGridLayoutManager;
    private List<String> list = new ArrayList<>();
    private CommonAdapter mAdapter;
    private MySwipeRefreshLayout mySwipeRefreshLayout;

    public AllSubjectPopWindow(final Activity context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.layout_pop_subject, null);
        context.getWindowManager().getDefaultDisplay().getHeight();
        // Only the width is used; the popup spans the whole display width.
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(w);
        // 设置弹出窗体的高
        this.setHeight(632);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Together with focusable and the transparent background set below, this lets a tap
        // outside the popup dismiss it.
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // The dim is applied here, when the popup is constructed, not when it is shown; onDismiss
        // sets the alpha back to 1.
        backgroundAlpha(context, 0.5f);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimationPreview);
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });

        mySwipeRefreshLayout = (MySwipeRefreshLayout) conentView.findViewById(R.id.activity_main_myslv);
        recyclerView = (RecyclerView) conentView.findViewById(R.id.ryv_subject);

        initData();
    }

    private void initData() {
        list.add("全部课程");
        list.add("学习中课程");
        list.add("已学完课程");
        list.add("未开始课程");
        // Six spans per row in the grid.
        mGridLayoutManager = new GridLayoutManager(context, 6);

        mAdapter = new CommonAdapter<String>(context, R.layout.item_pop_subject, list) {
            @Override
            public void convert(ViewHolder holder, String s) {
                holder.setText(R.id.txt_pop_subject, s);

            }
        };

        recyclerView.setLayoutManager(mGridLayoutManager);

        // The adapter goes to MySwipeRefreshLayout while the layout manager is set on the
        // RecyclerView directly.
        mySwipeRefreshLayout.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mySwipeRefreshLayout.setLoading(false);
        // Loading and pull-to-refresh are switched off because the four entries are fixed.
        mySwipeRefreshLayout.setRefreshEnabled(false);


    }


    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {
        // Acts as a toggle: a second call while the popup is visible dismisses it, which also
        // triggers the opacity reset.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, parent.getLayoutParams().width, 18);
        } else {
            this.dismiss();
        }
    }

    /**
     * 设置窗口背景透明度
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // FLAG_DIM_BEHIND is added while the window's alpha is changed.
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

}
