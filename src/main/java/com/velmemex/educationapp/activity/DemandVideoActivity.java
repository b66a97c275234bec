/*
 * Plays one course's video and shows the course list, a brief and an evaluation page in three
 * swipeable tabs below the player. initData reads the course id and user settings, and initWidget
 * (which needs those settings) sizes the player and requests the course info. The first response
 * builds the tab fragments. A broadcast carrying a path and start second then loads the video,
 * which starts once buffering passes 50%. For audition courses, a background Timer checks the
 * position each second and posts to mHandler, which pauses playback and offers the purchase. In
 * full screen, vertical drags change volume or brightness. Leaving by either back route submits
 * progress and cancels the timer.
 */
package com.velmemex.educationapp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.TopTitleLy;
import com.velmemex.educationapp.activity.model.UserSettingModel;
import com.velmemex.educationapp.adapter.model.DemandCourseInfoModel;
import com.velmemex.educationapp.adapter.model.DemandCourseWareInfoModel;
import com.velmemex.educationapp.download.DownloadManager;
import com.velmemex.educationapp.download.DownloadService;
import com.velmemex.educationapp.fragment.FragmentCourseBrief;
import com.velmemex.educationapp.fragment.FragmentCourseEvaluation;
import com.velmemex.educationapp.fragment.FragmentCourseList;
import com.velmemex.educationapp.preference.UserManagerSettingInfo;
import com.velmemex.educationapp.request.DemandRequest;
import com.velmemex.educationapp.response.DemandCourseModel;
import com.velmemex.educationapp.response.SelectResponse;
import com.velmemex.educationapp.util.CommonDialog;
import com.velmemex.educationapp.utils.DpToPx;
import com.velmemex.educationapp.util.SysConfig;

import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.ChuangkouListener;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.QuanpingListener;
import io.vov.vitamio.widget.VideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.selreza.com.cn.BaseV4Fragment;

/**
 * 点播课程详情（课程类型为视频）
 */
@SuppressLint("NewApi")
public class DemandVideoActivity extends BaseTPActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener, QuanpingListener, ChuangkouListener {

    /**
     * Action the receiver registers for in onStart; a sender uses it to pass a video path and
     * start position with flag 1.
     */
    public static final String ACTION_NAME = "myDemand";
    /**
     * Request code used when opening DownloadActivity from the title bar's right-hand button.
     */
    public static final int REQUESTCODE = 10001;
    /**
     * onActivityResult refreshes the course list whenever this result code comes back, whatever
     * the request code was.
     */
    public static final int RESULTCODE = 10002;

    @Bind(R.id.demand_include)
    TopTitleLy includeLl;
    /**
     * Public so that other classes can drive the player directly.
     */
    @Bind(R.id.demand_video_surface_view)
    public VideoView videoView;
    @Bind(R.id.demand_video_loading_ll)
    LinearLayout loadingLL;
    @Bind(R.id.demand_video_rl)
    RelativeLayout videoRl;
    @Bind(R.id.demand_video_content_rl)
    RelativeLayout contentRl;
    //音量 亮度
    @Bind(R.id.demandvideo_operation_volume_brightness_fl)
    FrameLayout volume_brightness_rl;
    @Bind(R.id.demand_video_operation_bg)
    ImageView operationBg;
    @Bind(R.id.demand_video_operation_percent)
    ImageView operationPercent;
    @Bind(R.id.demand_video_tab1_tv)
    TextView briefTv;
    @Bind(R.id.demand_video_tab2_tv)
    TextView corseTv;
    @Bind(R.id.demand_video_tab3_tv)
    TextView evaluationTv;
    @Bind(R.id.demand_video_cursor_img)
    ImageView cursorImg;
    @Bind(R.id.demand_video_viewpager)
    ViewPager viewPager;
    @Bind(R.id.can_listen_rl)
    RelativeLayout canListenRl;
    @Bind(R.id.listen_into_shopping_car)
    ImageView toShoppingCarImg;
    @Bind(R.id.course_price_tv)
    TextView priceTv;
    //未开启自动播放时显示的播放图标
    @Bind(R.id.demand_no_play_img)
    ImageView noPlayImg;
    /**
     * The three tab fragments exist only after a successful course info response; until then they
     * are null.
     */
    private FragmentCourseBrief courseBriefFrag;
    private FragmentCourseEvaluation courseEvaluationFrag;
    private FragmentCourseList courseListFrag;
    //手势：调节亮度和音量
    private GestureDetector mGestureDetector;
    /**
     * 音频管理
     */
    private AudioManager mAudioManager;
    /**
     * 最大声音
     */
    private int mMaxVolume;
    /**
     * 当前声音
     */
    private int mVolume = -1;
    /**
     * 当前亮度
     */
    private float mBrightness = -1f;
    private MyBroadcastReceiver myBroadcastReceiver;
    private MediaController mediaController;
    private AlertDialog dialog;
    //传入参数
    public int courseId;
    /**
     * Set once playback has begun or the selected courseware has no video; onStart resumes only
     * when it is true, and progress is submitted on exit only when it is true.
     */
    public boolean isStart;
    public DownloadManager downloadManager;
    public UserSettingModel userSettingModel;
    private List<DemandCourseWareInfoModel> wareList;
    /**
     * Width in pixels of the tab cursor bitmap, used to center the cursor under each third of the
     * screen.
     */
    private int bmpW;
    private boolean hasPraOrExam;

