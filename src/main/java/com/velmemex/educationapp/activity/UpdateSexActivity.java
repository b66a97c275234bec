/*
 * Shows and changes the user's sex as one of three codes: 1 for the wuman row, 0 for the man row
 * and 2 for the baomi row. initData reads the stored code and selects the matching icon. A row
 * click updates the icons at once, shows a progress dialog and posts the code with type "3" to the
 * user-info endpoint. When checkCode accepts the reply, the page shows the message and closes, and
 * the code is saved locally only if isMsg is true.
 */
package com.velmemex.educationapp.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.UserInfoEntity;
import com.velmemex.educationapp.response.BaseResponse;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;

/**
 * 修改性别
 */

public class UpdateSexActivity extends BaseYActivity {

    @BindView(R.id.wuman_img)
    ImageView wumanImg;
    @BindView(R.id.wuman_rl)
    RelativeLayout wumanRl;
    @BindView(R.id.man_img)
    ImageView manImg;
    @BindView(R.id.man_rl)
    RelativeLayout manRl;
    @BindView(R.id.baomi_img)
    ImageView baomiImg;
    @BindView(R.id.baomi_rl)
    RelativeLayout baomiRl;
    private ProgressDialog proDialog;
    /**
     * Current choice, 0, 1 or 2. It starts from the stored value, is overwritten by each click,
     * and is the value setJson saves.
     */
    private int sex;


    private static final String MTA_NAME = "UpdateSexActivity";
    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_update_sex);
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_SHOW, R.color.title_bg_common);
    }

    @Override
    public void initData() {
        super.initData();
        setSex();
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


    /**
     * 设置性别图片显示
     */
    private void setSex() {
        sex = ShareInfoUtils.getUserSex(shareUtil);
        selectState(sex);
    }
    //根据不同的状态选择使用不同的图标
    private void selectState(int state) {
        switch (state)
        {
            case 0:
                wumanImg.setSelected(false);
                manImg.setSelected(true);
                baomiImg.setSelected(false);
                break;
            case 1:
                wumanImg.setSelected(true);
                manImg.setSelected(false);
                baomiImg.setSelected(false);
                break;
            case 2:
                wumanImg.setSelected(false);
                manImg.setSelected(false);
                baomiImg.setSelected(true);
                break;
        }
    }


    @Override
    @OnClick({R.id.wuman_rl, R.id.man_rl, R.id.baomi_rl})
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.wuman_rl:
                sex = 1;
                break;
            case R.id.man_rl:
                sex = 0;
                break;
            case R.id.baomi_rl:
                sex = 2;
                break;
        }
        // The icon changes before the server answers, so the shown choice does not wait for the
        // request.
        selectState(sex);
        showProDialog();
        sendHttp(sex);
    }


    /**
     * 发送修改性别网络请求
     *
     * @param sex 性别
     */
    private void sendHttp(int sex) {
        setHttpParamsHead("http://appapi.example/api/Setting/UpdateUserInfo");
        UserInfoEntity updateInfo = new UserInfoEntity();
        updateInfo.setToken(ShareInfoUtils.getUserToken(shareUtil));
        updateInfo.setType("3");
        // The code goes as a decimal string, for example 2 becomes "2".
        updateInfo.setContent(String.valueOf(sex));
        setHttpParams(updateInfo);
        webHttpconnection.jsonPostValueRemoveCache("http://appapi.example/api/Setting/UpdateUserInfo", httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String returnJson, int tag) {
        // Tag 1 is the only request this page sends.
        super.requestJsonOnSucceed(returnJson,tag);
        switch (tag){
            case 1:
                setJson(returnJson);
                break;
        }
    }

    private void setJson(String returnJson) {
        BaseResponse baseResponse = getTByJsonString(returnJson, BaseResponse.class);
        if (ResultCode.checkCode(baseResponse.getResultCode(),aty)) {
            if (baseResponse.isMsg()){
                // The local value changes only when isMsg is true, but the toast and finish happen
                // for every reply checkCode accepts.
                ShareInfoUtils.saveUserSex(shareUtil,sex);
            }

            ToastorByShort(baseResponse.getMessage());
            finish();
        }
    }
}
