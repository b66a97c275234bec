package com.velmemex.educationapp.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.GetVersionRequest;
import com.velmemex.educationapp.fragment.FindFragment;
import com.velmemex.educationapp.fragment.LearnFragment;
import com.velmemex.educationapp.fragment.LiveFragment;
import com.velmemex.educationapp.fragment.MainFragment;
import com.velmemex.educationapp.response.VersionResponse;
import com.velmemex.educationapp.utils.ImageLoaderUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.utils.UpdateManager;
import com.velmemex.educationapp.view.DragLayout;
import com.velmemex.educationapp.view.MyRelativeLayout;

import org.kymjs.kjframe.ui.KJActivityStack;
import org.kymjs.kjframe.widget.RoundImageView;

public class MainActivity extends BaseYActivity {

    private static final String TAG = "MainActivity";
    private static final String MTA_NAME = "MainActivity";
    public static final String MY_ACTION = "MainActivityFragmentChange";


    @BindView(R.id.main_activity_draglayout)
    DragLayout MainActivityDragLayout;
    @BindView(R.id.activity_main_main_img)
    ImageView mainImg;
    @BindView(R.id.activity_main_main_tv)
    TextView mainTv;
    @BindView(R.id.activity_main_course_img)
    ImageView courseImg;
    @BindView(R.id.activity_main_course_tv)
    TextView courseTv;
    @BindView(R.id.activity_main_live_img)
    ImageView liveImg;
    @BindView(R.id.activity_main_live_tv)
    TextView liveTv;
    @BindView(R.id.activity_main_find_img)
    ImageView findImg;
    @BindView(R.id.activity_main_find_tv)
    TextView findTv;
    @BindView(R.id.activity_main_out_rl)
    MyRelativeLayout outRl;
    @BindView(R.id.nav_message_num)
    TextView messageCountTv;
    @BindView(R.id.nav_user_icon)
    RoundImageView navUserIcon;// 头像
    @BindView(R.id.nav_user_info)
    LinearLayout userInfo;// 用户信息
    @BindView(R.id.nav_user_name)
    TextView navUserNameTv;// 用户名

    @BindView(R.id.nav_message_ll)
    LinearLayout navMessage;//消息中心
    @BindView(R.id.nav_date_ll)
    LinearLayout navDate;// 考试日历
    @BindView(R.id.nav_off_ll)
    LinearLayout navOff;// 离线下载
    @BindView(R.id.nav_setting_ll)
    LinearLayout navSetting;// 设置


    private FragmentManager mFragmentManager;// 声明FragmentManager

    private MainFragment mainFragment;// 主页面
    private LearnFragment learnFragment;// 学习页面
    private LiveFragment liveFragment;// 直播页面
    private FindFragment findFragment;// 发现页面

    private String currentHeadUrl = "";

    private MyBroadcase myBroadcase;

    private UpdateManager mUpdateManager;// 判断版本更新

    private static final int EXITLONG = 2000;
    private long exitTime = 0;
    /**
     * 双击退出handler
     */
    private static final int RESET_EXITTIME = 10002;
    private Handler popupHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case RESET_EXITTIME:
                    exitTime = 0;
                    break;

