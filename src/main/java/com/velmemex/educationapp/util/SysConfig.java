/*
 * Process-wide mutable user state kept in static fields and filled by SaveUserInfo.saveInfo; the
 * starting values mean no user is logged in. The TOUXIANG path strings are joined once at class
 * load, so reassigning TOUXIANG_NAME later does not change TOUXIANG_ALL_NAME.
 */
package com.velmemex.educationapp.util;

import android.os.Environment;

public class SysConfig {

    /**
     * USERID 0 and the empty strings are the logged-out defaults.
     */
    public static boolean ISLOGIN = false;
    public static int USERID = 0;
    public static String USERNAME = "";
    public static int USERAGE = 0;
    public static int PERSONID = 0;
    public static String REALNAME = "";
    public static int SEX = 0;
    public static String PHONE = "";
    public static String USERCODE = "";

    public static boolean HASREALNAME = false;// 用户是否填写过真实姓名
    public static boolean HASCARNO = false;// 用户是否填写过身份证号

    // 头像图片路径
    public static String TOUXIANG_PATH = Environment
            .getExternalStorageDirectory() + "/VelmemexEducation/image/";
    // 头像图片名
    public static String TOUXIANG_NAME = "temp";
    // 包含全路径的头像名称
    public static String TOUXIANG_ALL_NAME = TOUXIANG_PATH + TOUXIANG_NAME
            + ".png";
    // web中头像地址
    public static String TOUXIANG_URL = null;

    public static String IMG_FILE_KEY = "cropped_img_name";
    public static String IMG_PREFERENCE = "img_preference";

    public static int AUDITION_TIME = 0;// 试听时间
}
