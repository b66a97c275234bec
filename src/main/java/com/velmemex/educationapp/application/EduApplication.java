/*
 * Application subclass that stores the application Context in a static field when the app is
 * created, then sets up image loading and push.
 */
package com.velmemex.educationapp.application;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.velmemex.educationapp.utils.ImageLoaderUtil;

/**
 * 应用入口：初始化图片加载和极光推送
 */
public class EduApplication extends Application {

    /**
     * Set in onCreate, so any caller that runs before that gets null.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ImageLoaderUtil.initImageLoader(this);
        JPushInterface.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
