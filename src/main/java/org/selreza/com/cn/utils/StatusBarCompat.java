/*
 * Sets the status bar colour on API 21 and later, leaving older versions unchanged. It also reads
 * the framework's status_bar_height dimension by name; getIdentifier returns 0 when that name is
 * missing, so the height falls back to 0.
 */
package org.selreza.com.cn.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

public class StatusBarCompat {

    /**
     * 设置状态栏颜色 (API 21 以上)
     */
    public static void compat(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(statusColor);
        }
    }

    /**
     * @return 状态栏高度 (像素), 取不到时为 0
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
