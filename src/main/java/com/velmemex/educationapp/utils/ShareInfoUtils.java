/*
 * Reads and writes the app's session, profile, playback and sign-in values through a
 * SharedPreferencesUtil passed into every static method, so the class holds no state of its own.
 * Each getter pairs with a setter on the same key, supplies a typed default and casts the returned
 * object to that type. Keys come in three kinds: global keys from ShareName or literals via
 * saveData/getData, per-user keys built by prefixing the stored user id via
 * saveUserData/getUserData, and whole objects via saveObject/readObject. Per-user keys read the
 * user id at call time, so saveUserID has to run before any per-user value is written or read,
 * otherwise the id 0 is used.
 */
package com.velmemex.educationapp.utils;

import com.velmemex.educationapp.entity.GetNeSchInfoBean;
import com.velmemex.educationapp.entity.SaveClassEntity;
import com.velmemex.educationapp.response.ClassInfoEntity;
import com.velmemex.educationapp.response.CourseInfoModel;

import java.util.List;

import org.selreza.com.cn.utils.ShareName;
import org.selreza.com.cn.utils.SharedPreferencesUtil;

public class ShareInfoUtils {

    //    保存仅WiFi下载设置
    public static void saveWIFIDown(SharedPreferencesUtil info, boolean isDown) {
        // The key is the current user id followed by the suffix, so user 42 gets
        // "42IsWifiDownload"; before saveUserID has run the id reads as 0 and the value lands
        // under "0IsWifiDownload".
        info.saveUserData(ShareInfoUtils.getUserID(info) + "IsWifiDownload", isDown);
    }

    //    获取仅WiFi下载设置
    public static boolean getWIFIDown(SharedPreferencesUtil info) {
        // Builds the prefix from getData directly instead of getUserID, but concatenating the
        // stored int gives the same "42IsWifiDownload" key that saveWIFIDown writes; an unset
        // value defaults to true.
        return (boolean) info.getUserData(info.getData(ShareName.UserId, 0) + "IsWifiDownload", true);
    }

    //    保存JPsuh设置
    public static void saveJPush(SharedPreferencesUtil info, boolean isOn) {
        info.saveUserData(ShareInfoUtils.getUserID(info) + "IsPushOn", isOn);
    }

    //    获取JPush设置
    public static boolean getJPush(SharedPreferencesUtil info) {
        // Same scheme as saveJPush, "<userId>IsPushOn"; push counts as on when nothing has been
        // saved for this user.
        return (boolean) info.getUserData(info.getData(ShareName.UserId, 0) + "IsPushOn", true);
    }

    //    保存是否有多个机构
    public static void saveHasMoreSchool(SharedPreferencesUtil info, boolean has) {
        // Stored under a global key, not per user, so every account on the device shares this
        // flag.
        info.saveData(ShareName.IsHasManyTrainingInstitution, has);
    }

    //    获取是否有多个机构
    public static boolean getHasMoreSchool(SharedPreferencesUtil info) {
        return (boolean) info.getData(ShareName.IsHasManyTrainingInstitution, false);
    }


    //    保存用户的id
    public static void saveUserID(SharedPreferencesUtil info, int uid) {
        info.saveData(ShareName.UserId, uid);
    }

    //    获得用户的id
    public static int getUserID(SharedPreferencesUtil info) {
        // Returns 0 when no id has been saved, and that 0 then becomes the prefix of every
        // per-user key, e.g. "0InstitutionId".
        return (int) info.getData(ShareName.UserId, 0);
    }

    //    保存是否登录
    public static void saveHasLogin(SharedPreferencesUtil info, boolean islogin) {
        info.saveData(ShareName.IsLogin, islogin);
    }

//    获取是否登录

    public static boolean getHasLogin(SharedPreferencesUtil info) {
        return (boolean) info.getData(ShareName.IsLogin, false);
    }

