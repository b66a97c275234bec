/*
 * Plays a live class to a viewer and keeps the screen in step with the class state. A pass-date
 * check runs first, and a good reply starts room entry through LiveHelper and a status poll. Every
 * server reply comes back into requestJsonOnSucceed, which uses the numeric flag given with each
 * request to pick a handler. Group chat messages arrive in refreshTextListView and can also change
 * the state through changeLiveStatus. Shared flags such as liveStatus, hasJoinRoom, hasEnterRoom
 * and isFull link the SDK callbacks, the timers and the handlers for the full-screen button and
 * the orientation sensor. An entry report is sent once, then an exit report of type 1 every five
 * minutes while watching, and an exit report of type 2 on leaving or when the class ends.
 */
package com.velmemex.educationapp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.tencent.TIMGroupDetailInfo;
import com.tencent.TIMGroupEventListener;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupTipsElem;
import com.tencent.TIMManager;
import com.tencent.TIMValueCallBack;
import com.tencent.ilivesdk.ILiveMemStatusLisenter;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.data.ILivePushRes;
import com.tencent.ilivesdk.view.AVRootView;
import com.tencent.ilivesdk.view.AVVideoView;
import com.tencent.ilivesdk.view.BaseVideoView;
import com.tencent.ilivesdk.view.VideoListener;
import com.tencent.livesdk.ILVLiveManager;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.MessageAdapter;
import com.velmemex.educationapp.entity.ChatEntity;
import com.velmemex.educationapp.entity.CheckLiveStatusResponse;
import com.velmemex.educationapp.entity.CurLiveInfo;
import com.velmemex.educationapp.entity.EnOrExVideoLive;
import com.velmemex.educationapp.entity.InstitutionModel;
import com.velmemex.educationapp.entity.LiveCourseModel;
import com.velmemex.educationapp.entity.LiveInfoJson;
import com.velmemex.educationapp.entity.LiveStatusModel;
import com.velmemex.educationapp.entity.MemberID;
import com.velmemex.educationapp.entity.MessageModel;
import com.velmemex.educationapp.entity.MySelfInfo;
import com.velmemex.educationapp.entity.OnLineResponse;
import com.velmemex.educationapp.entity.OnLineStateModel;
import com.velmemex.educationapp.entity.VideoStatusRequestEntity;
import com.velmemex.educationapp.fragment.EvaluationFragment;
import com.velmemex.educationapp.fragment.LiveChatFragment;
import com.velmemex.educationapp.fragment.LiveCourseFragment;
import com.velmemex.educationapp.mInterface.LoginInterface;
import com.velmemex.educationapp.presenters.LiveHelper;
import com.velmemex.educationapp.presenters.LoginHelper;
import com.velmemex.educationapp.presenters.viewinface.LiveView;
import com.velmemex.educationapp.presenters.viewinface.LogoutView;
import com.velmemex.educationapp.response.BaseResponse;
import com.velmemex.educationapp.response.EnOrExVideoResponse;
import com.velmemex.educationapp.response.PassStateResponse;
import com.velmemex.educationapp.share.ShareActivity;
import com.velmemex.educationapp.utils.AndroidBug5497Workaround;
import com.velmemex.educationapp.utils.KeyBoardUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.kymjs.kjframe.ui.KJActivityStack;
import org.selreza.com.cn.BaseV4Fragment;
import org.selreza.com.cn.utils.CommonDialog;
import org.selreza.com.cn.utils.StatusBarCompat;

public class LiveActivity extends BaseLoginActivity implements LiveView, View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {
    private static final String TAG = "LiveActivity";
    /**
     * Static, so it is shared by every instance. initMyData fills it with a fixed value, and
     * initLiveSetting hands it to CurLiveInfo.setHostID.
     */
    private static String HOST_ID;
    /**
     * Static room number that initMyData copies from liveId, which getIntentInfo has already read.
     * If a later status reply changes liveId, this value stays the same.
     */
    private static int ROOM_NUM;
    private static final int WAHT1 = 10001;
    private static String PHONE_NUM = "";
    @BindView(R.id.activity_live_time_tip_tv)
    TextView tipTimeTv;
    @BindView(R.id.activity_live_tip_tv)
    TextView tipTv;
    @BindView(R.id.activity_message_viewpager)
    ViewPager liveViewpager;
    @BindView(R.id.activity_message_table_tv)
    TextView liveTableTv;
    @BindView(R.id.activity_message_evaluation_tv)
    TextView liveEvaluationTv;
    @BindView(R.id.activity_message_course_tv)
    TextView liveCourseTv;
    @BindView(R.id.activity_message_cursor_img)
    ImageView liveCursorImg;
    @BindView(R.id.activity_live_avrootview_rl)
    RelativeLayout avrootViewRl;
    @BindView(R.id.activity_live_av_root_view)
    AVRootView avRootView;
    @BindView(R.id.activity_live_full_img)
    ImageView fullImg;
    @BindView(R.id.live_tip_ll)
    LinearLayout tipLl;
    @BindView(R.id.activity_live_top_tip_img)
    ImageView tipImg;
    @BindView(R.id.activity_live_msg_ll)
    LinearLayout activityLiveMsgLl;
    @BindView(R.id.activity_live_no_video_LL)
    LinearLayout noLiveLl;
    @BindView(R.id.activity_live_loading_ll)
    LinearLayout loadingLl;
    /**
     * The pager adapter returns this as its page count, and startCursorAnimation divides the
     * screen width by it to get each tab's cursor step.
     */
    private static final int TABLE_COUNT = 2;
    @BindView(R.id.activity_live_title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.activity_live_share_img)
    ImageView shareImg;
    private LiveHelper mLiveHelper;
    /**
     * Tracks whether the video area fills the window. setFull, setHalf, setScreenFull and the
     * orientation listener change it, and the back key and the sub-view layout read it.
     */
    private boolean isFull = false;
    private AVVideoView avVideoView;
    /**
     * Set to true by the full-screen button so that the next matching sensor reading only updates
     * flags and does not undo the manual choice. The orientation listener clears it.
     */
    private boolean mClick = false;
    private boolean mClickLand = true;
    private boolean mClickPort = true;
    private List<ChatEntity> messageList;
    private ArrayList<ChatEntity> mTmpChatList;
    /**
     * Display size read once in initMyData while the screen is still portrait. In full mode
     * setSubViewSize uses the height as the horizontal extent, because the axes are swapped in
     * landscape.
     */
    float screenWidth, screenHeight;
    /**
     * Becomes true only after the first layout pass of the content view. Until then onGlobalLayout
     * ignores layout callbacks.
     */
    boolean mLayoutComplete = false;
    private ViewTreeObserver vto;
    private MessageAdapter messageAdapter;
    private List<String> staticFacesList;
    private int columns = 7;
    private int rows = 3;
    /**
     * False for 800 ms after each startTimer call. While false, the orientation listener ignores
     * readings, which stops a rotation from bouncing back at once.
     */
    private boolean isReady = false;
    private OrientationEventListener mOrientationListener;
    private GoogleApiClient client;
    private AVVideoView bigView;
    private AVVideoView smallView;
    private boolean isCameraOn;
    private boolean isScreenOn;
    /**
     * Records which source turned on last: 1 after a camera-video event, 0 after a screen-video
     * event. The small view's first-frame callback reads it to decide whether to swap views.
     */
    private int lastOpenDevice;
    /**
     * Set by either video view's first frame. If it is still false after the 20-second loading
     * timer, a live class is shown in the error state.
     */
    private boolean isFirstFrameRecved;
    private String path = "";
    private int courseId;
    private int liveId;
    private String shareLinkUrl = "";
    /**
     * Current state of the class. The intent and server replies use 0 (not started), 1 (live), 2
     * (paused) and 3 (ended). changeLiveStatus first stores its argument here, so the display code
     * 100 can stay in this field.
     */
    private int liveStatus;
    /**
     * Runs the status poll (runnable).
     */
    private Handler stateHandler;
    /**
     * Runs the periodic exit report (stateRunnable). The two handlers are kept apart so onDestroy
     * can remove each task on its own.
     */
    private Handler liveStateHandler;
    private String liveName = "";
    private String topTeaName = "";
    private String topTeaImg = "";
    private String topMessage = "";
    private String liveTime;
    private LiveChatFragment liveChatFragment;
    private LiveCourseFragment liveCourseFragment;
    private EvaluationFragment evaluationFragment;
    private int currIndex = 0;
    /**
     * Static, so the values outlive this activity. checkLastCourseStatus runs before getIntentInfo
     * overwrites them, so an exit report uses the section id of the previous instance.
     */
    private static int lastCourseId;
    private static int lastSectionId;
    /**
     * hasJoinRoom is set only when room entry succeeds and gates the SDK pause. hasEnterRoom
     * tracks whether the server has an open entry report. canCheckTeaStatus turns on after the
     * 20-second loading window. hasCreate comes from the intent.
     */
    private boolean hasJoinRoom;
    private boolean hasEnterRoom;
    private boolean canCheckTeaStatus;
    private boolean hasCreate;
    int roate = 90;

