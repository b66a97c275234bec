/*
 * Copies a logged-in user's profile into the static SysConfig fields and marks the session as
 * logged in; each overload takes a different model type.
 */
package com.velmemex.educationapp.util;

import com.velmemex.educationapp.activity.model.UserInfoChangeModel;
import com.velmemex.educationapp.activity.model.UserInfoModel;

/*
    保存用户个人信息
*/
public class SaveUserInfo {

    /**
     * Sets the real-name, card-number and audition-time fields but leaves PERSONID untouched, so
     * it keeps whatever an earlier call stored.
     */
    public static void saveInfo(UserInfoChangeModel model) {
        SysConfig.ISLOGIN = true;
        SysConfig.USERID = model.getUserId();
        SysConfig.USERAGE = model.getAge();
        SysConfig.USERNAME = model.getUserName();
        SysConfig.REALNAME = model.getRealName();
        SysConfig.SEX = model.getSex();
        SysConfig.PHONE = model.getPhone();
        SysConfig.USERCODE = model.getCardNo();
        SysConfig.TOUXIANG_URL = model.getPicUrl();
        SysConfig.HASREALNAME = model.isIsHasRealName();
        SysConfig.HASCARNO = model.isIsHasCardNo();
        SysConfig.AUDITION_TIME = model.getAuditionDuration();

    }

    /** 旧版登录(account/LoginForPhone)返回的用户信息 */
    public static void saveInfo(UserInfoModel model) {
        SysConfig.ISLOGIN = true;
        SysConfig.USERID = model.userId;
        // Only this overload sets PERSONID; it leaves HASREALNAME, HASCARNO and AUDITION_TIME
        // alone, so they keep their previous values.
        SysConfig.PERSONID = model.personId;
        SysConfig.USERAGE = model.age;
        SysConfig.USERNAME = model.userName;
        SysConfig.REALNAME = model.realName;
        SysConfig.SEX = model.sex;
        SysConfig.PHONE = model.phone;
        SysConfig.USERCODE = model.cardNo;
        SysConfig.TOUXIANG_URL = model.PicUrl;
    }
}