    //    保存登录令牌
    public static void saveUserToken(SharedPreferencesUtil info, String token) {
        info.saveData(ShareName.Token, token);
    }

    //    获得登录令牌
    public static String getUserToken(SharedPreferencesUtil info) {
        return (String) info.getData(ShareName.Token, "");
    }

    //    保存用户昵称
    public static void saveUserName(SharedPreferencesUtil info, String username) {
        info.saveData(ShareName.UserNickName, username);
    }

    //    获得用户昵称
    public static String getUserName(SharedPreferencesUtil info) {
        return (String) info.getData(ShareName.UserNickName, "");
    }

    //    保存用户手机号
    public static void saveUserPhone(SharedPreferencesUtil info, String phone) {
        info.saveData(ShareName.UserPhone, phone);
    }

    //    获得用户手机号
    public static String getUserPhone(SharedPreferencesUtil info) {
        return (String) info.getData(ShareName.UserPhone, "");
    }

    //    保存用户密码
    public static void saveUserPassword(SharedPreferencesUtil info, String password) {
        info.saveData(ShareName.PassWord, password);
    }

    //    获取用户密码
    public static String getUserPassword(SharedPreferencesUtil info) {
        return (String) info.getData(ShareName.PassWord, "");
    }

    //    保存用户环信帐号
    public static void saveUserEasemobName(SharedPreferencesUtil info, String easemobUserName) {
        info.saveData(ShareName.EasemobName, easemobUserName);
    }

    //    获得用户环信帐号
    public static String getUserEasemobName(SharedPreferencesUtil info) {
        return (String) info.getData(ShareName.EasemobName, "");
    }

    //    保存用户环信密码
    public static void saveUserEasemobPassword(SharedPreferencesUtil info, String easemobpassword) {
        info.saveData(ShareName.EasemobPwd, easemobpassword);
    }

    //    获取用户环信密码
    public static String getUserEasemobPassword(SharedPreferencesUtil info) {
        return (String) info.getData(ShareName.EasemobPwd, "");
    }

    //    保存是否签到
    public static void saveHasSignIn(SharedPreferencesUtil info, boolean issign) {
        info.saveData(ShareName.HasSignIn, issign);
    }

    //    获取是否签到
    public static boolean getHasSignIn(SharedPreferencesUtil info) {
        return (boolean) info.getData(ShareName.HasSignIn, false);
    }

    //    保存真实姓名
    public static void saveUserRealName(SharedPreferencesUtil info, String realname) {
        info.saveData(ShareName.RealName, realname);
    }

    //    获得真实姓名
    public static String getUserRealName(SharedPreferencesUtil info) {
        return (String) info.getData(ShareName.RealName, "");
    }

    //    保存用户性别
    public static void saveUserSex(SharedPreferencesUtil info, int sex) {
        info.saveData(ShareName.Sex, sex);
    }

    //    获得用户性别
    public static int getUserSex(SharedPreferencesUtil info) {
        return (int) info.getData(ShareName.Sex, 0);
    }

    //    保存用户年龄
    public static void saveUserAge(SharedPreferencesUtil info, int age) {
        info.saveData(ShareName.Age, age);
    }

    //    获得用户年龄
    public static int getUserAge(SharedPreferencesUtil info) {
        return (int) info.getData(ShareName.Age, 0);
    }

    //    保存用户生日
    public static void saveUserBirthday(SharedPreferencesUtil info, String birthday) {
        info.saveData(ShareName.Birthday, birthday);
    }

    //    获得用户生日
    public static String getUserBirthday(SharedPreferencesUtil info) {
        return (String) info.getData(ShareName.Birthday, "");
    }

    //    保存用户头像路径
    public static void saveUserHeadImg(SharedPreferencesUtil info, String headimg) {
        info.saveData(ShareName.PicUrl, headimg);
    }

    //    获得用户头像路径
    public static String getUserHeadImg(SharedPreferencesUtil info) {
        return (String) info.getData(ShareName.PicUrl, "");
    }

