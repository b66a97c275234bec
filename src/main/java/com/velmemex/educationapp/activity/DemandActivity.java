/*
 * Plays one on-demand course section in a TXLivePlayer above a tab pager, and reports the user's
 * viewing to the server. Most control passes through "FragmentToActivity" broadcasts, each
 * carrying a Flag and a serialized CourseSectionInfoModel. Fragments send them to start a new
 * section, play, pause or replay. The activity sends the same action itself and, while started,
 * receives its own broadcasts, so its play and pause taps also run through getInfo. Player events
 * drive the time labels, the resume seek, the mobile-data prompt and the final progress submit.
 * EnterVideo and ExitVideo requests frame each viewing, and a five-minute handler repeats
 * ExitVideo in between.
 */
package com.velmemex.educationapp.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.ExitVideoEntity;
import com.velmemex.educationapp.entity.SectionIdModel;
import com.velmemex.educationapp.entity.SubmitVideoProgress;
import com.velmemex.educationapp.fragment.DemandDescFragment;
import com.velmemex.educationapp.fragment.DemandTablesFragment;
import com.velmemex.educationapp.fragment.DemandWebFragment;
import com.velmemex.educationapp.fragment.EvaluationFragment;
import com.velmemex.educationapp.mInterface.LoginInterface;
import com.velmemex.educationapp.response.BaseResponse;
import com.velmemex.educationapp.response.CourseSectionInfoModel;
import com.velmemex.educationapp.response.IntegerResponse;
import com.velmemex.educationapp.share.ShareActivity;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import org.kymjs.kjframe.ui.KJActivityStack;
import org.selreza.com.cn.BaseV4Fragment;
import org.selreza.com.cn.utils.CommonDialog;
import org.selreza.com.cn.utils.Internet;
import org.selreza.com.cn.utils.StatusBarCompat;

/**
 * 点播视频页面
 */

public class DemandActivity extends BaseYActivity implements ITXLivePlayListener {

    public static final String TAG="DemandActivity";

    /**
     * Passed to both StatService.trackBeginPage in onResume and trackEndPage in onPause, so the
     * two calls name the same page.
     */
    private static final String MTA_NAME = "DemandActivity";

    /**
     * 腾讯直播 播放器
     */
    private TXLivePlayer mLivePlayer = null;
    /**
     * Only a default; checkPlayUrl sets it from the path before every startPlay.
     */
    private int mPlayType = TXLivePlayer.PLAY_TYPE_VOD_MP4;

    private static final int FADE_OUT = 10001;//重置隐藏menu的时间
    private static final int OUT_TIME = 5000;//Delay隐藏menu的时间
    /**
     * Posted when playback ends; the handler answers by broadcasting flag 10011 with the current
     * section model.
     */
    private static final int CHANGE_SECTION = 10002;
    /**
     * These controller views are found with findViewById in getView, not bound by ButterKnife.
     */
    private ImageView smallPlayImg, fullImg;
    private LinearLayout smallPlayLl,fullLl;
    private TextView playTimeTv, allTimeTv;
    private SeekBar seekBar;
    /**
     * Each tab fragment is built once in getFragment, and the pager adapter returns it by
     * position.
     */
    private DemandTablesFragment demandTablesFragment = null;
    private DemandDescFragment demandDescFragment = null;
    private EvaluationFragment evaluationFragment = null;
    private DemandWebFragment demandWebFragment = null;

    /**
     * ButterKnife fills the fields below in setRootView, right after setContentView.
     */
    @BindView(R.id.activity_demand_videoview_rl)
    RelativeLayout videoViewRl;
    @BindView(R.id.activity_demand_videoview)
    TXCloudVideoView txCloudVideoView;
    @BindView(R.id.activity_demand_viewpager)
    ViewPager viewPager;
    @BindView(R.id.activity_demand_cursor_img)
    ImageView cursorImg;
    @BindView(R.id.activity_demand_desc_tv)
    TextView descTv;
    @BindView(R.id.activity_demand_evaluation_tv)
    TextView evaluationTv;
    @BindView(R.id.activity_demand_table_tv)
    TextView tableTv;
    @BindView(R.id.activity_demand_web_tv)
    TextView webTv;
    @BindView(R.id.activity_demand_no_video_img)
    ImageView noVideoImg;
    @BindView(R.id.activity_demand_replay_img)
    ImageView replayImg;
    @BindView(R.id.activity_demand_tourist_tv)
    TextView touristTv;
    @BindView(R.id.activity_demand_progress_rl)
    RelativeLayout bottomRl;
    @BindView(R.id.activity_demand_loading_ll)
    LinearLayout loadingLl;
    @BindView(R.id.activity_demand_share_ll)
    LinearLayout shareLl;
    @BindView(R.id.activity_demand_tables_ll)
    LinearLayout tablesLl;
    @BindView(R.id.activity_demand_title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.activity_demand_share_all_ll)
    LinearLayout shareAllLl;
    @BindView(R.id.activity_demand_bottom_ll)
    LinearLayout bottomLl;

    //屏幕宽度
    private int screenWidth;
    //是否全屏幕
    private boolean isFull = false;
    //Seekbar 是否在拖动
    private boolean mStartSeek = false;
    //上次刷新进度条的时间
    private long mTrackingTouchTS = 0;
    //是否播放
    private boolean isPalying = false;
    //课程的id
    private int courseId = 0;
    /**
     * Read from the intent extras, and only passed on to DemandTablesFragment.
     */
    private int sectionId = 0;


    /**
     * When true, submitting progress shows a progress dialog, a settled submit closes the page,
     * and a pause sends ExitVideo only if the player is still playing.
     */
    private boolean isback = false;

    //提示对话框
    private CommonDialog commonDialog = null;
    //当前视频路径 shareLinkUrl
    private String path = "", shareLinkUrl = "", wareName = "";

    //当前播放的进度
    private int mProgress;
    //标记是否点击了goPlay按钮
    private boolean canPlayMobile;
    //当前的课时
    private CourseSectionInfoModel courseSectionInfoModel;

    //标记是否是二次播放
    private boolean needSeek;

    //标记记录播放位置时候不允许再次发送数据，防止 数据混乱
    private boolean submiting;
    //标记是否需要提交数据
    private boolean needSubmit;
    //保存记录时候的 课时id
    private int keyId;

    /**
     * Lets setPlayEventStart reveal the controls once per section; setVideoPlay clears it for each
     * new section.
     */
    private boolean hasShow;

