/*
 * Sends the "ChangeClass" broadcast, whose extras mark a class change and say which screen sent
 * it.
 */
package com.velmemex.educationapp.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class BroadcaseUtils {
    public static final String CLASS_CHANGE_ACTION="ChangeClass";
    public static final int CHANGE_CLASS_FLAG=10001;
    public static final int FROM_MAIN_FLAG=20001;
    public static void sendBroadcase(Context context,int fromflag){
        Intent intent=new Intent();
        intent.setAction(CLASS_CHANGE_ACTION);
        // ChangeClassFlag is always 10001. FromFlag is the caller's value, so for example
        // FROM_MAIN_FLAG sends 20001.
        Bundle bundle=new Bundle();
        bundle.putInt(BundleKey.CHANGECLASSFLAG,CHANGE_CLASS_FLAG);
        bundle.putInt(BundleKey.BROADFROMFLAG,fromflag);
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }
}