    //    保存用户身份证
    public static void saveUserCardNo(SharedPreferencesUtil info, String cardNo) {
        info.saveData(ShareName.CardNo, cardNo);
    }

    //     获得用户身份证
    public static String getUserCardNo(SharedPreferencesUtil info) {
        return (String) info.getData(ShareName.CardNo, "");
    }

    //    保存用户机构id

    public static void saveUserInstitutionId(SharedPreferencesUtil info, int InstitutionId) {
        // Per-user key "<userId>InstitutionId"; this value is also the suffix of the class keys,
        // so changing it switches which saved class getClassId and getClassName return.
        info.saveUserData(ShareInfoUtils.getUserID(info) + "InstitutionId", InstitutionId);
    }

    //     获得用户机构id
    public static int getUserInstitutionId(SharedPreferencesUtil info) {
        return (int) info.getUserData(ShareInfoUtils.getUserID(info) + "InstitutionId", 0);
    }

    //    保存用户机构名称
    public static void saveUserInstitutionName(SharedPreferencesUtil info, String InstitutionName) {
        info.saveUserData(ShareInfoUtils.getUserID(info) + "InstitutionName", InstitutionName);
    }

    //     获得用户机构名称
    public static String getUserInstitutionName(SharedPreferencesUtil info) {
        return (String) info.getUserData(ShareInfoUtils.getUserID(info) + "InstitutionName", "");
    }
    //    保存当前用户选择的班级id/名称

    public static void saveClassInfo(SharedPreferencesUtil info, ClassInfoEntity ce) {
        // Class id and name are keyed by both user and institution, e.g. user 42 in institution 7
        // writes "42ClassId7" and "42ClassName7", so each institution keeps its own selected
        // class; the institution id must be saved before this call or the class lands under suffix
        // 0.
        info.saveUserData(ShareInfoUtils.getUserID(info) + "ClassId" + ShareInfoUtils.getUserInstitutionId(info), ce.getClassId());
        info.saveUserData(ShareInfoUtils.getUserID(info) + "ClassName" + ShareInfoUtils.getUserInstitutionId(info), ce.getClassName());
    }

    //    获得当前班级id
    public static int getClassId(SharedPreferencesUtil info) {
        // Recomputes the same user-plus-institution key at read time, so the result follows
        // whichever institution is currently saved, and is 0 when that institution has no selected
        // class.
        return (int) info.getUserData(ShareInfoUtils.getUserID(info) + "ClassId" + ShareInfoUtils.getUserInstitutionId(info), 0);
    }

    //    获得当前班级名称
    public static String getClassName(SharedPreferencesUtil info) {
        return (String) info.getUserData(ShareInfoUtils.getUserID(info) + "ClassName" + ShareInfoUtils.getUserInstitutionId(info), "");
    }

    //    保存移动播放设置
    public static void saveMobilePlay(SharedPreferencesUtil info, boolean mobilePlay) {
        info.saveUserData(ShareInfoUtils.getUserID(info) + "IsMobilePlay", mobilePlay);
    }

    //    获取移动播放设置
    public static boolean getMobilePlay(SharedPreferencesUtil info) {
        // Playback over mobile data defaults to off, while chapter autoplay and skipping the intro
        // below default to on.
        return (boolean) info.getUserData(ShareInfoUtils.getUserID(info) + "IsMobilePlay", false);
    }

    //    保存章节自动播放设置
    public static void saveAutoPlay(SharedPreferencesUtil info, boolean autoPlay) {
        info.saveUserData(ShareInfoUtils.getUserID(info) + "IsAutoPlay", autoPlay);
    }

    //    获取章节自动播放设置
    public static boolean getAutoPlay(SharedPreferencesUtil info) {
        return (boolean) info.getUserData(ShareInfoUtils.getUserID(info) + "IsAutoPlay", true);
    }

