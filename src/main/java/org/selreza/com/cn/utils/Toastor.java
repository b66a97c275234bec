/*
 * Keeps a single lazily created Toastor that holds the last Toast. Each new message cancels that
 * Toast before showing its own, so messages never queue up.
 */
package org.selreza.com.cn.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 全局唯一的 Toast: 新的提示替换还在显示的上一条.
 */
public class Toastor {

    private static Toastor instance;
    private Toast toast;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized Toastor getInstance() {
        if (instance == null) {
            instance = new Toastor();
        }
        return instance;
    }

    public void toast(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public void toastByLong(Context context, String message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    private void show(Context context, String message, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        // The application context is used so the Toast kept in the field does not hold on to an
        // Activity.
        toast = Toast.makeText(context.getApplicationContext(), message, duration);
        toast.show();
    }
}
