/*
 * Holds the server endpoint addresses as string constants, each built by joining a base address, a
 * controller segment and an action name. Callers pass these strings as request URLs, and LoginUtil
 * also passes LOGIN when it sets request headers. Every value is a constant expression, so Java
 * copies it into each class that reads it. Changing the base or a segment therefore means
 * rebuilding those classes too.
 */
package com.velmemex.educationapp.utils;

/*
* 网络请求地址，这里统一统计
* */
public class HttpUrlConstant {
	/**
	 * Every controller prefix below extends this base. It already ends with a slash, so each
	 * prefix appends its segment without adding one.
	 */
	private static final String IP = "http://api.school-app.example/api/";
	
	/**
	 * Each controller prefix ends with a slash so an action name can be appended directly. For
	 * example, LOGIN is the base, then Account/, then Login.
	 */
	private static final String ACCOUNT = IP + "Account/";
	private static final String COURSE = IP + "Course/";
	private static final String SETTING = IP + "Setting/";
	private static final String TESTPAPER = IP + "TestPaper/";
	private static final String SYSTEM = IP + "System/";
	private static final String MESSAGE = IP + "Message/";
	private static final String USER = IP + "User/";

	/********************* Account *********************/
	public static final String LOGIN = ACCOUNT + "Login";

	/**
	 * These are two variants of the index request, one for a signed-in user and one for tourists.
	 * They differ only in the action name.
	 */
	public static final String GET_MAIN_INFO = ACCOUNT + "IndexInfo";
	public static final String GET_MAIN_INFO_FOR_TOURIST = ACCOUNT + "IndexInfoForTourists";

	public static final String SIGN = ACCOUNT + "UserSign";
	public static final String GET_SIGN_DATE = ACCOUNT + "GetUserSignDate";

	public static final String GET_TEACHER_STATUS = ACCOUNT + "GetTeacherStatus";

	/**
	 * The suffixes 1 to 3 only number three separate Account actions. Nothing in this class
	 * enforces the order in which callers use them.
	 */
	public static final String UPDATE_PWD_1 = ACCOUNT + "GetPhoneIdentifyCode";

	public static final String UPDATE_PWD_2 = ACCOUNT + "CheckPhoneIdentifyCode";

	public static final String UPDATE_PWD_3 = ACCOUNT + "UpdatePsw";

	public static final String CHECK_PASS_DATE = ACCOUNT + "CheckPassDate";

	public static final String GET_ALL_INSTITUTION = ACCOUNT + "GetUserTrainingInstitution";

	public static final String SUBMIT_USER_INSTITUTION = ACCOUNT + "SubmitUserChoosedInstitution";

	public static final String SUBMIT_USER_CLASS = ACCOUNT + "SubmitUserClass";

	/**
	 * Although it is listed with the Account actions, this constant is built on COURSE, so it
	 * resolves under the Course segment.
	 */
	public static final String GET_INDUSTRY = COURSE + "GetTouristsCategory";

	public static final String GET_NEAR_SCHOOL = ACCOUNT + "GetTouristsSchools";

	public static final String SCHOOL_DESC = ACCOUNT + "GetSchoolDetail";

	public static final String SUBMIT_INFO = ACCOUNT + "TouristsSubscribe";

	/**
	 * Get_COURSE_BY_DATE is built on COURSE while the next constant, GET_DAILY_LIST, is built on
	 * ACCOUNT. The section a constant sits in never decides its segment; only the prefix it
	 * concatenates does.
	 */
	public static final String Get_COURSE_BY_DATE = COURSE + "GetCourseByDate";
	public static final String GET_DAILY_LIST = ACCOUNT + "getDailyPractice";

	/********************* Tourism *********************/
	public static final String GET_TOURISTS_COURSE_LIST = COURSE + "GetTouristsCourseList";

	public static final String GET_WARE_LIST_TOURIST = COURSE + "GetTouristsCourseWareList";

	public static final String GET_LECTURE_LIST = COURSE + "GetAppIndexLectureList";
	
	public static final String GET_PRACTICE_LIST = COURSE + "GetAppIndexPracticeList";
	
	/********************* Setting *********************/
	public static final String UPDATE_PASSWORD = SETTING + "UpdatePassword";
	
	public static final String UPDATE_USER_INFO = SETTING + "UpdateUserInfo";
	
	/********************* Course *********************/
	public static final String GET_COURSE_DESC = COURSE + "GetCourseInfo";
	
	public static final String GET_COURSE_HAS_LIVELIST = COURSE + "GetCourseHasLiveList";
	
	public static final String GET_LIVE_COURSE_LIST = COURSE + "GetLiveCourseList";
	
	public static final String GET_WARE_LIST = COURSE + "GetCourseWareList";
	
