/*
 * Plays a live lesson in a video view above a three-page pager (chat, teacher, evaluation) and
 * handles sign-in for the session. initData reads videoId and courseId from the intent; initWidget
 * sets up the tab cursor and pager, then calls sendHttp, at once on WIFI or after a confirmation
 * dialog. requestJsonOnSucceed routes server replies by flag: 1 fills the stream path, chat login
 * and teacher text and builds the player through initVideoView, 2 answers the exit request, 3
 * answers a sign-in. Buffering events from the player start playback and may open the sign-in
 * dialog. An "updateLiveInfo" broadcast, handled only between onResume and onPause, passes a new
 * video id through mHandler message 1002 and reloads. Orientation changes switch between a
 * full-screen video and a one-third-height video with the tabs below.
 */
package com.velmemex.educationapp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.TopTitleLy;
import com.velmemex.educationapp.View.chatface.FaceConversionUtil;
import com.velmemex.educationapp.activity.model.LiveInfoModel;
import com.velmemex.educationapp.activity.model.SignInInfoModel;
import com.velmemex.educationapp.fragment.FragmentChat;
import com.velmemex.educationapp.fragment.FragmentTeacher;
import com.velmemex.educationapp.fragment.FragmentTeacherEvaluation;
import com.velmemex.educationapp.request.SignInResquest;
import com.velmemex.educationapp.response.BaseModel;
import com.velmemex.educationapp.response.JPushResponse;
import com.velmemex.educationapp.response.LiveModel;
import com.velmemex.educationapp.response.SignInResponse;

import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.ChuangkouListener;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.QuanpingListener;
import io.vov.vitamio.widget.VideoView;

/**
 * Acts as the player's info and completion listener and as the media controller's quanPing and
 * chuankou listener, which request landscape and portrait orientation.
 */
