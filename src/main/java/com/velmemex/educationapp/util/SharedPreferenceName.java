package com.velmemex.educationapp.util;

/**
 * 描述: 保存数据在 SharedPreferences 文件中对应的keyname
 */

public interface SharedPreferenceName {
    //登录账号
    String REMEMBER_USERNAME = "account";
    //登录密码
    String REMEMBER_PWD = "password";
    //记录密码开关
    String REMEMBER_PASSWORD = "rememberPwd";
    //个人信息文件名称
    String INFO_NAME = "InfoName";
    //课程分类详情
    String COURSE_CONGYE = "SelectCertificate";
    /**
     * Kept under its own key so the practice selection is stored apart from the certificate
     * selection held under COURSE_CONGYE.
     */
    String COURSE_SHIWU = "SelectPractices";
    //课程分类
    String CATEGORYID = "categoryId";
    //classification 开关标题
    String CATEGORYS = "category";
    //已学习课程历史记录
    String HISTORY = "learnHistory";
    //文字大小控制
    String TEXT_TIME = "textTime";
    //收藏
    String COLLECT_LIST = "CollectList";
    //错题
    String MISTAKE_LIST = "MistakeList";
    //练习
    String PRACTICE_LIST = "PracticeList";
    //模拟考试
    String TEST_MOCK = "MockExamList";
    //首页引导
    String LIVE_FOR_FOUR = "liveForFour";
    /**
     * SharedPreferences相互影响数据
     */
    //丛业课程页面筛选后的保存文件名称
    String MY_COURSES_CONGYE="MyCoursesCertificate";
    //实务课程页面筛选后的保存文件名称
    String MY_COURSES_SHIWU="MyCoursePractices";

}
