// Plain stand-in: UCS logging, written to android.util.Log.
package com.yzx.tools;

import android.util.Log;

public class CustomLog {

    private static final String TAG = "UCS";

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void v(String msg) {
        Log.v(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
