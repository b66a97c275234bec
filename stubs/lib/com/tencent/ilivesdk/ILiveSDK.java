// Plain stand-in: iLive SDK set-up.
package com.tencent.ilivesdk;

import android.content.Context;

public class ILiveSDK {

    private static final ILiveSDK INSTANCE = new ILiveSDK();

    public static ILiveSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing here. iLive's initSdk sets up the SDK.
     */
    public void initSdk(Context context, int appId, int accountType) {
    }
}