    //    保存视频开头跳一跳
    public static void saveJumpHead(SharedPreferencesUtil info, boolean jumpHead) {
        info.saveUserData(ShareInfoUtils.getUserID(info) + "IsJumpHead", jumpHead);
    }

    //    获取视频开头跳一跳
    public static boolean getJumpHead(SharedPreferencesUtil info) {
        return (boolean) info.getUserData(ShareInfoUtils.getUserID(info) + "IsJumpHead", true);
    }

    //    保存清晰度
    public static void saveDefinition(SharedPreferencesUtil info, int definition) {
        info.saveUserData(ShareInfoUtils.getUserID(info) + "Definition", definition);
    }

    //    获取清晰度
    public static int getDefinition(SharedPreferencesUtil info) {
        // The quality level defaults to 1 when this user has never chosen one.
        return (int) info.getUserData(ShareInfoUtils.getUserID(info) + "Definition", 1);
    }

    //    保存是否第一次打开app
    public static void saveIsFirst(SharedPreferencesUtil info, boolean isFirst) {
        // Unlike the other getUserData keys this one has no user-id prefix, so the first-launch
        // flag is shared by all users.
        info.saveUserData(ShareName.IsFirst, isFirst);
    }

    public static boolean getIsFirst(SharedPreferencesUtil info) {
        return (boolean) info.getUserData(ShareName.IsFirst, true);
    }

    public static void saveIsTodyFirst(SharedPreferencesUtil info, int data) {
        // Stored under the user id followed by ShareName.IsTodayFirst; the getter below returns 0
        // when nothing was saved for this user.
        info.saveUserData(ShareInfoUtils.getUserID(info) + ShareName.IsTodayFirst, data);
    }

    public static int getIsTodyFirst(SharedPreferencesUtil info) {
        return (int) info.getUserData(ShareInfoUtils.getUserID(info) + ShareName.IsTodayFirst, 0);
    }

    //    当前用户可选的机构列表
    public static void saveInstitutionList(SharedPreferencesUtil info, String institutionList) {
        // Stores the list as one string under "<userId>InstitutionList"; this class does no
        // parsing of it.
        info.saveUserData(ShareInfoUtils.getUserID(info) + "InstitutionList", institutionList);
    }

    public static String getInstitutionList(SharedPreferencesUtil info) {
        return (String) info.getUserData(ShareInfoUtils.getUserID(info) + "InstitutionList", "");
    }

    //    保存临时班级数据
    public static void saveClassList(SharedPreferencesUtil info, Object o) {
        // Accepts any Object under the global key "SaveClass", not a per-user key, so one saved
        // class set serves every account.
        info.saveObject("SaveClass", o);
    }

    //    获取临时班级数据
    public static SaveClassEntity getClassList(SharedPreferencesUtil info) {
        // The cast throws ClassCastException if something other than a SaveClassEntity was saved
        // under "SaveClass".
        return (SaveClassEntity) info.readObject("SaveClass");
    }

    //    签到日期列表长度
    public static void saveSignDateListSize(SharedPreferencesUtil info, int i) {
        // Sign-in days are stored as a flat array, all global rather than per user: this count
        // plus one "SignDate_<index>" key per entry. SignDateUtil.addToday raises the count and
        // getSignDateArray reads indices 0 to count-1.
        info.saveData("SignDateListSize", i);
    }

    public static int getSignDateListSize(SharedPreferencesUtil info) {
        return (int) info.getData("SignDateListSize", 0);
    }

    //    签到日期列表
    public static void saveSignDate(SharedPreferencesUtil info, int i, int j) {
        // The value comes first and the index second: saveSignDate(info, 15, 2) writes day 15 to
        // key "SignDate_2".
        info.saveData("SignDate_" + j, i);
    }

    public static int getSignDate(SharedPreferencesUtil info, int j) {
        // Returns 0 for an index that was never written, such as one at or beyond the saved count.
        return (int) info.getData("SignDate_" + j, 0);
    }