    //显示时间
    private final int volume_brightness_showtime = 2500;
    //是否全屏
    private boolean isFullScreen = false;
    private boolean isPause = false;

    //滑动条
    private int offset = 0;
    /**
     * Index of the tab the cursor currently sits under; the next page animation starts from this
     * index.
     */
    private int currIndex = 0;
    /**
     * Set once the player is prepared.
     */
    private boolean isPrepared = false;
    private long lastPosition = 0;
    public long videoSpeed = 0;
    /**
     * Start position in milliseconds for the next video, taken from the broadcast's seconds value
     * times 1000 and used in the seekTo call made when buffering passes 50%.
     */
    public long videoSpeed1 = 0;
    public long videoLong = 0;
    /**
     * True once a course info response reports success.
     */
    public boolean isSuccess = false;
    /**
     * 判断简介和评价Fragment加载顺序
     */
    public boolean courseBriefFragmentBuild = false;


    /**
     * Audition flag from the server; when true, the price bar is shown and playback is capped by
     * the audition timer.
     */
    private boolean IsAudition = false;
    /**
     * 判断是否加载过最后学习记录
     */
    public boolean LastStudyType = false;
    /**
     * Background timer for the audition limit; null when none is running, and setTimerCanel
     * cancels it and sets it back to null.
     */
    private Timer timer = null;
    /**
     * Once true, no further audition timer is created in this activity, even after setTimerCanel
     * has cleared the timer.
     */
    private boolean hasCreated = false;
    /**
     * Course image address from the starting intent; null if the extra is absent.
     */
    public String courseImgUrl = "";


    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_demand_video);
        // Binding must follow setContentView, because the generated binder looks up each view in
        // the layout that was just inflated.
        ButterKnife.bind(this);
        if (!LibsChecker.checkVitamioLibs(this)) {
            return;
        }
    }

    @Override
    public void initData() {
        // initWidget later reads userSettingModel, so this method must run before it.
        super.initData();
        isStart = false;
        myBroadcastReceiver = new MyBroadcastReceiver();
        userSettingModel = UserManagerSettingInfo.GetUserSettingModel(getApplicationContext());
        Intent intent = getIntent();
        // A missing extra gives course id 0, which is then sent unchanged in the course info
        // request.
        courseId = intent.getIntExtra("courseId", 0);
        hasPraOrExam = intent.getBooleanExtra("hasPraOrExam", false);
        courseImgUrl = intent.getStringExtra("courseImg");
        // An already assigned manager is kept rather than fetched again.
        if (downloadManager == null) {
            downloadManager = DownloadService.getDownloadManager(aty);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Must run first: it creates mAudioManager and mGestureDetector and gives the player its
        // portrait size.
        initVideoView();
        initImageView();
        includeLl.setBack(aty.getResources().getColor(R.color.white), aty.getResources().getColor(R.color.black));
        includeLl.setDownShow();
        includeLl.setTitle("课程详情");
        setBackClick();
        loadingLL.setVisibility(View.GONE);
        // The idle play icon is shown when auto-play is off, and onInfo hides it again when
        // buffering starts.
        if (!userSettingModel.isAutoPlay()) {
            noPlayImg.setVisibility(View.VISIBLE);
        }
        if (internet.isWIFI()) {
            getCourseInfo();
        } else {
            showInternetDialog();
        }
        setDownBtnClick();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULTCODE:
                courseListFrag.upDateAdapter();
                break;
        }
    }

    private void setDownBtnClick() {
        includeLl.nextLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(aty, DownloadActivity.class);
                startActivityForResult(intent, REQUESTCODE);
            }
        });
    }

    /**
     * Sends the course id and the stored user id (0 if none is stored) as a JSON body; the reply
     * arrives in requestJsonOnSucceed with flag 1.
     */
    private void getCourseInfo() {
        DemandRequest demandRequest = new DemandRequest();
        demandRequest.setCourseId(courseId);
        demandRequest.setUserId((int) sharedPreferencesUtil.getData("userId", 0));
        httpParams.putJsonParams(getJsonStringByObject(demandRequest));
        Log.i("tag", httpParams.getJsonParams());
        webHttpconnection.jsonPostValueRemoveCache("http://api.example/api/course/getCourseForApp", httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        switch (msgFlag) {
            case 1:
                Log.i("tag", json);
                DemandCourseModel courseModel = getTByJsonString(json, DemandCourseModel.class);
                if (courseModel.isMsg()) {
                    isSuccess = true;
                    DemandCourseInfoModel model = courseModel.getInfo();
                    IsAudition = model.isIsAudition();
                    // Audition courses show the buy bar with the price; for all other courses the
                    // bar is hidden.
                    if (IsAudition) {
                        canListenRl.setVisibility(View.VISIBLE);
                        priceTv.setText("￥" + model.getCoursePrice());
                    } else {
                        canListenRl.setVisibility(View.GONE);
                    }
                    LastStudyType = model.isLastStudyType();
                    // A fresh list is built on every response, so an empty courseware list from
                    // the server gives the list fragment an empty list.
                    wareList = new ArrayList<DemandCourseWareInfoModel>();
                    if (model.getCourseWareList().size() != 0) {
                        wareList.addAll(model.getCourseWareList());
                    }
                    getFragment();
                } else {
                    ToastorByShort(courseModel.getMessage());
                }
                break;
            case 2:
                SelectResponse selectResponse = getTByJsonString(json, SelectResponse.class);
                if (selectResponse.isMsg()) {
                    Intent intent = new Intent(aty, ShoppingCarActivity.class);
                    startActivity(intent);
                    // The timer is cancelled before finishing so that its task no longer posts to
                    // mHandler after the activity has gone.
                    setTimerCanel();
                    finish();
                } else {
                    ToastorByShort("操作失败，请重新操作");
                }
                break;
        }
    }

    /**
     * The list fragment gets this activity, the courseware list and the audition flag before the
     * pager adapter is attached, so the adapter never hands out a null page.
     */
    private void getFragment() {
        courseBriefFrag = new FragmentCourseBrief();
        courseEvaluationFrag = new FragmentCourseEvaluation();
        courseListFrag = FragmentCourseList.getInstance(this, wareList, IsAudition);
        initViewPager();
    }

    /**
     * Confirming fetches the course info; cancelling closes the activity.
     */
    private void showInternetDialog() {
        dialog = new AlertDialog.Builder(aty).setIcon(R.drawable.warning).setTitle("您现在未处于WIFI环境，确定要观看视频吗")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        getCourseInfo();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        finish();
                    }
                }).create();
        dialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_NAME);
        registerReceiver(myBroadcastReceiver, intentFilter);
        if (isStart) {
            videoView.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(myBroadcastReceiver);
        videoView.pause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isFullScreen = true;
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            contentRl.setVisibility(View.GONE);
            includeLl.setVisibility(View.GONE);

            // 得到当前屏幕的像素比例
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int mSurfaceViewWidth = dm.widthPixels;
            int mSurfaceViewHeight = dm.heightPixels;

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp2.width = mSurfaceViewWidth;
            lp2.height = mSurfaceViewHeight;

            videoView.setLayoutParams(lp2);
            videoRl.setLayoutParams(lp);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            isFullScreen = false;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            includeLl.setVisibility(View.VISIBLE);
            contentRl.setVisibility(View.VISIBLE);

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int mSurfaceViewWidth = dm.widthPixels;
            int mSurfaceViewHeight = dm.heightPixels;

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.width = mSurfaceViewWidth;
            lp.height = mSurfaceViewHeight * 1 / 3;

            videoView.setLayoutParams(lp);

            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp2.width = mSurfaceViewWidth;
            lp2.height = mSurfaceViewHeight * 1 / 3;
            videoRl.setLayoutParams(lp2);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }

    // 竖屏
    @Override
    public void chuankou() {
        // Called by the media controller's window-mode button; the requested orientation then
        // reaches onConfigurationChanged, which restores the portrait layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    // 横屏
    @Override
    public void quanPing() {
        // Called by the media controller's full-screen button; the resulting orientation change
        // switches the layout to full screen in onConfigurationChanged.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                noPlayImg.setVisibility(View.GONE);
                if (videoView.isPlaying()) {
                    loadingLL.setVisibility(View.GONE);
                } else {
                    loadingLL.setVisibility(View.VISIBLE);
                }

                mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        // Example: after a broadcast with speed 90, videoSpeed1 is 90000, so the
                        // first update at 50% or more while the video is not playing seeks to the
                        // 90-second point and starts.
                        if (percent >= 50) {
                            if (!videoView.isPlaying()) {
                                Log.i("demand", "start:" + percent);
                                videoView.seekTo(videoSpeed1);
                                videoView.start();
                                isStart = true;
                                if (IsAudition) {
                                    if (!hasCreated && timer == null) {
                                        timer = new Timer();
                                        timer.schedule(new mTask(), 0, 1000);
                                        hasCreated = true;
                                    }
                                }
                            }
                            loadingLL.setVisibility(View.GONE);
                        }
                    }
                });

                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                // When buffering ends, playback counts as started even if the 50% update never
                // came.
                isStart = true;
                loadingLL.setVisibility(View.GONE);
                break;
        }
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    /**
     * Only flag 1 is handled; any other flag, or a missing one (read as 0), is ignored.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int step = intent.getIntExtra("flag", 0);
            switch (step) {
                case 1:
                    long speed = intent.getLongExtra("videoSpeed", 0);
                    Log.i("demand", "speed:" + speed);
                    String url = intent.getStringExtra("path");
                    Log.i("demand", "path:" + url);
                    setVideoSpeed(url, speed);
                    break;
            }
        }
    }

    /**
     * percent is the upward drag since the gesture began, as a fraction of the window height. The
     * starting volume is captured once per gesture (-1 means not yet captured), so the result is
     * not applied twice. Example: with a maximum of 15, a start of 5 and percent 0.2, index = 3 +
     * 5 = 8, and the bar width becomes the full width * 8 / 15. The result is clamped to the range
     * 0 to max.
     */
    private void onVolumeSlide(float percent) {
        if (mVolume == -1) {
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolume < 0)
                mVolume = 0;

            // 显示
            operationBg.setImageResource(R.drawable.video_volumn_bg);
            volume_brightness_rl.setVisibility(View.VISIBLE);
        }

        int index = (int) (percent * mMaxVolume) + mVolume;
        if (index > mMaxVolume) {
            index = mMaxVolume;
        } else if (index < 0) {
            index = 0;
        }

        // 变更声音
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

        // 变更进度条
        ViewGroup.LayoutParams lp = operationPercent.getLayoutParams();
        lp.width = findViewById(R.id.demand_video_operation_full).getLayoutParams().width * index / mMaxVolume;
        operationPercent.setLayoutParams(lp);

        // Removing and reposting the hide message means the overlay disappears only 2500 ms after
        // the last slide.
        mHandler.removeMessages(1001);
        mHandler.sendEmptyMessageDelayed(1001, volume_brightness_showtime);
    }

    /**
     * A negative screenBrightness means the window follows the system setting, so the check at 603
     * starts such a gesture from 0.5. Example: a start of 0.5 and percent 0.3 give 0.8, and the
     * bar is drawn at 80% of the full width. The result is clamped to the range 0.01 to 1.0.
     */
    private void onBrightnessSlide(float percent) {
        if (mBrightness < 0) {
            mBrightness = getWindow().getAttributes().screenBrightness;
            if (mBrightness <= 0.00f)
                mBrightness = 0.50f;
            if (mBrightness < 0.01f)
                mBrightness = 0.01f;

            // 显示
            operationBg.setImageResource(R.drawable.video_brightness_bg);
            volume_brightness_rl.setVisibility(View.VISIBLE);
        }
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        lpa.screenBrightness = mBrightness + percent;
        if (lpa.screenBrightness > 1.0f) {
            lpa.screenBrightness = 1.0f;
        } else if (lpa.screenBrightness < 0.01f) {
            lpa.screenBrightness = 0.01f;
        }
        getWindow().setAttributes(lpa);

        ViewGroup.LayoutParams lp = operationPercent.getLayoutParams();
        lp.width = (int) (findViewById(R.id.demand_video_operation_full).getLayoutParams().width * lpa.screenBrightness);
        operationPercent.setLayoutParams(lp);

        mHandler.removeMessages(1001);
        mHandler.sendEmptyMessageDelayed(1001, volume_brightness_showtime);
    }

    /**
     * Clearing both starting values makes the next gesture read the current volume and brightness
     * again; this runs through message 1001.
     */
    private void endGesture() {
        mVolume = -1;
        mBrightness = -1f;

        volume_brightness_rl.setVisibility(View.INVISIBLE);
    }
    @OnClick({R.id.demand_video_tab1_tv, R.id.demand_video_tab2_tv, R.id.demand_video_tab3_tv, R.id.listen_into_shopping_car})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.demand_video_tab1_tv:
                viewPager.setCurrentItem(0);
                break;
            case R.id.demand_video_tab2_tv:
                viewPager.setCurrentItem(1);
                break;
            case R.id.demand_video_tab3_tv:
                viewPager.setCurrentItem(2);
                break;
            case R.id.listen_into_shopping_car:
                submitCourseInShopping();
                break;
        }
    }

    /**
     * Pausing before submitting lets the list fragment record the position where playback stopped;
     * the timer is then cancelled and the activity closed.
     */
    private void setBackClick() {
        includeLl.backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.pause();
                submitVideoSpeed();
                setTimerCanel();
                finish();
            }
        });
    }

    /**
     * Submitting is left to the course list fragment, and happens only once playback has started.
     */
    private void submitVideoSpeed() {
        if (isStart) {
            courseListFrag.submitVideoTime();
        }
    }

    /**
     * speed is in seconds and is stored in milliseconds for the later seekTo call. An empty path
     * loads nothing, but marks isStart so that progress is still submitted on exit.
     */
    public void setVideoSpeed(String path, long speed) {
        videoSpeed1 = speed * 1000;
        if (!path.equals("")) {
            videoView.setVideoPath(path);
        } else {
            isStart = true;
            ToastorByShort("该课件没有视频");
        }
    }

    /**
     * Gives the player the full screen width and one third of the screen height, while its
     * container gets a fixed 185 dp height. It also wires the media controller's two mode buttons
     * back to this activity and attaches the prepare, info and completion listeners.
     */
    private void initVideoView() {
        Activity aty = this.aty;
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // 得到当前屏幕的像素比例
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mSurfaceViewWidth = dm.widthPixels;
        int mSurfaceViewHeight = dm.heightPixels;

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.width = mSurfaceViewWidth;
        lp.height = mSurfaceViewHeight * 1 / 3;
        videoView.setLayoutParams(lp);

        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp2.width = mSurfaceViewWidth;
        lp2.height = DpToPx.Dp2Px(aty, 185);
        videoRl.setLayoutParams(lp2);

        mediaController = new MediaController(this, true, null);
        mediaController.setQuanpingListener(this);
        mediaController.setChuangkouListener(this);
        videoView.setMediaController(mediaController);
        // The listener always returns true, so every touch on the video is used here and only the
        // gesture detector acts on it.
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mGestureDetector.onTouchEvent(event))
                    return true;

                return true;
            }
        });

        videoView.requestFocus();
        // Once the player is prepared, playback runs at normal speed and the player seeks to
        // lastPosition.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setPlaybackSpeed(1.0f);
                isPrepared = true;
                videoView.seekTo(lastPosition);
            }
        });
        videoView.setOnInfoListener(this);
        videoView.setOnCompletionListener(this);
        mGestureDetector = new GestureDetector(this, new MyGestureListener());
    }

    /**
     * Places the cursor bitmap in the middle of the first third of the screen. Example: a screen
     * 1080 px wide and a bitmap 120 px wide give offset = (360 - 120) / 2 = 120.
     */
    private void initImageView() {
        //滑动条考虑
        bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.aa).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        offset = (screenW / 3 - bmpW) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        cursorImg.setImageMatrix(matrix);// 设置动画初始位置
    }

    private void initViewPager() {
        viewPager.setAdapter(new MyFragPagerAdapter(getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        viewPager.setCurrentItem(0);
    }

    /**
     * The reply arrives in requestJsonOnSucceed with flag 2; on success it opens the cart and
     * closes this activity.
     */
    protected void submitCourseInShopping() {
        httpParams.put("UserId", (int) sharedPreferencesUtil.getData("userId", 0));
        httpParams.put("CourseId", courseId);
        httpParams.put("IsInShoppingCar", String.valueOf(true));
        webHttpconnection.postValueRemoveCache("http://api.example/api/shopping/UpdateShoppingCarSattus", httpParams, 2);
    }

    /**
     * The model is passed on only after courseBriefFragmentBuild has been set; before that it is
     * dropped.
     */
    public void setFragmentCourseBrief(DemandCourseWareInfoModel model) {
        if (courseBriefFragmentBuild) {
            courseBriefFrag.setText(model);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            videoView.pause();
            submitVideoSpeed();
            setTimerCanel();
            finish();
        }
        return false;
    }

    /**
     * Handles the touches that the video view's touch listener forwards.
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return super.onDown(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A single tap on the video shows the playback controls.
            mediaController.show();
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // 只有全屏才能调整亮度和声音
            if (isFullScreen) {
                // In full screen the video fills the display, so the down event's view Y and e2's
                // raw Y share one origin. Example, for a window 1920 px wide: drags that begin
                // right of 1152 px change the volume, drags that begin left of 768 px change the
                // brightness, and the middle fifth does nothing.
                float mOldX = e1.getX(), mOldY = e1.getY();
                int y = (int) e2.getRawY();
                Display disp = getWindowManager().getDefaultDisplay();
                int windowWidth = disp.getWidth();
                int windowHeight = disp.getHeight();

                if (mOldX > windowWidth * 3.0 / 5.0)// 右边滑动
                    onVolumeSlide((mOldY - y) / windowHeight);
                else if (mOldX < windowWidth * 2.0 / 5.0)// 左边滑动
                    onBrightnessSlide((mOldY - y) / windowHeight);
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * Created on the main thread, so messages posted from the timer thread are handled on the UI
     * thread. 1001 hides the volume and brightness overlay; 10011 ends the audition by pausing,
     * stopping the timer and offering the purchase.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    endGesture();
                    break;
                case 10011:
                    videoView.pause();
                    setTimerCanel();
                    showBuyDialog();
                    break;

            }
        }
    };

    /**
     * Calling it again when no timer is running does nothing.
     */
    private void setTimerCanel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Runs every 1000 ms on the Timer's own thread. When the position in milliseconds reaches
     * AUDITION_TIME * 1000, it posts 10011 instead of touching views itself, and the handler
     * cancels the timer on the first such message.
     */
    class mTask extends TimerTask {

        @Override
        public void run() {
            if (videoView.getCurrentPosition() >= SysConfig.AUDITION_TIME * 1000) {
                mHandler.sendEmptyMessage(10011);
            }
        }
    }

    /**
     * Buy sends the add-to-cart request, whose success opens the cart and closes this activity;
     * cancel simply closes this activity.
     */
    private void showBuyDialog() {
        final CommonDialog commonDialog = new CommonDialog(aty);
        commonDialog.show();
        commonDialog.setCancel(true, "试听结束，您可以立即购买该课程");
        commonDialog.goneProgress();
        commonDialog.setDialog_text("立即购买");
        commonDialog.setcancelDialog_text("取消");
        commonDialog.setBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCourseInShopping();
                commonDialog.dismiss();
            }
        });
        commonDialog.setCancelBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Always three pages: 0 the course list, 1 the brief and 2 the evaluation. getItem hands out
     * the fragments that getFragment built.
     */
    class MyFragPagerAdapter extends FragmentPagerAdapter {

        public MyFragPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int location) {
            BaseV4Fragment fragment = null;
            switch (location) {
                case 0:
                    fragment = courseListFrag;
                    break;
                case 1:
                    fragment = courseBriefFrag;
                    break;
                case 2:
                    fragment = courseEvaluationFrag;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }

    }

    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Distance between the cursor positions of adjacent tabs: two offsets plus the bitmap
         * width, which equals one third of the screen width. For example, 120 * 2 + 120 = 360 on a
         * screen 1080 px wide.
         */
        int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量
        int two = one * 2;// 页卡1 -> 页卡3 偏移量

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Slides the cursor from the old tab's position to the new one; currIndex is updated
            // after the animation is built, so the start point uses the previous tab.
            Animation animation = new TranslateAnimation(one * currIndex, one * position, 0, 0);
            currIndex = position;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(300);
            cursorImg.startAnimation(animation);
        }
    }

    /**
     * A count of 0 hides the title bar's number badge; any other count shows it with the number.
     */
    public void setDownNumShow(int count) {
        if (count == 0) {
            includeLl.numTv.setVisibility(View.GONE);
        } else {
            includeLl.numTv.setVisibility(View.VISIBLE);
            includeLl.numTv.setText(count + "");
        }
    }
}
