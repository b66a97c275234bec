/*
 * Login screen that collects an account, password, host id and room number, signs in through
 * LoginHelper and, once login succeeds, opens LiveActivity for the chosen room. onCreate
 * initialises the business helpers, restores the cached identity, binds the views and then fills
 * the account and room fields from shared preferences, so initView has to run before setShareData.
 * A login click checks the fields, saves the account and room number, and calls standardLogin with
 * a signature chosen by getSig; LoginHelper answers through loginSucc or loginFail. loginSucc
 * posts a message that mHandler turns into the intent for the live room. The register button sends
 * the account and password to the SDK's TLS registration after length checks.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.MySelfInfo;
import com.velmemex.educationapp.presenters.InitBusinessHelper;
import com.velmemex.educationapp.presenters.LoginHelper;
import com.velmemex.educationapp.presenters.viewinface.LoginView;

import org.selreza.com.cn.utils.SharedPreferencesUtil;

/**
 * 登录界面，登录成功后进入直播
 */
public class LoginLoginActivity extends BaseLoginActivity implements View.OnClickListener, LoginView {
    private final static String TAG = "MainActivity";
    /**
     * Message code posted by loginSucc and matched in handleMessage; no other message code is
     * handled.
     */
    private static final int WAHT1 = 0x2711;
    private EditText nameEt, psdEt, hostIdEt, roomNumEt;
    private Button loginBtn, registerBtn;
    private SharedPreferencesUtil sharedUtil;//共享参数工具类
    private LoginHelper mLoginHeloper;
    /**
     * The fields are read when the message is handled, not when login was clicked, so the intent
     * carries whatever the fields hold at that moment.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case WAHT1://进入直播间
                    Intent intent = new Intent(LoginLoginActivity.this, LiveActivity.class);
                    intent.putExtra("HostId", hostIdEt.getText().toString().trim());
                    // A non-numeric room number is reported here instead of opening the room, because
                    // loginIn only checks that the field is not empty. Surrounding spaces are trimmed
                    // first.
                    Integer roomNum;
                    try {
                        roomNum = Integer.valueOf(roomNumEt.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        Toast.makeText(LoginLoginActivity.this, "room number must be a number!", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    intent.putExtra("RoomNum", roomNum);
                    // Unlike HostId, the account text is passed untrimmed.
                    intent.putExtra("Phone", nameEt.getText().toString());
                    startActivity(intent);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_login);
        // The business helpers are initialised with the application context before the LoginHelper
        // is created and before any login can be attempted.
        InitBusinessHelper.initApp(getApplicationContext());
        mLoginHeloper = new LoginHelper(this, this);
        checkPermission();
        MySelfInfo.getInstance().getCache(getApplicationContext());
        initView();
        // Must follow initView because it writes into nameEt and roomNumEt; it also creates
        // sharedUtil, which loginIn uses when saving.
        setShareData();
    }

    private void setShareData() {
        sharedUtil = new SharedPreferencesUtil(this);
        // With no saved account the field defaults to "10000000004", one of the six accounts
        // getSig maps to a signature.
        nameEt.setText(sharedUtil.getData("account", "10000000004").toString());
        roomNumEt.setText(sharedUtil.getData("roomNum", "").toString());
    }

    private void initView() {
        nameEt = (EditText) findViewById(R.id.activity_main_name_et);
        psdEt = (EditText) findViewById(R.id.activity_main_psd_et);
        loginBtn = (Button) findViewById(R.id.activity_main_login_btn);
        registerBtn = (Button) findViewById(R.id.activity_main_register_btn);
        hostIdEt = (EditText) findViewById(R.id.activity_main_hostid_et);
        roomNumEt = (EditText) findViewById(R.id.activity_main_roomid_et);

        loginBtn.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_main_login_btn://登陆
                loginIn();
                break;
            case R.id.activity_main_register_btn://注册
                toRegister();
                break;
        }
    }

    /**
     * 登陆
     */
    private void loginIn() {
        if (nameEt.getText().toString().equals("")) {
            Toast.makeText(this, "name can not be empty!", Toast.LENGTH_SHORT).show();
        } else if (psdEt.getText().toString().equals("")) {
            Toast.makeText(this, "password can not be empty!", Toast.LENGTH_SHORT).show();
        } else if (!hostIdEt.getText().toString().equals("") && !roomNumEt.getText().toString().equals("")) {
            // Account and room number are saved before the login result is known, so even a failed
            // attempt prefills them on the next launch.
            sharedUtil.saveData("account", nameEt.getText().toString());
            sharedUtil.saveData("roomNum", roomNumEt.getText().toString());
            mLoginHeloper.standardLogin(nameEt.getText().toString(), getSig(nameEt.getText().toString()));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * 登录成功
     */
    @Override
    public void loginSucc() {
        mHandler.sendEmptyMessage(WAHT1);
    }

    /**
     * 登陆失败
     *
     * @param module  模块
     * @param errCode 失败错误码
     * @param errMsg  登录失败信息
     */
    @Override
    public void loginFail(String module, int errCode, String errMsg) {
        Log.i(TAG, "loginFail: " + module + "===" + errMsg);
        // errCode and errMsg only go to the log; the toast shows a fixed text.
        Toast.makeText(this, "登录失败:", Toast.LENGTH_SHORT).show();
    }

    /**
     * True when the cached identity has no id yet; nothing in this class calls it.
     */
    public boolean needLogin() {
        return MySelfInfo.getInstance().getId() == null;
    }

    /**
     * 注册按钮
     */
    private void toRegister() {
        // 用TLS SDK注册
        String userId = nameEt.getText().toString();
        String userPW = psdEt.getText().toString();
        // The account must be 4 to 24 characters and the password at least 6; for example "abc"
        // shows the format toast, while "abcd" with password "12345" shows the password-length
        // toast.
        if (userId.length() >= 4 && userId.length() <= 24) {
            if (0 == userId.length() || 0 == userPW.length()) {
                Toast.makeText(this, "用户名和密码不能为空", Toast.LENGTH_SHORT).show();
            } else {
                if (userPW.length() < 6) {
                    Toast.makeText(this, "密码的长度不能小于6个字符", Toast.LENGTH_SHORT).show();
                } else {
                    // The registration result is only logged, so the user sees no message on
                    // success or failure.
                    ILiveLoginManager.getInstance().tlsRegister(userId, psdEt.getText().toString(), new ILiveCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            Log.i(TAG, "onSuccess: ");
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            Log.i(TAG, "onError: ");
                        }
                    });
                }
            }
        } else {
            Log.i(TAG, "onClick " + userId.length());
            Toast.makeText(this, "用户名不符合格式", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the LoginHelper release its resources when the screen is destroyed.
        mLoginHeloper.onDestory();
    }

    /**
     * Maps six fixed account strings to their signatures; any other account yields an empty
     * string, which loginIn still passes to standardLogin.
     */
    private String getSig(String phoneNum) {
        String sig = "";
        if (phoneNum.equals("10000000001")) {
            sig = "YOUR_USER_SIG_1";
        } else if (phoneNum.equals("10000000002")) {
            sig = "YOUR_USER_SIG_2";
        } else if (phoneNum.equals("10000000003")) {
            sig = "YOUR_USER_SIG_3";
        } else if (phoneNum.equals("10000000004")) {
            sig = "YOUR_USER_SIG_4";
        } else if (phoneNum.equals("10000000005")) {
            sig = "YOUR_USER_SIG_5";
        } else if (phoneNum.equals("10000000006")) {
            sig = "YOUR_USER_SIG_6";
        }
        return sig;
    }
}
