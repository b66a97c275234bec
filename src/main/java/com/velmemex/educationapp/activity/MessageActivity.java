/*
 * Plays a live stream in a Tencent TXLivePlayer view above a tab pager of chat, evaluation and
 * course fragments, and reports entering and leaving the live room to the server. Lifecycle drives
 * the flow: initData reads the intent extras, builds the fragments and the player and starts
 * playback; onResume and onPause restart or pause it; onStart and onStop register and unregister
 * the "MyLive" receiver. One Handler hides the title overlay after three seconds and, once
 * playback starts, polls the network every second so it can pause and prompt on mobile data. An
 * int "Flag" broadcast on "MyLive" goes to the chat fragment and also comes back, for example to
 * swap in a new stream URL.
 */
package com.velmemex.educationapp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.EnOrExVideoLive;
import com.velmemex.educationapp.fragment.EvaluationFragment;
import com.velmemex.educationapp.fragment.LiveChatFragment;
import com.velmemex.educationapp.fragment.LiveCourseFragment;
import com.velmemex.educationapp.response.EnOrExVideoResponse;
import com.velmemex.educationapp.response.JPushObjectResponse;
import com.velmemex.educationapp.response.JPushResponse;
import com.velmemex.educationapp.share.ShareActivity;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import org.kymjs.kjframe.ui.KJActivityStack;
import org.selreza.com.cn.BaseV4Fragment;
import org.selreza.com.cn.utils.CommonDialog;
import org.selreza.com.cn.utils.Internet;
import org.selreza.com.cn.utils.StatusBarCompat;

/**
 * 观看视频界面
 */
public class MessageActivity extends BaseYActivity {
    /**
     * Serves both as the pager's page count and as the divisor for the cursor slot width in
     * startCursorAnimation.
     */
    private static final int TABLE_COUNT = 2;//总共的表格 数量
    private final static String TAG = "MessageActivity";
    private static final String MTA_NAME = "MessageActivity";
    /**
     * FADE_OUT and INTERNET are message codes for mHandler; OUT_TIME is the delay in milliseconds
     * before the title overlay hides.
     */
    private static final int FADE_OUT = 10001;
    private static final int OUT_TIME = 3000;
    public static final int INTERNET = 10002;
    @BindView(R.id.video_view)//腾讯云视频播放控件
    TXCloudVideoView videoView;
    /**
     * Created in initView during initData; setVideoPath, setVideoError, goPlay and checkInternet
     * dereference it without a null check, so they rely on initView having run first.
     */
    private TXLivePlayer mLivePlayer = null;
    @BindView(R.id.img_back)//返回
            ImageView imgBack;
    @BindView(R.id.img_all)//全屏按钮
            ImageView imgAll;
    @BindView(R.id.activity_message_title_rl)//滚动view隐藏、显示的布局
            RelativeLayout titleRl;
    @BindView(R.id.activity_message_loading_ll)//缓冲lbl
            LinearLayout loadingLl;
    @BindView(R.id.rl_show)//点击显示或者隐藏view的比按钮
            RelativeLayout rlShow;
    //记录暂停，如果onpause会暂停播放的锁
    private boolean mVideoPause = false;
    //PlayType 用于记录点播还是直播
    private int mPlayType = 0;// 播放类型：LIVE_RTMP  LIVE_FLV
    /**
     * Comes from the "LivePath" extra and is replaced by setLiveChange; checkPlayUrl validates it
     * and, as a side effect, sets mPlayType for the next startPlay.
     */
    private String path = "";
    @BindView(R.id.activity_message_viewpager)//view pager
            ViewPager viewPager;
    @BindView(R.id.activity_message_cursor_img)
    ImageView cursorImg;//下划线view
    //当前下划线view位置
    private int currIndex = 0;
    @BindView(R.id.activity_message_table_tv)
    TextView talbeTv;//聊天切换按钮
    @BindView(R.id.activity_message_evaluation_tv)
    TextView evaluationTv;//评价切换按钮
    @BindView(R.id.activity_message_course_tv)
    TextView courseTv;//直播课程切换按钮
    /**
     * Read once in initData from the display metrics.
     */
    private int screenWidth;//屏幕宽度
    @BindView(R.id.activity_message_no_video_img)
    ImageView noVideoImg;//视频显示图片
    private CommonDialog commonDialog = null;//一共提示的dialog
    @BindView(R.id.activity_message_bottom_ll)//标题tab
            LinearLayout bottomLl;
    @BindView(R.id.ly_img_back)//返回按钮（横屏）
            LinearLayout lyImgBack;
    /**
     * Set only by setFullChange and setHalfChange after the configuration has changed, not when
     * the orientation is requested; setPadding and setBack read it.
     */
    private boolean isAll;//是否全屏
    private LiveChatFragment liveChatFragment;//直播聊天Fragment
    private EvaluationFragment evaluationFragment;//评价Fragment
    private LiveCourseFragment liveCourseFragment;//直播课程Fragment
    /**
     * Registered in onStart and unregistered in onStop.
     */
    private LiveBroadcase liveBroadcase;//接收chatfragment传过来的接口
    private InputMethodManager manager;//键盘管理器
    private int courseId;//课程id
    private int liveId;//直播id
    private String groupId;//群组id
    private TXLivePlayConfig mPlayConfig;
    private String shareLinkUrl = "";//分享链接
    private String liveName = "";//直播名称

