/*
 * Holds no state: each initApp call passes the context and the two fixed constants to the initSdk
 * method of the ILiveSDK singleton.
 */
package com.velmemex.educationapp.presenters;

import android.content.Context;

import com.tencent.ilivesdk.ILiveSDK;

/**
 * 初始化腾讯云互动直播SDK
 */
public class InitBusinessHelper {

    // 腾讯云控制台分配的 SdkAppId / AccountType，源码中没有，按部署填写
    private static final int SDK_APPID = 0;
    private static final int ACCOUNT_TYPE = 0;

    public static void initApp(Context context) {
        ILiveSDK.getInstance().initSdk(context, SDK_APPID, ACCOUNT_TYPE);
    }
}