                default:
                    break;
            }
        }
    };


    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_HIDE);
        mFragmentManager = getFragmentManager();
        mainFragment = (MainFragment) mFragmentManager.findFragmentByTag("MainFragment");
        learnFragment = (LearnFragment) mFragmentManager.findFragmentByTag("LearnFragment");
        liveFragment = (LiveFragment) mFragmentManager.findFragmentByTag("LiveFragment");
        findFragment = (FindFragment) mFragmentManager.findFragmentByTag("FindFragment");
        myBroadcase = new MyBroadcase();
    }

    @Override
    public void initData() {
        super.initData();
        getVersion();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initDragLayout();
        showFragment(1);
        navUserIcon.setBorderThickness(4);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initNavView();
        setBroadcase(true);
        StatService.trackBeginPage(this, MTA_NAME);

        navOff.setVisibility(
                ShareInfoUtils.getCanDownload(shareUtil) ? View.VISIBLE : View.GONE);
    }

    /**
     * 来自消息页面时，关闭左滑菜单并切换到直播界面
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean isFromMsgAty = intent.getBooleanExtra("FromMsgAty", false);
        if (isFromMsgAty) {
            setMainActivityDragLayoutClose();
            toLiveFragment();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        setBroadcase(false);
        StatService.trackEndPage(this, MTA_NAME);
    }

    // ---------------------------------广播---------------------------------------------

    private void setBroadcase(boolean start) {
        if (start) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(MainActivity.MY_ACTION);
            registerReceiver(myBroadcase, intentFilter);
        } else {
            unregisterReceiver(myBroadcase);
        }
    }


    // ---------------------------------界面内容---------------------------------------------
    private void showFragment(int num) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        hideFragment(transaction);//先隐藏所有
        setButton(num);
        switch (num) {
            case 1:
                if (mainFragment == null) {
                    mainFragment = new MainFragment();
                    mainFragment.setShown(true);
                    transaction.add(R.id.activity_main_content_fl, mainFragment, "MainFragment");
                } else {
                    mainFragment.setShown(true);
                    transaction.show(mainFragment);
                }
                break;
            case 2:
                if (learnFragment == null) {
                    learnFragment = new LearnFragment();
                    learnFragment.setShown(true);
                    transaction.add(R.id.activity_main_content_fl, learnFragment, "LearnFragment");
                } else {
                    learnFragment.setShown(true);
                    transaction.show(learnFragment);
                }
                break;
            case 3:
                if (liveFragment == null) {
                    liveFragment = new LiveFragment();
                    liveFragment.setShown(true);
                    transaction.add(R.id.activity_main_content_fl, liveFragment, "LiveFragment");
                } else {
                    liveFragment.setShown(true);
                    transaction.show(liveFragment);
                }
                break;
            case 4:
                if (findFragment == null) {
                    findFragment = new FindFragment();
                    findFragment.setShown(true);
                    transaction.add(R.id.activity_main_content_fl, findFragment, "FindFragment");
                } else {
                    findFragment.setShown(true);
                    transaction.show(findFragment);
                }
                break;
        }
        transaction.commitAllowingStateLoss();
    }

    // 隐藏所有Fragment
    private void hideFragment(FragmentTransaction transaction) {
        if (mainFragment != null) {
            mainFragment.setShown(false);
            transaction.hide(mainFragment);
        }
        if (learnFragment != null) {
            learnFragment.setShown(false);
            transaction.hide(learnFragment);
        }
        if (liveFragment != null) {
            liveFragment.setShown(false);
            transaction.hide(liveFragment);
        }
        if (findFragment != null) {
            findFragment.setShown(false);
            transaction.hide(findFragment);
        }
    }

    private void initDragLayout() {
        outRl.setDragLayout(MainActivityDragLayout);
        MainActivityDragLayout.setDrag(true);
        MainActivityDragLayout.setOnLayoutDragingListener(new DragLayout.OnLayoutDragingListener() {
            @Override
            public void onOpen() {
            }

            @Override
            public void onDraging(float mPercent) {
            }

            @Override
            public void onClose() {
            }
        });

    }

    @Override
    @OnClick({R.id.activity_main_course_ll, R.id.activity_main_live_ll,
            R.id.activity_main_find_ll, R.id.activity_main_main_ll,
            R.id.nav_message_ll, R.id.nav_date_ll,
            R.id.nav_off_ll, R.id.nav_setting_ll, R.id.nav_user_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_main_main_ll:
                toMainFragment();
                break;

            case R.id.activity_main_course_ll:
                toCourseFragment();
                break;

            case R.id.activity_main_live_ll:
                toLiveFragment();
                break;

            case R.id.activity_main_find_ll:
                MainActivityDragLayout.setCurrentPage(3);
                showFragment(4);
                break;

            case R.id.nav_user_info:
                toUserInfo();
                break;

            case R.id.nav_message_ll:
                toMessage();
                break;

            case R.id.nav_date_ll:
                toNavDate();
                break;

            case R.id.nav_off_ll:
                toDownLoad();
                break;

            case R.id.nav_setting_ll:
                goSettingActivity();
                break;
        }
    }

    /**
     * 去用户详情界面
     */
    private void toUserInfo() {
        if (isTourist()) {
            startNextActivity(TouristModeActivity.class);
        } else {
            startNextActivity(UserInfoActivity.class);
        }
    }

    private void toMessage() {
        if (ShareInfoUtils.getIsTourist(shareUtil)) {
            startNextActivity(TouristModeActivity.class);
        } else {
            startNextActivity(MessageListActivity.class);
        }
    }

    private void toNavDate() {
        if (ShareInfoUtils.getIsTourist(shareUtil)) {
            startNextActivity(TouristModeActivity.class);
        } else {
            startNextActivity(ExamCalendarActivity.class);
        }
    }

    private void toDownLoad() {
        if (ShareInfoUtils.getIsTourist(shareUtil)) {
            startNextActivity(TouristModeActivity.class);
        } else {
            startNextActivity(DownloadActivity.class);
        }
    }

    /**
     * 首页
     */
    private void toMainFragment() {
        MainActivityDragLayout.setCurrentPage(0);
        showFragment(1);
    }

    /**
     * 课程
     */
    private void toCourseFragment() {
        MainActivityDragLayout.setCurrentPage(1);
        showFragment(2);
    }

    /**
     * 去直播界面
     */
    private void toLiveFragment() {
        if (isTourist()) {
            startNextActivity(TouristModeActivity.class);
        } else {
            MainActivityDragLayout.setCurrentPage(2);
            showFragment(3);
        }
    }

    /**
     * 去设置界面
     */
    private void goSettingActivity() {
        startNextActivity(SettingActivity.class);
    }


    /**
     * 当前是否是游客模式
     */
    private boolean isTourist() {
        return ShareInfoUtils.getIsTourist(shareUtil);
    }


    private void setButton(int i) {
        switch (i) {
            case 1:
                mainImg.setImageResource(R.drawable.main_activity_home_icon);
                courseImg.setImageResource(R.drawable.main_activity_course_icon);
                liveImg.setImageResource(R.drawable.main_activity_live_hui_icon);
                mainTv.setTextColor(getResources().getColor(R.color.main_activity_tv));
                courseTv.setTextColor(getResources().getColor(R.color.main_text_color));
                liveTv.setTextColor(getResources().getColor(R.color.main_text_color));

                findImg.setImageResource(R.drawable.btn_faxian_gray);
                findTv.setTextColor(getResources().getColor(R.color.main_text_color));
                break;

            case 2:
                mainImg.setImageResource(R.drawable.main_activity_home_hui_icon);
                courseImg.setImageResource(R.drawable.main_activity_course_lan_icon);
                liveImg.setImageResource(R.drawable.main_activity_live_hui_icon);

                courseTv.setTextColor(getResources().getColor(R.color.main_activity_tv));
                mainTv.setTextColor(getResources().getColor(R.color.main_text_color));
                liveTv.setTextColor(getResources().getColor(R.color.main_text_color));

                findImg.setImageResource(R.drawable.btn_faxian_gray);
                findTv.setTextColor(getResources().getColor(R.color.main_text_color));
                break;

            case 3:
                mainImg.setImageResource(R.drawable.main_activity_home_hui_icon);
                courseImg.setImageResource(R.drawable.main_activity_course_icon);
                liveImg.setImageResource(R.drawable.main_activity_live_icon);

                liveTv.setTextColor(getResources().getColor(R.color.main_activity_tv));
                courseTv.setTextColor(getResources().getColor(R.color.main_text_color));
                mainTv.setTextColor(getResources().getColor(R.color.main_text_color));

                findImg.setImageResource(R.drawable.btn_faxian_gray);
                findTv.setTextColor(getResources().getColor(R.color.main_text_color));
                break;

            case 4:
                mainImg.setImageResource(R.drawable.main_activity_home_hui_icon);
                courseImg.setImageResource(R.drawable.main_activity_course_icon);
                liveImg.setImageResource(R.drawable.main_activity_live_hui_icon);

                liveTv.setTextColor(getResources().getColor(R.color.main_text_color));
                courseTv.setTextColor(getResources().getColor(R.color.main_text_color));
                mainTv.setTextColor(getResources().getColor(R.color.main_text_color));

                findImg.setImageResource(R.drawable.btn_faxian_blue);
                findTv.setTextColor(getResources().getColor(R.color.main_activity_tv));
                break;
        }
    }

    // ---------------------------------服务器请求---------------------------------------------

    /**
     * 获取版本信息
     */
    private void getVersion() {
        GetVersionRequest getVersionRequest = new GetVersionRequest();
        getVersionRequest.setTrainingInstitutionId(0);
        getVersionRequest.setVersionType(3);
        setHttpParams(getVersionRequest);
        setHttpParamsHead("http://appapi.example/api/System/GetAndroidVersion");
        webHttpconnection.jsonPostValueRemoveCache("http://appapi.example/api/System/GetAndroidVersion",
                httpParams, 1);
    }


    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        switch (msgFlag) {
            case 1:
                getPackageInfo(json);
                break;
        }
    }

    // ---------------------------------其他、工具方法---------------------------------------------

    /**
     * @param msg 版本信息json，服务器版本号大于本地版本号时提示升级
     */
    private void getPackageInfo(String msg) {
        Log.i(TAG, "getPackageInfo: " + msg);
        PackageManager pm = getPackageManager();
        VersionResponse versionModel = getTByJsonString(msg, VersionResponse.class);
        if (!ResultCode.checkCode(versionModel.getResultCode(), aty)) {
            return;
        }

        if (versionModel.isMsg()) {
            try {
                PackageInfo pinfo = pm.getPackageInfo(getPackageName(),
                        PackageManager.GET_CONFIGURATIONS);
                // 版本名
                String versionName = pinfo.versionName;
                // 版本号
                int versionCode = pinfo.versionCode;

                if (Integer.valueOf(versionModel.getInfo().getVersion()) > versionCode) {// 提示更新
                    mUpdateManager = new UpdateManager(this,
                            versionModel.getInfo().getPath(), this);
                    // 检查软件更新
                    mUpdateManager.checkUpdateInfo(versionModel.getInfo().getNote());// Note更新提示内容
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * 打开左滑菜单
     */
    public void openLeftMenu() {
        MainActivityDragLayout.open();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 关闭左滑菜单
     */
    private void setMainActivityDragLayoutClose() {
        MainActivityDragLayout.close();
    }

    /**
     * 监听返回键：左滑菜单打开时关闭菜单，否则双击退出
     *
     * @param keyCode 参数
     * @param event   参数
     * @return 是否监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (MainActivityDragLayout.getmStatus() == DragLayout.Status.Open) {
                setMainActivityDragLayoutClose();
            } else {
                setExit();
            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    private void setExit() {
        if ((System.currentTimeMillis() - exitTime) > EXITLONG) {
            ToastorByShort(R.string.exit_toast);
            exitTime = System.currentTimeMillis();
            popupHandler.sendEmptyMessageDelayed(RESET_EXITTIME, EXITLONG);
        } else {
            KJActivityStack.create().appExit(aty);
        }
    }

    /**
     * 初始化侧滑界面
     */
    public void initNavView() {
        if (ShareInfoUtils.getUserRealName(shareUtil).equals("")) {
            // 没有真实姓名时显示手机号
            navUserNameTv.setText(ShareInfoUtils.getUserPhone(shareUtil));
        } else {
            // 显示真实姓名
            navUserNameTv.setText(ShareInfoUtils.getUserRealName(shareUtil));
        }
        String url = ShareInfoUtils.getUserHeadImg(shareUtil);
        // 对比loadUrl和之前url是否相同，如果不相同加载新的头像
        if (!currentHeadUrl.equals(url)) {
            ImageLoader.getInstance().displayImage(url, navUserIcon,
                    ImageLoaderUtil.getDefaultOptionsWithPic(R.drawable.user_avatar_def));
            currentHeadUrl = ShareInfoUtils.getUserHeadImg(shareUtil);
        }
    }

    private void getIntentInfo(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                int flag = bundle.getInt("Flag");
                switch (flag) {
                    case 1:
                        showFragment(2);
                        break;

                    case 2:
                        int messageCount = bundle.getInt("NoReadMessageCount");
                        setMessageCount(messageCount);
                        break;

                    case 3:// 未读消息数加一
                        int count = messageCountTv.getVisibility() == View.VISIBLE ?
                                Integer.parseInt(messageCountTv.getText().toString()) + 1 : 1;
                        setMessageCount(count);
                        break;
                }
            }
        }
    }

    private void setMessageCount(int messageCount) {
        if (messageCount <= 0) {
            messageCountTv.setVisibility(View.GONE);
        } else {
            messageCountTv.setVisibility(View.VISIBLE);
            if (messageCount < 100) {
                messageCountTv.setText(messageCount + "");
            } else {
                messageCountTv.setText(getString(R.string.count));
            }
        }
    }


    // ---------------------------------广播内部类---------------------------------------------

    class MyBroadcase extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            getIntentInfo(intent);
        }
    }


}
