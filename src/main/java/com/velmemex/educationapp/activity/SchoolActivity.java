/*
 * Loads the user's training institutions and lets them pick one from a looping cover-flow
 * carousel. initData posts a request with flag 1, and requestJsonOnSucceed sends its reply to
 * setJsonData. setJsonData stores the raw JSON, builds one indicator dot per institution when
 * there is more than one, and fills the carousel. Tapping an item saves the chosen institution
 * locally, sets result 1002 and posts the choice with flag 2. A successful flag-2 reply closes the
 * page. schoolNum and prePoint are shared by the indicator builder and the selection listener,
 * which keeps one dot enabled.
 */
package com.velmemex.educationapp.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.SchoolFancyAdapter;
import com.velmemex.educationapp.entity.ChooseInstitutionIdEntity;
import com.velmemex.educationapp.entity.MainRequest;
import com.velmemex.educationapp.entity.TrainingInstitutionModel;
import com.velmemex.educationapp.response.GetTrainingInstitutionResponse;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.FancyCoverFlow.FancyCoverFlow;
import com.velmemex.educationapp.view.TitleView;

import java.util.List;

/**
 * 选择机构页面
 */
public class SchoolActivity extends BaseYActivity{
    private static final String TAG = "SchoolActivity";
    private static final String MTA_NAME = "SchoolActivity";

    @BindView(R.id.activity_choose_school_titleview)
    TitleView titleView;
    @BindView(R.id.school_fancyCoverFlow)
    FancyCoverFlow fancyCoverFlow;
    @BindView(R.id.school_bottom_ll)
    LinearLayout indicatorLayout;

