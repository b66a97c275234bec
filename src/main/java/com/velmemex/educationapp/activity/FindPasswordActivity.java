/*
 * Runs the first step of password recovery. The user enters a phone number and requests an SMS
 * code, then types it in; on a match, the server's user id for that phone is fetched and passed to
 * FindPasswordNextActivity. Each request goes through webHttpconnection with a flag (1 code, 2
 * user id, 3 service hotline), and requestJsonOnSucceed switches on that flag when the reply
 * arrives. UI steps of the code flow go through mHandler by message number, while a Timer-driven
 * mTask counts down 60 seconds and posts ticks and a final expiry to the same handler. The code
 * returned by the server is kept as nextBtn's tag, and checkEdit compares the typed code against
 * it.
 */
package com.velmemex.educationapp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.request.FindPasswardRequest;
import com.velmemex.educationapp.request.GetCodeRequest;
import com.velmemex.educationapp.request.IndustryModel;
import com.velmemex.educationapp.response.AllTypeResponse;
import com.yzx.tools.PhoneNumberTools;

import java.util.Timer;
import java.util.TimerTask;

public class FindPasswordActivity extends BaseTPActivity {

    @Bind(R.id.find_back_ll)
    LinearLayout backImbt;//返回按钮
    @Bind(R.id.act_find_pwd_phone_ed)
    EditText phoneEdt;//电话号码
    @Bind(R.id.act_find_pwd_num_ed)
    EditText codeEdt;//验证码
    @Bind(R.id.act_find_pwd_send_btn)
    Button getBtn;//获取按钮
    @Bind(R.id.act_find_pwd_next_btn)
    Button nextBtn;//下一步
    @Bind(R.id.find_phone_delect_btn)
    Button delectBtn;
    @Bind(R.id.find_kefu_phone)
    TextView kefuTv;


