/*
 * Edits the stored playback preferences: mobile-network play, auto-play, skip-intro and
 * definition. onResume reads each stored value into its toggle and into the definition label. Each
 * toggle listener saves its new value through ShareInfoUtils as soon as it changes and shows a
 * toast. Tapping the definition row opens PlaySettingInfoActivity. Because onResume reads the
 * values again, a definition chosen there appears when this page returns.
 */
package com.velmemex.educationapp.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.zcw.togglebutton.ToggleButton;

/**
 * 播放设置页面
 */
public class PlaySettingActivity extends BaseYActivity {

    /**
     * Page name sent to StatService for begin tracking in onResume and end tracking in onPause.
     */
    private static final String MTA_NAME = "PlaySettingActivity";
    //开启非WiFi播放
    @BindView(R.id.play_setting_mobile_net_toggleBtn)
    ToggleButton mobileNetToggleBtn;
    //开启自动连播
    @BindView(R.id.play_setting_auto_play_toggleBtn)
    ToggleButton autoPlayToggleBtn;
    //开启跳过片头
    @BindView(R.id.play_setting_jump_head_toggleBtn)
    ToggleButton jumpHeadToggleBtn;
    //播放清晰度选择
    @BindView(R.id.play_setting_definition_rl)
    RelativeLayout definitionRl;
    //显示当前清晰度
    @BindView(R.id.play_setting_definition_tv)
    TextView definitionTv;


    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_play_setting);
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_SHOW, R.color.title_bg_common);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Listeners are attached once, while the toggle states are set on every resume.
        setToggleListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, MTA_NAME);
        // Reading again on each resume picks up a definition saved in PlaySettingInfoActivity.
        setToggleButton();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    /**
     * 根据保存数据配置toggle按钮
     */
    private void setToggleButton() {
        //是否开启非WiFi播放
        if (ShareInfoUtils.getMobilePlay(shareUtil)) {
            mobileNetToggleBtn.setToggleOn();
        } else {
            mobileNetToggleBtn.setToggleOff();
        }

        //是否开启自动连播
        if (ShareInfoUtils.getAutoPlay(shareUtil)) {
            autoPlayToggleBtn.setToggleOn();
        } else {
            autoPlayToggleBtn.setToggleOff();
        }

        //是否开启跳过片头
        if (ShareInfoUtils.getJumpHead(shareUtil)) {
            jumpHeadToggleBtn.setToggleOn();
        } else {
            jumpHeadToggleBtn.setToggleOff();
        }

        //播放清晰度显示
        if (ShareInfoUtils.getDefinition(shareUtil) == 0) {
            // A stored 0 shows standard and any other value shows high, matching the 0 and 1 that
            // PlaySettingInfoActivity saves.
            definitionTv.setText(R.string.definition_standard);
        } else {
            definitionTv.setText(R.string.definition_high);
        }
    }

    /**
     * toggleBtn监听
     */
    private void setToggleListener() {
        //是否开启非WiFi播放监听
        mobileNetToggleBtn.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    ToastorByShort(R.string.open_mobile_net_play);
                    // Each change is written straight away, with no confirm or undo step.
                    ShareInfoUtils.saveMobilePlay(shareUtil, true);
                } else {
                    ToastorByShort(R.string.close_mobile_net_play);
                    ShareInfoUtils.saveMobilePlay(shareUtil, false);
                }
            }
        });

        //是否开启自动连播监听
        autoPlayToggleBtn.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    ToastorByShort(R.string.open_auto_play);
                    ShareInfoUtils.saveAutoPlay(shareUtil, true);
                } else {
                    ToastorByShort(R.string.close_auto_play);
                    ShareInfoUtils.saveAutoPlay(shareUtil, false);
                }
            }
        });

        //是否开启跳过片头监听
        jumpHeadToggleBtn.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    ToastorByShort(R.string.open_jump_head);
                    ShareInfoUtils.saveJumpHead(shareUtil, true);
                } else {
                    ToastorByShort(R.string.close_jump_head);
                    ShareInfoUtils.saveJumpHead(shareUtil, false);
                }
            }
        });
    }


    /**
     * 页面view点击监听
     *
     * @param v
     */
    @Override
    @OnClick({R.id.play_setting_definition_rl})
    public void onClick(View v) {
        switch (v.getId()) {
            //清晰度选择
            case R.id.play_setting_definition_rl:
                // On API 21 and above, the scene transition bundle pairs with the Fade transitions
                // that PlaySettingInfoActivity installs. Older versions start it plainly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(new Intent(aty, PlaySettingInfoActivity.class), ActivityOptions.makeSceneTransitionAnimation(aty).toBundle());
                } else {
                    startNextActivity(PlaySettingInfoActivity.class);
                }
                break;
        }
    }
}
