/*
 * Passes debug messages to Android's Log.d under the caller's tag.
 */
package com.velmemex.educationapp.utils;

import android.util.Log;

/**
 * 直播模块日志
 */
public class SxbLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