    /**
     * Keeps the offline toast to one per offline stretch; any connection found by checkInternet
     * clears it.
     */
    private boolean hasShowNoInternet;

    /**
     * Set once a finishing submit has been made, so a section's end is reported once; cleared for
     * each new section.
     */
    private boolean hasSubmit;


    //记录提交离开课时心跳
    private Handler stateHandler;

    /**
     * The heartbeat period in milliseconds: 5 * 60 * 1000 = 300000, so five minutes.
     * setPlayEventProgress declares a local with the same name.
     */
    private int duration=5*60*1000;


    /**
     * False after setVideoViewPlay(true) has sent EnterVideo, and true again once exitVideoRequest
     * runs. setVideoPlay checks it, together with keyId, before closing the previous visit.
     */
    private boolean hasExitVideo=true;


    /**
     * Registered in onStart and unregistered in onStop, so broadcasts are handled only while the
     * page is started.
     */
    private DemandBroadcastReceiver demandBroadcastReceiver;

    private DemandSignBroadcaseReceiver demandSignBroadcaseReceiver;

    /**
     * Set by flag 10008 in setVideoPlay and consumed by setAutoPlay on the first throttled
     * progress update.
     */
    private boolean firstPlay;

    /**
     * Created in initReceiver, registered in initData for "ToLoginIn", and unregistered in
     * onDestroy.
     */
    protected BroadcastReceiver recv;

