/*
 * Holds the server endpoint addresses as constants. As interface fields they are implicitly
 * public, static and final, and each one is a compile-time string joined from a base prefix and a
 * path, so callers inline the values and must be recompiled when a value changes. Most endpoints
 * append a folder/Action path to IP_DOMAIN, while a few are built from the per-category prefixes.
 */
package com.velmemex.educationapp.util;

public interface HttpurlUtil {
	/**
	 * Every endpoint here starts with this host, but the category prefixes below repeat it as
	 * separate literals instead of concatenating IP_DOMAIN, so a host change means editing each of
	 * them too.
	 */
	String IP_DOMAIN = "http://api.host.example/api/";
	//课程地址
	String COURSE_DOMAIN = "http://api.host.example/api/course/";
	String EVALUATION_DEMAIN = "http://api.host.example/api/evaluation/";
	String NEWS_DOMAIN = "http://api.host.example/api/news/";
	String PRACTICE_DOMAIN = "http://api.host.example/api/PracticePaper/";
	String SHOPPING_DOMAIN = "http://api.host.example/api/shopping/";
	String TEST_DOMAIN = "http://api.host.example/api/testPaper/";
	String ACCOUNT_DOMAIN = "http://api.host.example/api/account/";
	/**
	 * DOMAIN is the prefix for the user folder.
	 */
	String DOMAIN = "http://api.host.example/api/user/";
	String QUESTION_DOMAIN = "http://api.host.example/api/question/";
	String VIDEO_DOMAIN = "http://api.host.example/api/video/";
	String SETTING_DOMAIN = "http://api.host.example/api/setting/";
	String EXAM_DOMAIN = "http://api.host.example/api/exam/";

	/**
	 * Endpoints in this block go through IP_DOMAIN with the folder written into the path; for
	 * example, GET_TEST_LIST is IP_DOMAIN followed by testPaper/getSimulationExamList.
	 */
	String GET_TEST_LIST = IP_DOMAIN + "testPaper/getSimulationExamList";
	String GET_EXAM_INFO = IP_DOMAIN + "testPaper/GetTestPaperQuestion";
	String GET_ALL_PLAN_FOE_EXAM = IP_DOMAIN + "testPaper/GetTestPlanInfo";
	/**
	 * Despite the constant's name, this one is built on the course path, not on testPaper.
	 */
	String GET_TEST_TIME = IP_DOMAIN + "course/GetMyCourseMsg";
	String SUBMIT_EVERY_QUESTION = IP_DOMAIN + "testPaper/UpdateTestPaperQuestionsAnswer";

	String SUBMIT_PRATICE_INFO = IP_DOMAIN + "PracticePaper/SubmitPracticePaper";
	String SUBMIT_EVALUCATION = IP_DOMAIN + "evaluation/submitEvaluation";
	String SUBMIT_EVERY_WRONG = IP_DOMAIN + "question/submitWrong";
	String SUBMIT_TEST = IP_DOMAIN + "testPaper/SubmitTesPapertForApp";
	String COLLECT_QUESTION = IP_DOMAIN + "question/submitCollect";
	String SUBMIT_EVERY_PRACTICE = IP_DOMAIN + "PracticePaper/SubmitPracticeQuestion";
	/**
	 * The delect spelling is part of the server paths, so it must stay exactly as written.
	 */
	String DELECT_ALL_COLLECT_QUESTION = IP_DOMAIN + "question/delectAllCollectionQuestion";
	String DELECT_QUESTION = IP_DOMAIN + "question/delectWrongQuestion";
	String DELECT_ORDER = IP_DOMAIN + "shopping/delectOrder";
	String DELECT_COLLECT_QUESTION = IP_DOMAIN + "question/delecteCollectQuestion";
	String DELECT_ALL_WRONG_QUESTION = IP_DOMAIN + "question/delectAllMistakeQuestion";
	String SUBMIT_MY_ORDER = IP_DOMAIN + "shopping/SubmitUserOrder";
	String SUBMIT_MESSAGE_HASREAD = IP_DOMAIN + "user/SubmitUserMsgStatus";
	String SUBMIT_MY_COURSE_INTO = IP_DOMAIN + "shopping/SubmitUserCourses";
	String SUBMIT_VIDEO_SPEED = IP_DOMAIN + "video/submitVideoSpeed";
	String SUBMIT_SIGN_IN = IP_DOMAIN + "user/UserSignIn";
	/**
	 * Password changes have two endpoints: this one under setting/, and CHANGE_PASSWORD under
	 * account/.
	 */
	String UPDATE_PASSWORD = IP_DOMAIN + "setting/UpdatePWD";
	//修改生日
	String UPDATE_BIRTHDAY = IP_DOMAIN + "setting/UpdateBirthday";
	//修改密码
	String CHANGE_PASSWORD = IP_DOMAIN + "account/updatePassword";
	//修改性别
	String UPDATE_SEX = IP_DOMAIN + "setting/UpdateSex";
	String UPDATE_CODE = IP_DOMAIN + "setting/UpdateCode";
	//修改名
	String UPDATE_NAME = IP_DOMAIN + "setting/UpdateName";
	//修改电话
	String UPDATE_PHONE = IP_DOMAIN + "setting/UpdatePhone";

	String SUBMIT_LIVE_RESERVE = IP_DOMAIN + "video/Subscribe";
	String SUBMIT_TEST_PAPER = IP_DOMAIN + "testPaper/SubmitMyTestPaperForApp";

