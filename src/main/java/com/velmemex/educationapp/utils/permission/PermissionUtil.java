/*
 * Wraps the Android runtime permission check and request so a caller can ask for several
 * permissions with one call and one request code.
 */
package com.velmemex.educationapp.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * describe 封装动态权限请求
 */
public class PermissionUtil {

    /**
     * @return true:已获取权限
     *
     */
    public static boolean checkPermission(Activity aty, List<String> permissions, int permissionCode) {
        // Starts as granted, because below Android M permissions are granted at install time and
        // nothing is checked.
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> needRequestPermissionList = new ArrayList<String>();
            for (String permission : permissions) {
                int permissionGranted = ContextCompat.checkSelfPermission(aty, permission);
                if (permissionGranted != PackageManager.PERMISSION_GRANTED) {
                    needRequestPermissionList.add(permission);
                }
            }
            // Only the permissions still denied are requested, and the method returns false at
            // once; the user's answer comes later through the activity's permission result
            // callback with permissionCode. An empty permissions list leaves the result true.
            if (needRequestPermissionList.size() > 0) {
                hasPermission = false;
                requestPermission(aty, needRequestPermissionList, permissionCode);
            }
        }
        return hasPermission;
    }

    /**
     * 请求权限
     */
    public static void requestPermission(Activity aty, List<String> permissions, int permissionCode) {
        // The list is copied into a String array because ActivityCompat.requestPermissions takes
        // an array.
        ActivityCompat.requestPermissions(aty, permissions.toArray(new String[permissions.size()]), permissionCode);
    }
}
