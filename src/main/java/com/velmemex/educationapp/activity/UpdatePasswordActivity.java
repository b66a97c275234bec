/*
 * Lets the user change their password. The title bar's confirm action validates the three input
 * fields, then posts the old and new passwords with the stored user ID under request flag 1. When
 * the server reports success, the user is marked as logged out and sent to the login screen, so
 * they must sign in again with the new password.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.TopTitleLy;
import com.velmemex.educationapp.request.PasswordRequest;
import com.velmemex.educationapp.response.AllTypeResponse;
import com.velmemex.educationapp.util.SysConfig;

public class UpdatePasswordActivity extends BaseTPActivity {
    @Bind(R.id.update_password_top)
    TopTitleLy topTitleLy;
    @Bind(R.id.activity_update_password_layout_old_password_ed)
    EditText oldPwdEd;
    @Bind(R.id.activity_update_password_layout_new_password_ed)
    EditText newPwdEd;
    @Bind(R.id.activity_update_password_layout_new_second_password_ed)
    EditText newSecondPwdEd;
    private String oldPwd;
    private String newPwd;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_update_password_layout);
        ButterKnife.bind(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        topTitleLy.setTitle("修改密码");
        topTitleLy.bookImg.setVisibility(View.GONE);
        topTitleLy.setBookTvTest("确定");
        topTitleLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkPassword fills oldPwd and newPwd as a side effect, so it must run before
                // the request reads them.
                if (checkPassword()) {
                    uihelp.buildProgressDialog("正在提交，请稍等...");
                    PasswordRequest request = new PasswordRequest();
                    request.setUserId((Integer) sharedPreferencesUtil.getData("userId", 0));
                    request.setOldPassword(oldPwd);
                    request.setNewPassword(newPwd);
                    setHttpParams(request);
                    webHttpconnection.jsonPostValueRemoveCache("https://api.learning.example/api/setting/UpdatePWD", httpParams, 1);
                }
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure: new password empty, then shorter than
     * 6 characters, then not matching the second entry, then equal to the old password. Input is
     * trimmed first, so a password of spaces only counts as empty.
     */
    private boolean checkPassword() {
        boolean isValid = false;
        oldPwd = oldPwdEd.getText().toString().trim();
        newPwd = newPwdEd.getText().toString().trim();
        String secondNewPwd = newSecondPwdEd.getText().toString().trim();
        if (newPwd.isEmpty()) {
            Toast.makeText(mContext, "密码不能为空", Toast.LENGTH_SHORT).show();
        } else if (newPwd.length() < 6) {
            Toast.makeText(mContext, "密码不能少于六个字符", Toast.LENGTH_SHORT).show();
        } else if (!secondNewPwd.equals(newPwd)) {
            Toast.makeText(mContext, "两次输入新密码不一致", Toast.LENGTH_SHORT).show();
        } else if (oldPwd.equals(newPwd)){
            Toast.makeText(mContext, "新密码和旧密码不能相同", Toast.LENGTH_SHORT).show();
        } else {
            isValid = true;
        }
        return isValid;
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        switch (msgFlag) {
            case 1:
                AllTypeResponse<String> response = getByJsonString(json, new TypeReference<AllTypeResponse<String>>(){});
                ToastorByShort(response.getMessage());
                // On success the screen is finished after the login screen starts, so Back does
                // not return here.
                if (response.isMsg()){
                    SysConfig.ISLOGIN = false;
                    Intent intent = new Intent(mContext, LoginNewActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }
}
