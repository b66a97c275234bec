/*
 * Turns each received JPush custom message into a TO_LOGIN_ACTION broadcast that carries the same
 * extras plus a BaseYactivityFlag entry.
 */
package com.velmemex.educationapp.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.velmemex.educationapp.Manifest;
import com.velmemex.educationapp.activity.BaseYActivity;
import com.velmemex.educationapp.utils.ResultCode;

/**
 * 极光推送的自定义消息：原样带上消息内容和附加字段，转成 BaseYActivity 监听的广播，由当前界面弹窗
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Other actions, and messages without extras, are ignored.
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()) && bundle != null) {
            // The flag is added to the received bundle itself before that bundle is copied onto
            // the new intent.
            bundle.putInt("BaseYactivityFlag", BaseYActivity.FLAG2);
            Intent broadcast = new Intent(ResultCode.TO_LOGIN_ACTION);
            broadcast.putExtras(bundle);
            // Only receivers that hold the JPUSH_MESSAGE permission are delivered this broadcast.
            context.sendBroadcast(broadcast, Manifest.permission.JPUSH_MESSAGE);
        }
    }
}
