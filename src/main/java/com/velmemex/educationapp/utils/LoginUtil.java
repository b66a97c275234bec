/*
 * Drives the phone-and-password login in two stages: an HTTP login request, then a live-streaming
 * login through LoginHelper. toLogin posts the request with flag 1, and the response comes back
 * through the ICallBackJson methods. setLoginJson then saves the user info and starts the second
 * stage. LoginView results are posted to mHandler1, which is the only path that reports success to
 * the LoginInterface, so loginSucceed fires only after both stages pass.
 */
package com.velmemex.educationapp.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.LoginEntityWithPhone;
import com.velmemex.educationapp.entity.LoginResponse;
import com.velmemex.educationapp.entity.MySelfInfo;
import com.velmemex.educationapp.mInterface.LoginInterface;
import com.velmemex.educationapp.presenters.InitBusinessHelper;
import com.velmemex.educationapp.presenters.LoginHelper;
import com.velmemex.educationapp.presenters.viewinface.LoginView;

import org.kymjs.kjframe.http.HttpParams;
import org.selreza.com.cn.httputils.ICallBackJson;
import org.selreza.com.cn.httputils.WebHttpConnection;
import org.selreza.com.cn.utils.HttpParamsUtil;
import org.selreza.com.cn.utils.MD5Util;
import org.selreza.com.cn.utils.SharedPreferencesUtil;
import org.selreza.com.cn.utils.Toastor;

public class LoginUtil implements ICallBackJson {
    protected LoginHelper mLoginHeloper;
    private static LoginUtil mLoginUtil;
    private static final String TAG = "LoginUtil";
    private String mPhone = "";
    private String mPwd = "";

    private WebHttpConnection webHttpConnection;
    private HttpParams httpParams;
    private Context mContext;
    private LoginInterface mLoginInterface;
    private SharedPreferencesUtil sharedPreferencesUtil;

    /**
     * Returns one shared instance but overwrites its context and preferences on every call, so the
     * latest caller's values are used by any login still in flight.
     */
    public static LoginUtil getIntence(Context context, SharedPreferencesUtil shareUtil) {
        if (mLoginUtil == null) {
            mLoginUtil = new LoginUtil();
        }
        mLoginUtil.mContext = context;
        mLoginUtil.sharedPreferencesUtil = shareUtil;
        return mLoginUtil;
    }

    public void setLoginInterface(LoginInterface loginInterface) {
        this.mLoginInterface = loginInterface;
    }

    /**
     * 腾讯云相关参数
     */
    protected static final int WAHT1 = 10001;
    protected static final int WAHT2 = 10002;

    /**
     * Returns true when a listener is set, despite its name. Every report to mLoginInterface is
     * guarded by it, so with no listener set, results are dropped.
     */
    private boolean loginInterfaceNull() {
        return mLoginInterface != null;
    }

    /**
     * Created with the no-argument Handler constructor, so it binds to the Looper of the thread
     * that first builds the instance, and that thread must have one. Listener calls therefore
     * arrive on that thread, whichever thread LoginHelper calls back on.
     */
    private Handler mHandler1 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WAHT1:
                    if (loginInterfaceNull()) {
                        mLoginInterface.loginSucceed();
                    }
                    break;
                case WAHT2:
                    if (loginInterfaceNull()) {
                        mLoginInterface.loginError("腾讯云互动直播登录失败！");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs on every toLogin and replaces mLoginHeloper, so setLoginJson always uses the helper
     * made by the latest login attempt.
     */
    private void initLiveHelper() {
        InitBusinessHelper.initApp(this.mContext.getApplicationContext());
        mLoginHeloper = new LoginHelper(mContext, new LoginView() {

			@Override
            public void loginSucc() {
                mHandler1.sendEmptyMessage(WAHT1);
			}

			@Override
            public void loginFail(String module, int errCode, String errMsg) {
                mHandler1.sendEmptyMessage(WAHT2);
			}
		});
        MySelfInfo.getInstance().getCache(this.mContext.getApplicationContext());
    }

    /**
     * 登录
     *
     * @param phone
     * @param password
     */
    public void toLogin(String phone, String password) {
        initLiveHelper();
        this.mPhone = phone;
        this.mPwd = password;
        if (webHttpConnection == null) {
            webHttpConnection = new WebHttpConnection(this);
        }
        if (httpParams == null) {
            httpParams = new HttpParams();
        }
        LoginEntityWithPhone loginEntity = new LoginEntityWithPhone();
        loginEntity.setPhone(phone);
        // Only the MD5 digest of the password is sent. mPwd keeps the typed value, which
        // setLoginJson later passes to saveInfo.
        loginEntity.setPassword(MD5Util.md5Str(password));
        HttpParamsUtil.setHttpParamsHead(this.mContext, httpParams, HttpUrlConstant.LOGIN);
        httpParams.putJsonParams(JSON.toJSONString(loginEntity));
        // Flag 1 is the value both callback methods switch on; they ignore any other flag.
        webHttpConnection.jsonPostValueRemoveCache(HttpUrlConstant.LOGIN, httpParams, 1);
    }

    @Override
    public void requestJsonOnError(int msgFlag) {
        switch (msgFlag) {
            case 1:
                if (loginInterfaceNull()) {
                    mLoginInterface.loginError(this.mContext.getString(R.string.no_internet));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        Log.d(TAG, "requestJsonOnSucceed: " + msgFlag);
        switch (msgFlag) {
            case 1:
                setLoginJson(json);
                break;
            default:
                break;
        }
    }

    /**
     * 解析登录返回数据
     *
     * @param json
     */
    private void setLoginJson(String json) {
        LoginResponse loginResponse;

        try {
            loginResponse = JSON.parseObject(json, LoginResponse.class);
            // When isMsg is false or the result code fails checkCode, failure is reported with the
            // server message. Only when both checks pass is the user info saved and the live login
            // started.
            if (loginResponse.isMsg()) {
                if (ResultCode.checkCode(loginResponse.getResultCode(), this.mContext)) {
                    SaveUserInfoUtils.getInstance(this.mContext).saveInfo(loginResponse.getInfo(), this.sharedPreferencesUtil, this.mPwd);
                    // The phone and signature passed on here are read from sharedPreferencesUtil
                    // after saveInfo has run, not taken from loginResponse directly.
                    mLoginHeloper.standardLogin(ShareInfoUtils.getUserPhone(this.sharedPreferencesUtil), ShareInfoUtils.getTLiveSig(this.sharedPreferencesUtil));
                } else {
                    if (loginInterfaceNull()) {
                        mLoginInterface.loginError(loginResponse.getMessage());
                    }
                }
            } else {
                if (loginInterfaceNull()) {
                    mLoginInterface.loginError(loginResponse.getMessage());
                }
            }
        } catch (JSONException e) {
            // Malformed JSON produces both a short toast and a loginError to the listener.
            e.printStackTrace();
            ToastorByShort(this.mContext.getString(R.string.login_error));
            if (loginInterfaceNull()) {
                mLoginInterface.loginError("数据有误！");
            }
        }
    }

    protected void ToastorByShort(String message) {
        Toastor.getInstance().toast(this.mContext, message);
    }
}
