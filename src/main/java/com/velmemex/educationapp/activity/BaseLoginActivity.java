/*
 * Adds only a receiver field; subclasses own its whole lifecycle, including registering it.
 */
package com.velmemex.educationapp.activity;

import android.content.BroadcastReceiver;

/**
 * 登录页和直播页的基类：在 BaseYActivity 之上留一个由子类创建、注册的广播接收器
 */
public abstract class BaseLoginActivity extends BaseYActivity {

    protected BroadcastReceiver recv;
}
