/*
 * Lets the user change the account's phone number in two steps. The send button requests a
 * verification code for the typed number, and the title bar's right action submits that number
 * with the code. A successful code request starts a 60-second countdown: a Timer task posts
 * messages to mHandler, which updates the send button and re-enables it at zero. The shared field
 * time also tells updatePhone whether a code is still live. While the activity is started and SMS
 * receiving is allowed, a receiver fills the code field from incoming messages, and network
 * replies come back through requestJsonOnSucceed by tag.
 */
package com.velmemex.educationapp.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.PwdEntityWithPhone1;
import com.velmemex.educationapp.entity.UserInfoEntity;
import com.velmemex.educationapp.jpush.SmsReceiver;
import com.velmemex.educationapp.response.BaseResponse;
import com.velmemex.educationapp.utils.PhoneCheckUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.EditTextWithDelete;
import com.velmemex.educationapp.view.TitleView;

import java.util.Timer;
import java.util.TimerTask;

import org.selreza.com.cn.utils.ShareName;

/**
 * 修改手机号页面
 */
public class UpdatePhoneActivity extends BaseYActivity {

    @BindView(R.id.update_phone_title_view)
    TitleView titleView;
    @BindView(R.id.update_phone_edt)
    EditTextWithDelete phoneEdt;
    @BindView(R.id.update_phone_code_edt)
    EditText codeEdt;
    @BindView(R.id.update_phone_send_btn)
    TextView sendBtn;
    /**
     * Holds the text that was in the phone field the last time send was pressed, even if the
     * format check then failed; phoneIsTrue requires the current field text to equal it.
     */
    private String phone;//获取验证码手机
    /**
     * Set only after sendCode has been called for a number that passed the format check;
     * updatePhone compares it with phone before submitting.
     */
    private String codePhone;//获取验证码手机
    private Timer timer;
    /**
     * Seconds left in the countdown; 0 means no live code, so updatePhone asks for a new one
     * instead of submitting.
     */
    private int time;
    private static final String TAG = "UpdatePhoneActivity";
    private static final String MTA_NAME = "UpdatePhoneActivity";
    private BroadcastReceiver mySmsReceiver;
    String ACTION_SMS_RECIVER = "android.provider.Telephony.SMS_RECEIVED";
    /**
     * Request code that onRequestPermissionsResult matches to find the RECEIVE_SMS answer.
     */
    private static final int CODE_FOR_READ_SMS = 10021;//读取短信权限

