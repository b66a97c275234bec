/*
 * Collects a name, a phone number and an interest text, with a live character count on the
 * interest field, and posts them with the school id to the subscription endpoint. setData reads
 * the school id and prefills the interest, and initWidget attaches the counter. A click runs
 * checkNull and then subInfo, and the reply with flag 1 goes to setSubResult, which opens the
 * success screen or shows a failure message.
 */
package com.velmemex.educationapp.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.SubmitInfoEntity;
import com.velmemex.educationapp.response.BaseResponse;
import com.velmemex.educationapp.utils.PhoneCheckUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.TitleView;

import org.selreza.com.cn.utils.StringUtils;

public class SubmitBKInfoActivity extends BaseYActivity{

    private static final String MTA_NAME = "SubmitBKInfoActivity";

    @BindView(R.id.interest_count)
    TextView interestCount;
    @BindView(R.id.submit_info_cellphone)
    EditText subPhone;
    @BindView(R.id.submit_info_interest)
    EditText subInterest;
    @BindView(R.id.submit_info_name)
    EditText subName;
    @BindView(R.id.submint_activity_submit_btn)
    Button submitBtn;
    @BindView(R.id.title)
    TitleView title;

    /**
     * Current length of the interest field, shown next to the interest-count text.
     */
    private int mcount;
    /**
     * Read from the "SchoolId" extra and sent as a string.
     */
    private int schoolId;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_submit_bkinfo);
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_SHOW,R.color.title_bg_common);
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
    public void initData() {
        super.initData();
        setData();
    }

    private void setData() {
        // Expects the launching intent to carry extras containing "SchoolId".
        Bundle bundle = this.getIntent().getExtras();
        schoolId = bundle.getInt("SchoolId");
        String interesting = ShareInfoUtils.getCategoryName(shareUtil);
        subInterest.setText(interesting);
        // The count is computed here directly so the label matches the prefilled text without
        // relying on the text watcher.
        mcount = subInterest.getText().length();
        interestCount.setText(mcount + getString(R.string.interest_char_count));
    }

    private void interestListener() {
        subInterest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is recomputed from the whole field. For example, 12 characters give
                // "12" followed by the suffix string.
                mcount = subInterest.getText().length();
                interestCount.setText(mcount + getString(R.string.interest_char_count));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        interestListener();
    }

    /**
     * The second argument holds the phone number and goes to setPhoneNum. Flag 1 routes the reply
     * to setSubResult.
     */
    private void subInfo(String username, String subName, String interest) {
        showProDialog();
        setHttpParamsHead("https://api.learnhub.example/api/Account/TouristsSubscribe");
        SubmitInfoEntity submitInfoEntity = new SubmitInfoEntity();
        submitInfoEntity.setName(username);
        submitInfoEntity.setPhoneNum(subName);
        submitInfoEntity.setContent(interest);
        submitInfoEntity.setSchoolId(schoolId + "");
        setHttpParams(submitInfoEntity);
        webHttpconnection.jsonPostValueRemoveCache("https://api.learnhub.example/api/Account/TouristsSubscribe", httpParams, 1);
    }


    @Override
    public void requestJsonOnSucceed(String str, int flag) {
        super.requestJsonOnSucceed(str, flag);
        switch (flag) {
            case 1:
                setSubResult(str);
                break;
            default:
                break;
        }
    }

    private void setSubResult(String str) {
        BaseResponse baseResponse = (BaseResponse) getTByJsonString(str, BaseResponse.class);
        // Only when checkCode passes: isMsg true opens the success screen, and false shows the
        // failure message.
        if (ResultCode.checkCode(baseResponse.getResultCode(), aty)) {
            if (baseResponse.isMsg()) {
                //跳转界面
                startNextActivity(SubmitSucceedActivity.class, true);
            } else {
                ToastorByShort(getString(R.string.submit_fail));
            }
        }
    }

    @Override
    @OnClick({R.id.submint_activity_submit_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submint_activity_submit_btn:
                String username = subName.getText().toString();
                // This local shadows the EditText field of the same name and holds the phone text.
                String subName = subPhone.getText().toString();
                String interest = subInterest.getText().toString();
                if (checkNull(username, subName)) {
                    subInfo(username, subName, interest);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in order: name empty, phone empty, phone format. Only the first failure shows
     * a message, and true comes back only when all three pass. For example, an empty name shows
     * the name tip even when the phone is also invalid.
     */
    private boolean checkNull(String username, String subName) {
        boolean isCheck = false;
        if (StringUtils.isEmpty(username)) {
            ToastorByShort(getString(R.string.fill_in_name_tip));
        } else if (StringUtils.isEmpty(subName)) {
            ToastorByShort(getString(R.string.fill_in_phone_tip));
        } else if (!PhoneCheckUtil.checkMobilePhoneNumber(subName)) {
            ToastorByShort(getString(R.string.fill_in_correct_phone_tip));
        } else {
            isCheck = true;
        }

        return isCheck;
    }
}
