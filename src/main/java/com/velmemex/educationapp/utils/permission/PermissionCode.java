/*
 * Fixed, distinct request codes that let the permission and activity result callbacks tell which
 * request they are answering.
 */
package com.velmemex.educationapp.utils.permission;

/**
 * describe 请求权限code
 */
public class PermissionCode {
    public static final int CODE_SETTING_ACTIVITY = 20001;
    public static final int CODE_FOR_WRITE_PERMISSION = 20002;//写入手机内部存储权限
    public static final int CODE_FOR_CAMERA_PERMISSION = 20003;//打开相机权限
    public static final int CODE_FOR_SMS_PERMISSION = 20004;//短信权限请求code
    public static final int CODE_LOCATION_PERMISSION = 20005;
}