    @Override
    public void setRootView() {
        // The layout must be set before ButterKnife.bind so the annotated fields can be found in
        // it.
        super.setRootView();
        setContentView(R.layout.activity_update_phone);
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_SHOW, R.color.title_bg_common);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The title bar's right text is the submit action for the new number.
        titleView.setRightTvClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePhone();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // From API 23 RECEIVE_SMS is a runtime permission; if it is not yet granted, registration
        // waits for onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (checkSmsPermission()) {
                mySmsReceiver = new MySmsReceiver();
                registSmsReciver();
            }
        } else {
            mySmsReceiver = new MySmsReceiver();
            registSmsReciver();
        }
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
     * Returns true only when the permission is already granted; otherwise it starts the permission
     * request and returns false, so the caller does not register now.
     */
    @TargetApi(23)
    private boolean checkSmsPermission() {
        boolean flag = false;
        int checkCallPhonePermission = checkSelfPermission(Manifest.permission.RECEIVE_SMS);
        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECEIVE_SMS}, CODE_FOR_READ_SMS);
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The null check skips unregistering when no receiver was registered, and clearing the
        // field lets the next onStart register a fresh one.
        if (mySmsReceiver != null) {
            unregisterReceiver(mySmsReceiver);
            mySmsReceiver = null;
        }
    }

    /**
     * 注册短信广播
     */
    private void registSmsReciver() {
        IntentFilter smsFilter = new IntentFilter();
        smsFilter.addAction(ACTION_SMS_RECIVER);
        // The maximum priority asks for this broadcast to reach this receiver before
        // lower-priority ordered receivers.
        smsFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(mySmsReceiver, smsFilter);
    }

    /**
     * super.onReceive runs first so that getMessage returns text taken from this broadcast; that
     * text replaces the code field and the cursor moves to its end.
     */
    private class MySmsReceiver extends SmsReceiver {
        @Override
        public void onReceive(Context mContext, Intent intent) {
            super.onReceive(mContext, intent);
            String content = getMessage();
            codeEdt.setText(content);
            Editable textEdt = codeEdt.getText();
            Selection.setSelection(textEdt, content.length());
        }
    }

    /**
     * Checks in order that the number is non-empty, is well formed, equals the number the code was
     * sent to, and that a code was typed; the first failure shows its own toast and returns false.
     */
    private boolean phoneIsTrue() {
        String myPhone = phoneEdt.getText().toString().trim();
        if (myPhone.isEmpty()) {
            ToastorByShort(R.string.login_no_phone);
            return false;
        }

        if (!PhoneCheckUtil.checkMobilePhoneNumber(myPhone)) {
            ToastorByShort(R.string.phone_not_true);
            return false;
        }

        if (!myPhone.equals(phone)) {
            ToastorByShort(R.string.user_phone);
            return false;
        }

        String code = codeEdt.getText().toString().trim();

        if (code.isEmpty()) {
            ToastorByShort(R.string.code1);
            return false;
        }
        return true;
    }

    @Override
    @OnClick({R.id.update_phone_send_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_phone_send_btn://发送
                phone = phoneEdt.getText().toString().trim();
                if (!PhoneCheckUtil.checkMobilePhoneNumber(phone)) {
                    ToastorByShort(R.string.phone_not_true);
                } else {
                    sendCode();
                    // Recorded only for numbers that passed the format check and had a code
                    // request sent.
                    codePhone = phone;
                }
                break;

        }
    }

    /**
     * 修改手机号
     */
    private void updatePhone() {
        // time is 0 before any code is sent, after the countdown runs out, and after a number is
        // rejected, so in each case a new code must be requested.
        if (time == 0) {
            ToastorByShort(R.string.re_get_code);
        } else {
            if (phoneIsTrue()) {
                if (codePhone.equals(phone)) {
                    setHttpParamsHead("http://appapi.example/api/Setting/UpdateUserInfo");
                    UserInfoEntity updateInfo = new UserInfoEntity();
                    updateInfo.setToken(ShareInfoUtils.getUserToken(shareUtil));
                    // Type "4" is sent with the phone number as content; UpdateSexActivity uses
                    // the same endpoint with type "3".
                    updateInfo.setType("4");
                    updateInfo.setContent(phone);
                    updateInfo.setCodeContent(codeEdt.getText().toString().trim());
                    setHttpParams(updateInfo);
                    // Tag 2 routes the reply to setPhoneJson.
                    webHttpconnection.jsonPostValueRemoveCache("http://appapi.example/api/Setting/UpdateUserInfo", httpParams, 2);
                } else {
                    ToastorByShort(R.string.phone_check);
                }
            }
        }

    }


    /**
     * Runs once a second on the Timer's own thread. It only decrements time and posts 2 while
     * seconds remain or 3 at zero, leaving all view changes to mHandler. Example: starting from
     * 60, the first run happens at once and leaves 59.
     */
    class mTask extends TimerTask {

        @Override
        public void run() {
            time--;
            Message mes = new Message();
            if (time != 0) {
                mes.what = 2;
                mHandler.sendMessage(mes);
            } else {
                mes.what = 3;
                mHandler.sendMessage(mes);
            }


        }


    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // The button stays unclickable until mHandler handles message 1 or 3, so repeated presses
        // cannot start overlapping requests.
        sendBtn.setClickable(false);
        PwdEntityWithPhone1 pwdEntity = new PwdEntityWithPhone1();
        pwdEntity.setMark("1");
        pwdEntity.setPhone(phone);
        setHttpParamsHead("http://appapi.example/api/Account/GetPhoneIdentifyCode");
        setHttpParams(pwdEntity);
        // Tag 1 routes the reply to setCodeJson.
        webHttpconnection.jsonPostValueRemoveCache("http://appapi.example/api/Account/GetPhoneIdentifyCode", httpParams, 1);
    }


    @Override
    public void requestJsonOnSucceed(String returnJson, int tag) {
        super.requestJsonOnSucceed(returnJson, tag);
        // Tags match the ones passed to jsonPostValueRemoveCache in sendCode and updatePhone.
        switch (tag) {
            case 1:
                setCodeJson(returnJson);
                break;
            case 2:
                setPhoneJson(returnJson);
                break;
        }
    }

    private void setCodeJson(String returnJson) {
        BaseResponse baseResponse = getTByJsonString(returnJson, BaseResponse.class);
        // Only a result code accepted by ResultCode.checkCode goes further. A false isMsg is taken
        // as the number already being in use and resets the countdown state through message 1.
        if (ResultCode.checkCode(baseResponse.getResultCode(), aty)) {
            if (baseResponse.isMsg()) {
                mHandler.sendEmptyMessage(0);
                ToastorByShort(baseResponse.getMessage());
            } else {
                mHandler.sendEmptyMessage(1);
                ToastorByShort(R.string.phone_has_exit);
            }
        }
    }

    private void setPhoneJson(String returnJson) {
        BaseResponse updateResp = getTByJsonString(returnJson, BaseResponse.class);
        if (ResultCode.checkCode(updateResp.getResultCode(), aty)) {
            if (updateResp.isMsg()) {
                // The new number is stored locally only after the server confirms it, and then the
                // page closes.
                shareUtil.saveData(ShareName.UserPhone, phone);
                ToastorByShort(updateResp.getMessage());
                finish();
            } else {
                ToastorByShort(R.string.code_is_wrong);//验证码错误
            }
        }
    }

    /**
     * Created on the main thread with the activity, so every button change happens there. Message
     * 0 starts the countdown, 1 cancels and resets it, 2 shows the remaining seconds, and 3 ends
     * the countdown and restores the button.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 0://已发送验证码
                    // time is set before scheduling because the task's first run, with no delay,
                    // decrements it at once.
                    time = 60;
                    timer = new Timer();
                    timer.schedule(new mTask(), 0, 1000);
                    String send = getString(R.string.still_have);
                    // Example: right after a send it shows the still_have text, then 60, then the
                    // second text.
                    sendBtn.setText(send + time + getString(R.string.second));
                    ToastorByShort(R.string.message_send_succeed);
                    break;
                case 1://手机号已存在
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = null;
                    time = 0;
                    sendBtn.setClickable(true);
                    break;
                case 2:
                    sendBtn.setText(time + getString(R.string.second_of_resend));
                    break;
                case 3:
                    sendBtn.setClickable(true);
                    time = 0;
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = null;
                    sendBtn.setText(getString(R.string.resend));
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case CODE_FOR_READ_SMS:
                // Registers only when the first result is RECEIVE_SMS granted; after a denial, the
                // next onStart asks again.
                if (permissions.length > 0 && grantResults.length > 0
                        && permissions[0].equals(Manifest.permission.RECEIVE_SMS) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mySmsReceiver = new MySmsReceiver();
                    registSmsReciver();
                }
                break;
        }
    }
}