public class LiveVideoActivity extends BaseTPActivity implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener,QuanpingListener,ChuangkouListener {
    @Bind(R.id.live_video_top)
    TopTitleLy topTitleLy;
    @Bind(R.id.live_video_surface_view)
    VideoView videoView;
    @Bind(R.id.live_video_loading_ll)
    LinearLayout loadingLL;
    @Bind(R.id.live_video_rl)
    RelativeLayout videoRl;
    @Bind(R.id.live_video_content_rl)
    RelativeLayout contentRl;
    @Bind(R.id.livevideo_operation_volume_brightness_fl)
    FrameLayout volume_brightness_rl;
    @Bind(R.id.live_video_operation_bg)
    ImageView operationBg;
    @Bind(R.id.live_video_operation_percent)
    ImageView operationPercent;
    @Bind(R.id.live_video_tab1_tv)
    TextView chatTv;
    @Bind(R.id.live_video_tab2_tv)
    TextView teacherTv;
    @Bind(R.id.live_video_tab3_tv)
    TextView evaluationTv;
    @Bind(R.id.live_video_cursor_img)
    ImageView cursorImg;
    @Bind(R.id.live_video_viewpager)
    ViewPager viewPager;
    @Bind(R.id.live_video_no_start_ll)
    LinearLayout noStartLl;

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
    /**
     * Delay in milliseconds before message 1001 hides the volume/brightness overlay; each slide
     * step re-arms it, so the overlay hides 2.5 s after the last step.
     */
    private final int volume_brightness_showtime = 2500;
    /**
     * Assigned at the end of initVideoView; the touch listener installed in that method reads it
     * only when a touch arrives.
     */
    private GestureDetector mGestureDetector;
    //视频路径
    public String path = "";
    /**
     * 聊天fragment
     */
    private FragmentChat chatFrag;
    /**
     * 讲师fragment
     */
    private FragmentTeacher teacherFrag;
    /**
     * 评价fragment
     */
    private FragmentTeacherEvaluation teacherEvaluationFrag;
    /**
     * Rebuilt on every initVideoView call; the single-tap handler reads its mShowing flag to
     * decide whether to hide or show it.
     */
    private MediaController mediaController;
    /**
     *是否全屏
     */
    private boolean isFullScreen = false;
    /**
     * 是否暂停
     */
    private boolean isPause = false;
    /**
     * 游标偏移量
     */
    private int offset = 0;
    /**
     * 动画图片宽度
     */
    private int bmpW;
    /**
     * 当前页卡编号
     */
    private int currIndex = 0;
    /**
     * 聊天是否创建,或是否加入了聊天室
     */
    public boolean chatIsBuild = false;
    /**
     * 讲师信息是否加载
     */
    public boolean teacherIsbuild = false;
    /**
     * Set true at the first buffering end, so onResume restarts playback only once the stream has
     * actually started.
     */
    private boolean isStart = false;
    /**
     * Starts from the intent extra and is overwritten by the courseId in the live-info reply.
     */
    public int courseId;
    /**
     * Sent with the live-info, exit and sign-in requests; a push message (1002) replaces it before
     * reloading.
     */
    public int videoId;
    /**
     * Decides what a tap on the not-started panel does: true rebuilds the player from the stored
     * path, false asks the server for live info again.
     */
    private boolean hasPath = true;
    public boolean isEvaluation;
    /**
     * Static flag set true in initData and false in onDestroy.
     */
    public static boolean atyHasCreate = false;
    /**
     * Taken from the live-info reply and from each sign-in reply; it controls whether the sign-in
     * dialog opens after buffering and which label the popup shows.
     */
    private boolean hasSignIn = false;
    /**
     * Stays null until the first single tap on the video; the tap handler uses that null check to
     * tell the first tap from later ones.
     */
    private PopupWindow signInPopupWindow;
    /**
     * Created on first use in showSignInDialog and reused afterwards; setJsonInfo dismisses it
     * after a successful sign-in.
     */
    private Dialog signInDialog;
    /**
     * Views from the popup layout, looked up once in getSignTv when the popup is built.
     */
    private TextView toSignInTv,noSignInTv;
    public static LiveVideoActivity liveVideoActivity;
    private AlertDialog dialog;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_live_video);
        // Binding must follow setContentView, or the @Bind fields would find no views.
        ButterKnife.bind(this);
        if (!LibsChecker.checkVitamioLibs(this))
            return;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        topTitleLy.setTitle("直播");
        noStartLl.setVisibility(View.GONE);
        loadingLL.setVisibility(View.GONE);
        // Loads the face text on a background thread so that work stays off the UI thread during
        // startup.
        new Thread(new Runnable() {

            @Override
            public void run() {
                FaceConversionUtil.getInstace().getFileText(
                        getApplicationContext());
            }
        }).start();

        // initImageView must run before initViewPager: the page listener computes its step from
        // offset and bmpW when it is constructed, so reversing the order would give a step built
        // from zeros.
        initImageView();
        initViewPager();
        // On WIFI the live info is requested at once; otherwise the user must confirm before any
        // request is sent.
        if(internet.isWIFI()){
            sendHttp();
        }else{
            showInternetDialog();
        }

        // Leaving from the title bar does the same as the back key: leave the chat group, post the
        // exit request (flag 2), then finish.
        topTitleLy.backLl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                chatFrag.outGroup();
                outVideoLive();
                finish();
            }
        });
        // A playback error hides the progress dialog and shows the not-started panel, whose tap
        // retries through btnClick.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                uihelp.cancleProgressDialog();
                noStartLl.setVisibility(View.VISIBLE);
                return false;
            }
        });

    }



    @Override
    public void initData() {
        super.initData();
        LiveVideoActivity.atyHasCreate = true;
        LiveVideoActivity.liveVideoActivity = this;
        Log.i("tag", "initData()");
        Intent intent = getIntent();
        // Missing extras fall back to 0 for both ids.
        videoId = intent.getIntExtra("videoId", 0);
        courseId = intent.getIntExtra("courseId", 0);
        Log.i("tag", videoId + "===========" + courseId);
        isEvaluation = false;
    }

    private void showInternetDialog() {
        // Confirming cancels the dialog and loads the live info; declining closes the activity
        // without any request.
        dialog = new AlertDialog.Builder(mContext)
                .setIcon(R.drawable.warning)
                .setTitle("您现在未处于WIFI环境，确定要观看视频吗")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        sendHttp();

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                       finish();
                    }
                }).create();
        dialog.show();
    }

    private void sendHttp() {
        // Posts the video id and the stored account phone with flag 1; the reply arrives in
        // requestJsonOnSucceed and is handled by setVideoViewAndTestShow.
        uihelp.buildProgressDialog("正在加载，请稍等......");
        httpParams.put("VideoId", videoId);
        httpParams.put("Phone", (String) sharedPreferencesUtil.getData(
                "account", ""));
        webHttpconnection.postValueRemoveCache("http://api.example/api/video/GetLiveInfoForApp",
                httpParams, 1);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the two calls paired, so push
        // updates are handled only while the activity is in the foreground.
        IntentFilter intentFilter = new IntentFilter("updateLiveInfo");
        registerReceiver(liveOrderBroadcastReceiver, intentFilter);
        // Playback resumes only if the first buffering end has already started it.
        if (isStart) {
            videoView.start();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(liveOrderBroadcastReceiver);
        videoView.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.i("tag", "onDestroy()");
        atyHasCreate = false;
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape sets the full-screen window flag, hides the title and tab content and sizes
        // the video to the whole display, for example 1920 by 1080 after rotation.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isFullScreen = true;
            this.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            contentRl.setVisibility(View.GONE);
            topTitleLy.setVisibility(View.GONE);
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int mSurfaceViewWidth = dm.widthPixels;
            int mSurfaceViewHeight = dm.heightPixels;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT);
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT);
            lp2.width = mSurfaceViewWidth;
            lp2.height = mSurfaceViewHeight;
            videoView.setLayoutParams(lp2);
            videoRl.setLayoutParams(lp);

        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait restores the normal layout through setVideoView.
            setVideoView();
        }
    }

    /**
     * Clears full-screen mode and gives the video one third of the display height minus 10 px.
     */
    private void setVideoView() {
        isFullScreen = false;
        this.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        topTitleLy.setVisibility(View.VISIBLE);
        contentRl.setVisibility(View.VISIBLE);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mSurfaceViewWidth = dm.widthPixels;
        int mSurfaceViewHeight = dm.heightPixels;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        lp.width = mSurfaceViewWidth;
        // Example: a 1920 px tall display gives 1920 * 1 / 3 - 10 = 630 px, evaluated left to
        // right in integer math.
        lp.height = mSurfaceViewHeight * 1 / 3 - 10;
        videoView.setLayoutParams(lp);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        lp2.width = mSurfaceViewWidth;
        lp2.height = mSurfaceViewHeight * 1 / 3 - 10;
        videoRl.setLayoutParams(lp2);
    }

    /**
     * percent is the fraction of screen height moved upward since the swipe began, not since the
     * last step, so the starting volume is read once and the change is always applied to it.
     */
    private void onVolumeSlide(float percent) {
        // mVolume of -1 marks the first step of a swipe: the current volume is read and the
        // overlay is shown with the volume background.
        if (mVolume == -1) {
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolume < 0)
                mVolume = 0;
            operationBg
                    .setImageResource(R.drawable.video_volumn_bg);
            volume_brightness_rl.setVisibility(View.VISIBLE);
        }

        // Example: max 15, starting volume 5 and percent 0.4 give 6 + 5 = 11; the result is
        // clamped to 0..max.
        int index = (int) (percent * mMaxVolume) + mVolume;
        if (index > mMaxVolume)
            index = mMaxVolume;
        else if (index < 0)
            index = 0;
        // 变更声音
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        ViewGroup.LayoutParams lp = operationPercent.getLayoutParams();
        // The bar width scales the full track width by index / max, e.g. 200 * 11 / 15 = 146 px
        // with integer division.
        lp.width = findViewById(R.id.live_video_operation_full)
                .getLayoutParams().width * index / mMaxVolume;
        operationPercent.setLayoutParams(lp);
        // Removing the pending hide message keeps the overlay visible while the swipe continues.
        mHandler.removeMessages(1001);
        mHandler.sendEmptyMessageDelayed(1001,volume_brightness_showtime);
    }


    /**
     * Same scheme as onVolumeSlide, applied to the window's own brightness in the range 0.01..1.0.
     */
    private void onBrightnessSlide(float percent){
        if (mBrightness < 0) {
            mBrightness = getWindow().getAttributes().screenBrightness;
            // A window value of zero or below, as when the window follows the system brightness,
            // is treated as 0.5; values above zero but under 0.01 are raised to 0.01.
            if (mBrightness <= 0.0f)
                mBrightness = 0.5f;
            if (mBrightness < 0.01f)
                mBrightness = 0.01f;

            operationBg.setImageResource(R.drawable.video_brightness_bg);
            volume_brightness_rl.setVisibility(View.VISIBLE);
        }
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        // Example: a start of 0.5 with percent 0.3 gives 0.8; percent 0.7 would give 1.2, clamped
        // to 1.0.
        lpa.screenBrightness = mBrightness + percent;
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f;
        getWindow().setAttributes(lpa);

        ViewGroup.LayoutParams lp = operationPercent.getLayoutParams();
        // The bar width is the full track width times the brightness, e.g. 200 * 0.8 = 160 px.
        lp.width = (int) (findViewById(R.id.live_video_operation_full)
                .getLayoutParams().width * lpa.screenBrightness);
        operationPercent.setLayoutParams(lp);
        mHandler.removeMessages(1001);
        mHandler.sendEmptyMessageDelayed(1001,volume_brightness_showtime);
    }

    /**
     * Runs only from message 1001; resetting both sentinels makes the next swipe read a fresh
     * starting level.
     */
    private void endGesture() {
        mVolume = -1;
        mBrightness = -1f;
        volume_brightness_rl.setVisibility(View.INVISIBLE);
    }

    /**
     * Receives every touch on the video view through the touch listener set in initVideoView.
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return super.onDown(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // The first tap shows the controller and builds the sign-in popup, which shows itself;
            // later taps toggle: hiding the controller also closes the popup through the dismiss
            // listener set in getSignInPopupWindow, and showing it shows the popup again.
            if(signInPopupWindow==null){
                mediaController.show();
                getSignInPopupWindow();
            }else {
                if (mediaController.mShowing) {
                    mediaController.out();
                } else {
                    mediaController.show();
                    showSignInPopupWindow();
                }
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            // Swipes act only in full screen: starting in the right two fifths changes volume and
            // in the left two fifths brightness, so with width 1920 that is x > 1152 or x < 768,
            // and the middle fifth does nothing.
            if(isFullScreen) {
                float mOldX = e1.getX(), mOldY = e1.getY();
                int y = (int) e2.getRawY();
                Display disp = getWindowManager().getDefaultDisplay();
                int windowWidth = disp.getWidth();
                int windowHeight = disp.getHeight();

                // The fraction is (start y - current y) / height, positive upward; e.g. from 900
                // to 360 on a 1080 px height gives 0.5.
                if (mOldX > windowWidth * 3.0 / 5)
                    // 右边滑动
                    onVolumeSlide((mOldY - y) / windowHeight);
                else if (mOldX < windowWidth * 2.0 / 5)
                    // 左边滑动
                    onBrightnessSlide((mOldY - y) / windowHeight);
                }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    @Override
    public void chuankou() {
        // The layout switch happens in onConfigurationChanged when the orientation change is
        // delivered there.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void quanPing() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Buffering start hides the progress dialog and shows the loading panel only if nothing is
        // playing yet; buffering end starts playback, marks it started and opens the sign-in
        // dialog when the user has not signed in.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                // 开始缓冲,关闭加载框
                Log.i("what", "MEDIA_INFO_BUFFERING_START:" + what);
                uihelp.cancleProgressDialog();
                if (!videoView.isPlaying()) {
                    loadingLL.setVisibility(View.VISIBLE);
                } else {
                    loadingLL.setVisibility(View.GONE);
                }
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                Log.i("what", "what:" + what);
                // 缓冲完成
                if(!hasSignIn) {
                  showSignInDialog();
                }
                isStart = true;
                videoView.start();
                loadingLL.setVisibility(View.GONE);
                break;
        }
        // Returns true for every info code, including ones not handled above.
        return true;
    }

    @OnClick({R.id.live_video_no_start_ll, R.id.live_video_tab1_tv, R.id.live_video_tab2_tv,
            R.id.live_video_tab3_tv})
    public void btnClick(View view) {
        // The three tabs map to pages 0, 1 and 2; the not-started panel hides itself and retries.
        switch (view.getId()) {
            case R.id.live_video_tab1_tv:// 答疑
                viewPager.setCurrentItem(0);
                break;
            case R.id.live_video_tab2_tv:// 讲师
                viewPager.setCurrentItem(1);
                break;
            case R.id.live_video_tab3_tv://评价
                viewPager.setCurrentItem(2);
                break;
            case R.id.live_video_no_start_ll:
                noStartLl.setVisibility(View.GONE);
                // hasPath reflects the last initVideoView call: a known path rebuilds the player,
                // an empty one asks the server again.
                if (hasPath == true) {
                    initVideoView();
                } else {
                    sendHttp();
                }
                break;
        }
    }

    /**
     * 初始化videoview
     */
    private void initVideoView() {
        // Called after each live-info reply and on retry; each call resizes the video to the
        // portrait layout and creates a new controller and gesture detector.
        uihelp.buildProgressDialog("正在加载直播，请稍等......");
        mAudioManager = (AudioManager) this
                .getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mSurfaceViewWidth = dm.widthPixels;
        int mSurfaceViewHeight = dm.heightPixels;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        lp.width = mSurfaceViewWidth;
        lp.height = mSurfaceViewHeight * 1 / 3 - 10;
        videoView.setLayoutParams(lp);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        lp2.width = mSurfaceViewWidth;
        lp2.height = mSurfaceViewHeight * 1 / 3 - 10;
        videoRl.setLayoutParams(lp2);

        // An empty path shows the not-started panel and sets hasPath false so the next tap fetches
        // live info instead of replaying.
        if (!path.equals("")) {
            hasPath = true;
            videoView.setVideoPath(path);
        } else {
            hasPath = false;
            noStartLl.setVisibility(View.VISIBLE);
            uihelp.cancleProgressDialog();
        }

        // The controller reports its full-screen and window buttons back to this activity through
        // quanPing and chuankou.
        mediaController = new MediaController(this, false, null);
        mediaController.setQuanpingListener(this);
        mediaController.setChuangkouListener(this);
        videoView.setMediaController(mediaController);
        // Every touch is consumed here and forwarded to the gesture detector, which handles taps
        // and swipes.
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mGestureDetector.onTouchEvent(event);
                return true;
            }
        });

        videoView.requestFocus();

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            // prepare完成后触发，设置播放速度
            @Override
            public void onPrepared(MediaPlayer arg0) {
                // Playback speed is set to normal once the stream is prepared.
                arg0.setPlaybackSpeed(1.0f);
            }
        });

        // Playback itself is started from onInfo at buffering end rather than from the prepared
        // callback.
        videoView.setOnInfoListener(this);
        videoView.setOnCompletionListener(this);

        mGestureDetector = new GestureDetector(this, new MyGestureListener());
    }

    /**
     * Centres the tab cursor in the first third of the screen width.
     */
    private void initImageView() {

        bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.aa)
                .getWidth();// 获取图片宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        // Example: a 1080 px screen and a 120 px cursor image give (360 - 120) / 2 = 120 px on
        // each side.
        offset = (screenW / 3 - bmpW) / 2;// 计算偏移量

        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        cursorImg.setImageMatrix(matrix);// 设置动画初始位置
    }

    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * 第一页向第二页移动： one = offset * 2 + bmpW
         */
        int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Moves the cursor from the old page's position to the new one, e.g. from page 0 to
            // page 2 slides from 0 to 720 px; currIndex is updated only after the start point is
            // taken.
            Animation animation = new TranslateAnimation(one * currIndex, one
                    * position, 0, 0);
            currIndex = position;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(300);
            cursorImg.startAnimation(animation);
        }

    }

    /**
     * The three fragments are created once here and handed out by the adapter, so the activity
     * keeps direct references to call login, outGroup and setAllText.
     */
    private void initViewPager() {
        chatFrag = new FragmentChat();
        teacherEvaluationFrag = new FragmentTeacherEvaluation();
        teacherFrag = new FragmentTeacher();

        viewPager.setAdapter(new MyFragPagerAdapter(getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    class MyFragPagerAdapter extends FragmentPagerAdapter {

        public MyFragPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int location) {
            Fragment fragment = null;
            // Positions 0, 1 and 2 return the chat, teacher and evaluation fragments, matching the
            // tab order in btnClick.
            switch (location) {
                case 0:
                    fragment = chatFrag;
                    break;
                case 1:
                    fragment = teacherFrag;
                    break;
                case 2:
                    fragment = teacherEvaluationFrag;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }

    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        Log.i("tag", json);
        // Flag 1 is the live-info reply, 2 the exit reply (parsed, with no further action) and 3
        // the sign-in reply.
        switch (msgFlag) {
            case 1:
                LiveModel liveModel = getTByJsonString(json, LiveModel.class);
                // isMsg true means success; otherwise the server's message is shown as a toast.
                if (liveModel.isMsg()) {
                    LiveInfoModel liveInfoModel = liveModel.getInfo();
                    setVideoViewAndTestShow(liveInfoModel);
                } else {
                    ToastorByShort(liveModel.getMessage());
                }
                break;
            case 2:
                BaseModel tByJsonString = getTByJsonString(json, BaseModel.class);
                break;
            case 3:
                setJsonInfo(json);
                break;
        }
    }

    /**
     * A successful reply updates hasSignIn and closes the sign-in dialog; the popup label picks up
     * the new state the next time the popup is shown.
     */
    private void setJsonInfo(String json) {
        SignInResponse signInResponse = getTByJsonString(json,SignInResponse.class);
        if (signInResponse.isMsg()){
            //设置显示用户签过与否
            SignInInfoModel signInInfoModel = signInResponse.getInfo();
            hasSignIn = signInInfoModel.isIsSignIn();
            if(signInDialog!=null)
                signInDialog.dismiss();
        } else {
            ToastorByShort(signInResponse.getMessage());
        }
    }

    private void setVideoViewAndTestShow(LiveInfoModel liveInfoModel) {
        // The fields are set before initVideoView because that method reads path to decide between
        // playing and showing the not-started panel.
        path = liveInfoModel.getVideoUrl();
        chatIsBuild = liveInfoModel.isChatIsBuild();
        courseId = liveInfoModel.getCourseId();
        hasSignIn = liveInfoModel.isIsSignIn();
        initVideoView();
        // Chat login runs only when the reply reports the chat room as built; otherwise a toast is
        // shown.
        if (chatIsBuild) {
            chatFrag.login(liveInfoModel.getHuanXinUserName(),
                    liveInfoModel.getHuanXinPassword(),
                    liveInfoModel.getChatId(),chatIsBuild);
        } else {
            ToastorByShort(aty.getResources().getString(R.string.no_chat));
        }
        // Teacher text is filled only when teacherIsbuild is already true at this point.
        if (teacherIsbuild) {
            teacherFrag.setAllText(liveInfoModel.getTeacherName(),
                    liveInfoModel.getCourseFeatures(),
                    liveInfoModel.getTeacherDesc(),
                    liveInfoModel.getTeacherImg());
        }

    }

    private void outVideoLive() {
        // Sends the stored user id, 0 when none is stored, with the current video id under flag 2.
        httpParams.put("UserId",
                (int) sharedPreferencesUtil.getData("userId", 0));
        httpParams.put("VideoLiveId", videoId);
        webHttpconnection.postValueRemoveCache("http://api.example/api/account/ExitVideoLive",
                httpParams, 2);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs the same exit sequence as the title bar's back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            chatFrag.outGroup();
            outVideoLive();
            finish();
        }
        return false;
    }

    private void showSignInDialog() {
        // The dialog is built once and reused; it is shown only in portrait, while the click
        // listeners below are attached on every call.
        if(signInDialog ==null){
           signInDialog = new Dialog(aty,R.style.dialog_sign_in);
            signInDialog.setContentView(R.layout.dialog_logn_in);
        }
        if(!isFullScreen)
        signInDialog.show();

        ImageView cancelImg = (ImageView) signInDialog.findViewById(R.id.dialog_lign_in_cancel_img);
        cancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signInDialog.dismiss();
            }
        });
        ImageView signInImg = (ImageView) signInDialog.findViewById(R.id.dialog_lign_in_img);
        signInImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the sign-in request; the dialog stays open until setJsonInfo dismisses it
                // after success.
                submitSignIn();
            }
        });
    }

    private void getSignInPopupWindow() {
        View view = LayoutInflater.from(aty).inflate(R.layout.popup_sign_in,null);
        getSignTv(view);
        // The popup spans the width at 120 px high and is not focusable, so it does not take focus
        // from the activity.
        signInPopupWindow = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,120,true);
        signInPopupWindow.setFocusable(false);
        signInPopupWindow.setOutsideTouchable(true);
        signInPopupWindow.setBackgroundDrawable(null);
