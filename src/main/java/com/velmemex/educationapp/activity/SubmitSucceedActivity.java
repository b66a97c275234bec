/*
 * Shows a static submission-success screen. setRootView inflates the layout, binds the image view
 * and colours the status bar, and onResume and onPause open and close a Tencent MTA page-visit
 * record under MTA_NAME so time spent on this screen is counted.
 */
package com.velmemex.educationapp.activity;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;

/**
 * 提交成功界面
 */

public class SubmitSucceedActivity extends BaseYActivity {
    private static final String MTA_NAME = "SubmitSucceedActivity";
    @BindView(R.id.submit_succeed_activity_img)
    ImageView subImg;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_submit_succeed);
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_SHOW,R.color.title_bg_common);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with trackEndPage in onPause; both calls must use the same name for the visit to
        // be matched.
        StatService.trackBeginPage(this, MTA_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }
}
