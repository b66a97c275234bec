/*
 * Lets the user pick standard or high playback definition in a window that fills the screen width
 * and wraps its content height. The current choice is highlighted in the title color from the
 * stored value. Tapping high saves 1, tapping standard saves 0 and cancel saves nothing. Any of
 * the three then closes the page, with a fade on API 21 and above.
 */
package com.velmemex.educationapp.activity;

import android.os.Build;
import android.transition.Fade;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.utils.ShareInfoUtils;

/**
 * 设置播放清晰度页面
 */
public class PlaySettingInfoActivity extends BaseYActivity {

    private static final String MTA_NAME = "PlaySettingInfoActivity";
    //标清
    @BindView(R.id.play_setting_definition_standard)
    TextView standardTv;
    //高清
    @BindView(R.id.play_setting_definition_high)
    TextView highTv;
    //取消
    @BindView(R.id.play_setting_cancel_tv)
    TextView cancelTv;

    @Override
    public void setRootView() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Window features must be requested before content is added, so this runs ahead of
            // super.setRootView and setContentView; Android throws if it comes later.
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setEnterTransition(new Fade());
            getWindow().setExitTransition(new Fade());
        }

        super.setRootView();
        setContentView(R.layout.activity_play_setting_info);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Runs after the content is set, making the window span the full width but only as tall as
        // its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置清晰度字体颜色
        if (ShareInfoUtils.getDefinition(shareUtil) == 0) {
            standardTv.setTextColor(getResources().getColor(R.color.title_bg_common));
            highTv.setTextColor(getResources().getColor(R.color.main_text_color_deep));
        } else {
            highTv.setTextColor(getResources().getColor(R.color.title_bg_common));
            standardTv.setTextColor(getResources().getColor(R.color.main_text_color_deep));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, MTA_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    @Override
    @OnClick({R.id.play_setting_definition_high, R.id.play_setting_definition_standard, R.id.play_setting_cancel_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            //高清
            case R.id.play_setting_definition_high:
                ShareInfoUtils.saveDefinition(shareUtil, 1);
                break;
            //标清
            case R.id.play_setting_definition_standard:
                ShareInfoUtils.saveDefinition(shareUtil, 0);
                break;
        }
        // Cancel matches no case above, so it reaches this point without saving anything and only
        // closes the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }

    }
}
