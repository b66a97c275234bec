/*
 * Collects string constants used as key names, with the Chinese doc comments saying what each one
 * labels. Nothing here reads or writes a value. Callers pass these strings wherever a key is
 * needed, so each value must stay distinct for its lookups to stay apart.
 */
package org.selreza.com.cn.utils;

/**
 * Fields of an interface are implicitly public, static and final, so constants without those
 * modifiers behave the same as the ones that spell them out.
 */
public interface SharedPreferenceName {

    /**
     * 首次入口
     */
    String IS_FIRST_IN = "isFirstIn";

    //登录===================================
    /**
     * 用户名
     */
    String REMEMBER_USERNAME = "account";
    /**
     * 密码
     */
    String REMEMBER_PWD = "password";

    /**
     * 记住密码
     */
    String REMEMBER_PASSWORD = "rememberPwd";

    /**
     * 用户Id
     */
    String USER_ID = "userId";

    /**
     * 选择产业
     */
    String INDUSTRY_ID = "IndustryId";


    /**
     *个人信息填写了那些东西
     */
    public static final String INFO_NAME="InfoName";

    /**
     * 用户保存性别的key
     */
    public static final String SEX = "User_Sex";

    /**
     * 用户Age的key
     */
    public static final String AGE = "User_Age";

    // 所有试卷模考
    public static final String TEST_MOCK = "MockExamList";

    // 保存个人用户
    public static final String REMEMBER_USER_INFO = "UserInfo";

    // 首页路演
    public static final String LIVE_FOR_FOUR = "liveForFour";

    // 首选执业
    public static final String COURSE_CONGYE = "SelectCertificate";

    // 首选实务
    public static final String COURSE_SHIWU = "SelectPractices";

    //执业选中的班级
    public static final String MY_COURSES_CONGYE="MyCoursesCertificate";

    //实务选中的班级
    public static final String  MY_COURSES_SHIWU="MyCoursePractices";


    // 习题章节列表
    public static final String PRACTICE_LIST = "PracticeList";

    // 选中的班级
    public static final String MY_COURSE = "MyCourse";

    //收藏列表
    public static final String COLLECT_LIST = "CollectList";

    //直播热门课程
    public static final String LIVE_HOT_COURSE = "LiveHotCourse";

    // 错题集
    public static final String MISTAKE_LIST = "MistakeList";

    // 学习记录
    public static final String LEARN_HISTORY = "LearnHistory";

    // 保存的机构
    public static final String SAVE_MECHANISM = "HasSaveMechanism";

    /**
     * Unlike most values here, this one is lower case with an underscore; match its spelling
     * exactly, since string keys are compared character by character, case included.
     */
    public static final String MECHANIME_ID = "mechanime_id";

    /**
     *考试当天倒计天数
     */
    public static final String EXAM_COUNTDOWN = "ExamCountdown";

    /**
     * 搜索历史
     */
   public static final String HISTORY="learnHistory";

    /**
     * 课程种类
     */
 public   static final String CATEGORYS="category";

    /**
     * HISTORY and LEARN_HISTORY differ only in the case of their first letter, so they are still
     * two separate keys.
     */
    public static final String MY_ORDER = "MyOrder";

    /**
     * Changing a value means code using the new string no longer finds entries saved under the old
     * one.
     */
    public static final String TEXT_TIME = "textTime";

    /**
     * 某个地方传过来的id
     */
    public static final String  CATEGORYID="categoryId";

    /**
     * 首页弹出小分类
     */
    public static final String HOME_CATEGORY_SMALL="HomeCategory";

    /**
     * 考试计划
     */
    public static final String EXAM_PLAN = "ExamPlan";

}