	public static final String GET_HANDOUTS = COURSE + "GetLecture";
	
	public static final String SUBMIT_HANDOUTS = COURSE + "SubmitLectureProgress";
	
	public static final String SUBMIT_EVALUATION = COURSE + "CommitCourseEvaluation";
	
	public static final String GET_EVALUATION_LIST = COURSE + "GetCourseEvaluationList";

	public static final String GET_EXAM_ARRANGMENT_LIST = COURSE + "GetExamArrangmentList";
	
	public static final String GET_CHAPTER_LIST = COURSE + "GetAppIndexChapterList";

	public static final String SUBMIT_COLLECTION = COURSE + "CollectedOrRemoveCollectedQuestion";
	
	public static final String ENTER_VIDEO = COURSE + "EnterVideo";
	
	public static final String SUBMIT_VIDEO_PROGRESS = COURSE + "SubmitUserVideoProgress";
	
	public static final String EXIT_VIDEO = COURSE + "ExitVideo";
	
	/**
	 * This sits among the Course actions but uses the TESTPAPER prefix, the same one as
	 * GET_QUESTION_LIST and TEST_PAPER.
	 */
	public static final String SUBMIT_PAGER = TESTPAPER + "SubmitPaper";

	public static final String KNOWLEDGE_SEARCH = COURSE + "SearchPoint";

	public static final String TITLE_SEARCH = COURSE + "SearchQuestion";

	public static final String KNOWLEDGE_SEARCH_RESULT = COURSE + "PointSearchResult";

	public static final String GET_QUESTION_FROM_SEARCH = COURSE + "GetMoreQuestionByPointId";

	public static final String DELECT_MISTAKE = COURSE + "RemoveWrongQuestion";

	public static final String DOWNLOAD_VIDEO = COURSE + "DownLoadVideo";
	
	public static final String KNOWLEDGE_SEARCH_MORE_VIDEO = COURSE + "GetMoreVideoByPointId";

	public static final String KNOWLEDGE_SEARCH_MORE_HANDOUTS = COURSE + "GetMoreLectureByPointId";
	
	public static final String SCAN_MESSAGE = COURSE + "GetCheckInInfo";
	
	public static final String SCAN_MESSAGE_SUBMIT = COURSE + "SubmitCheckInInfo";

	public static final String GET_LEARN_INFO= COURSE + "GetIndexIconAndPracticePerDay";

	public static final String CHECK_VIDEO_STATE = COURSE + "CheckVideoState";

	public static final String SUBMIT_CLASS_AND_COURSE = COURSE + "SubmitSelectedCourse";

	/**
	 * Both live-video actions here use the USER prefix, unlike the EnterVideo and ExitVideo
	 * actions above, which use COURSE.
	 */
	public static final String EXIT_VIDEOLIVE = USER + "ExitVideoLive";

	public static final String ENTER_VIDEOLIVE = USER + "EnterVideoLive";

	/********************* TESTPAPER *********************/
	public static final String GET_QUESTION_LIST = TESTPAPER + "GetPaperDetail";
	
	public static final String TEST_PAPER = TESTPAPER + "GetTestPaperList";

	/********************* SYSTEM *********************/
	public static final String GET_SERVICE_PHONE = SYSTEM + "GetServicePhone";

	/**
	 * Listed under System but built on SETTING, the same prefix as UPDATE_PASSWORD and
	 * UPDATE_USER_INFO.
	 */
	public static final String INSERT_FEED_BACK = SETTING + "InsertFeedBack";

	public static final String GET_ABOUT_US = SYSTEM + "GetAboutUs";

	public static final String GET_ANDROID_VERSION = SYSTEM + "GetAndroidVersion";
	
	/********************* Message *********************/
	public static final String GET_MESSAGE_LIST = MESSAGE + "GetMessageList";
	
	public static final String GET_MESSAGE_DETAIL = MESSAGE + "GetMessageDetail";
	
	public static final String SUBMIT_STATUS = MESSAGE + "SubmitStatus";
	
	public static final String DELECT_MESSAGE = MESSAGE + "DeleteMessage";

	/**
	 * From here to the end, the constants use the USER prefix even though they follow the Message
	 * section heading.
	 */
	public static final String GET_LIVE_LIST = USER + "GetVideos";

	public static final String GET_REPLAY_LIST = USER + "GetReplay";

	public static final String GET_COLLECTION_MISTAKE_LIST = USER + "GetUserCollectAndWrongList";

	public static final String GET_LEARNCURVE_INFO = USER + "GetLearnCurves";

	public static final String GET_MYCOURSE = USER + "GetMyCourseList";

	public static final String RANKING_CONTENT = USER + "GetRankingContent";

}
