/*
 * Sends debug messages to android.util.Log under one tag set in the constructor.
 */
package com.velmemex.educationapp.util;

import android.util.Log;

/**
 * 带固定标签的日志
 */
public class CommonLog {

    private String tag;

    public CommonLog(String tag) {
        this.tag = tag;
    }

    public void d(String msg) {
        // String.valueOf turns a null msg into the text null before it reaches Log.d.
        Log.d(tag, String.valueOf(msg));
    }
}
