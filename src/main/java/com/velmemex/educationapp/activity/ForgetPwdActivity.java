/*
 * Runs a two-step password reset by phone. The send button posts the number to get a code under
 * tag 1, and the next button posts the number and code for checking under tag 2.
 * requestJsonOnSucceed routes each reply by its tag. A good check reply stores the returned token
 * through ShareInfoUtils and opens UpdatePwdActivity. The field phone ties the two steps together:
 * the check only goes ahead for the number a code was last requested for.
 */
package com.velmemex.educationapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.PwdEntityWithPhone1;
import com.velmemex.educationapp.entity.PwdEntityWithPhone2;
import com.velmemex.educationapp.response.BaseResponse;
import com.velmemex.educationapp.response.SetUserInfoResponse;
import com.velmemex.educationapp.utils.HttpUrlConstant;
import com.velmemex.educationapp.utils.PhoneCheckUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.EditTextWithDelete;
import com.velmemex.educationapp.view.TitleView;
import com.velmemex.educationapp.view.YZCodeView;

/**
 * 忘记密码：手机号获取验证码，验证通过后到 UpdatePwdActivity 设置新密码
 */
public class ForgetPwdActivity extends BaseYActivity {

    @BindView(R.id.forget_pwd_titleview)
    TitleView titleView;
    @BindView(R.id.forget_pwd_phone_edt)
    EditTextWithDelete phoneEdt;
    @BindView(R.id.forget_pwd_code_edt)
    EditText codeEdt;
    @BindView(R.id.forget_pwd_send_btn)
    YZCodeView sendBtn;
    @BindView(R.id.forget_pwd_next_btn)
    Button nextBtn;
    /**
     * Set only after the entered number passes the format check and a code is requested. It starts
     * empty, so "next" fails until a code has been sent.
     */
    private String phone = "";//获取验证码的手机
    private static final String TAG = "ForgetPwdActivity";
    private static final String MTA_NAME = "ForgetPwdActivity";

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_SHOW, R.color.title_bg_common);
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
    @OnClick({R.id.forget_pwd_send_btn, R.id.forget_pwd_next_btn})
    public void onClick(View v) {
        // Clicks arrive through the ButterKnife OnClick binding for these two ids, so a new button
        // needs its id in the annotation as well as a case here.
        switch (v.getId()) {
            case R.id.forget_pwd_send_btn://发送验证码
                String myPhone = phoneEdt.getText().toString().trim();
                if (!PhoneCheckUtil.checkMobilePhoneNumber(myPhone)) {
                    ToastorByShort(R.string.phone_not_true);
                } else {
                    // Saving the number before sending lets codeIsTrue compare it later with what
                    // is in the box.
                    phone = myPhone;
                    sendCode();
                }
                break;
            case R.id.forget_pwd_next_btn://下一步
                if (codeIsTrue()) {
                    checkCode();
                }
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure, each with its own toast: empty
     * number, a number different from the one the code went to, then an empty code. Example: the
     * code is sent to number A, the user edits the box to B and presses next; the second check
     * fails and asks for a code first.
     */
    private boolean codeIsTrue() {
        String myPhone = phoneEdt.getText().toString().trim();
        if (myPhone.isEmpty()) {
            ToastorByShort(R.string.login_no_phone);
            return false;
        }
        if (!myPhone.equals(phone)) {
            ToastorByShort(R.string.forget_pwd_get_code_first);
            return false;
        }
        if (codeEdt.getText().toString().trim().isEmpty()) {
            ToastorByShort(R.string.code1);
            return false;
        }
        return true;
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // Disabled for the whole request so a second send can't be fired. It is enabled again in
        // requestJsonOnError or setCodeJson when the send fails; on success start() is called
        // instead.
        sendBtn.setEnabled(false);
        PwdEntityWithPhone1 pwdEntity = new PwdEntityWithPhone1();
        pwdEntity.setMark("0");
        pwdEntity.setPhone(phone);
        // The header is set from the URL before the body params, and both go into httpParams,
        // which the post sends. The last argument is the tag that requestJsonOnSucceed switches
        // on.
        setHttpParamsHead(HttpUrlConstant.UPDATE_PWD_1);
        setHttpParams(pwdEntity);
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.UPDATE_PWD_1, httpParams, 1);
    }

    /**
     * 校验验证码
     */
    private void checkCode() {
        showProDialog();
        PwdEntityWithPhone2 pwdEntity = new PwdEntityWithPhone2();
        // Uses the number saved at send time rather than the box text; codeIsTrue has already made
        // sure the two match.
        pwdEntity.setPhone(phone);
        pwdEntity.setCode(codeEdt.getText().toString().trim());
        setHttpParamsHead(HttpUrlConstant.UPDATE_PWD_2);
        setHttpParams(pwdEntity);
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.UPDATE_PWD_2, httpParams, 2);
    }

    @Override
    public void requestJsonOnSucceed(String returnJson, int tag) {
        super.requestJsonOnSucceed(returnJson, tag);
        // These cases must match the tags passed in sendCode and checkCode.
        switch (tag) {
            case 1:
                setCodeJson(returnJson);
                break;
            case 2:
                setCheckJson(returnJson);
                break;
        }
    }

    @Override
    public void requestJsonOnError(int msgFlag) {
        super.requestJsonOnError(msgFlag);
        // Only a failed send (flag 1) enables the button again; a failed check needs no button
        // change here.
        if (msgFlag == 1) {
            sendBtn.setEnabled(true);
        }
    }

    private void setCodeJson(String returnJson) {
        BaseResponse baseResponse = getTByJsonString(returnJson, BaseResponse.class);
        // The send counts as done only when the result code check passes and isMsg is true; any
        // other reply enables the button again. The server message is shown either way.
        if (ResultCode.checkCode(baseResponse.getResultCode(), aty) && baseResponse.isMsg()) {
            //开始倒计时
            sendBtn.start();
        } else {
            sendBtn.setEnabled(true);
        }
        ToastorByShort(baseResponse.getMessage());
    }

    private void setCheckJson(String returnJson) {
        SetUserInfoResponse checkResp = getTByJsonString(returnJson, SetUserInfoResponse.class);
        // Needs the same two conditions as the send. On failure the page stays open and only the
        // server message is shown.
        if (ResultCode.checkCode(checkResp.getResultCode(), aty) && checkResp.isMsg()) {
            //UpdatePwdActivity 用保存的 token 修改密码
            ShareInfoUtils.saveUserToken(shareUtil, checkResp.getInfo());
            startNextActivity(UpdatePwdActivity.class, true);
        } else {
            ToastorByShort(checkResp.getMessage());
        }
    }
}
