/*
 * Lets a logged-in user set a new password. Submit copies both fields, and checkPwd validates
 * them. sendRequest then posts an MD5 digest of the new password with the stored token. The reply
 * returns through requestJsonOnSucceed under tag 1, and result code 10000 sends the user to
 * LoginActivity.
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
import com.velmemex.educationapp.entity.PwdEntityWithPhone3;
import com.velmemex.educationapp.response.BaseResponse;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.TitleView;

import org.selreza.com.cn.utils.MD5Util;

public class UpdatePwdActivity extends BaseYActivity {
    @BindView(R.id.update_pwd_titleview)
    TitleView titleView;
    @BindView(R.id.activity_update_after_edt)
    EditText afterEdt;
    @BindView(R.id.activity_update_confirm_edt)
    EditText confirmEdt;
    @BindView(R.id.activity_update_submit_btn)
    Button submitBtn;
    private String afterPwd = "";
    private String confirmPwd = "" ;
    private static final String TAG = "UpdatePwdActivity";

    private static final String MTA_NAME = "UpdatePwdActivity";

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_update_pwd);
        ButterKnife.bind(this);
        // The title bar's left action closes the page without saving.
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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
    @OnClick({R.id.activity_update_submit_btn})
    public void onClick(View v) {
        // The raw text is used without trimming, so spaces count toward both the equality and the
        // length checks.
        afterPwd = afterEdt.getText().toString();
        confirmPwd = confirmEdt.getText().toString();
        if (checkPwd()){
            //发送网络请求;
            sendRequest();
        }
    }

    /**
     * Checks in order: new password present, confirmation present, both equal, length 6 to 18; the
     * first failure shows its toast. Example: "abc12" typed twice passes the first three checks
     * and fails on length, since 5 is less than 6.
     */
    public boolean checkPwd(){
        if (afterPwd.isEmpty()){
            ToastorByShort(getResources().getString(R.string.after_pwd_null));//修改后密码为空
            return false;
        }
        if (confirmPwd.isEmpty()){
            ToastorByShort(getResources().getString(R.string.confirm_pwd_null));//确认密码为空
            return false;
        }
        if (!afterPwd.equals(confirmPwd)){
            ToastorByShort(getResources().getString(R.string.after_not_equals_confirm));//两次密码输入不相等
            return false;
        }
        if (afterPwd.length() < 6
                || afterPwd.length() > 18) {
            ToastorByShort(R.string.password_length);//密码长度必须在6-18位数之间
            return false;
        }
        return true;
    }

    public void sendRequest(){
        PwdEntityWithPhone3 pwdEntity = new PwdEntityWithPhone3();
        // Only the digest from MD5Util.md5Str is placed in the request entity, never the typed
        // text.
        String pwd = MD5Util.md5Str(afterPwd);
        pwdEntity.setPassword(pwd);
        pwdEntity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        setHttpParamsHead("http://appapi.example/api/Account/UpdatePsw");
        setHttpParams(pwdEntity);
        // Tag 1 is the only tag requestJsonOnSucceed handles here.
        webHttpconnection.jsonPostValueRemoveCache("http://appapi.example/api/Account/UpdatePsw", httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String returnJson, int tag) {
        super.requestJsonOnSucceed(returnJson, tag);
        switch (tag) {
            case 1:
                setJson(returnJson);
                break;
        }
    }

    private void setJson(String returnJson) {
        BaseResponse baseResponse = getTByJsonString(returnJson, BaseResponse.class);
        if (ResultCode.checkCode(baseResponse.getResultCode(), aty)){
            if (baseResponse.isMsg()){
                // Only result code 10000 opens LoginActivity, passing true to startNextActivity;
                // the server message is shown for every accepted reply with isMsg true.
                if (10000 == baseResponse.getResultCode()){//密码修改成功
                    startNextActivity(LoginActivity.class, true);
                }
                ToastorByShort(baseResponse.getMessage());
            }else{
                // A reply accepted by checkCode but with isMsg false gets a generic error message
                // instead of the server text.
                ToastorByShort(getString(R.string.http_error_for_msgfalse));
            }
        }
    }
}