//给popupWindow设置动画效果
        signInPopupWindow.setAnimationStyle(android.R.style.Animation);
        showSignInPopupWindow();
        // Ties the popup to the controller: when the controller's window is dismissed, the popup
        // closes with it.
        if(mediaController!=null){
            mediaController.mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    signInPopupWindow.dismiss();
                }
            });
        }

    }

    private void getSignTv(View view) {
        if(view!=null){
            toSignInTv = (TextView) view.findViewById(R.id.popupwindow_sign_in_goto_tv);
            noSignInTv = (TextView) view.findViewById(R.id.popupcindow_sign_in_no_tv);
        }
    }

    private void showSignInPopupWindow() {
        // Shows below the title bar in portrait only, refreshing the sign-in label each time.
        if (!isFullScreen) {
            signInPopupWindow.showAsDropDown(topTitleLy);
            setSignInTvShow();
        }
    }

    private void setSignInTvShow() {
        // Signed-in users see the red signed label with the hint hidden; otherwise the white
        // sign-in label and the hint are shown, and tapping opens the sign-in dialog only while
        // not signed in.
        if(hasSignIn){
            toSignInTv.setBackgroundResource(R.drawable.icon_yq);
            toSignInTv.setTextColor(aty.getResources().getColor(R.color.my_red));
            toSignInTv.setText("已签到");
            noSignInTv.setVisibility(View.GONE);
        }else{
            toSignInTv.setBackgroundResource(R.drawable.icon_wq);
            toSignInTv.setTextColor(aty.getResources().getColor(R.color.white));
            toSignInTv.setText("马上签到");
            noSignInTv.setVisibility(View.VISIBLE);
        }
        toSignInTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!hasSignIn) {
                    showSignInDialog();
                }
            }
        });
    }

    private void submitSignIn() {
        // Builds the request from the stored user id and the current video id, passes it to
        // setHttpParams and posts it as JSON under flag 3.
        SignInResquest signInResquest = new SignInResquest();
        signInResquest.setUserId((Integer) sharedPreferencesUtil.getData("userId", 0));
        signInResquest.setVideoLiveId(videoId);
        setHttpParams(signInResquest);
        webHttpconnection.jsonPostValueRemoveCache("http://api.example/api/user/UserSignIn",httpParams,3);
    }

    /**
     * Created as a field on the UI thread, so both messages are handled there: 1001 ends a swipe
     * and hides the overlay, 1002 switches to the video id from a push and reloads.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    endGesture();
                    break;
                case 1002:
                    JPushResponse jPushResponse = (JPushResponse) msg.obj;
                    // The new id replaces videoId before the panels are hidden and sendHttp posts
                    // it.
                    videoId = jPushResponse.getMessageId();
                    Log.i("tag", "改为："+videoId);
                    noStartLl.setVisibility(View.GONE);
                    loadingLL.setVisibility(View.GONE);
                    sendHttp();
                    break;
            }
        }
    };

    private BroadcastReceiver liveOrderBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("tag", "here");
            // Only the "updateLiveInfo" action is handled; its payload is handed to mHandler as
            // message 1002.
            if ("updateLiveInfo".equals(intent.getAction())) {
                JPushResponse jPushResponse = (JPushResponse) intent
                        .getSerializableExtra("jPushResponse");
                Message message = new Message();
                message.what = 1002;
                message.obj = jPushResponse;
                mHandler.sendMessage(message);
            }
        }
    };
}