    //    签到日期列表对应的月份
    public static void saveSignMonth(SharedPreferencesUtil info, int i) {
        // The month the stored sign days belong to; SignDateUtil.useSignDateCache compares it with
        // the current month to decide whether the cached days still apply.
        info.saveData("SignMonth", i);
    }

    public static int getSignMonth(SharedPreferencesUtil info) {
        return (int) info.getData("SignMonth", 0);
    }

    //    保存分类名称
    public static void saveCategoryName(SharedPreferencesUtil info, String categoryName) {
        info.saveData("CategoryName", categoryName);
    }

    //    获得分类名称
    public static String getCategoryName(SharedPreferencesUtil info) {
        return (String) info.getData("CategoryName", "");
    }

    //    保存是否是游客用户
    public static void saveIsTourist(SharedPreferencesUtil info, boolean isTourist) {
        info.saveData("IsTourist", isTourist);
    }

    //    获取是否是游客用户
    public static boolean getIsTourist(SharedPreferencesUtil info) {
        return (boolean) info.getData("IsTourist", false);
    }

    //    保存游客课程列表
    public static void saveTouristCourse(SharedPreferencesUtil info, List<CourseInfoModel> modelList) {
        // The whole list is saved as one object under a global key, and the getter casts it back.
        info.saveObject("TouristCourseList", modelList);
    }

    //    获取游客课程列表
    public static List<CourseInfoModel> getTouristCourse(SharedPreferencesUtil info) {
        // The cast is unchecked: element types are not verified here, so a list holding another
        // type fails only when one of its elements is used.
        return (List<CourseInfoModel>) info.readObject("TouristCourseList");
    }

    //    保存附近学校列表
    public static void saveNearSchoolList(SharedPreferencesUtil info, GetNeSchInfoBean entity) {
        info.saveObject("NearSchoolInfo", entity);
    }

    //    获取附近学校列表
    public static GetNeSchInfoBean getNearSchoolList(SharedPreferencesUtil info) {
        return (GetNeSchInfoBean) info.readObject("NearSchoolInfo");
    }

    //    保存CourseId
    public static void saveCourseId(SharedPreferencesUtil info, int courseId) {
        // Per-user key "<userId>CourseId"; unlike the class keys, the selected course is not
        // scoped by institution.
        info.saveUserData(getUserID(info) + "CourseId", courseId);
    }

    //    获取CourseId
    public static int getCourseId(SharedPreferencesUtil info) {
        return (int) info.getUserData(getUserID(info) + "CourseId", 0);
    }

    public static void saveCourseName(SharedPreferencesUtil info, String data) {
        info.saveUserData(getUserID(info) + "CourseName", data);
    }

    public static String getCourseName(SharedPreferencesUtil info) {
        return (String) info.getUserData(getUserID(info) + "CourseName", "");
    }

    //    保存直播tlive权限
    public static void saveTLiveSig(SharedPreferencesUtil info, String TLiveSig) {
        // Stored per user as "<userId>TLiveSig"; the getter reads back an empty string when it was
        // never set.
        info.saveUserData(getUserID(info) + "TLiveSig", TLiveSig);
    }

    public static String getTLiveSig(SharedPreferencesUtil info) {
        return (String) info.getUserData(getUserID(info) + "TLiveSig", "");
    }

    //    保存是否可下载视频
    public static void saveCanDownload(SharedPreferencesUtil info, boolean CanDownloadVideo) {
        info.saveUserData(getUserID(info) + "CanDownloadVideo", CanDownloadVideo);
    }

    public static boolean getCanDownload(SharedPreferencesUtil info) {
        // Defaults to false, so downloads stay off for a user until saveCanDownload has stored
        // true.
        return (boolean) info.getUserData(getUserID(info) + "CanDownloadVideo", false);
    }
}
