/*
 * Holds the server's result codes and maps a code to success or failure. checkCode treats only the
 * three 1000x codes as success. ERROR_TOKEN sends a TO_LOGIN_ACTION broadcast carrying
 * "BaseYactivityFlag" 10001 and shows no toast. Every other code, including the other error
 * constants, shows the generic http_error_for_msgfalse toast.
 */
package com.velmemex.educationapp.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.velmemex.educationapp.R;

public class ResultCode {
    public static final int CODE_WITHOUT_MSG = 10000;
    public static final int CODE_WITH_MSG = 10001;
    public static final int CODE_WITH_DATA = 10002;
    public static final int ERROR = 20000;
    public static final int ERROR_NAME = 20001;
    public static final int ERROR_PWD = 20002;
    public static final int ERROR_CODE = 20003;
    public static final int ERROR_FORGET_PHONE = 20004;
    public static final int ERROR_REGIST = 20005;
    public static final int ERROR_NULL_POINTER = 20006;
    public static final int ERROR_TOKEN = 20007;
    public static final int ERROR_SIGN = 20008;
    public static final int ERROR_ARRAY = 20009;
    public static final int ERROR_METHOD = 20010;
    public static final int ERROR_UPDATE_NAME = 30000;
    public static final int ERROR_UPDATE_SEX = 30001;
    public static final int ERROR_UPDATE_BIR = 30002;
    public static final int ERROR_UPDATE_PHONE = 30003;

    /**
     * This is the action of the broadcast sent for ERROR_TOKEN; a receiver reacts only if it
     * registers for this exact string.
     */
    public static final String TO_LOGIN_ACTION="ToLoginIn";

    public static boolean checkCode(int result, Context context) {
        // Every case assigns success, so this initial value is always overwritten.
        boolean success = true;
        switch (result) {
            case CODE_WITHOUT_MSG:
                success = true;
                break;

            case CODE_WITH_MSG:
                success = true;
                break;

            case CODE_WITH_DATA:
                success = true;
                break;

            case ERROR_TOKEN:
                success=false;
                // session expired: ask the app to go back to login
                Bundle bundle=new Bundle();
                bundle.putInt("BaseYactivityFlag", 10001);
                Intent intent=new Intent();
                intent.setAction(TO_LOGIN_ACTION);
                intent.putExtras(bundle);
                // Context.sendBroadcast is asynchronous, so checkCode returns false before any
                // receiver runs.
                context.sendBroadcast(intent);
                break;
            // Reached by ERROR_PWD (20002), by the 3000x update errors and by any unknown code.
            default:
                success = false;
                Toast.makeText(context,context.getString(R.string.http_error_for_msgfalse),Toast.LENGTH_SHORT).show();
                break;
        }
        return success;
    }

    public ResultCode() {
    }

}