    /**
     * Runs on the main thread; it handles the delayed control-bar fade and the end-of-section
     * broadcast.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FADE_OUT:
                    // The check avoids running setBottomRlGone again, which would also collapse
                    // the title bar a second time.
                    if (!bottomRlIsGone()) {
                        setBottomRlGone(true);
                    }
                    break;
                case CHANGE_SECTION:
                    // getInfo has no case for 10011, so this activity's own receiver ignores it.
                    sendBroadcastReceiver(10011);
                    break;
            }

        }
    };

    /**
     * 设置 视频播放滑块是否 显示
     *
     * @param isGone
     */
    private void setBottomRlGone(boolean isGone) {
        // Hiding also cancels any pending fade and collapses the title through
        // setTitleShow(false).
        if (isGone) {
            bottomRl.setVisibility(View.GONE);
            startHandler(false);
            setTitleShow(false);
        } else {
            bottomRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 视频播放滑块是否隐藏
     *
     * @return
     */
    private boolean bottomRlIsGone() {
        return bottomRl.getVisibility() == View.GONE;
    }

    /**
     * 设置是否隐藏滑块
     *
     * @param flag
     */
    private void startHandler(boolean flag) {
        // Queues a new FADE_OUT without removing an older one, so setTitleAndProgressShow removes
        // pending ones first to restart the five-second count.
        if (flag) {
            mHandler.sendMessageDelayed(mHandler.obtainMessage(FADE_OUT), OUT_TIME);
        } else {
            mHandler.removeMessages(FADE_OUT);
        }
    }

    @Override
    public void setRootView() {
        // The order matters: the content view must exist before ButterKnife binds it, and
        // setPadding and getView both use views from that layout.
        super.setRootView();
        //设置Activity 打开锁屏的时候可以在屏幕上显示
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        //设置Activity 打开不锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_demand);
        ButterKnife.bind(this);
        //设置title 的padding
        setPadding();
        setStatusBar(STATE_BAR_HIDE);
        //获取屏幕的宽度
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        //设置预加载的页面3个
        viewPager.setOffscreenPageLimit(3);
        // Looks up the controller views and wires the small play and fullscreen buttons; it needs
        // the layout set above.
        getView();
    }

    /**
     * 设置标题栏的padding，半屏时加上状态栏高度
     */
    private void setPadding() {
        // Fullscreen gets only the base top padding. In half screen the status bar height is
        // added, because FLAG_FULLSCREEN is cleared there and the bar overlaps the title.
        if (isFull) {
            titleRl.setPadding(0, getResources().getDimensionPixelSize(R.dimen.px_to_dip_12), 0, 0);
        } else {
            titleRl.setPadding(0, getResources().getDimensionPixelSize(R.dimen.px_to_dip_12) + StatusBarCompat.getStatusBarHeight(aty), 0, 0);
        }
    }

    @Override
    public void initData() {
        // initReceiver must run before registerReceiver, since it creates the recv that
        // registerReceiver registers. stateHandler must exist before any heartbeat is started or
        // removed.
        super.initData();
        demandBroadcastReceiver = new DemandBroadcastReceiver();
        stateHandler=new Handler();
        getIntentInfo();
        getLivePlayer();
        initReceiver();
        registerReceiver();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The fragments must exist before setViewPager, because the adapter returns these fields.
        getFragment();
        setViewPager();
        setShareShow();
    }

    //获取传入的课程信息
    private void getIntentInfo() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras both ids stay 0 and are passed on as such to the fragments.
        if (bundle != null) {
            courseId = bundle.getInt("CourseId");
            sectionId = bundle.getInt("SectionId");
        }
    }

    private void setViewPager() {
        viewPager.setAdapter(new MyViewPager(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new MyListener());
    }

    /**
     * 设置分享按钮的是否显示
     */
    private void setShareShow() {
        // Tourists lose the share button and the tab strip and see the tourist notice; the adapter
        // also offers them only one page.
        if (isTourist()) {
            shareLl.setVisibility(View.GONE);
            tablesLl.setVisibility(View.GONE);
            touristTv.setVisibility(View.VISIBLE);
        } else {
            shareLl.setVisibility(View.VISIBLE);
            tablesLl.setVisibility(View.VISIBLE);
            touristTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        setBroadStart(true);
    }

    private void setBroadStart(boolean flag) {
        // Calls must alternate, because Android throws IllegalArgumentException when a receiver
        // that is not registered is unregistered; onStart and onStop keep the pairing.
        if (flag) {
            // 广播接收注册
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("FragmentToActivity");
            registerReceiver(demandBroadcastReceiver, intentFilter);
        } else {
            unregisterReceiver(demandBroadcastReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, MTA_NAME);
        //标记当前选中了 哪个标签页，当下被选中的id，是否初始化
        startCursorAnimation(viewPager.getCurrentItem());
        // Restarts the fade timer and resumes a section that onPause paused.
        setPlayResume();
    }


    private void registerReceiver(){
        // This registration lives until onDestroy, unlike the "FragmentToActivity" one.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ToLoginIn");
        this.registerReceiver(recv, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
        setPlayPause();
    }

    private void initReceiver(){
        // loginSucceed reports entry to the section again through enterVideoRequest, then resumes
        // playback, which also sends EnterVideo.
        loginInterface=new LoginInterface() {
            @Override
            public void loginSucceed() {
                dissmissProDialog();
                enterVideoRequest();
                setVideoViewPlay(true);
            }

            @Override
            public void loginError(String result) {
                Log.d(TAG, "loginError: "+result);
                dissmissProDialog();
            }
        };

        recv=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action=intent.getAction();
                // A login prompt stops the heartbeat and pauses the player directly, without an
                // ExitVideo request.
                if(action.equals("ToLoginIn")){
                    stateHandler.removeCallbacks(runnable);
                    setPlayImgShow(false);
                    mLivePlayer.pause();
                }
            }
        };
    }

    @Override
    protected void onStop() {
        super.onStop();
        setBroadStart(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData. Removing the runnable stops the heartbeat from
        // posting itself again after the page is gone.
        this.unregisterReceiver(recv);
        stateHandler.removeCallbacks(runnable);
        setPlayDestroy();
    }


    /**
     * 设置onResume
     */
    private void setPlayResume() {
        //保持底部滑块展示
        if (!bottomRlIsGone()) {
            // The fade is re-armed only when the bar is visible, so a hidden bar stays hidden.
            startHandler(true);
        }
        //如果当前Fragment 一停 则播放继续播放
        if (!mLivePlayer.isPlaying()&&isPalying) {
            // isPalying is still true when onPause paused a section mid-play, so this resumes it.
            // It stays false once the section has reached its end.
            setVideoViewPlay(true);
        }
    }

    /**
     * 设置Pause
     */
    private void setPlayPause() {
        // Pauses only a section that is actually playing; setVideoViewPlay(false) then sends
        // ExitVideo.
        if (mLivePlayer.isPlaying()&&isPalying) {
            setVideoViewPlay(false);
        }
        //取消隐藏滑块的计时
        startHandler(false);
    }

    /**
     * 设置onDestroy
     */
    private void setPlayDestroy() {
        startHandler(false);
        // Guards against a player that was never created.
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        if (txCloudVideoView != null) {
            txCloudVideoView.onDestroy();
        }
    }

    /**
     * 设置暂停或者播放
     *
     * @param flag
     */
    private void setVideoViewPlay(boolean flag) {
        // Playing switches the icon, resumes the player, sends EnterVideo (which also restarts the
        // heartbeat) and marks the visit as open.
        if (flag) {
            setPlayImgShow(true);
            mLivePlayer.resume();
            enterVideoRequest();
            hasExitVideo=false;
        } else {
            setPlayImgShow(false);
            mLivePlayer.pause();
            //返回退出时只有正在播放才提交离开记录
            if((isback&&isPalying&&mLivePlayer.isPlaying())||!isback){
                // When isback is false, every pause reports an exit.
                exitVideoRequest();
            }
        }
    }

    /**
     * 设置 滑块显示
     */
    private void setProgressShow() {
        // Shows the title first, then the control bar; callers arm the fade timer.
        setTitleShow(true);
        showPopup();
    }

    /**
     * 设置标题栏是否显示
     *
     * @param flag
     */
    private void setTitleShow(boolean flag) {
        // In fullscreen the title bar itself toggles, and hiding leaves shareAllLl as it was. In
        // half screen the title bar stays visible and only shareAllLl toggles.
        if (isFull) {
            if (flag) {
                titleRl.setVisibility(View.VISIBLE);
                shareAllLl.setVisibility(View.VISIBLE);
            }else{
                titleRl.setVisibility(View.GONE);
            }
        }else{
            titleRl.setVisibility(View.VISIBLE);
            if(flag){
                shareAllLl.setVisibility(View.VISIBLE);
            }else{
                shareAllLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The tab ids map to pages 0 to 3 in the same order the adapter returns fragments: tables,
     * web, description, evaluation.
     */
    @OnClick({R.id.activity_demand_table_tv, R.id.activity_demand_web_tv, R.id.activity_demand_desc_tv,
            R.id.activity_demand_evaluation_tv, R.id.activity_demand_back_ll, R.id.activity_demand_share_ll,
            R.id.activity_demand_videoview_rl, R.id.activity_demand_replay_img})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.activity_demand_back_ll:
                setBack();
                break;
            case R.id.activity_demand_share_ll:
                toShare();
                break;
            case R.id.activity_demand_videoview_rl:
                //设置 显示 或者 隐藏底部的滑块
                setTitleAndProgressShow();
                break;
            case R.id.activity_demand_table_tv:
                setViewPagerTo(0);
                break;
            case R.id.activity_demand_web_tv:
                setViewPagerTo(1);
                break;
            case R.id.activity_demand_desc_tv:
                setViewPagerTo(2);
                break;
            case R.id.activity_demand_evaluation_tv:
                setViewPagerTo(3);
                break;
            case R.id.activity_demand_replay_img:
                // Replay restarts the current path from the beginning through startPlay, then
                // hides the replay image and its parent overlay.
                startPlay();
                replayImg.setVisibility(View.GONE);
                ((View) replayImg.getParent()).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 设置播放控制条和 标题栏状态
     */
    private void setTitleAndProgressShow() {
        // Any pending fade is dropped first, so a tap that shows the bar starts a fresh
        // five-second count and a tap that hides it leaves no stale message.
        startHandler(false);
        if (bottomRlIsGone()) {
            startHandler(true);
            setProgressShow();
        } else {
            setBottomRlGone(true);
        }
    }

    /**
     * 切换全屏和半屏
     */
    private void setVideoFull() {
        // Only the requested orientation changes here; the layout switch happens in
        // onConfigurationChanged through setFullTransaction.
        if (isFull) {
            setHalf();
        } else {
            setFull();
        }
    }

    private void setFullImgShow() {
        if (isFull) {
            fullImg.setImageResource(R.drawable.demand_activity_half_icon);
        }else{
            fullImg.setImageResource(R.drawable.demand_activity_full_icon);
        }
    }

    /**
     * 设置视频播放和停止播放
     */
    private void setVideoPlay() {
        // Acts only while a section is in progress. The 10009 and 10010 broadcasts come back to
        // this activity through getInfo, which calls setVideoViewPlay and updates the list
        // fragment, so ExitVideo or EnterVideo follows the tap.
        if(isPalying) {
            if (mLivePlayer.isPlaying()) {
                sendBroadcastReceiver(10009);
                mLivePlayer.pause();
            } else {
                sendBroadcastReceiver(10010);
                mLivePlayer.resume();
            }
        }
    }

    private void setPause(){
        // 10001 takes the same path in getInfo as 10009: the section is marked paused and
        // ExitVideo is sent.
        sendBroadcastReceiver(10001);
        mLivePlayer.pause();
    }


    /**
     * 切换到指定的页面
     *
     * @param position
     */
    private void setViewPagerTo(int position) {
        viewPager.setCurrentItem(position);
    }

    /**
     * 返回
     */
    private void setBack() {
        // Back in fullscreen only rotates to portrait; back in portrait closes the page.
        if (isFull) {
            setHalf();
        } else {
            finish();
        }
    }

    /**
     * 设置全屏和 半屏幕
     *
     */
    private void setFull() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void setHalf() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setFullTransaction();
    }

    /**
     * 横竖屏切换时调整布局
     */
    private void setFullTransaction() {
        // The bar is hidden during the switch and reopened 100 ms later. Because it is gone by
        // then, setTitleAndProgressShow shows it and arms the fade.
        if(!bottomRlIsGone()){
            setBottomRlGone(true);
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The current configuration decides the layout, so isFull follows the real orientation
            // and not the requested one.
            setFullChange();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setHalfChange();
        }
        setPadding();
        setFullImgShow();
        // The short delay lets the new layout take effect before the controls are shown again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setTitleAndProgressShow();
            }
        }, 100);

    }

    /**
     * 设置半屏
     */
    private void setHalfChange() {
        isFull = false;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bottomLl.setVisibility(View.VISIBLE);
        // Half screen fixes the video area to the px_to_dip_406 dimension and brings back the tab
        // area below it.
        int height = getResources().getDimensionPixelOffset(R.dimen.px_to_dip_406);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.height = height;
        videoViewRl.setLayoutParams(lp);
    }

    /**
     * 设置全屏幕
     */
    private void setFullChange() {
        isFull = true;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bottomLl.setVisibility(View.GONE);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // With bottomLl gone, MATCH_PARENT in both directions lets the video area fill the window.
        videoViewRl.setLayoutParams(lp);
    }


    /**
     * 获取视屏播放
     */
    private void getLivePlayer() {
        // An existing player is reused, but the view and listener are bound again each time.
        if (mLivePlayer == null) {
            mLivePlayer = new TXLivePlayer(aty);
        }
        mLivePlayer.setPlayerView(txCloudVideoView);
        mLivePlayer.setPlayListener(this);
    }

    /**
     * 设置加载是否显示
     *
     * @param flag
     */
    private void setLoadIngLLShow(boolean flag) {
        if (flag) {
            loadingLl.setVisibility(View.VISIBLE);
        } else {
            loadingLl.setVisibility(View.GONE);
        }
    }

    /**
     * 设置小布局播放键的显示
     *
     * @param flag
     */
    private void setPlayImgShow(boolean flag) {
        if (flag) {
            smallPlayImg.setImageResource(R.drawable.activity_demand_play_icon);
        } else {
            smallPlayImg.setImageResource(R.drawable.activity_demand_pause_icon_small);
        }
    }

    /**
     * 监听视屏播放的状态
     *
     * @param i
     * @param bundle
     */
    @Override
    public void onPlayEvent(int i, Bundle bundle) {
        // Begin, progress and end use named constants. Event -2301 shows the no-video image, and
        // 2007 shows the loading overlay.
        if (i == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            setPlayEventStart();
        } else if (i == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            setPlayEventProgress(bundle);
        } else if (i == -2301) {
            setNoVideoImgShow(true);
            setLoadIngLLShow(false);
        } else if (i == 2007) {//显示加载中
            setNoVideoImgShow(false);
            setLoadIngLLShow(true);
        } else if (i == TXLiveConstants.PLAY_EVT_PLAY_END) {//2006
            // Clearing isPalying makes the ExitVideo below report the section as finished. The
            // CHANGE_SECTION message broadcasts flag 10011.
            isPalying=false;
            mHandler.sendEmptyMessage(CHANGE_SECTION);
            exitVideoRequest();
            setLoadIngLLShow(false);
        }
    }

    /**
     * 设置视屏从开始设置的监听
     */
    private void setPlayEventStart() {
        // On the first frame the overlays are cleared, the resume seek runs if one is due, and the
        // controls are shown once per section.
        setNoVideoImgShow(false);
        setLoadIngLLShow(false);
        setSeek();
        if (!hasShow) {
            hasShow = true;
            setTitleAndProgressShow();
        }
    }

    /**
     * 设置视频跳转到，上次记录的视频播放
     */
    private void setSeek() {
        if (needSeek) {
            // Flips needSeek back so the seek runs only once per section.
            setNeedSeek();
            if (courseSectionInfoModel.getLastStudyTime() > 10) {
                // The resume point is moved 10 back. For example, 125 becomes a seek to 115, while
                // 10 or 8 is kept as is. The model keeps the reduced value.
                courseSectionInfoModel.setLastStudyTime(courseSectionInfoModel.getLastStudyTime() - 10);
            }
            mLivePlayer.seek(courseSectionInfoModel.getLastStudyTime());
            // The 10002 broadcast reaches getInfo, which calls setVideoViewPlay(true): the player
            // resumes and EnterVideo is sent.
            sendBroadcastReceiver(10002);
        }
    }

    /**
     * 设置视频播放监听的数据
     *
     * @param bundle
     */
    private void setPlayEventProgress(Bundle bundle) {
        // Progress events are ignored while the user drags the seek bar, so the thumb is not
        // pulled back under the finger.
        if (!mStartSeek) {
            checkInternet();
            int progress = bundle.getInt("EVT_PLAY_PROGRESS");
            int duration = bundle.getInt("EVT_PLAY_DURATION");
            // Clamps an overshoot. For example, progress 605 with duration 600 makes duration 605,
            // so the section counts as ended.
            if (progress >= duration) {
                duration = progress;
            }
            mProgress = progress;
            //是否在播放中
            isPalying=(duration==progress)?false:true;
            Log.i(TAG, "setPlayEventProgress: "+isPalying);
            long curTS = System.currentTimeMillis();
            //是否需要提交
            if (needSubmit(progress, duration) && !hasSubmit) {
                updateModel(progress, progress < duration ? false : true);
            }
            // 避免滑动进度条松开的瞬间可能出现滑动条瞬间跳到上一个position
            if (Math.abs(curTS - mTrackingTouchTS) >= 500) {
                mTrackingTouchTS = curTS;
                setTimeShow(duration, progress);
                setAutoPlay();
            }
        }
    }

    /**
     * 设置自动播放
     */
    private void setAutoPlay() {
        // Runs once after a section started with flag 10008. If the auto-play setting is off,
        // setPause runs one second later, through broadcast 10001 and the pause path of getInfo.
        if (firstPlay) {
            if (!ShareInfoUtils.getAutoPlay(shareUtil)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setPause();
                    }
                }, 1000);
            }
            firstPlay = false;
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {
    }


    /**
     * 检查网络,以判断是否需要提示
     */
    private void checkInternet() {
        // On Wi-Fi the mobile-data consent is withdrawn, so it is asked for again after leaving
        // Wi-Fi.
        if (Internet.getInstance().isWIFI(this)) {
            setHasShowNoInternet(false);
            setCanPlayMobile(false);
        } else if (Internet.getInstance().isConnectingToInternet(aty)) {
            setHasShowNoInternet(false);
            if (!canPlayMobile) {
                // Without consent the player is paused, and since this runs on progress events,
                // the prompt comes back while progress events keep arriving.
                mLivePlayer.pause();
                // The dialog is shown only if KJActivityStack still holds a DemandActivity.
                DemandActivity downloadActivity = (DemandActivity) KJActivityStack.create().findActivity(DemandActivity.class);
                if (downloadActivity != null) {
                    showAleDialog(getString(R.string.not_in_wifi), getString(R.string.goto_play), getString(R.string.cancel_play), 1);
                }
            }
        } else {
            // Offline, the toast is shown once until a connection is seen again.
            if (!hasShowNoInternet) {
                setHasShowNoInternet(true);
                ToastorByShort(R.string.down_no_internet);
            }
        }
    }

    /**
     * 设置是否显示中断提示
     *
     * @param flag
     */
    private void setHasShowNoInternet(boolean flag) {
        this.hasShowNoInternet = flag;
    }

    //是否需要提交数据
    private boolean needSubmit(int progress, int duration) {
        // True when playback has reached or passed the duration: 600 of 600 gives true, 599 of 600
        // gives false.
        if (progress >= duration) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 更新当前课时的播放进度
     *
     * @param currTrackingTs
     * @param isFinish
     */
    private void updateModel(int currTrackingTs, boolean isFinish) {
        // Runs only while playing or when finishing. While submiting is true, both the server
        // submit and the local model update are skipped.
        if(isPalying||isFinish) {
            if (isFinish) {
                hasSubmit = true;
            }
            if (!submiting) {
                // Tourists still update the local model and the broadcast, but send nothing to the
                // server.
                if (!isTourist()) {
                    submitVideoProgress(isFinish, currTrackingTs);
                }
                courseSectionInfoModel.setLastStudyTime(currTrackingTs);
                // Once finished, a section stays finished even if a later update passes false.
                courseSectionInfoModel.setIsFinish(courseSectionInfoModel.isIsFinish() ? true : isFinish);
                // The 10004 broadcast carries the updated model; getInfo has no case for it.
                sendBroadcastReceiver(10004);
            }
        }
    }

    private boolean isTourist() {
        return ShareInfoUtils.getIsTourist(shareUtil);
    }

    /**
     * 提交记录播放的信息
     *
     * @param isFinish 是否播放结束
     * @param progress 当前位置
     */
    private void submitVideoProgress(boolean isFinish, int progress) {
        // The progress dialog appears only on a back exit, where setJson closes the page once the
        // request settles.
        if(isback) {
            showProDialog();
        }
        setHttpParamsHead("https://service.learning.example/api/Course/SubmitUserVideoProgress");
        SubmitVideoProgress submitVideoProgress = new SubmitVideoProgress();
        submitVideoProgress.setToken(ShareInfoUtils.getUserToken(shareUtil));
        submitVideoProgress.setIsFinish(isFinish);
        submitVideoProgress.setProgress(progress);
        submitVideoProgress.setCourseId(courseId);
        submitVideoProgress.setWareId(courseSectionInfoModel.getSectionId());
        setHttpParams(submitVideoProgress);
        // Request flag 1 routes both success and error to setJson.
        webHttpconnection.jsonPostValueRemoveCache("https://service.learning.example/api/Course/SubmitUserVideoProgress", httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String jsonStr, int flag) {
        // Flag 1 is the progress submit, 2 is EnterVideo and 3 is ExitVideo.
        Log.i(TAG, "requestJsonOnSucceed: "+flag+": "+jsonStr);
        super.requestJsonOnSucceed(jsonStr, flag);
        switch (flag) {
            case 1:
                setJson();
                break;
            case 2:
                IntegerResponse resp = (IntegerResponse) getTByJsonString(jsonStr, IntegerResponse.class);
                if (resp != null&&ResultCode.checkCode(resp.getResultCode(), aty)) {
                    if (resp.isMsg()) {
                        // The key returned by EnterVideo goes into every later ExitVideo. It stays
                        // at its old value, 0 at first, until a successful reply.
                        keyId = resp.getInfo();
                    }
                }
                break;
            case 3:
                BaseResponse baseResponse = (BaseResponse) getTByJsonString(jsonStr, BaseResponse.class);
                if (baseResponse == null ||!ResultCode.checkCode(baseResponse.getResultCode(), aty) || !baseResponse.isMsg()) {
                    // Any failed or rejected ExitVideo stops the heartbeat; only enterVideoRequest
                    // starts it again.
                    stateHandler.removeCallbacks(runnable);
                }
                break;
        }

    }

    @Override
    public void requestJsonOnError(int tabIndex) {
        super.requestJsonOnError(tabIndex);
        switch (tabIndex) {
            case 1:
                // After a failed progress submit, submiting blocks further updateModel work until
                // setVideoPlay clears it for a new section.
                submiting = true;
                setJson();
                break;
        }
    }

    private void setJson() {
        // Only a back exit closes the page here, after the fade timer is cancelled.
        if(isback) {
            startHandler(false);
            finish();
        }
    }

    /**
     * 初始化时间
     *
     * @param duration
     * @param progress
     */
    private void setTimeShow(int duration, int progress) {
        setPlayTimeShow(progress);
        setDurationTimeShow(duration);
        // The maximum is set on every update because the duration can grow through the clamp in
        // setPlayEventProgress.
        seekBar.setMax(duration);
        seekBar.setProgress(progress);
        setSeekbar();
    }

    /**
     * 设置记录的总时间
     *
     * @param duration
     */
    private void setDurationTimeShow(int duration) {
        String durationTime;
        if ((duration / 3600) > 0) {
            // Seconds are split into hours, minutes and seconds: 3725 gives "01:02:05", and 125
            // gives "02:05" because the hour part is 0.
            durationTime = String.format("%02d:%02d:%02d", duration / 3600, (duration % 3600) / 60, (duration % 60));
        } else {
            durationTime = String.format("%02d:%02d", duration / 60, duration % 60);
        }
        allTimeTv.setText(durationTime);
    }

    /**
     * 设置播放的时间
     *
     * @param progress
     */
    private void setPlayTimeShow(int progress) {
        String progressTime;
        if ((progress / 3600) > 0) {
            // Same format as the duration label, so both labels gain the hour field only at 3600
            // and above.
            progressTime = String.format("%02d:%02d:%02d", progress / 3600, (progress % 3600) / 60, (progress % 60));
        } else {
            progressTime = String.format("%02d:%02d", (progress) / 60, (progress % 60));
        }
        playTimeTv.setText(progressTime);
    }


    private void setSeekbar() {
        // The same listener object is set again on every update.
        seekBar.setOnSeekBarChangeListener(mSeekBarListener);
    }

    private SeekBar.OnSeekBarChangeListener mSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Fires for drags and for setProgress calls alike, so the elapsed label follows the
            // thumb live.
            setPlayTimeShow(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Cancels the fade and marks the drag, which makes setPlayEventProgress ignore player
            // progress until release.
            startHandler(false);
            mStartSeek = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (mLivePlayer != null) {
                // Seeks to the released position and resumes, even if the player was paused before
                // the drag.
                mLivePlayer.seek(seekBar.getProgress());
                mLivePlayer.resume();
            }
            mTrackingTouchTS = System.currentTimeMillis();
            mStartSeek = false;
            startHandler(true);
        }
    };

    private void setNoVideoImgShow(boolean flag) {
        if (flag) {
            noVideoImg.setVisibility(View.VISIBLE);
        } else {
            noVideoImg.setVisibility(View.GONE);
        }
    }


    /**
     * 初始化各标签页的Fragment
     */
    private void getFragment() {
        // Each fragment is created only when its field is still null, so later calls reuse it.
        if (demandWebFragment == null) {
            demandWebFragment = DemandWebFragment.getInstance();
        }
        if (demandTablesFragment == null) {
            demandTablesFragment = DemandTablesFragment.getInstance(courseId, sectionId);
        }
        if (demandDescFragment == null) {
            demandDescFragment = DemandDescFragment.getInstance(courseId);
        }
        if (evaluationFragment == null) {
            evaluationFragment = EvaluationFragment.getInstance(courseId);
        }

    }

    /**
     * viewPager 的适配器
     */
    class MyViewPager extends FragmentPagerAdapter {

        public MyViewPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions outside 0 to 3 leave fragment null; getCount keeps the pager within 1 or 4
            // pages.
            BaseV4Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = demandTablesFragment;
                    break;
                case 1:
                    fragment = demandWebFragment;
                    break;
                case 2:
                    fragment = demandDescFragment;
                    break;
                case 3:
                    fragment = evaluationFragment;
                    break;
            }
            return fragment;
        }


        @Override
        public int getCount() {
            // Tourists see only position 0, the tables fragment.
            return isTourist() ? 1 : 4;
        }

    }

    /**
     * viewPager 的监听事件
     */
    class MyListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            startCursorAnimation(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * 标记当前位置
     */
    private int currIndex = 0;

    /**
     * 设置下划线的位置
     */
    private void startCursorAnimation(int position) {
        // The cursor moves in quarter-screen steps. For example, with a width of 1080, one is 270,
        // and going from tab 1 to tab 3 slides from 270 to 810. fill-after keeps it there.
        int one = screenWidth / 4;
        Animation animation = new TranslateAnimation(currIndex * one, one * position, 0, 0);
        // The new index becomes the start of the next animation.
        currIndex = position;
        animation.setFillAfter(true);
        animation.setDuration(300);
        cursorImg.startAnimation(animation);
        // 标签对应的字体颜色变化
        setTableTv(position);
    }

    /**
     * 设置标签颜色的变化
     *
     * @param one
     */
    private void setTableTv(int one) {
        // All four labels are reset, then only the selected one is highlighted; any other position
        // leaves all four at the default color.
        resetTableTvColor();
        switch (one) {
            case 0:
                setTableTvByColor(tableTv);
                break;
            case 1:
                setTableTvByColor(webTv);
                break;
            case 2:
                setTableTvByColor(descTv);
                break;
            case 3:
                setTableTvByColor(evaluationTv);
                break;
        }
    }

    /**
     * xml文件中默认标签的颜色
     */
    private void resetTableTvColor() {
        webTv.setTextColor(ContextCompat.getColor(aty, R.color.main_fragment_ranking_text_corlor));
        tableTv.setTextColor(ContextCompat.getColor(aty, R.color.main_fragment_ranking_text_corlor));
        descTv.setTextColor(ContextCompat.getColor(aty, R.color.main_fragment_ranking_text_corlor));
        evaluationTv.setTextColor(ContextCompat.getColor(aty, R.color.main_fragment_ranking_text_corlor));
    }

    /**
     * 选中的标签颜色的变化
     *
     * @param view
     */
    private void setTableTvByColor(TextView view) {
        view.setTextColor(ContextCompat.getColor(aty, R.color.live_baoming));
    }

    /**
     * 判断路径是否正确
     *
     * @param path
     */
    private boolean checkPlayUrl(String path) {
        boolean b = false;
        // needSubmit is cleared first and set again only when the path is accepted.
        setNeedSubmit(false);
        // The path is matched against the http, https and rtmp string resources or a leading "/".
        // An empty path gets the generic illegal toast and false.
        if (!TextUtils.isEmpty(path) && (path.startsWith(getString(R.string.http)) || path.startsWith(getString(R.string.https)) || path.startsWith(getString(R.string.rtmp)) || path.startsWith("/"))) {
            if (path.startsWith(getString(R.string.http)) || path.startsWith(getString(R.string.https))) {
                if (path.contains(getString(R.string.flv))) {
                    mPlayType = TXLivePlayer.PLAY_TYPE_VOD_FLV;
                } else if (path.contains(getString(R.string.m3u8))) {
                    mPlayType = TXLivePlayer.PLAY_TYPE_VOD_HLS;
                } else if (path.toLowerCase().contains(getString(R.string.mp4)) || path.contains(getString(R.string.mp3)) || path.contains(getString(R.string.wav))) {
                    mPlayType = TXLivePlayer.PLAY_TYPE_VOD_MP4;
                } else {
                    ToastorByShort(getString(R.string.illegal1));
                    return false;
                }
                setNeedSubmit(true);
                b = true;
            } else if (path.startsWith("/")) {
                if (path.contains(getString(R.string.mp4)) || path.contains(getString(R.string.flv))) {
                    mPlayType = TXLivePlayer.PLAY_TYPE_LOCAL_VIDEO;
                    setNeedSubmit(true);
                    b = true;
                } else {
                    ToastorByShort(getString(R.string.illegal2));
                    return false;
                }
            } else {
                // A path that passes the first check only through the rtmp prefix ends up here and
                // is rejected.
                ToastorByShort(getString(R.string.illegal1));
                return false;
            }
        } else {
            ToastorByShort(R.string.illegal);
        }
        return b;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed, so setBack decides between leaving fullscreen and
        // finishing.
        boolean flag=true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setBack();
        } else {
            flag=super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    private void initBundle(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Broadcasts without extras are ignored.
            getInfo(bundle);
        }
    }

    /**
     * 获取 标识
     *
     * @param bundle
     */
    private void getInfo(Bundle bundle) {
        // A missing Flag reads as 0, which matches no case.
        int flag = bundle.getInt("Flag");
        switch (flag) {
            case 10001:
            case 10009://暂停
                Log.i(TAG, "setVideoViewPlay: pause");
                // 10001 and 10009 arrive from this activity's own setPause and setVideoPlay; the
                // section is paused with ExitVideo and marked not playing in the list.
                setVideoViewPlay(false);
                demandTablesFragment.updateWareList(courseSectionInfoModel, false);
                break;
            case 10002:
            case 10010://播放
                Log.i(TAG, "setVideoViewPlay: play");
                // 10002 and 10010 come from setSeek and setVideoPlay; they resume with EnterVideo
                // and mark the item as playing.
                setVideoViewPlay(true);
                demandTablesFragment.updateWareList(courseSectionInfoModel, true);
                break;
            case 10003://播放新的
                replayImg.setVisibility(View.GONE);
                ((View) replayImg.getParent()).setVisibility(View.GONE);
                // 10003 loads a section without the auto-play check; 10008 below does the same
                // with it.
                setVideoPlay(bundle, false);
                break;
            case 10007://允许使用流量播放
                // 10007 records consent to play over mobile data.
                setCanPlayMobile(true);
                break;
            case 10008://播放新的
                setVideoPlay(bundle, true);
                break;
            case 10012://重播
                // 10012 shows the replay overlay, whose image click calls startPlay again.
                replayImg.setVisibility(View.VISIBLE);
                ((View) replayImg.getParent()).setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 设置是否可以播放
     *
     * @param flag
     */
    private void setCanPlayMobile(boolean flag) {
        canPlayMobile = flag;
    }


    /**
     * 向Fragment发送广播
     */
    private void sendBroadcastReceiver(int flag) {
        Bundle bundle = new Bundle();
        // These extra keys match the ones read in getInfo and setVideoPlay. The action matches the
        // filter in setBroadStart, so this activity also receives what it sends while started.
        bundle.putInt("Flag", flag);
        bundle.putSerializable("WareModel", courseSectionInfoModel);
        Intent intent = new Intent();
        intent.setAction("FragmentToActivity");
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }

    /**
     * 设置播放状态
     *
     * @param bundle
     */
    private void setVideoPlay(Bundle bundle, boolean firstPlay) {
        if (bundle != null) {
            // The outgoing section's position is recorded first, though updateModel does nothing
            // unless it is still playing.
            if (modelIsNull()) {
                updateModel(mProgress, false);
            }
            courseSectionInfoModel = (CourseSectionInfoModel) bundle.getSerializable("WareModel");
            if (courseSectionInfoModel != null) {
                // Per-section flags are reset so the new section can seek, show its controls and
                // submit its end once.
                submiting = false;
                hasSubmit = false;
                hasShow = false;
                setNeedSeek();
                path = getPath();
                // InstitutionId is appended only when the link does not already contain it.
                if(courseSectionInfoModel.getShareLinkUrl().contains("InstitutionId")){
                    shareLinkUrl=courseSectionInfoModel.getShareLinkUrl();
                }else{
                    shareLinkUrl = courseSectionInfoModel.getShareLinkUrl() + "&InstitutionId=" + ShareInfoUtils.getUserInstitutionId(shareUtil);
                }
                wareName = courseSectionInfoModel.getSectionName();
                // A model flagged as playing means the current item was tapped again, so it
                // pauses; a started one resumes. Anything else is a new start, which first closes
                // the previous visit if it was entered and not yet exited.
                if (courseSectionInfoModel.isIsPlaying()) {
                    setPlayPause();
                } else if (courseSectionInfoModel.isIsStart()) {
                    setPlayResume();
                } else {
                    if(keyId!=0&&!hasExitVideo) {
                        exitVideoRequest();
                    }
                    // mProgress is preloaded so an ExitVideo sent before the first progress event
                    // reports the last studied time.
                    mProgress = courseSectionInfoModel.getLastStudyTime();
                    startPlay();
                }
                if (firstPlay) {
                    // Only a true argument sets the field; false leaves an earlier request in
                    // place.
                    this.firstPlay = true;
                }
            }
        }
    }

    private void startVideoTimer(){
        // Removing first keeps at most one heartbeat pending.
        stateHandler.removeCallbacks(runnable);
        stateHandler.postDelayed(runnable,duration);
    }

    //每5分钟 一次请求
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            // Each run schedules the next one, then sends ExitVideo. The chain ends when the page
            // is finishing or a caller removes the runnable.
            if(!isFinishing()) {
                stateHandler.postDelayed(this, duration);
                exitVideoRequest();
            }
        }
    };


    private void enterVideoRequest(){
        // Restarts the heartbeat; the reply arrives with flag 2, which stores keyId.
        startVideoTimer();
        SectionIdModel sectionIdModel = new SectionIdModel();
        sectionIdModel.setToken(ShareInfoUtils.getUserToken(shareUtil));
        sectionIdModel.setCourseSectionId(courseSectionInfoModel.getSectionId());
        setHttpParamsHead("https://service.learning.example/api/Course/EnterVideo");
        setHttpParams(sectionIdModel);
        Log.i(TAG, "VideoRequest: EnterVideo");
        webHttpconnection.jsonPostValueRemoveCache("https://service.learning.example/api/Course/EnterVideo", httpParams, 2);
    }

    private void exitVideoRequest(){
        // finished is true whenever isPalying is false. keyId is still 0 if no EnterVideo reply
        // has come yet.
        hasExitVideo=true;
        ExitVideoEntity exitVideoEntity = new ExitVideoEntity();
        exitVideoEntity.setKeyId(keyId);
        exitVideoEntity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        exitVideoEntity.setRecordTime(mProgress);
        exitVideoEntity.setFinished(isPalying?false:true);
        setHttpParamsHead("https://service.learning.example/api/Course/ExitVideo");
        setHttpParams(exitVideoEntity);
        Log.i(TAG, "VideoRequest: ExitVideo");
        webHttpconnection.jsonPostValueRemoveCache("https://service.learning.example/api/Course/ExitVideo", httpParams, 3);
    }

    private void startPlay(){
        // checkPlayUrl also chooses mPlayType and shows its own toast on rejection, so nothing
        // else needs to happen here.
        if (checkPlayUrl(path)) {
            setLoadIngLLShow(true);
            mLivePlayer.startPlay(path, mPlayType);
        }
    }

    private void setNeedSubmit(boolean flag) {
        this.needSubmit = flag;
    }

    private String getPath() {
        int pathType = ShareInfoUtils.getDefinition(shareUtil);
        String path;
        // A downloaded section always plays from its local path. Otherwise definition 0 prefers
        // the SD path and any other value prefers the high path, each falling back to the other
        // when empty.
        if (courseSectionInfoModel.isDownFinish()) {
            path = courseSectionInfoModel.getLocalPath();
        } else {
            if (pathType == 0) {
                if (courseSectionInfoModel.getSDPath().equals("")) {
                    path = courseSectionInfoModel.getHighPath();
                } else {
                    path = courseSectionInfoModel.getSDPath();
                }
            } else {
                if (courseSectionInfoModel.getHighPath().equals("")) {
                    path = courseSectionInfoModel.getSDPath();
                } else {
                    path = courseSectionInfoModel.getHighPath();
                }
            }
        }
        return path;
    }

    /**
     * 当前课时是否不为null
     *
     * @return
     */
    private boolean modelIsNull() {
        // Returns true when a section model is already set.
        return courseSectionInfoModel != null;
    }

    /**
     * 切换是否需要跳转到上次播放的位置
     */
    private void setNeedSeek() {
        // Flipped once when a section is loaded and once after setSeek uses it, so it returns to
        // false after each resume seek.
        needSeek = !needSeek;
    }


    /**
     * 对话框
     *
     * @param content
     * @param submitBtnText
     * @param cancelBtnText
     */
    private void showAleDialog(String content, String submitBtnText, String cancelBtnText, int type) {
        // One dialog is reused, and both button listeners are replaced on each call. Types 1, 2
        // and 5 call setCancel(true); 3 and 4 call setCancel(false).
        if (commonDialog == null) {
            commonDialog = new CommonDialog(aty);
        }
        commonDialog.show();
        if (type == 1 || type == 2 || type == 5) {
            commonDialog.setCancel(true, content);
        } else if (type == 4 || type == 3) {
            commonDialog.setCancel(false, content);
        }
        commonDialog.goneProgress();
        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setDialog_text(submitBtnText);
        commonDialog.setcancelDialog_text(cancelBtnText);
        commonDialog.setBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                // Confirming grants mobile-data consent and resumes; cancelling closes the page.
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

    /**
     * 在使用流量的情况下点击取消 和 确定 的监听事件
     */
    private void cancelPlay() {
        // Declining mobile-data playback leaves the page.
        finish();
    }

    private void goPlay() {
        setCanPlayMobile(true);
        // Consent lasts until checkInternet next sees Wi-Fi.
        mLivePlayer.resume();
    }

    /**
     * 设置滑块是否显示
     */
    private void showPopup() {
        setBottomRlGone(false);
    }


    /**
     * 获取控件
     */
    private void getView() {
        smallPlayImg = (ImageView) findViewById(R.id.activity_demand_play_small_img);
        playTimeTv = (TextView) findViewById(R.id.activity_demand_hasplay_time_tv);
        seekBar = (SeekBar) findViewById(R.id.activity_demand_seekbar);
        allTimeTv = (TextView) findViewById(R.id.activity_demand_all_time_tv);
        fullImg = (ImageView) findViewById(R.id.activity_demand_full_img);
        smallPlayLl=(LinearLayout) findViewById(R.id.activity_demand_play_small_ll);
        fullLl=(LinearLayout) findViewById(R.id.activity_demand_full_ll);
        smallPlayLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVideoPlay();
            }
        });
        fullLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVideoFull();
            }
        });
    }

    /**
     * 分享
     */
    private void toShare() {
        // Without a link from the current section, the tables fragment's link and name are used;
        // if it has none either, a toast is shown.
        if (shareLinkUrl == null || shareLinkUrl.equals("")) {
            if (!demandTablesFragment.getShareLinkUrl().isEmpty()) {
                shareLinkUrl = demandTablesFragment.getShareLinkUrl();
                wareName = demandTablesFragment.getWareName();
                shareMethod();
            } else {
                ToastorByShort(R.string.share_tips);
            }
        } else {
            shareMethod();
        }
    }

    private void shareMethod() {
        Bundle bundle = new Bundle();
        bundle.putString("ShareLink", shareLinkUrl);
        bundle.putString("ShareTitle", getString(R.string.app_name));
        // The share text joins the app name, the book_title1 resource, the section name and
        // book_title2.
        bundle.putString("ShareContent", getString(R.string.app_name) + getString(R.string.book_title1) + wareName + getString(R.string.book_title2));
        startNextActivity(bundle, ShareActivity.class);
    }


    class DemandBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every "FragmentToActivity" broadcast, including the ones this activity sends, is
            // handled by initBundle.
            initBundle(intent);
        }
    }

    class DemandSignBroadcaseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Only flag 10001 is matched, and it is only logged.
                int flag = bundle.getInt("BaseYactivityFlag");
                switch (flag) {
                    case 10001://Login失效
                        Log.i(TAG, "onReceive: login 失效");
                        break;
                }
            }
        }
    }


}
