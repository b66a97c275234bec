/*
 * Offers a visitor two choices. The has-account button opens LoginActivity and the no-account
 * button opens GetNeSchActivity, and both are routed through one ButterKnife-bound onClick. Page
 * visits are recorded with Tencent MTA between onResume and onPause under MTA_NAME.
 */
package com.velmemex.educationapp.activity;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;

/**
 * 游客模式界面
 */

public class TouristModeActivity extends BaseYActivity {
    private static final String MTA_NAME = "TouristModeActivity";
    @BindView(R.id.touristmode_activity_hasaccount_btn)
    Button hasAccountBtn;
    @BindView(R.id.touristmode_activity_noaccount_btn)
    Button noAccountBtn;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_tourist_mode);
        // Binding must come after setContentView, because ButterKnife looks the two buttons up in
        // the inflated layout; binding earlier would leave them null.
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
        StatService.trackBeginPage(this, MTA_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    @Override
    @OnClick({R.id.touristmode_activity_hasaccount_btn,R.id.touristmode_activity_noaccount_btn})
    public void onClick(View v){
        // Both buttons share this handler, which dispatches on the clicked view's id; any other id
        // does nothing.
        switch (v.getId()){
            case R.id.touristmode_activity_hasaccount_btn:
                startNextActivity(LoginActivity.class);
                break;
            case R.id.touristmode_activity_noaccount_btn:
                startNextActivity(GetNeSchActivity.class);
                break;
        }
    }
}