	String GET_MESSAGE_INFO = IP_DOMAIN + "user/GetUserMsgById";
	String GET_EVALUATION = IP_DOMAIN + "evaluation/getEvaluation";
	String GET_MISTAKE_LIST = IP_DOMAIN + "question/GetWrongQueList";
	String GET_MESSAGE_NUM = IP_DOMAIN + "user/GetUserTipsCount";
	String GET_HISTORY = IP_DOMAIN + "user/GetUserHistoryForApp";
	String GET_MISTAKE_INFO = IP_DOMAIN + "question/getMistakeInfo";
	String GET_COLLECT_INFO = IP_DOMAIN + "question/getCollectInfoQuestion";
	String GET_PRACTICE_INFO = IP_DOMAIN + "PracticePaper/getPracticeInfo";
	String GET_PRACTICE = IP_DOMAIN + "PracticePaper/getPracticeList";
	String GET_NEWS_INFO = IP_DOMAIN + "news/getNewsInformationInfoById";
	String GET_NEWS_INFO_LIST = IP_DOMAIN + "news/GetAssNewsList";
	String GET_ALL_COLLECT_LIST = IP_DOMAIN + "question/getCollectionList";
	String GET_ALL_COURSES_IN_CAR = IP_DOMAIN + "shopping/getShoppingCar";
	String GET_LIVE_LIST_CHANGE = IP_DOMAIN + "video/GetVideoLiveListByDate";
	String GET_ORDER = IP_DOMAIN + "shopping/GetAllOrderByUserId";
	String GET_COURSE_SELECT_CHANGE = IP_DOMAIN + "course/GetCourseByCategoryIdForApp";
	String GET_COURSE_INFO = IP_DOMAIN + "course/getCourseForApp";
	String GET_MY_COURSE = IP_DOMAIN + "course/GetMyCourseClassMsg";
	String GET_VIDEO_SPEED = IP_DOMAIN + "video/getVideoSpeed";
	String GET_THREE_IMAGE = IP_DOMAIN + "course/GetAppBanners";
	String GET_FIRST_LIVE = IP_DOMAIN + "video/GetLatelyVideoLiveByUserId";
	String GET_LIVE_COURSE_LIST = IP_DOMAIN + "video/GetVideoLiveListByCourseId";
	String GET_LIVE_INFO = IP_DOMAIN + "video/GetLiveInfoForApp";
	String GET_THREE_LIVE_HOT_COURSE = IP_DOMAIN + "course/GetLiveForAppIndex";
	String GET_HAS_LIVE = IP_DOMAIN + "video/GetVideoLiveDate";

	String GET_CONSUMER_HOTLINE = IP_DOMAIN + "user/GetServicePhone";
	/**
	 * Uses a system/ path that has no matching category prefix constant.
	 */
	String UPDATE_VERSION = IP_DOMAIN + "system/getAndroidVersion";

	/**
	 * Shares the setting/ folder with the profile-update endpoints above.
	 */
	String UPDATE_TOUXIANG = IP_DOMAIN + "setting/UploadUserImg";
	String FEED_BACK = IP_DOMAIN + "setting/insertFeedBack";

	/**
	 * From here on, some endpoints are built from ACCOUNT_DOMAIN, COURSE_DOMAIN or SHOPPING_DOMAIN
	 * instead of IP_DOMAIN, and the result has the same shape; for example, LOGIN_NEW is
	 * ACCOUNT_DOMAIN followed by Login.
	 */
	String LOGIN_NEW = ACCOUNT_DOMAIN + "Login";
	String GET_CODE = ACCOUNT_DOMAIN + "GetPhoneIdentifyCode";
	String GET_INDUSTRY = COURSE_DOMAIN + "GetTrainingInstitutionIndustry";
	String BINGDING_PHONE = ACCOUNT_DOMAIN + "ThirdAcountRegister";
	String GET_USERID = ACCOUNT_DOMAIN + "getUserId";
	/**
	 * PAY_URL and SUBMIT_COURSE_IN_SHOPPING both target shopping/ actions, but only PAY_URL uses
	 * SHOPPING_DOMAIN.
	 */
	String PAY_URL = SHOPPING_DOMAIN + "UpdateOrderStatus";
	String SUBMIT_COURSE_IN_SHOPPING = IP_DOMAIN + "shopping/UpdateShoppingCarSattus";
	String GET_CLASS = COURSE_DOMAIN + "GetCourseClassByCategoryIdForApp";
	String GET_USERTRAINING_INSTITUTION = ACCOUNT_DOMAIN + "GetUserTrainingInstitution";
	String GET_LIVE_BY_COURSE_CLASS = COURSE_DOMAIN + "GetMyCourseClassMsgForApp";
	String GET_USER_MSG_LIST = IP_DOMAIN + "user/GetUserMsgList";
	/**
	 * The account/ endpoints in this block go through IP_DOMAIN, even though ACCOUNT_DOMAIN is
	 * used a few lines above.
	 */
	String SEACH_THRID_ID = IP_DOMAIN + "account/LoginByThirdAcount";
	String GET_USER_IMG_HUANXIN = IP_DOMAIN + "account/GetUserImgByHx";
	String EXIT_VIDEO_LIVE = IP_DOMAIN + "account/ExitVideoLive";



}
