/*
 * Shows a title bar and an empty-state view with its button hidden and a fixed message; nothing is
 * loaded.
 */
package com.velmemex.educationapp.activity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.NoInternetAndInfoView;
import com.velmemex.educationapp.View.TopTitleLy;

/**
 * 旧版侧边菜单的"我的订单". 没有订单接口, 只显示暂无订单.
 */
public class OrderActivity extends BaseTPActivity {

    @Bind(R.id.order_top)
    TopTitleLy topTitleLy;
    @Bind(R.id.order_no_view)
    NoInternetAndInfoView noInternetAndInfoView;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_order);
        // Binding must come after setContentView, because ButterKnife looks the views up in the
        // layout just set.
        ButterKnife.bind(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        topTitleLy.setTitle("我的订单");
        // View.GONE is passed through, so the view's button is hidden and takes no space.
        noInternetAndInfoView.setButtonGone(android.view.View.GONE);
        noInternetAndInfoView.setInfoText("暂无订单");
    }
}