    /**
     * Gates the title's back arrow. It is set true after a parsed reply, whether accepted or
     * rejected, after a request error, and once the adapter is installed.
     */
    private boolean hasFinishLoading = false;
    private List<TrainingInstitutionModel> institutionList;
    private SchoolFancyAdapter fancyAdapter;
    /**
     * prePoint is the index of the currently enabled dot. schoolNum is the institution count,
     * which maps carousel positions to items and decides whether dots exist.
     */
    private int prePoint,schoolNum;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_choose_school);
        ButterKnife.bind(this);

        setStatusBar(STATE_BAR_HIDE);
    }

    @Override
    public void initData() {
        super.initData();
        // The header is set before the params, then the request is posted with flag 1 so
        // requestJsonOnSucceed routes the reply to setJsonData, which also dismisses the progress
        // dialog shown next.
        setHttpParamsHead("https://appapi.example/api/Account/GetUserTrainingInstitution");
        MainRequest mainRequest = new MainRequest();
        String token = ShareInfoUtils.getUserToken(shareUtil);
        mainRequest.setToken(token);
        setHttpParams(mainRequest);
        webHttpconnection.jsonPostValueRemoveCache("https://appapi.example/api/Account/GetUserTrainingInstitution", httpParams, 1);
        showProDialog();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initFancyCoverFlow();
        initTitle();
    }

    /**
     * 初始化title
     */
    private void initTitle(){
        titleView.setLeftClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // While the institution request is still pending the back arrow does nothing, so
                // the page cannot be left before a list or an error arrives.
                if(hasFinishLoading){
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this,"SchoolActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, "SchoolActivity");
        // Pending requests on the connection are cancelled whenever the page leaves the
        // foreground, not only when it is finished.
        webHttpconnection.cancelAll();
    }
    /**
     *	banner设置
     */
    private void initFancyCoverFlow(){
        fancyCoverFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            }
        });

        fancyCoverFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // Dots exist only when there are two or more institutions. position % schoolNum
                // turns the carousel position into a dot index, so with 4 institutions, position
                // 1073741821 enables dot 1 and disables the previous one.
                if (schoolNum > 1) {
                    indicatorLayout.getChildAt(prePoint).setEnabled(false);
                    indicatorLayout.getChildAt(position % schoolNum).setEnabled(true);
                    prePoint = position % schoolNum;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    @Override
    public void requestJsonOnSucceed(String resultCode, int flag) {
        super.requestJsonOnSucceed(resultCode, flag);
        Log.i(TAG, "requestJsonOnSucceed: "+resultCode);
        switch (flag) {
            case 1:
                setJsonData(resultCode);
                break;
            // Flag 2 is the reply to submitting the chosen institution. finish hands the caller
            // result 1002, which was set in the click handler.
            case 2:Log.i(TAG, "requestJsonOnSucceed: "+resultCode);
                finish();
                break;
        }
    }

    // 设置json数据请求得到数据
    private void setJsonData(String resultCode){
        // Loading is marked finished before parsing, so the back arrow works even if the reply is
        // rejected below.
        setHasLoading(true);
        dissmissProDialog();
        GetTrainingInstitutionResponse resp = getTByJsonString(resultCode, GetTrainingInstitutionResponse.class);
        if (ResultCode.checkCode(resp.getResultCode(),aty) && resp.isMsg()) {
            // The whole reply string is saved, not the parsed list.
            ShareInfoUtils.saveInstitutionList(shareUtil,resultCode);
            institutionList = resp.getInfo();
            schoolNum = institutionList.size();
            if(schoolNum > 1) {
                setBannerIndicator();
            }
            setFancyAdapter(institutionList);
        }else{
            setHasLoading(true);
        }
    }

    @Override
    public void requestJsonOnError(int flag) {
        super.requestJsonOnError(flag);
        setHasLoading(true);
    }

    private void setHasLoading(boolean is){
        hasFinishLoading = is;
    }

    private void setFancyAdapter(List<TrainingInstitutionModel> institutionList){
        fancyAdapter = new SchoolFancyAdapter(aty,fancyCoverFlow,institutionList);
        fancyCoverFlow.setAdapter(fancyAdapter);
        fancyCoverFlow.setGeneralStyle();
        if (schoolNum > 0) {
            // Starts near the middle of the int range on a multiple of schoolNum, so the first
            // item shows and the user can scroll both ways. For example, with 4 items: 1073741823
            // - 1073741823 % 4 = 1073741820, and 1073741820 % 4 = 0.
            int centerPosition = Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % schoolNum;
            fancyCoverFlow.setSelection(centerPosition);//从中间刷新
        }
        fancyAdapter.setItemOnClick(new SchoolFancyAdapter.ItemOnClick() {
            @Override
            public void myClick(TrainingInstitutionModel institutionModel) {
                // The choice is stored locally and result 1002 is set before the server request.
                // Both stay in place even if the submit fails, though the page then stays open.
                ShareInfoUtils.saveUserInstitutionId(shareUtil,institutionModel.getTrainingInstitutionId());
                ShareInfoUtils.saveUserInstitutionName(shareUtil,institutionModel.getName());
                ShareInfoUtils.saveCanDownload(shareUtil,institutionModel.isCanDownloadVideo());
                setResult(1002);
                setHttpParamsHead("https://appapi.example/api/Account/SubmitUserChoosedInstitution");
                ChooseInstitutionIdEntity chooseInstitutionIdEntity = new ChooseInstitutionIdEntity();
                String token = ShareInfoUtils.getUserToken(shareUtil);
                chooseInstitutionIdEntity.setToken(token);
                chooseInstitutionIdEntity.setInstitutionId(institutionModel.getTrainingInstitutionId());
                setHttpParams(chooseInstitutionIdEntity);
                webHttpconnection.jsonPostValueRemoveCache("https://appapi.example/api/Account/SubmitUserChoosedInstitution", httpParams, 2);
            }
        });
        setHasLoading(true);
    }

    private void setBannerIndicator() {
        // Each dot is a square one dimension-resource wide, starting disabled. Every dot after the
        // first gets a left margin of the same size, so 3 institutions give 3 dots with 2 gaps.
        for (int i = 0; i < schoolNum; i++) {
            View v = new View(this);
            v.setEnabled(false);
            v.setBackgroundResource(R.drawable.school_bottom_point);
            int radius = getResources().getDimensionPixelSize(R.dimen.px_to_dip_16);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(radius, radius);
            if (i == 0) {
                prePoint = 0;
            } else {
                layoutParams.leftMargin = radius;
            }
            v.setLayoutParams(layoutParams);
            indicatorLayout.addView(v);
        }
        // The first dot is enabled to match prePoint = 0, which was set in the loop.
        indicatorLayout.getChildAt(0).setEnabled(true);
    }
}
