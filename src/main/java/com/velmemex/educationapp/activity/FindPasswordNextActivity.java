/*
 * Runs the last step of password recovery. It takes the user id passed in by the previous screen,
 * checks that the new password and its confirmation are valid, and posts them as a PasswordRequest
 * with request flag 1. The flag links the post to the success callback, which shows the server's
 * message and closes the screen only when the reply reports success. setRootView binds the views,
 * so it has to run before initWidget attaches the back listener.
 */
package com.velmemex.educationapp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.request.PasswordRequest;
import com.velmemex.educationapp.response.AllTypeResponse;

public class FindPasswordNextActivity extends BaseTPActivity {
    @Bind(R.id.find_back_next_ll)
    LinearLayout backImbt;
    @Bind(R.id.act_find_pwd_next_newpwd_edt)
    EditText newPwdEdt;
    @Bind(R.id.act_find_pwd_next_num_edt)
    EditText scendEdt;//确认密码
    @Bind(R.id.act_find_pwd_next_finish_btn1)
    Button finishBtn;

    private String newPassword;
    private int userId;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_find_password_next);
        ButterKnife.bind(this);
    }

    /**
     * 读取传入的用户ID
     */
    @Override
    public void initData() {
        super.initData();
        // If the caller passes no extra, the id defaults to 0, and that 0 is what gets sent in the
        // request.
        userId= getIntent().getIntExtra("userId",0);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setBackClick();
    }

    private void setBackClick() {
        backImbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
    @OnClick(R.id.act_find_pwd_next_finish_btn1)
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.act_find_pwd_next_finish_btn1:
                // checkEdit also saves the trimmed password into newPassword, so the request
                // always sends the value that was just validated.
                if (checkEdit()) {
                    PasswordRequest entity= new PasswordRequest();
                    entity.setUserId(userId);
                    entity.setPassword(String.valueOf(newPassword));
                   setHttpParams(entity);
                    // Flag 1 has to match the case in requestJsonOnSucceed, or the reply is
                    // ignored.
                    webHttpconnection.jsonPostValueRemoveCache("http://accapi.learning.example/api/account/updatePassword",
                            httpParams, 1);
                }

                break;
        }

    }
    private boolean checkEdit() {
        newPassword = newPwdEdt.getText().toString().trim();
        // Input is trimmed first, so "   " becomes "" and gets the empty message, while "abc" is 3
        // characters long and gets the length message.
        if (newPassword.length()<6) {
            if(newPassword.isEmpty())
            {
                Toast.makeText(mContext, "密码不能为空", Toast.LENGTH_SHORT).show();

            }else{
                Toast.makeText(mContext, "密码长度不得少于6个字符", Toast.LENGTH_SHORT).show();
            }
            return false;
        }else if(!scendEdt.getText().toString().trim().equals(newPwdEdt.getText().toString().trim())){
            Toast.makeText(mContext, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
            return false;

        }
        return true;
    }
    @Override
    public void requestJsonOnSucceed(String retStr, int requestFlag) {
        super.requestJsonOnSucceed(retStr,requestFlag);
        switch (requestFlag) {
            case 1:
                Log.i("tag", retStr);
                AllTypeResponse<String> object = getByJsonString(retStr, new TypeReference<AllTypeResponse<String>>() {
                });
                // On success the message is shown with a prompt to log in and the screen closes.
                // Otherwise the message is shown and the user stays on the screen to try again.
                if (object.isMsg()) {
                    ToastorByShort(object.getMessage()+"，请登录！");
                    finish();
                } else {
                    ToastorByShort(object.getMessage());
                }
                break;

        }

    }
}
