/*
 * String constants, each equal to its own field name. The fields before SignMonth are public
 * static but not final, so any code may reassign them; the later fields are final.
 */
package org.selreza.com.cn.utils;

public class ShareName {


    /**
     * Not final, so assigning to this field or any other in this block changes the key for all
     * code that reads it afterwards.
     */
    public static String UserNickName = "UserNickName";
    public static String UserPhone = "UserPhone";
    public static String EasemobName = "EasemobName";
    public static String EasemobPwd = "EasemobPwd";
    public static String HasSignIn = "HasSignIn";
    public static String IsHasManyTrainingInstitution = "IsHasManyTrainingInstitution";
    public static String UserId = "UserId";
    public static String PassWord = "PassWord";
    public static String RealName = "RealName";
    public static String Sex = "Sex";
    public static String Age = "Age";
    public static String Birthday = "Birthday";
    public static String PicUrl = "PicUrl";
    public static String Token = "Token";
    public static String CardNo = "CardNo";
    public static String IsLogin = "IsLogin";
    public static String IsFirst = "IsFirst";
    public static String IsTodayFirst = "IsTodayFirst";
    //已签到时间
    public static final String SignMonth = "SignMonth";
    //已签到日期
    public static final String SignDate = "SignDate";

    /**
     * A static final String with a literal value is a compile-time constant copied into the
     * classes that use it, so changing its value requires recompiling those classes.
     */
    public static final String SignDateListSize = "SignDateListSize";
    //    是否登录后首次进首页
    public static final String IsJumpHead = "IsJumpHead";

//    是否 再移动网络下播放
    public static final String IsMobilePlay = "IsMobilePlay";
//    是否 在wifi情况下下载
    public static final String IsWifiDownload = "IsWifiDownload";
//    是否 自动播放下一个视频
    public static final String IsAutoPlay = "IsAutoPlay";

//    清晰度
    public static final String Definition="Definition";

//    是否开启推送  开启 true;  关闭false
    public static final String IsPushOn = "IsPushOn";

    public static final String CanDownloadVideo = "CanDownloadVideo";


    public static final String InstitutionList = "InstitutionList";

//    看直播 需要某些信息

    public static final String TLiveSig = "TLiveSig";
    public static final String ClassId = "ClassId";
    public static final String ClassName = "ClassName";
    public static final String CourseName = "CourseName";
    public static final String CourseId = "CourseId";
    //    未登录时获取的可试听课程列表集合
    public static final String TouristCourseList = "TouristCourseList";
//    未登录时的状态
    public static final String IsTourist="IsTourist";
//    分类别名
    public static final String CategoryName="CategoryName";
//    培训机构id
    public static final String InstitutionId="InstitutionId";
//    培训机构名称
    public static final String InstitutionName="InstitutionName";
//    收藏缓存
    public static final String SaveClass="SaveClass";

//    创建登录日志的附属信息
    public static final String NearSchoolInfo="NearSchoolInfo";

}
