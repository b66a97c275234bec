/*
 * Reads this app's PackageInfo with flags 0, so no extra data such as activities is requested. A
 * NameNotFoundException is printed and null is returned, so callers must check for null before
 * reading versionName.
 */
package org.selreza.com.cn.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtil {

    /**
     * @return 本应用的包信息 (versionName 等), 取不到时为 null
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
