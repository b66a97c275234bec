// Plain stand-in: iLive login keeps the user id; register, login and logout call back success on the main thread.
package com.tencent.ilivesdk.core;

import android.os.Handler;
import android.os.Looper;

import com.tencent.ilivesdk.ILiveCallBack;

public class ILiveLoginManager {

    private static final ILiveLoginManager INSTANCE = new ILiveLoginManager();
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String myUserId;

    public static ILiveLoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Succeeds without any account check, where iLive registers the account with its server.
     */
    public void tlsRegister(String id, String password, ILiveCallBack callBack) {
        success(callBack, null);
    }

    /**
     * Any signature logs in here, where iLive checks it first.
     */
    public void iLiveLogin(String id, String userSig, ILiveCallBack callBack) {
        myUserId = id;
        success(callBack, 0);
    }

    public void iLiveLogout(ILiveCallBack callBack) {
        ILiveRoomManager.getInstance().leave();
        myUserId = null;
        success(callBack, 0);
    }

    public String getMyUserId() {
        return myUserId;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void success(final ILiveCallBack callBack, final Object data) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess(data);
                }
            }
        });
    }
}
