/*
 * Shows the outcome of a scan check-in: an image, a message and a title chosen by the integer
 * Codetype from the starting intent. setRootView binds the views and reads the extras, and
 * initData then switches on that code. Tapping the right title text closes the screen.
 */
package com.velmemex.educationapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.TitleView;

public class ScanResultActivity extends BaseYActivity implements View.OnClickListener{

    private static final String MTA_NAME = "ScanResultActivity";
    @BindView(R.id.itleview)
    TitleView titleview;
    @BindView(R.id.iv_scan_result)
    ImageView ivScanResult;
    @BindView(R.id.tv_scan_result)
    TextView tvScanResult;

    private int Codetype;
    private String failMessage;
    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_scan_result);
        ButterKnife.bind(this);
        // Registered after ButterKnife.bind, because titleview is null before binding.
        titleview.setRightTvClickListener(this);


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Codetype stays 0 when the extras are missing or lack the key, and 0 matches no case
            // in initData.
            Codetype = bundle.getInt("Codetype", 0);
            failMessage = bundle.getString("FailMessage");
        }
    }

    @Override
    public void initData() {
        super.initData();

        // Codes 2, 3 and 4 all show the failure image and title, with messages for being outside
        // the class area, not being enrolled in the class, and having already checked in today.
        // Other codes keep the layout's defaults.
        switch (Codetype){
            case 2:
                ivScanResult.setImageResource(R.drawable.img_shibai);
                tvScanResult.setText("亲，您所处的位置不在班级范围内哦~\n再走几步重新扫码吧");
                titleview.setTitleTv(getString(R.string.qiandao_fail));
                break;
            case 3:
                ivScanResult.setImageResource(R.drawable.img_shibai);
                tvScanResult.setText("您尚未报名该班级课程~\n请确认地点，重新打卡");
                titleview.setTitleTv(getString(R.string.qiandao_fail));
                break;
            case 4:
                ivScanResult.setImageResource(R.drawable.img_shibai);
                tvScanResult.setText("这位童鞋，今天已经打过卡咯");
                titleview.setTitleTv(getString(R.string.qiandao_fail));
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 页面时间统计
         */
        StatService.trackBeginPage(this, MTA_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Only the title's right text finishes the activity; other clicks reach just the base
            // class.
            case R.id.title_right_tv:
                finish();
                break;
        }
    }
}