    /**
     * Cleared each time setVideoPath runs and set to true when the enter-room response passes
     * checkCode with isMsg true; setBack uses it to choose between the exit request and finishing
     * directly.
     */
    private boolean hasEnterRoom = false;//是否进入房间

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * both messages are handled on the UI thread, where views may be touched.
     */
    private Handler mHandler = new Handler() {//用于隐藏顶部、底部及检测网络
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FADE_OUT:
                    setTitleShow(false);
                    break;
                case INTERNET:
                    checkInternet();
                    break;
            }
        }
    };

    //播放监听事件，判断是否播放成功
    public class PlayStauts implements ITXLivePlayListener {
        @Override
        public void onPlayEvent(int event, Bundle param) {
            // A success event also starts the one-second network polling; a failure detaches this
            // listener, so later events are ignored until a listener is set again.
            if (event == 2004) {//播放成功
                setPlayBegin();
            } else if (event == -2301) {//播放失败
                setVideoError();
            } else if (event == 2007) {//缓冲中

                // The loading layout shown here is hidden again only by setPlayBegin.
                setNoVideoImgShow(false);
                setLoadingLlShow(true);
            }

        }

        @Override
        public void onNetStatus(Bundle status) {

        }
    }

    /**
     * 方法：startHandler
     * 描述：用于延时隐藏顶部、底部
     *
     * @param b 传递参数为true，延时隐藏，为false 取消隐藏
     */
    private void startHandler(boolean b) {
        // Pending FADE_OUT messages are not removed first, so the earliest queued one still hides
        // the overlay three seconds after it was posted.
        if (b) {
            mHandler.sendMessageDelayed(mHandler.obtainMessage(FADE_OUT), OUT_TIME);
        } else {
            mHandler.removeMessages(FADE_OUT);
        }
    }

    @Override
    public void setRootView() {
        super.setRootView();
        //设置程序运行时，点亮屏幕并保持常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_message);
        // Binding must follow setContentView so the @BindView fields resolve; setPadding below
        // uses titleRl and so must come after the binding.
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_HIDE);
        setPadding();
    }

    private void setPadding() {
        // In full screen FLAG_FULLSCREEN hides the status bar, so only the base padding is used;
        // in portrait the status bar height is added so the title sits below it.
        if (isAll) {//如果全屏，不计算状态栏

            titleRl.setPadding(0, getResources().getDimensionPixelSize(R.dimen.px_to_dip_12), 0, 0);
        } else {
            titleRl.setPadding(0, getResources().getDimensionPixelSize(R.dimen.px_to_dip_12) + StatusBarCompat.getStatusBarHeight(aty), 0, 0);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Order matters: getIntentInfo fills courseId and liveId before getFragment passes them to
        // the fragments, liveBroadcase exists before onStart registers it, and initView runs last
        // because setVideoPath needs path.
        getScreenWidth();
        liveBroadcase = new LiveBroadcase();
        getIntentInfo();
        getFragment();
        initView();
    }

    //获取intent传递的参数
    private void getIntentInfo() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras, the ids stay 0 and path stays "", which fails checkPlayUrl and shows the
        // error cover after one second. An absent string key yields null, which setVideoPath and
        // toShare both accept.
        if (bundle != null) {
            courseId = bundle.getInt("CourseId", 0);
            liveId = bundle.getInt("LiveId", 0);
            groupId = bundle.getString("EasemobChatId");
            path = bundle.getString("LivePath");//播放路径
            shareLinkUrl = bundle.getString("ShareLink");//分享链接
            liveName = bundle.getString("LiveName");//直播名称
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initViewPager();
    }

    //注册广播接收器
    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so "MyLive" broadcasts sent while the
        // activity is stopped are not received.
        setBroadcase(true);
    }

    //注销广播接收器
    @Override
    protected void onStop() {
        super.onStop();
        setBroadcase(false);
    }

    //设置统计
    @Override
    protected void onResume() {
        super.onResume();
        // Each resume restarts the overlay timer, moves the cursor to the current page, resumes
        // playback and posts a new enter-room request.
        StatService.trackBeginPage(this, MTA_NAME);
        startHandler(true);
        startCursorAnimation(viewPager.getCurrentItem());
        setPlayResume();
        enterVideoLive();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
        setPlayPause();
    }

    //设置暂停效果
    private void setPlayPause() {
        // On API 23 and above the stream is stopped fully and setPlayResume starts it again; below
        // that the player is only paused and later resumed.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            stopPlayRtmp();
        } else {
            if (mLivePlayer != null && mLivePlayer.isPlaying()) {
                mLivePlayer.pause();
            }
        }
        if (videoView != null) {
            videoView.onPause();
        }
    }

    //设置播放效果
    private void setPlayResume() {
        // mVideoPause becomes true only in setPlayBegin, so a resume before the first successful
        // play does nothing. On API 23+ startPlayRtmp restores the view and listener that
        // stopPlayRtmp cleared, then setVideoPath starts the stream again.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && mVideoPause) {
            startPlayRtmp();
            setVideoPath();
        } else {
            if (mLivePlayer != null && mVideoPause) {
                mLivePlayer.resume();
            }
        }
        if (videoView != null) {
            videoView.onResume();
        }
    }

    //广播接收器注册机制
    private void setBroadcase(boolean b) {
        if (b) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("MyLive");
            // API 33 added the export flag to runtime registration; RECEIVER_NOT_EXPORTED keeps
            // other apps from delivering "MyLive" to this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.registerReceiver(liveBroadcase, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                this.registerReceiver(liveBroadcase, intentFilter);
            }
        } else {
            // Pairs with the registration in onStart.
            this.unregisterReceiver(liveBroadcase);
        }
    }

    //获取Fragment对象
    private void getFragment() {
        // The null checks keep the same fragment instances if this runs again.
        if (liveChatFragment == null) {
            liveChatFragment = LiveChatFragment.getInstance();
        }
        if (evaluationFragment == null) {
            evaluationFragment = EvaluationFragment.getInstance(courseId);

        }
        if (liveCourseFragment == null) {
            liveCourseFragment = LiveCourseFragment.getInstance(liveId);
        }
    }

    //获取屏幕宽度
    private void getScreenWidth() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    //初始化viewpager --选项卡
    private void initViewPager() {
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // Page changes move the underline cursor and recolour the tab labels.
        viewPager.addOnPageChangeListener(myListener);//监听viewpage变换时下划线动画处理
    }

    /**
     * 方法：setVideoPath
     * 描述：用于设置视频播放的代码
     */
    private void setVideoPath() {
        // Each new start counts as not yet in the room until the next enter-room response says
        // otherwise.
        hasEnterRoom = false;
        // checkPlayUrl has just set mPlayType for this URL. An invalid or null path shows the
        // error cover after a delay instead.
        if (path != null&&checkPlayUrl(path)) {
            mLivePlayer.startPlay(path, mPlayType);
        } else {
            //这里做个延时操作，避免在切换清晰度的时候显示错误页面，延迟1秒再显示错误画面
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setVideoError();
                }
            }, 1000);
        }

    }

    /**
     * 方法：startPlayRtmp
     * 描述：用于开启视频播放
     *
     * @return 返回是否开启播放
     */
    private boolean startPlayRtmp() {
        // checkPlayUrl also sets mPlayType. On false the player is left untouched; setPlayResume
        // ignores the result and still calls setVideoPath, which checks the URL again.
        if (!checkPlayUrl(path)) {
            return false;
        }
        mLivePlayer.setPlayerView(videoView);
        mLivePlayer.setPlayListener(new PlayStauts());
        return true;
    }

    /**
     * 方法：stopPlayRtmp
     * 描述：停止视频播放
     */
    private void stopPlayRtmp() {
        if (mLivePlayer != null) {
            // The listener is removed before stopping, so no further play events reach PlayStauts.
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);
        }
    }

    /**
     * 方法：setLoadingLlShow
     * 描述：设置画面缓冲的显示
     */
    private void setLoadingLlShow(boolean b) {
        if (b) {
            loadingLl.setVisibility(View.VISIBLE);
        } else {
            loadingLl.setVisibility(View.GONE);
        }
    }

    /**
     * 方法：checkPlayUrl
     * 描述：检测视频播放的链接是否正确
     *
     * @param playUrl 视频链接
     * @return 是否是正确格式的链接
     */
    private boolean checkPlayUrl(String playUrl) {
        // A URL must start with the rtmp, http or https resource string. Rtmp gives the RTMP type.
        // An http or https URL must also contain the flv string to get the FLV type. An https URL
        // without it passes the first test but returns false in the else branch.
        if (TextUtils.isEmpty(playUrl) || (!playUrl.startsWith(getString(R.string.http)) && !playUrl.startsWith(getString(R.string.https)) && !playUrl.startsWith(getString(R.string.rtmp)))) {
            return false;
        }
        if (playUrl.startsWith(getString(R.string.rtmp))) {
            mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
        } else if ((playUrl.startsWith(getString(R.string.http)) || playUrl.startsWith(getString(R.string.https))) && playUrl.contains(getString(R.string.flv))) {
            mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
        } else {
            return false;
        }
        return true;
    }

    // 页卡切换监听
    private ViewPager.OnPageChangeListener myListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Fires for swipes and for setCurrentItem calls from the tab labels.
            startCursorAnimation(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    //初始化滚动播放
    private void initView() {
        // The player is made once; later restarts reuse it through setVideoPath.
        if (mLivePlayer == null) {
            mLivePlayer = new TXLivePlayer(aty);
        }

        mPlayConfig = new TXLivePlayConfig();
        mLivePlayer.setPlayerView(videoView);
        mLivePlayer.setPlayListener(new PlayStauts());//监听是否播放
        setVideoPath();
    }

    //点击事件
    @OnClick({R.id.activity_message_course_tv, R.id.activity_message_evaluation_tv, R.id.activity_message_table_tv,
            R.id.img_all, R.id.rl_show, R.id.ly_img_share, R.id.ly_img_back})
    public void btnClick(View view) {
        // The evaluation and course tabs hide the keyboard; the chat tab leaves it alone.
        switch (view.getId()) {
            case R.id.activity_message_course_tv:
                setViewPagerTo(2);
                hideKeyboard();
                break;
            case R.id.activity_message_evaluation_tv:
                setViewPagerTo(1);
                hideKeyboard();
                break;
            case R.id.activity_message_table_tv:
                setViewPagerTo(0);
                break;
            case R.id.img_all:
                setFullOrHalf();
                break;
            case R.id.rl_show:
                setButtonShow();
                break;
            case R.id.ly_img_back:
                setBack();
                break;
            case R.id.ly_img_share:
                toShare();
                break;
        }
    }

    /**
     * 方法：setFullOrHalf
     * 描述：设置全屏或者半屏显示
     */
    private void setFullOrHalf() {
        // Only the icon and the requested orientation change here; isAll and the layout switch
        // later, when setFullTransaction sees the new orientation.
        if (!isAll) {
            imgAll.setImageResource(R.drawable.half_icon);
            setFull();
        } else {
            imgAll.setImageResource(R.drawable.all_icon);
            setHalf();
        }
    }

    /**
     * 方法：hideKeyboard
     * 描述：隐藏键盘
     */
    private void hideKeyboard() {
        // The keyboard is hidden only when a view has focus and the chat fragment exists;
        // setEditFocus on the fragment runs before the input method is asked to hide.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                if (liveChatFragment != null) {
                    liveChatFragment.setEditFocus();
                    manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
        }
    }

    //设置按钮的前端显示
    private void setButtonShow() {
        // Tapping the player area toggles the overlay.
        if (titleRl.getVisibility() == View.VISIBLE) {
            setTitleShow(false);
        } else {
            setTitleShow(true);
        }
    }

    /**
     * 方法：setTitleShow
     * 描述：设置滚动显示
     */
    private void setTitleShow(boolean b) {
        // Showing restarts the three-second auto-hide; hiding cancels any pending FADE_OUT.
        if (b) {
            titleRl.setVisibility(View.VISIBLE);
            imgAll.setVisibility(View.VISIBLE);
            startHandler(true);
        } else {
            titleRl.setVisibility(View.GONE);
            imgAll.setVisibility(View.GONE);
            startHandler(false);
        }
    }

    /**
     * 方法：setViewPagerTo
     * 描述：设置跳转viewpager 到那个viewpage
     *
     * @param position
     */
    private void setViewPagerTo(int position) {
        viewPager.setCurrentItem(position);
    }

    /**
     * 方法：setPlayBegin
     * 描述：设置播放开始
     */
    private void setPlayBegin() {
        // Starts the one-second network polling, and setting mVideoPause lets onPause and onResume
        // pause and restart playback from now on.
        startInternetHandler(true);
        sendBroadToChat(20001);//发送广播，聊天fragment隐藏掉直播系统即将开始的view
        setNoVideoImgShow(false);//隐藏封面l
        setLoadingLlShow(false);
        mVideoPause = true;//暂停可以使用
    }

    //每秒触发一次网络检测
    private final Runnable internetRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposting itself before sending INTERNET keeps a one-second loop running until
            // removeCallbacks stops it; each pass runs checkInternet through handleMessage.
            mHandler.postDelayed(this, 1000);
            mHandler.sendEmptyMessage(INTERNET);
        }
    };

    private void startInternetHandler(boolean b) {
        if (b) {
            // The pending message and runnable are both cleared before the restart, so only one
            // polling loop runs at a time.
            mHandler.removeMessages(INTERNET);
            mHandler.removeCallbacks(internetRunnable);
            mHandler.postDelayed(internetRunnable, 1000);
        } else {
            mHandler.removeMessages(INTERNET);
            mHandler.removeCallbacks(internetRunnable);
        }

    }

    /**
     * 方法：setVideoError
     * 描述：设置播放错误
     */
    private void setVideoError() {
        // Sends flag 20002 to the chat side and shows the cover; clearing the listener means later
        // play events are ignored until startPlayRtmp or initView sets one again.
        sendBroadToChat(20002);
        setNoVideoImgShow(true);
        mLivePlayer.setPlayListener(null);
    }

    /**
     * 方法：sendBroadToChat
     * 描述：发送广播传参给chatFragment
     *
     * @param type 参数类型
     */
    private void sendBroadToChat(int type) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("Flag", type);
        // The "MyLive" action also matches this activity's own receiver, which ignores every flag
        // but 20003.
        intent.setAction("MyLive");
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }

    /**
     * 方法：setNoVideoImgShow
     * 描述：设置封面的显示情况
     *
     * @param b 传递参数：true 出现封面，false 隐藏封面
     */
    private void setNoVideoImgShow(boolean b) {
        if (b) {
            noVideoImg.setVisibility(View.VISIBLE);
        } else {
            noVideoImg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped and both Handler loops are cancelled, so no delayed message
        // touches the released views.
        destroyLivePlayer();
        startHandler(false);
        startInternetHandler(false);
    }

    /**
     * 方法：destroyLivePlayer
     * 描述：注销播放器
     */
    private void destroyLivePlayer() {
        if (mLivePlayer != null) {
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);
        }
        if (videoView != null) {
            videoView.onDestroy();
        }
    }

    /**
     * 方法：setFull
     * 描述：设置全屏
     */
    private void setFull() {
        // setFullTransaction, called from onConfigurationChanged, reads the resulting orientation
        // and applies the full-screen layout.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * 方法：setHalf
     * 描述：设置半屏
     */
    private void setHalf() {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The layout follows the actual orientation, so isAll stays in step with the screen
        // whether rotation came from a button or from elsewhere.
        setFullTransaction();
    }


    class MyAdapter extends FragmentPagerAdapter {//适配器

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The stored fragment instances are returned, so the pager reuses them; a position
            // outside the listed cases returns null.
            BaseV4Fragment baseV4Fragment = null;
            switch (position) {
                case 0:
                    baseV4Fragment = liveChatFragment;
                    break;
                case 1:
                    baseV4Fragment = evaluationFragment;
                    break;
                case 2:
                    baseV4Fragment = liveCourseFragment;
                    break;
            }
            return baseV4Fragment;
        }

        @Override
        public int getCount() {
            return TABLE_COUNT;
        }
    }

    /**
     * 方法：setFullTransaction
     * 描述：设置全屏或半屏的切换效果
     */
    private void setFullTransaction() {

        // An orientation that is neither landscape nor portrait only re-applies the padding.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//全屏
            setFullChange();
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {//半屏
            setHalfChange();
        }
        setPadding();

    }

    /**
     * 方法：setHalfChange
     * 描述：设置半屏变换
     */
    private void setHalfChange() {
        isAll = false;
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bottomLl.setVisibility(View.VISIBLE);
        // In portrait the player area gets the px_to_dip_406 height and full width (-1 is
        // MATCH_PARENT), and the tab bar is shown below it.
        int height = getResources().getDimensionPixelOffset(R.dimen.px_to_dip_406);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
        lp.height = height;
        rlShow.setLayoutParams(lp);

    }

    /**
     * 方法：setFullChange
     * 描述：设置全屏变换
     */
    private void setFullChange() {
        isAll = true;
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bottomLl.setVisibility(View.GONE);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Both sizes are -1 (MATCH_PARENT), so the player area fills the screen while the tab bar
        // is gone.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);

        rlShow.setLayoutParams(lp);
    }

    /**
     * 方法：startCursorAnimation
     * 描述：设置下划线显示
     *
     * @param i 下划线所在位置
     */
    private void startCursorAnimation(int i) {
        // With a 1080 px screen and TABLE_COUNT 2, one is 540, so moving from page 0 to 1 slides
        // the cursor from 0 to 540 px. currIndex is updated after the animation is built so the
        // start uses the previous slot.
        int one = screenWidth / TABLE_COUNT;
        Animation animation = new TranslateAnimation(currIndex * one, i * one, 0, 0);
        currIndex = i;
        // The animation runs for 300 ms and, with fillAfter set, the cursor stays at the new slot
        // afterwards.
        animation.setFillAfter(true);//动画终止时停留在最后一帧~不然会回到没有执行之前的状态
        animation.setDuration(300);//设置动画时间为300毫秒
        cursorImg.startAnimation(animation);
        setTableTv(i);
    }

    /**
     * 方法：setTableTv
     * 描述：设置table的下划线
     *
     * @param i 下划线所在位置
     */
    private void setTableTv(int i) {
        // All three labels are reset first, so an index outside 0 to 2 leaves every label grey.
        resetTableTvColor();
        switch (i) {
            case 0:
                setTableTvByColor(talbeTv);
                break;
            case 1:
                setTableTvByColor(evaluationTv);
                break;
            case 2:
                setTableTvByColor(courseTv);
                break;
        }
    }

    /**
     * 方法：resetTableTvColor
     * 描述：重置text颜色由高亮变为灰色
     */
    private void resetTableTvColor() {
        talbeTv.setTextColor(ContextCompat.getColor(aty, R.color.main_fragment_ranking_text_corlor));
        courseTv.setTextColor(ContextCompat.getColor(aty, R.color.main_fragment_ranking_text_corlor));
        evaluationTv.setTextColor(ContextCompat.getColor(aty, R.color.main_fragment_ranking_text_corlor));
    }

    /**
     * 方法：setTableTvByColor
     * 描述：根据颜色改变字体高亮显示
     *
     * @param tv 需要高亮显示TextView
     */
    private void setTableTvByColor(TextView tv) {
        tv.setTextColor(ContextCompat.getColor(aty, R.color.live_baoming));
    }

    /**
     * 方法：setBack
     * 描述：返回事件处理
     */
    private void setBack() {
        // Back has three outcomes in order: leave full screen, otherwise send the exit request
        // when in the room, otherwise finish. In full screen back only rotates to portrait.
        if (isAll) {
            setHalf();
        } else {
            if (hasEnterRoom) {
                exitVideoLive();
            } else {
                outActivity();
            }
        }
    }

    /**
     * 方法：outActivity
     * 描述：退出该界面
     */
    private void outActivity() {

        // When MainActivity is not on the KJActivityStack it is started first, so finishing this
        // screen still leaves the main screen open.
        if (!mainIsCreate()) {
            startNextActivity(MainActivity.class);
        }
        this.finish();
    }

    /**
     * 方法：mainIsCreate
     * 描述：判断主界面MainActivity是否已经建立
     *
     * @return boolean main页面是否存在
     */
    private boolean mainIsCreate() {
        if (KJActivityStack.create().findActivity(MainActivity.class) != null) {
            return true;
        } else {
            return false;
        }
    }

    //返回事件总发送
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and routed through setBack, so the system never finishes the
        // activity on its own.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 方法：setLiveChange
     * 描述：直播改版后，修改view
     *
     * @param bundle bundle传递参数
     */
    private void setLiveChange(Bundle bundle) {
        if (bundle != null) {
            // The bundle needs a Serializable "JPushResponse" whose getObjectName holds JSON for
            // JPushObjectResponse; if either is missing the method returns without changing
            // anything.
            JPushResponse jpushResponse = (JPushResponse) bundle.getSerializable("JPushResponse");
            if (jpushResponse == null) {
                return;
            }
            JPushObjectResponse object = getTByJsonString(jpushResponse.getObjectName(), JPushObjectResponse.class);
            if (object == null) {
                return;
            }
            // Only path, liveName, shareLinkUrl and courseId are replaced; liveId and the
            // fragments stay as they were.
            path = object.getLiveVideoUrl();
            liveName = object.getVideoLiveName();
            shareLinkUrl = object.getShareLinkUrl();
            courseId = object.getCourseId();
            Log.d(TAG, "setLiveChange: " + path);
            Log.d(TAG, "setLiveChange: " + liveName);
            Log.d(TAG, "setLiveChange: " + shareLinkUrl);
            Log.d(TAG, "setLiveChange: " + courseId);
            setNoVideoImgShow(false);
            // setVideoPath restarts playback with the new URL and clears hasEnterRoom.
            if (mLivePlayer != null) {
                setVideoPath();
            }
        }
    }


    /**
     * 接收广播接收器，传输参数
     */
    class LiveBroadcase extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            // getInt returns 0 when "Flag" is absent, which matches no case.
            switch (bundle.getInt("Flag")) {
                case 20003://直播变更

                    setLiveChange(bundle);
                    break;
            }

        }
    }

    /**
     * 展示公用弹层
     *
     * @param text     弹出文字
     * @param btnText  确定文字
     * @param cancelTv 取消文字
     */
    private void showAleDialog(String text, String btnText, String cancelTv) {
        // Shows only when this activity is on top of the KJActivityStack; otherwise it returns,
        // and because checkInternet has already paused the player and stopped polling, playback
        // stays paused.
        if (KJActivityStack.create().findActivity(MessageActivity.class) != KJActivityStack.create().topActivity()) {
            return;
        }
        // One dialog instance is reused on later prompts.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this);
        }
        commonDialog.show();
        commonDialog.setCancel(true, text);
        commonDialog.goneProgress();
        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setDialog_text(btnText);
        commonDialog.setcancelDialog_text(cancelTv);

        // Confirming allows mobile data and resumes; cancelling leaves the screen through
        // outActivity.
        commonDialog.setBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                goPlay();
            }
        });
        commonDialog.setCancelBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                cancelPlay();
            }
        });
    }

    private void cancelPlay() {
        outActivity();
    }

    //继续播放
    private void goPlay() {
        // With the allowance set, later checks on mobile data do not pause again, and polling
        // restarts after checkInternet stopped it.
        setCanPlayMobile(true);
        mLivePlayer.resume();//重新连接
        startInternetHandler(true);

    }

    private boolean canPlayMobile;//是否允许使用流量播放

    private void setCanPlayMobile(boolean canPlayMobile) {
        this.canPlayMobile = canPlayMobile;
    }

    private void checkInternet() {
        // On Wi-Fi the allowance is cleared, so moving to mobile data later prompts again. A
        // non-Wi-Fi connection stops polling, then pauses and prompts if mobile data is not
        // allowed. With no connection the toast shows once until a connection returns.
        if (Internet.getInstance().isWIFI(this)) {
            setHasShowNoInternet(false);
            setCanPlayMobile(false);
        } else if (Internet.getInstance().isConnectingToInternet(this)) {
            setHasShowNoInternet(false);
            startInternetHandler(false);
            if (!canPlayMobile) {//如果不能使用流量播放
                mLivePlayer.pause();
                showAleDialog(getString(R.string.not_in_wifi), getString(R.string.goto_play), getString(R.string.cancel_play));
            }
        } else if (!hasShowNoInternet) {
            setHasShowNoInternet(true);
            ToastorByShort(R.string.down_no_internet);
        }

    }

    private boolean hasShowNoInternet;//是否显示无网络提示

    private void setHasShowNoInternet(boolean hasShowNoInternet) {
        this.hasShowNoInternet = hasShowNoInternet;
    }

    /**
     * 方法：enterVideoLive
     * 描述：进入直播间
     */
    private void enterVideoLive() {
        // Posted on every onResume; requestJsonOnSucceed handles the reply under HTTP_ENTER_LIVE.
        setHttpParamsHead("http://server.example/api/User/EnterVideoLive");
        EnOrExVideoLive entity = new EnOrExVideoLive();
        entity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        entity.setVideoId(liveId);
        entity.setTrainingInstitutionId(ShareInfoUtils.getUserInstitutionId(shareUtil));
        setHttpParams(entity);
        webHttpconnection.jsonPostValueRemoveCache("http://server.example/api/User/EnterVideoLive", httpParams, HTTP_ENTER_LIVE);
    }

    /**
     * Passed with each request so the success and error callbacks can tell the enter and exit
     * replies apart.
     */
    private final static int HTTP_ENTER_LIVE = 1;
    private final static int HTTP_EXIT_LIVE = 2;

    //退出直播间
    private void exitVideoLive() {
        // A progress dialog is shown, and the activity leaves on either the success or the error
        // callback for HTTP_EXIT_LIVE.
        showProDialog(getString(R.string.exit_live));
        setHttpParamsHead("http://server.example/api/User/ExitVideoLive");
        EnOrExVideoLive entity = new EnOrExVideoLive();
        entity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        entity.setVideoId(liveId);
        entity.setCourseId(courseId);
        setHttpParams(entity);
        webHttpconnection.jsonPostValueRemoveCache("http://server.example/api/User/ExitVideoLive", httpParams, HTTP_EXIT_LIVE);
    }

    //成功回调
    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        EnOrExVideoResponse enVideoResp;
        switch (msgFlag) {
            case HTTP_ENTER_LIVE:
                enVideoResp = getTByJsonString(json, EnOrExVideoResponse.class);
                // The room counts as entered only when checkCode accepts the result code and isMsg
                // is true.
                if (ResultCode.checkCode(enVideoResp.getResultCode(), aty)) {
                    if (enVideoResp.isMsg()) {
                        hasEnterRoom = true;
                    }
                }
                break;
            case HTTP_EXIT_LIVE:
                enVideoResp = getTByJsonString(json, EnOrExVideoResponse.class);
                // The activity leaves whatever the exit reply contains.
                outActivity();
                break;
        }

    }

    @Override
    public void requestJsonOnError(int msgFlag) {
        super.requestJsonOnError(msgFlag);
        switch (msgFlag) {
            // A failed exit request also leaves, so back always ends the screen.
            case HTTP_EXIT_LIVE:
                outActivity();
                break;
        }
    }

    //分享事件
    private void toShare() {
        // Sharing needs a link; otherwise a toast is shown. The content joins the app name,
        // book_title1, liveName and book_title2.
        if (TextUtils.isEmpty(shareLinkUrl)) {
            ToastorByShort(R.string.share_tips);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("ShareLink", shareLinkUrl);
            bundle.putString("ShareTitle", getResources().getString(R.string.app_name));
            bundle.putString("ShareContent", getString(R.string.app_name) + getString(R.string.book_title1) + liveName + getString(R.string.book_title2));
            startNextActivity(bundle, ShareActivity.class);
        }
    }
}
