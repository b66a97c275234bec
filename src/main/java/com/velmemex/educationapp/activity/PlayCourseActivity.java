/*
 * Shows a "课程回放" title and an empty-state view with its button hidden and a fixed message; no data
 * is requested.
 */
package com.velmemex.educationapp.activity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.NoInternetAndInfoView;
import com.velmemex.educationapp.View.TopTitleLy;

/**
 * 旧版直播安排页 (LiveFirstChangeActivity) 标题栏右边的"课程回放". 没有回放接口, 只显示暂无回放课程.
 */
public class PlayCourseActivity extends BaseTPActivity {

    @Bind(R.id.play_course_top)
    TopTitleLy topTitleLy;
    @Bind(R.id.play_course_no_view)
    NoInternetAndInfoView noInternetAndInfoView;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_play_course);
        // ButterKnife.bind must follow setContentView so that the bound views exist in the layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        topTitleLy.setTitle("课程回放");
        // Hides the empty-state button, which leaves only the message.
        noInternetAndInfoView.setButtonGone(android.view.View.GONE);
        noInternetAndInfoView.setInfoText("暂无回放课程");
    }
}