    // 轮询直播状态
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                checkVideoStateRequest();
            }
        }
    };

    /**
     * 300000 ms, so the periodic report runs every five minutes.
     */
    private int liveDuration = 300000;

    // 每隔 liveDuration 上报一次 type 1 的请求
    Runnable stateRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                liveStateHandler.postDelayed(this, liveDuration);
                exitVideoLive(1);
            }
        }
    };

    public String getTeacherName() {
        return topTeaName;
    }

    @Override
    public void setRootView() {
        super.setRootView();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live);
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_HIDE);
        AndroidBug5497Workaround.assistActivity(this);
    }

    @Override
    public void initData() {
        super.initData();
        stateHandler = new Handler();
        liveStateHandler = new Handler();
        getIntentInfo();
        initLiveSetting();
        getInstitutionPassState();
        initReceiver();
    }

    /**
     * Asks whether the user's institution pass is still valid. The reply comes back with flag 5,
     * and case 5 in requestJsonOnSucceed decides whether to join the room.
     */
    private void getInstitutionPassState() {
        setHttpParamsHead("http://api.course-platform.example/api/Account/CheckPassDate");
        InstitutionModel institutionModel = new InstitutionModel();
        institutionModel.setInstitutionId(ShareInfoUtils.getUserInstitutionId(shareUtil));
        setHttpParams(institutionModel);
        webHttpconnection.jsonPostValueRemoveCache("http://api.course-platform.example/api/Account/CheckPassDate", httpParams,
                5);
    }

    private void initLiveSetting() {
        // LiveHelper reports room events back to this activity through LiveView. It has to exist
        // before setStateChangeListener hands it the member-status listener below.
        mLiveHelper = new LiveHelper(this, this);
        // Starts the 800 ms orientation guard, and setPadding(false) sets up the half-screen title
        // padding before anything else is drawn.
        startTimer();
        setPadding(false);
        initMyData();
        initView();
        initBottomViewPager();
        setLayoutListener();
        setStateChangeListener();

        // Sets the local identity status to 0 before any room entry.
        MySelfInfo.getInstance().setIdStatus(0);

        // CurLiveInfo must hold the host and room number before joinRoom calls startEnterRoom.
        CurLiveInfo.setHostID(HOST_ID);
        CurLiveInfo.setRoomNum(ROOM_NUM);

        avRootView.setAutoOrientation(false);
    }

    /**
     * Starts room entry, and the result comes back in enterRoomComplete. The group event listener
     * is set again on each call, which replaces the earlier one on TIMManager.
     */
    private void joinRoom() {

        mLiveHelper.startEnterRoom();
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

        setMemberJoinListener();
    }

    /**
     * Gives the stream 20 s to load. After that the loading overlay hides, teacher-offline replies
     * start to count, and a class marked live with no frame yet goes to the error state (101).
     */
    private void setProgressBarTimer() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingLl.setVisibility(View.GONE);
                canCheckTeaStatus = true;
                if (!isFirstFrameRecved && liveStatus == 1) {
                    changeLiveStatus(101);
                }
            }
        }, 20000);

    }

    /**
     * Builds the status request from liveId and the stored user token. The reply comes back with
     * flag 3 and goes to setCheckStatusJson.
     */
    public void checkVideoStateRequest() {
        setHttpParamsHead("http://api.course-platform.example/api/Course/CheckVideoState");
        VideoStatusRequestEntity videoStatusEntity = new VideoStatusRequestEntity();
        videoStatusEntity.setSectionId(liveId);
        videoStatusEntity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        setHttpParams(videoStatusEntity);
        webHttpconnection.jsonPostValueRemoveCache("http://api.course-platform.example/api/Course/CheckVideoState", httpParams,
                3);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        noLiveLl.setVisibility(View.GONE);
        if (liveStatus == 0) {
            tipTv.setText(liveName);
            tipTimeTv.setText(getString(R.string.live_time_left)+ " " + (liveTime == null ? "" : liveTime));
        }
    }

    /**
     * Maps the stored state to a display code: 0 gives 100 (not started), 1 gives 6 (live), and
     * any other value gives 7 (ended).
     */
    public void setLiveStatus() {
        if (liveStatus == 0) {
            changeLiveStatus(100);
        } else if (liveStatus == 1) {
            changeLiveStatus(6);
        } else {
            changeLiveStatus(7);
        }
    }

    /**
     * Any group join or quit tip fetches the group details again, so the member count shown in the
     * chat fragment stays current.
     */
    private void setMemberJoinListener() {
        TIMManager.getInstance().setGroupEventListener(new TIMGroupEventListener() {
            @Override
            public void onGroupTipsEvent(TIMGroupTipsElem timGroupTipsElem) {
                switch (timGroupTipsElem.getTipsType()) {
                    case Join:
                        Log.i(TAG, "onGroupTipsEvent: Join");
                        getMemberNum();
                        break;
                    case Quit:
                        Log.i(TAG, "onGroupTipsEvent: Quit");
                        getMemberNum();
                        break;
                }
            }
        });


    }

    private void setStateChangeListener() {

        ILiveMemStatusLisenter roomMemStatusListener = new ILiveMemStatusLisenter() {
            @Override
            public boolean onEndpointsUpdateInfo(int eventid, String[] updateList) {
                switch (eventid) {
                    case 3:
                        //有画面
                        isCameraOn = true;
                        lastOpenDevice = 1;
                        Log.i(TAG, "onEndpointsUpdateInfo: TYPE_MEMBER_CHANGE_HAS_CAMERA_VIDEO");
                        break;
                    case 4:
                        //no画面
                        isCameraOn = false;
                        Log.i(TAG, "onEndpointsUpdateInfo: TYPE_MEMBER_CHANGE_NO_CAMERA_VIDEO");
                        break;
                    case 7:
                        //有画面
                        isScreenOn = true;
                        lastOpenDevice = 0;
                        Log.i(TAG, "onEndpointsUpdateInfo: TYPE_MEMBER_CHANGE_HAS_SCREEN_VIDEO");
                        break;
                    case 8:
                        //no画面
                        isScreenOn = false;
                        Log.i(TAG, "onEndpointsUpdateInfo: TYPE_MEMBER_CHANGE_NO_SCREEN_VIDEO");
                        getTeaOnlineState();
                        break;
                }


                return false;
            }
        };

        mLiveHelper.setRoomMemStatusListener(roomMemStatusListener);

    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        Log.i(TAG, "requestJsonOnSucceed: " + msgFlag + " -- " + json);
        super.requestJsonOnSucceed(json, msgFlag);
        switch (msgFlag) {
            case 3:
                setCheckStatusJson(json);
                break;
            case 1:
                // The entry reply is parsed and its code checked by ResultCode, and nothing else
                // is done with it.
                EnOrExVideoResponse enVideoResp = (EnOrExVideoResponse) getTByJsonString(json, EnOrExVideoResponse.class);
                if (enVideoResp != null && ResultCode.checkCode(enVideoResp.getResultCode(), aty)) {
                    if (enVideoResp.isMsg()) {
                    } else {
                    }
                }
                break;
            case 2:
                // A successful exit reply just breaks. A null or failed reply stops the
                // five-minute report loop.
                BaseResponse baseResponse = (BaseResponse) getTByJsonString(json, BaseResponse.class);
                if (baseResponse != null && ResultCode.checkCode(baseResponse.getResultCode(), aty)
                        && baseResponse.isMsg()) {
                    break;
                }
                liveStateHandler.removeCallbacks(stateRunnable);
                break;
            case 4:
                // If the teacher is offline while the class is live, and the 20-second loading
                // window has passed, the class goes to the error state 101.
                OnLineResponse resp = (OnLineResponse) getTByJsonString(json, OnLineResponse.class);
                if (resp != null && ResultCode.checkCode(resp.getResultCode(), aty)) {
                    if (resp.isMsg()) {
                        if (!resp.getInfo().isTeacherOnlineSatus()) {
                            if (liveStatus == 1 && canCheckTeaStatus) {
                                changeLiveStatus(101);
                            }
                        } else {
                        }
                    } else {
                    }
                }
                break;
            case 5:
                // A pass mark of 0 joins the room and starts polling after 300 ms. A mark of 1
                // shows the expiry dialog. Any other mark shows a toast. In both non-zero cases
                // chat input is turned off using style 7 and the loading overlay is hidden.
                PassStateResponse passStateResponse = (PassStateResponse) getTByJsonString(json,
                        PassStateResponse.class);
                if (passStateResponse != null && ResultCode.checkCode(passStateResponse.getResultCode(), aty)) {
                    if (passStateResponse.isMsg()) {
                        if (passStateResponse.getInfo().getMark() == 0) {

                            joinRoom();


                            stateHandler.postDelayed(runnable, 300);
                        } else if (passStateResponse.getInfo().getMark() == 1) {

                            showOutDateDlg();
                            liveChatFragment.setEditEnable(false, 7);
                            loadingLl.setVisibility(View.GONE);
                        } else {
                            ToastorByShort(R.string.no_play_tips);
                            liveChatFragment.setEditEnable(false, 7);
                            loadingLl.setVisibility(View.GONE);
                        }
                    }
                }
                break;
        }
    }

    private void showOutDateDlg() {
        // The dialog cannot be dismissed. Its button logs out of the live SDK, and both the
        // success and the failure callback open LoginActivity and close the dialog.
        final CommonDialog dialog = new CommonDialog(aty);
        dialog.show();
        dialog.setDialog_text("确定");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginHelper mLoginHeloper = new LoginHelper(aty, new LogoutView() {
                    @Override
                    public void logoutSucc() {
                        Log.i(TAG, "logoutSucc: Main");
                        startNextActivity(LoginActivity.class, true);
                        dialog.dismiss();
                    }

                    @Override
                    public void logoutFail() {
                        startNextActivity(LoginActivity.class, true);
                        dialog.dismiss();
                    }
                });
                mLoginHeloper.iLiveLogout();
            }
        });
        dialog.setCancel(false, getString(R.string.service_upto_date));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                setBack();
                handled = true;
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
                break;
        }
        return handled;
    }

    /**
     * In full screen, back only returns to half screen. Otherwise, if an entry report is open or
     * the intent carried hasCreate, an exit of type 2 is sent with a progress dialog before the
     * activity finishes.
     */
    private void setBack() {
        if (isFull) {
            setScreenFull(false);
        } else if (hasEnterRoom || hasCreate) {
            exitVideoLiveWithPro();
            outActivity();
        } else {
            outActivity();
        }
    }

    /**
     * Opens MainActivity first when the activity stack has none, so finishing does not leave the
     * user with no screen.
     */
    private void outActivity() {
        if (!mainIsCreate()) {
            startNextActivity(MainActivity.class);
        }
        finish();
    }

    private boolean mainIsCreate() {
        return KJActivityStack.create().findActivity(MainActivity.class) != null;
    }

    /**
     * The local liveStatus hides the field, so the switch acts on the server value. 0 polls again
     * after 1 s. 1 joins the room once, starts the 20-second timer, reports entry and shows live
     * through code 8. 2 shows paused through code 5. 3 shows ended through code 7.
     */
    private void setCheckStatusJson(String json) {
        Log.i(TAG, "setCheckStatusJson: " + json);
        CheckLiveStatusResponse statusInfo = (CheckLiveStatusResponse) getTByJsonString(json, CheckLiveStatusResponse.class);
        if (statusInfo != null && ResultCode.checkCode(statusInfo.getResultCode(), aty)) {
            if (statusInfo.isMsg()) {
                if (statusInfo.isMsg()) {
                    LiveStatusModel info = statusInfo.getInfo();
                    int liveStatus = info.getLiveStatus();

                    switch (liveStatus) {
                        case 0:
                            stateHandler.postDelayed(runnable, 1000);
                            break;
                        case 1:
                            if (!hasJoinRoom) {

                                joinRoom();
                                setProgressBarTimer();
                            }
                            enterVideoLive();
                            changeLiveStatus(8);
                            break;
                        case 2:
                            changeLiveStatus(5);
                            break;
                        case 3:
                            changeLiveStatus(7);
                            break;
                    }
                    // The share link is always refreshed. The other details are copied only when
                    // the intent gave no live name, and the waiting panel and pinned message are
                    // shown only when the class has not started.
                    shareLinkUrl = info.getShareLinkUrl();
                    if (liveName == null || liveName.isEmpty()) {
                        liveName = info.getLiveName();
                        liveId = info.getLiveId();
                        topTeaName = info.getTeacherName();
                        topTeaImg = info.getTeacherImg();
                        topMessage = info.getContent();
                        liveTime = info.getLiveTime();
                        if (liveStatus == 0) {
                            tipTv.setText(liveName);
                            tipTimeTv.setText(getString(R.string.live_time_left)+ " " + (liveTime == null ? ""
                                    : liveTime));
                            checkTopMsg();
                        }
                    }
                }
            }
        }
    }


    /**
     * checkLastCourseStatus must run before lastSectionId is overwritten. When the push-launch
     * flag is set, courseId is taken again from the pushContent JSON, which takes priority over
     * the CourseId extra.
     */
    private void getIntentInfo() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            checkLastCourseStatus(bundle);

            courseId = bundle.getInt("CourseId", 0);
            liveId = bundle.getInt("LiveId", 0);
            lastCourseId = courseId;
            lastSectionId = liveId;
            path = bundle.getString("LivePath");
            shareLinkUrl = bundle.getString("ShareLink");
            liveStatus = bundle.getInt("LiveStatus", 0);
            liveName = bundle.getString("LiveName");
            topTeaName = bundle.getString("TopTeacherName");
            topTeaImg = bundle.getString("TopTeacherImg");
            topMessage = bundle.getString("TopMessage");
            liveTime = bundle.getString("LiveTime");
            boolean isFromJPush = bundle.getBoolean("isFromJPush");
            if (isFromJPush) {
                Log.i(TAG, "getIntentInfo: " + bundle.getString("pushContent"));
                String liveJson = bundle.getString("pushContent");
                LiveCourseModel model = (LiveCourseModel) getTByJsonString(liveJson, LiveCourseModel.class);
                courseId = model.getCourseId();
            }
        }
    }

    /**
     * When the intent carries hasCreate, sends an exit report of type 2 for the previous section
     * under a progress dialog. Its reply uses flag 6.
     */
    private void checkLastCourseStatus(Bundle bundle) {

        hasCreate = bundle.getBoolean("hasCreate", false);
        if (hasCreate) {
            showProDialog(getString(R.string.exit_live));
            setHttpParamsHead("http://api.course-platform.example/api/User/ExitVideoLive");
            EnOrExVideoLive entity = new EnOrExVideoLive();
            entity.setToken(ShareInfoUtils.getUserToken(shareUtil));
            entity.setVideoId(lastSectionId);
            entity.setType(2);
            setHttpParams(entity);
            webHttpconnection.jsonPostValueRemoveCache("http://api.course-platform.example/api/User/ExitVideoLive", httpParams,
                    6);
        }
    }

    /**
     * Pins the teacher's top message in chat as a type "4" message with the teacher's name and
     * avatar. A null or empty message is skipped.
     */
    public void checkTopMsg() {
        if (topMessage != null && !topMessage.isEmpty()) {
            MessageModel messageModel = new MessageModel();
            messageModel.setType("4");
            messageModel.setMessage(topMessage);
            messageModel.setHeadImg(topTeaImg);
            messageModel.setNickName(topTeaName);
            liveChatFragment.showTopMessage(messageModel);
        }
    }

    /**
     * A runnable posted to the content view runs after its first layout, and only then are later
     * global-layout callbacks acted on. The listener is attached to the video container.
     */
    private void setLayoutListener() {
        FrameLayout content = (FrameLayout) this.findViewById(android.R.id.content);
        content.post(new Runnable() {
            @Override
            public void run() {
                mLayoutComplete = true;
                Log.e("LiveActivity", "content 布局完成");
            }
        });

        vto = avrootViewRl.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(this);
    }

    /**
     * In half screen the title bar moves down by the status bar height as well as the base
     * padding. In full screen the status bar is hidden, so only the base padding is used.
     */
    private void setPadding(boolean isFull) {
        if (isFull) {
            titleRl.setPadding(0, getResources().getDimensionPixelSize(R.dimen.px_to_dip_12), 0, 0);
        } else {
            titleRl.setPadding(0,
                    getResources().getDimensionPixelSize(R.dimen.px_to_dip_12) +
                            StatusBarCompat.getStatusBarHeight(aty), 0, 0);
        }
    }

    private void initMyData() {
        // The host id is fixed, and the room number is the section id taken from the intent.
        HOST_ID = "156";

        ROOM_NUM =  liveId ;
        PHONE_NUM = ShareInfoUtils.getUserPhone(shareUtil);
        messageList = new ArrayList<>();
        mTmpChatList = new ArrayList<>();

        screenWidth = getWidth();
        screenHeight = getHeight();

    }

    /**
     * Sets up the small video views at the bottom-right of the half-screen area. For example, with
     * a width of 1080, a left margin of 30 and a view width of 300, the X margin is 1080 - 30 -
     * 300 = 750. Y is the area height minus the small view's height and margin.
     */
    private void initView() {
        ILVLiveManager.getInstance().setAvVideoView(avRootView);


        avRootView.setGravity(0);
        avRootView.setSubMarginX(((int) screenWidth) - getResources().getDimensionPixelSize(R.dimen.small_area_marginLeft)
                - getResources().getDimensionPixelSize(R.dimen.small_area_width));
        avRootView.setSubMarginY(getResources().getDimensionPixelSize(R.dimen.avrootview_height)
                - getResources().getDimensionPixelSize(R.dimen.small_area_height)
                - getResources().getDimensionPixelSize(R.dimen.small_area_margin));
        avRootView.setSubPadding(getResources().getDimensionPixelSize(R.dimen.small_area_marginbetween));
        avRootView.setSubWidth(getResources().getDimensionPixelSize(R.dimen.small_area_width));
        avRootView.setSubHeight(getResources().getDimensionPixelSize(R.dimen.small_area_height));
        // Index 0 is the main view. avVideoView follows whichever view is in slot 0 after swaps,
        // so that setFull and setHalf resize the current main view.
        avVideoView = avRootView.getViewByIndex(0);
        avRootView.setSubCreatedListener(new AVRootView.onSubViewCreatedListener() {
            @Override
            public void onSubViewCreated() {

                toChangeRootView();
            }
        });

        getFragment();

    }

    /**
     * Creates each page fragment only once, so the same instances are reused on later calls. The
     * evaluation page is given courseId.
     */
    private void getFragment() {
        if (liveChatFragment == null) {
            liveChatFragment = LiveChatFragment.getInstance();
        }
        if (evaluationFragment == null) {
            evaluationFragment = EvaluationFragment.getInstance(courseId);
        }
        if (liveCourseFragment == null) {
            liveCourseFragment = LiveCourseFragment.getInstance(1);
        }
    }

    /**
     * Turns the first small view by 270 in full screen and back to 0 in half screen. In full
     * screen the margins use the portrait height as the width. For example, 1920 - 30 - 300 =
     * 1590.
     */
    private void setSubViewSize() {
        AVVideoView videoView = avRootView.getViewByIndex(1);
        videoView.setRotate(true);

        Log.i(TAG, "setFull: " + videoView.getPosLeft() + "  Top: " + videoView.getPosTop());
        Log.i(TAG, "setSubViewSize: " + isFull);
        if (isFull) {
            videoView.setRotation(270);
        } else {
            videoView.setRotation(0);
        }


        if (isFull) {
            avRootView.setSubMarginX(((int) screenHeight) - getResources().getDimensionPixelSize(R.dimen.small_area_marginLeft)
                    - getResources().getDimensionPixelSize(R.dimen.small_area_width));
            avRootView.setSubMarginY(((int) screenWidth) - getResources().getDimensionPixelSize(R.dimen.small_area_height)
                    - getResources().getDimensionPixelSize(R.dimen.small_area_margin));
        } else {
            avRootView.setSubMarginX(((int) screenWidth) - getResources().getDimensionPixelSize(R.dimen.small_area_marginLeft)
                    - getResources().getDimensionPixelSize(R.dimen.small_area_width));
            avRootView.setSubMarginY(getResources().getDimensionPixelSize(R.dimen.avrootview_height)
                    - getResources().getDimensionPixelSize(R.dimen.small_area_height)
                    - getResources().getDimensionPixelSize(R.dimen.small_area_margin));
        }
    }

    /**
     * Called from enterRoomComplete whether entry succeeded or not. Both views scale to fit. A
     * first frame from either view hides the loading overlay.
     */
    private void setVideoListener() {
        bigView = avRootView.getViewByIndex(0);
        bigView.setDiffDirectionRenderMode(BaseVideoView.BaseRenderMode.SCALE_TO_FIT);
        bigView.setSameDirectionRenderMode(BaseVideoView.BaseRenderMode.SCALE_TO_FIT);
        bigView.setVideoListener(new VideoListener() {
            @Override
            public void onFirstFrameRecved(int width, int height, int angle, String identifier) {
                Log.i(TAG, "onFirstFrameRecved: ");
                isFirstFrameRecved = true;
                loadingLl.setVisibility(View.GONE);
            }

            @Override
            public void onHasVideo(String identifier, int srcType) {
            }

            @Override
            public void onNoVideo(String identifier, int srcType) {
            }
        });
        smallView = avRootView.getViewByIndex(1);
        smallView.setVideoListener(new VideoListener() {
            @Override
            public void onFirstFrameRecved(int width, int height, int angle, String identifier) {
                Log.i(TAG, "onFirstFrameRecved: ");
                isFirstFrameRecved = true;
                loadingLl.setVisibility(View.GONE);
                // If both sources are on and the screen source was turned on last, the small view
                // is swapped into the main slot, and avVideoView is updated to point at it.
                if (isCameraOn && isScreenOn && lastOpenDevice == 0) {
                    avRootView.swapVideoView(0, 1);
                    avVideoView = avRootView.getViewByIndex(0);
                }
            }

            @Override
            public void onHasVideo(String identifier, int srcType) {
            }

            @Override
            public void onNoVideo(String identifier, int srcType) {
            }
        });
    }

    // 全屏显示
    private void setFull() {
        setPadding(true);
        hideKeyboard();
        isFull = true;

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        avrootViewRl.setLayoutParams(params);

        if (avVideoView == null) {
            avVideoView = avRootView.getViewByIndex(0);
        }
        avVideoView.setPosWidth(getWidth());
        avVideoView.setPosHeight(getHeight());
        //小屏
        fullImg.setImageResource(R.drawable.half_icon);

        setSubViewSize();
    }

    // 半屏显示
    private void setHalf() {
        setPadding(false);
        isFull = false;

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        params.height = getResources().getDimensionPixelOffset(R.dimen.avrootview_height);
        avrootViewRl.setLayoutParams(params);

        if (avVideoView == null) {
            avVideoView = avRootView.getViewByIndex(0);
        }

        avVideoView.setPosWidth(getWidth());
        avVideoView.setPosHeight(getResources().getDimensionPixelOffset(R.dimen.avrootview_height));

        fullImg.setImageResource(R.drawable.all_icon);

        setSubViewSize();
    }

    private void hideKeyboard() {
        KeyBoardUtil.hideKeyboard(aty);
    }


    /**
     * Angles from 0 to 45 or from 315 up count as portrait, and angles from 45 to 135 or 225 to
     * 315 count as landscape. Angles between 135 and 225 are ignored. After a button toggle
     * (mClick), one matching reading only updates flags. Otherwise the screen follows the device,
     * and startTimer adds a new 800 ms guard.
     */
    private final void startListener() {
        mOrientationListener = new OrientationEventListener(this) {

            @Override
            public void onOrientationChanged(int rotation) {
                Log.i(TAG, "onOrientationChanged: " + rotation);
                if (((rotation >= 0) && (rotation < 45)) || (rotation >= 315)) {
                    if (isReady) {
                        if (mClick) {
                            if (!isFull || mClickLand) {
                                mClickPort = true;
                                mClick = false;
                                isFull = false;
                            }
                        } else {
                            if (isFull) {
                                // 屏幕从横转向竖
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                setHalf();
                                isFull = false;
                                mClick = false;
                                startTimer();
                            }
                        }

                    }
                } else if ((((rotation >= 225) && (rotation <= 315)) || ((rotation >= 45) && (rotation <= 135)))) {
                    if (isReady) {
                        if (mClick) {
                            if (isFull || mClickPort) {
                                mClickLand = true;
                                mClick = false;
                                isFull = true;
                            }
                        } else {
                            if (!isFull) {

                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                setFull();
                                isFull = true;
                                mClick = false;
                                startTimer();
                            }
                        }
                    }
                }

            }
        };
        mOrientationListener.enable();
    }

    // 定时器
    private void startTimer() {

        isReady = false;
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                isReady = true; // 准备好了，到时间了
            }
        }, 800);
    }

    @Override
    public void onGlobalLayout() {
        Log.e("LiveActivity", "onGlobalLayout");
        if (mLayoutComplete) {
            onNavigationBarStatusChanged();
        }
    }


    /**
     * Sizes the main view to the current window again while in full screen, for example after the
     * navigation bar appears or hides. In half screen nothing is done.
     */
    protected void onNavigationBarStatusChanged() {

        Log.i(TAG, "onNavigationBarStatusChanged: " + getWidth());

        if (isFull) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            avrootViewRl.setLayoutParams(params);
            avVideoView.setPosWidth(getWidth());
            avVideoView.setPosHeight(getHeight());
        }
    }

    /**
     * Reads the display metrics each time, so the values follow the current orientation, unlike
     * the screenWidth and screenHeight saved once.
     */
    private int getWidth() {
        WindowManager windowManager = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    private int getHeight() {
        WindowManager windowManager = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Small views 1 to 9 can be dragged. A confirmed single tap swaps the tapped view with slot 0
     * and updates avVideoView to match.
     */
    private void toChangeRootView() {

        // 单击小窗口时与主画面交换
        for (int i = 1; i < 10; i++) {
            final int index = i;
            AVVideoView avRootView1 = avRootView.getViewByIndex(index);
            avRootView1.setDragable(true);
            avRootView1.setGestureListener(new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {// 普通单击
                    avRootView.swapVideoView(0, index);
                    avVideoView = avRootView.getViewByIndex(0);

                    return super.onSingleTapConfirmed(e);
                }
            });
        }


    }


    /**
     * The group id is liveId as text. Each returned group's member count is passed to the chat
     * fragment, and errors are only logged.
     */
    private void getMemberNum() {

        ArrayList<String> groupList = new ArrayList<String>();
        TIMValueCallBack<List<TIMGroupDetailInfo>> cb = new TIMValueCallBack<List<TIMGroupDetailInfo>>() {
            @Override
            public void onError(int code, String desc) {
                Log.d(TAG, "groupId: ");
            }
            @Override
            public void onSuccess(List<TIMGroupDetailInfo> infoList) {
                for(TIMGroupDetailInfo info : infoList){
                    Log.d(TAG, "groupId: " + info.getGroupId() + " group name: " + info.getGroupName()
                            + " group owner: " + info.getGroupOwner() + " group create time: " + info.getCreateTime()
                            + " group last info time: " + info.getLastInfoTime() + " group last msg time: " + info.getLastMsgTime()
                            + " group member num: " + info.getMemberNum());
                    liveChatFragment.setMemberTv(info.getMemberNum());
                }
            }
        };

        String groupId = String.valueOf(liveId);
        groupList.add(groupId);
        TIMGroupManager.getInstance().getGroupDetailInfo(groupList, cb);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("bd_sxb_exit");
        filter.addAction("ToLoginIn");

        registerReceiver(recv, filter);
        ILiveRoomManager.getInstance().onResume();
        hideKeyboard();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(recv);
        // The SDK room pause runs only after a successful join. onResume calls the SDK resume
        // every time.
        if (hasJoinRoom){
            ILiveRoomManager.getInstance().onPause();
        }
    }

    /**
     * After a successful login the activity joins the room again and sends the entry report. A
     * login error only hides the progress dialog.
     */
    private void initReceiver() {
        loginInterface = new LoginInterface() {
            @Override
            public void loginSucceed() {
                dissmissProDialog();
                joinRoom();
                enterVideoLive();
            }

            @Override
            public void loginError(String errorMsg) {
                Log.d(TAG, "loginError: " + errorMsg);
                dissmissProDialog();
            }
        };

        recv = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Both broadcasts end the room session and clear hasEnterRoom, so a later entry
                // report is not skipped. Only "bd_sxb_exit" also asks the user whether to log in
                // again.
                if (intent.getAction().equals("bd_sxb_exit")) {
                    hasEnterRoom = false;
                    mLiveHelper.startExitRoom();
                    showAleDialog(R.string.not_login, R.string.go_on_login, R.string.out_login,
                            1);
                } else if (intent.getAction().equals("ToLoginIn")){
                    hasEnterRoom = false;
                    mLiveHelper.startExitRoom();
                }
            }
        };
    }

    //当前用户退出房间
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stateHandler.removeCallbacks(runnable);
        liveStateHandler.removeCallbacks(stateRunnable);
        mLiveHelper.startExitRoom();
        CurLiveInfo.setMembers(0);
        CurLiveInfo.setAdmires(0);
        CurLiveInfo.setCurrentRequestCount(0);
        avRootView.clearUserView();
        mLiveHelper.onDestory();
    }

    @Override
    public void enterRoomComplete(int id_status, boolean succ) {
        Log.i(TAG, "onFirstFrameRecved: enter");
        AVVideoView videoView = avRootView.getViewByIndex(0);
        videoView.setRotate(true);

        if (succ) {
            hasJoinRoom = true;
            if (id_status != 1){
                mLiveHelper.sendGroupCmd(1, "");
            }
        }
        setVideoListener();
    }

    @Override
    public void quiteRoomComplete(int id_status, boolean succ, LiveInfoJson liveinfo) {
        Log.d(TAG, "quiteRoomComplete: ");
        if (isTaskRoot()) {
            setScreenFull(false);
            Log.d(TAG, "quiteRoomComplete: isTaskRoot");
        }
        if (liveStatus == 1){
            Log.d(TAG, "quiteRoomComplete: liveStatus = 1");
        }
    }

    @Override
    public void showInviteDialog() {
        Log.d(TAG, "showInviteDialog: ");
    }

    @Override
    public void refreshText(String text, String name) {
        if (text != null){
            refreshTextListView(name, text, 0);
        }
    }

    @Override
    public void refreshThumbUp() {
        Log.d(TAG, "refreshThumbUp: ");
    }

    @Override
    public void changeCtrlView(boolean bVideoMember) {

    }

    @Override
    public boolean showInviteView(String id) {
        Log.d(TAG, "showInviteView: ");
        return false;
    }

    @Override
    public void cancelInviteView(String id) {
        Log.d(TAG, "cancelInviteView: ");
    }

    @Override
    public void cancelMemberView(String id) {
        Log.d(TAG, "cancelMemberView: ");
    }

    @Override
    public void memberJoin(String id, String name) {
        Log.i(TAG, "memberJoin: ");
        refreshTextListView(TextUtils.isEmpty(name) ? id:name, "join live", 1);
    }

    @Override
    public void hideInviteDialog() {
        Log.d(TAG, "hideInviteDialog: ");
    }

    @Override
    public void pushStreamSucc(ILivePushRes streamRes) {

    }

    @Override
    public void stopStreamSucc() {
        Log.d(TAG, "stopStreamSucc: ");
    }

    @Override
    public void startRecordCallback(boolean isSucc) {
        Log.d(TAG, "startRecordCallback: ");
    }

    @Override
    public void stopRecordCallback(boolean isSucc, List<String> files) {
        Log.d(TAG, "stopRecordCallback: ");
    }

    @Override
    public void hostLeave(String id, String name) {
        Log.d(TAG, "hostLeave: ");
        refreshTextListView("host", "leave for a while", 3);
    }

    @Override
    public void hostBack(String id, String name) {
        Log.d(TAG, "hostBack: ");
        refreshTextListView(TextUtils.isEmpty(name) ? id:name, "is back", 4);
    }

    @Override
    public void refreshMember(ArrayList<MemberID> memlist) {
        Log.d(TAG, "refreshMember: ");
    }

    @Override
    public void linkRoomReq(String id, String name) {

    }

    @Override
    public void linkRoomAccept(String id, String strRoomId) {

    }

    /**
     * Plain text is wrapped as a message with a fixed host nickname. Text starting with "{" is
     * parsed as a JSON MessageModel. Types 0 and 1 are added to chat, 2 and 3 also restyle the
     * input, and 4 pins the message or unpins it when empty. Any other type goes to
     * changeLiveStatus.
     */
    public void refreshTextListView(String name, String context, int type) {
        Log.i(TAG, "refreshTextListView: " + context);
        MessageModel messageModel = new MessageModel();
        if (type == 1){
            Log.i(TAG, "refreshTextListView: member join");
        }else {
            if (!context.startsWith("{")) {
                messageModel.setMessage(context);
                messageModel.setNickName("主播");
            } else {
                messageModel = JSON.parseObject(context, MessageModel.class);
            }
            int msgType = Integer.valueOf(messageModel.getType());
            // Type 7 first leaves full screen. It then falls to the final branch, so
            // changeLiveStatus(7) also marks the class ended.
            if (msgType == 7){
                setScreenFull(false);
            }
            if (msgType == 0){
                liveChatFragment.addListMember(messageModel);
            }else if (msgType == 1){
                liveChatFragment.addListMember(messageModel);
            } else if (msgType == 2 || msgType == 3){
                liveChatFragment.setEditStyle(messageModel);
                liveChatFragment.addListMember(messageModel);
            } else if (msgType == 4){
                if (messageModel.getMessage().isEmpty()){
                    liveChatFragment.hideTopMessage();
                }else {
                    liveChatFragment.showTopMessage(messageModel);
                }
            } else {
                changeLiveStatus(msgType);
            }
        }
    }
    /**
     * Display codes are turned back into stored states. For example, 8 gives 1 after an entry
     * report, 5 gives 2, and 7 and 101 give 3. Code 100 stays as stored, and so does any code
     * without a case.
     */
    private void changeLiveStatus(int msgType) {
        Log.i(TAG, "changeLiveStatus: " + msgType);
        liveStatus = msgType;
        switch (msgType) {
            // Falls through to case 6 on purpose, so a class found live also reports entry.
            // enterVideoLive does nothing after the first entry.
            case 8:
                enterVideoLive();
                // 继续执行 case 6
            case 6:
                liveStatus = 1;
                noLiveLl.setVisibility(View.GONE);
                liveChatFragment.setEditEnable(true, msgType);
                liveChatFragment.setNoLiveShow(false);
                break;
            case 5:
                enterVideoLive();
                liveStatus = 2;
                noLiveLl.setVisibility(View.VISIBLE);
                tipLl.setVisibility(View.GONE);
                tipImg.setImageResource(R.drawable.icon_live_pause);
                liveChatFragment.setEditEnable(true, msgType);
                liveChatFragment.setNoLiveShow(false);
                break;
            case 7:
                liveStatus = 3;
                // An exit report of type 2 closes the entry and clears hasEnterRoom, so the next
                // periodic run sends nothing.
                exitVideoLive(2);
                noLiveLl.setVisibility(View.VISIBLE);
                tipLl.setVisibility(View.GONE);
                tipImg.setImageResource(R.drawable.icon_live_end);
                liveChatFragment.setEditEnable(false, msgType);
                liveChatFragment.setNoLiveShow(false);
                break;
            case 100:
                noLiveLl.setVisibility(View.VISIBLE);
                tipLl.setVisibility(View.VISIBLE);
                tipImg.setImageResource(R.drawable.icon_live_notstart);
                liveChatFragment.setEditEnable(false, 7);
                liveChatFragment.setNoLiveShow(true);
                break;
            case 101:
                liveStatus = 3;
                noLiveLl.setVisibility(View.VISIBLE);
                tipLl.setVisibility(View.GONE);
                tipImg.setImageResource(R.drawable.icon_live_pause);
                liveChatFragment.setEditEnable(false, 7);
                liveChatFragment.setNoLiveShow(true, getString(R.string.live_error));

                break;
        }
    }


    @OnClick({R.id.activity_live_back_img, R.id.activity_live_full_img, R.id.activity_message_course_tv,
            R.id.activity_message_evaluation_tv, R.id.activity_message_table_tv, R.id.activity_live_share_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_live_back_img:
                setBack();
                break;
            case R.id.activity_live_full_img:
                mClick = true;
                if (!isFull) {
                    if (liveStatus == 1 || liveStatus == 2) {
                        setScreenFull(isFull ? false : true);
                    }
                } else {
                    setScreenFull(isFull ? false : true);
                }
                mClickLand = false;
                break;
            case R.id.activity_message_table_tv:
                setViewPagerTo(0);
                break;
            case R.id.activity_message_evaluation_tv:
                setViewPagerTo(1);
                break;
            case R.id.activity_message_course_tv:
                setViewPagerTo(2);
                break;
            case R.id.activity_live_share_img:
                toShare();
                break;
        }
    }

    /**
     * The requested orientation is set first, and then the layout is rebuilt to match.
     */
    private void setScreenFull(boolean isToFull) {
        if (isToFull) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            setFull();
            isFull = isToFull;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setHalf();
            isFull = isToFull;
        }
    }

    private void setViewPagerTo(int page) {
        liveViewpager.setCurrentItem(page);
    }


    private void initBottomViewPager() {
        liveViewpager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        liveViewpager.addOnPageChangeListener(myListener);
    }

    private ViewPager.OnPageChangeListener myListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            startCursorAnimation(position);
            hideKeyboard();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    /**
     * The cursor moves from one tab step to another. For example, with a width of 1080 and 2 tabs
     * each step is 540, so going from tab 0 to tab 1 moves it from 0 to 540. fillAfter keeps it
     * where it stops.
     */
    private void startCursorAnimation(int position) {
        int one = (int) (screenWidth / TABLE_COUNT);
        Animation animation = new TranslateAnimation(one * currIndex, one * position, 0, 0);
        currIndex = position;
        animation.setFillAfter(true);
        animation.setDuration(300);
        liveCursorImg.startAnimation(animation);
        setTableTv(position);
    }

    private void setTableTv(int position) {
        resetTableTvColor();
        switch (position) {
            case 0:
                setTableTvByColor(liveTableTv);
                break;
            case 1:
                setTableTvByColor(liveEvaluationTv);
                break;
            case 2:
                setTableTvByColor(liveCourseTv);
                break;
        }
    }

    private void resetTableTvColor() {
        liveTableTv.setTextColor(ContextCompat.getColor(aty, R.color.main_fragment_ranking_text_corlor));
        liveEvaluationTv.setTextColor(ContextCompat.getColor(aty, R.color.main_fragment_ranking_text_corlor));
        liveCourseTv.setTextColor(ContextCompat.getColor(aty, R.color.main_fragment_ranking_text_corlor));
    }

    private void setTableTvByColor(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(aty, R.color.live_baoming));
    }

    /**
     * getCount returns TABLE_COUNT (2), so the pager shows only positions 0 (chat) and 1
     * (evaluation).
     */
    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseV4Fragment fg = null;
            switch (position) {
                case 0:
                    fg = liveChatFragment;
                    break;
                case 1:
                    fg = evaluationFragment;
                    break;
                case 2:
                    fg = liveCourseFragment;
            }
            return fg;
        }

        @Override
        public int getCount() {
            return TABLE_COUNT;
        }
    }

    /**
     * Without a share link only a toast is shown. Otherwise the share text is built from the app
     * name, fixed text and the live name.
     */
    private void toShare() {
        if (TextUtils.isEmpty(shareLinkUrl)) {
            ToastorByShort(R.string.share_tips);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("ShareLink", shareLinkUrl);
            bundle.putString("ShareTitle", getString(R.string.app_name));
            bundle.putString("ShareContent", getString(R.string.app_name) + getString
                    (R.string.book_title1) + liveName + getString(R.string.book_title2));
            startNextActivity(bundle, ShareActivity.class);
        }
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    private void setBtnShow(boolean isShow) {
        titleRl.setVisibility(isShow ? View.VISIBLE : View.GONE);
        fullImg.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the first call sends the entry report (flag 1) and starts the five-minute report loop.
     * Later calls just keep hasEnterRoom set to true.
     */
    private void enterVideoLive() {
        if (!hasEnterRoom) {
            liveStateHandler.postDelayed(stateRunnable, liveDuration);
            setHttpParamsHead("http://api.course-platform.example/api/User/EnterVideoLive");
            EnOrExVideoLive entity = new EnOrExVideoLive();
            entity.setToken(ShareInfoUtils.getUserToken(shareUtil));
            entity.setVideoId(liveId);
            entity.setTrainingInstitutionId(ShareInfoUtils.getUserInstitutionId(shareUtil));
            setHttpParams(entity);
            webHttpconnection.jsonPostValueRemoveCache("http://api.course-platform.example/api/User/EnterVideoLive", httpParams,
                    1);
        }
        hasEnterRoom = true;
    }

    /**
     * Does nothing unless an entry report is open. Type 1 is the periodic report and leaves the
     * entry open. Type 2 closes it. Both use flag 2 for the reply.
     */
    private void exitVideoLive(int type) {
        if (hasEnterRoom) {
            if (type == 2) {
                hasEnterRoom = false;
            }
            setHttpParamsHead("http://api.course-platform.example/api/User/ExitVideoLive");
            EnOrExVideoLive entity = new EnOrExVideoLive();
            entity.setToken(ShareInfoUtils.getUserToken(shareUtil));
            entity.setVideoId(liveId);
            entity.setType(type);
            setHttpParams(entity);
            webHttpconnection.jsonPostValueRemoveCache("http://api.course-platform.example/api/User/ExitVideoLive", httpParams,
                    2);
        }
    }

    private void exitVideoLiveWithPro() {
        showProDialog(getString(R.string.exit_live));
        exitVideoLive(2);
    }

    /**
     * Asks the server whether the teacher is online for this section. Case 4 of
     * requestJsonOnSucceed handles the reply.
     */
    private void getTeaOnlineState() {
        setHttpParamsHead("http://api.course-platform.example/api/Account/GetTeacherStatus");
        OnLineStateModel entity = new OnLineStateModel();
        entity.setSectionId(liveId);
        setHttpParams(entity);
        webHttpconnection.jsonPostValueRemoveCache("http://api.course-platform.example/api/Account/GetTeacherStatus", httpParams,
                4);
    }


}