    /**
     * Non-null only while a countdown runs; every path that stops the countdown cancels it and
     * resets it to null.
     */
    private Timer timer;
    /**
     * Seconds left: set to 60 when a code is sent, decremented on the timer thread by mTask, and
     * read by the handler for the button text.
     */
    private int time;// 验证码重新获取倒计时
    /**
     * Set when the countdown expires and cleared when a new code is sent; checkEdit refuses to go
     * on while it is true.
     */
    private boolean isOutTime = false;
    /**
     * The number captured when the code was requested; the next step goes ahead only if the phone
     * field still holds this number.
     */
    private String userPhone;


    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_find_password);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        timer = null;
        getConsumerHotline();
    }

    private void getConsumerHotline() {
        uihelp.buildProgressDialog("正在加载，请稍等......");
        // The institution id is stored under a key built from the stored user id followed by
        // mechanime_id; both lookups default to 0.
        int userId = (int) sharedPreferencesUtil.getData(sharedPreferencesUtil.getData("userId", 0) + "mechanime_id", 0);
        IndustryModel model = new IndustryModel();
        model.setTrainingInstitutionId(userId);
        setHttpParams(model);
        // Flag 3 marks this reply, so requestJsonOnSucceed puts the returned number into kefuTv.
        webHttpconnection.jsonPostValueRemoveCache("http://api.study-portal.example/api/user/GetServicePhone", httpParams, 3);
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

        delectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneEdt.setText("");
            }
        });
        phoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the phone field has text.
                if (phoneEdt.getText().toString().length() != 0) {
                    delectBtn.setVisibility(View.VISIBLE);
                } else {
                    delectBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Checks, in this order: a valid mobile number, an unexpired code, a non-empty code, a code
     * equal to nextBtn's tag, and an unchanged phone. The first failure shows its toast and
     * returns false.
     */
    private boolean checkEdit() {
        if (!PhoneNumberTools.checkMobilePhoneNumber(phoneEdt.getText().toString())) {
            ToastorByShort(R.string.phone_not_true);
        } else if (isOutTime) {
            ToastorByShort(R.string.code_out_time);
        } else if (codeEdt.getText().toString().isEmpty()) {
            ToastorByShort(R.string.code1);
        } else {
            if (nextBtn.getTag() == null || !nextBtn.getTag().equals(codeEdt.getText().toString())) {
                ToastorByShort(R.string.code2);
            } else {
                if (!phoneEdt.getText().toString().trim().equals(userPhone)) {
                    ToastorByShort(R.string.user_phone);
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    @OnClick({R.id.act_find_pwd_send_btn, R.id.act_find_pwd_next_btn})
    public void btnClick(View view) {
        if (view.getId() == R.id.act_find_pwd_send_btn) {
            userPhone = phoneEdt.getText().toString().trim();
            if (PhoneNumberTools.checkMobilePhoneNumber(userPhone)) {
                // Stays disabled until the request answers, so repeated taps cannot send more
                // codes. It is enabled again on a failed reply or when the countdown expires.
                getBtn.setClickable(false);
                getCode();
            } else {
                ToastorByShort(R.string.phone_not_true);
            }
        }
        if (view.getId() == R.id.act_find_pwd_next_btn) {
            if (checkEdit()) {
                // Goes through the handler, so stopping the countdown and requesting the user id
                // both happen in case 4.
                mHandler.sendEmptyMessage(4);
            }
        }
    }


    /**
     * 获取验证码
     */
    private void getCode() {
        GetCodeRequest entity = new GetCodeRequest();
        entity.setPhone(String.valueOf(userPhone));
        entity.setMark(String.valueOf(0));
        // Flag 1 routes the reply to the first case of requestJsonOnSucceed.
        httpParams.putJsonParams(getJsonStringByObject(entity));
        webHttpconnection.jsonPostValueRemoveCache("http://api.study-portal.example/api/account/GetPhoneIdentifyCode", httpParams, 1);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Overriding dispatchMessage handles each message directly on the thread of the handler's
        // looper. The what value selects the step: 0 code sent, 1 and 5 reset the button after a
        // failure, 4 code accepted, 6 countdown tick, and 7 countdown expired.
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    isOutTime = false;
                    setCodeBack(R.drawable.icon_yfs);
                    // The task is scheduled with no delay, so its first tick fires at once; the
                    // button shows this 60 only until the queued tick replaces it with 59.
                    time = 60;
                    timer = new Timer();
                    timer.schedule(new mTask(), 0, 1000);
                    getBtn.setText("还有" + time + "秒");
                    Toast.makeText(mContext, "短信验证码发送成功", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    setCodeBack(R.drawable.icon_yfsh);
                    getBtn.setClickable(true);
                    getBtn.setText("请重新发送");
                    Toast.makeText(mContext, "短信验证码发送失败", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    // Stops the countdown so mTask posts no further ticks or expiry after the code
                    // has been accepted.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    time = 0;
                    getBtn.setText("验证成功");
                    uihelp.buildProgressDialog("正在验证，请稍等......");
                    int userId = (int) sharedPreferencesUtil.getData(sharedPreferencesUtil.getData("userId", 0) + "mechanime_id", 0);
                    FindPasswardRequest request = new FindPasswardRequest();
                    request.setTrainingInstitutionId(userId);
                    request.setUsername(String.valueOf(userPhone));
                    setHttpParams(request);
                    webHttpconnection.jsonPostValueRemoveCache("http://api.study-portal.example/api/account/getUserId", httpParams, 2);
                    break;
                case 5:
                    setCodeBack(R.drawable.icon_yfsh);
                    getBtn.setClickable(true);
                    getBtn.setText("重新获取");
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    Toast.makeText(mContext, "验证失败", Toast.LENGTH_SHORT).show();
                    break;
                case 6:
                    getBtn.setText("剩余时间" + time + "秒");
                    break;
                case 7:
                    isOutTime = true;
                    // Blanking the tag makes any earlier code fail the match in checkEdit, in
                    // addition to the isOutTime check.
                    nextBtn.setTag("");
                    setCodeBack(R.drawable.icon_yfsh);
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    getBtn.setClickable(true);
                    getBtn.setText("请重新发送");
                    break;
            }
        }
    };

    /**
     * Runs once per second on the Timer's own thread and only posts messages, leaving all view
     * changes to mHandler. Starting from 60, the 60th run brings time to 0 and posts 7 instead of
     * 6.
     */
    class mTask extends TimerTask {

        @Override
        public void run() {
            time--;
            Message message = new Message();
            if (time != 0) {
                message.what = 6;
                mHandler.sendMessage(message);
            } else {
                message.what = 7;
                mHandler.sendMessage(message);
            }
        }
    }

    private void setCodeBack(int id) {
        getBtn.setBackgroundResource(id);
    }


    @Override
    public void requestJsonOnSucceed(String json, final int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        // the response body can carry the SMS code, so only the request flag is logged
        Log.i("tag", String.valueOf(msgFlag));
        switch (msgFlag) {
            case 1:
                final AllTypeResponse<String> codeResponse = getByJsonString(json, new TypeReference<AllTypeResponse<String>>() {
                });
                // On success, info is stored as nextBtn's tag, which is the value checkEdit needs
                // the typed code to equal. On failure, the send button is enabled again and the
                // server message is shown.
                if (codeResponse.isMsg()) {
                    mHandler.sendEmptyMessage(0);
                    nextBtn.setTag(codeResponse.getInfo());
                } else {
                    getBtn.setClickable(true);
                    ToastorByShort(codeResponse.getMessage());
                }
                break;
            case 2:
                final AllTypeResponse<Integer> phoneResp = getByJsonString(json, new TypeReference<AllTypeResponse<Integer>>() {
                });
                if (phoneResp.isMsg()) {
                    // The integer info is the user id handed to FindPasswordNextActivity under
                    // userId; finishing afterwards means going back does not return to this
                    // screen.
                    int userId = phoneResp.getInfo();
                    Intent intent = new Intent(mContext, FindPasswordNextActivity.class);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                    finish();
                } else {
                    ToastorByShort(phoneResp.getMessage());
                }
                break;
            case 3:
                AllTypeResponse<String> phoneResponse = getByJsonString(json, new TypeReference<AllTypeResponse<String>>() {
                });
                // A failed hotline reply leaves kefuTv unchanged.
                if (phoneResponse.isMsg()) {
                    kefuTv.setText(phoneResponse.getInfo());
                }
                break;
        }
    }
}
