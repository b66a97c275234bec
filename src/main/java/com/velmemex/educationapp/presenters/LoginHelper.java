/*
 * Reports iLive login and logout results to a view. Each constructor sets only one view, so a
 * helper built with a LoginView drops logout results and one built with a LogoutView drops login
 * results. onDestory clears both views, so late SDK callbacks go nowhere.
 */
package com.velmemex.educationapp.presenters;

import android.content.Context;

import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.velmemex.educationapp.presenters.viewinface.LoginView;
import com.velmemex.educationapp.presenters.viewinface.LogoutView;

/**
 * 互动直播账号的登录、登出
 */
public class LoginHelper extends Presenter {

    private LoginView mLoginView;
    private LogoutView mLogoutView;

    public LoginHelper(Context context, LoginView loginView) {
        mLoginView = loginView;
    }

    public LoginHelper(Context context, LogoutView logoutView) {
        mLogoutView = logoutView;
    }

    /**
     * @param id      账号（手机号）
     * @param userSig 服务器下发的签名
     */
    public void standardLogin(String id, String userSig) {
        // Errors reach loginFail with the SDK's module, code and message unchanged.
        ILiveLoginManager.getInstance().iLiveLogin(id, userSig, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (mLoginView != null) {
                    mLoginView.loginSucc();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (mLoginView != null) {
                    mLoginView.loginFail(module, errCode, errMsg);
                }
            }
        });
    }

    public void iLiveLogout() {
        ILiveLoginManager.getInstance().iLiveLogout(new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (mLogoutView != null) {
                    mLogoutView.logoutSucc();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Logout failure details are not passed on, because logoutFail takes no arguments.
                if (mLogoutView != null) {
                    mLogoutView.logoutFail();
                }
            }
        });
    }

    @Override
    public void onDestory() {
        // After this, any pending callback from an earlier call finds both views null and does
        // nothing.
        mLoginView = null;
        mLogoutView = null;
    }
}
