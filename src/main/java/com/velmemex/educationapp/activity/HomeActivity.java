/*
 * Hosts the main screen: a drawer layout with a left side panel, a title bar, and a three-tab
 * bottom bar that swaps fragments in one shared container. On start it checks the server version
 * when online (flag 4). That check either offers an update or logs in again with stored
 * credentials (flag 2) and saves the returned user data. Each resume reloads the panel's name and
 * avatar and fetches message and cart counts (flag 5). Every server reply arrives in
 * requestJsonOnSucceed keyed by that flag, and the page field (1 to 3) decides which fragment,
 * icons, label colours and title are shown.
 */
package com.velmemex.educationapp.activity;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.ViewDragHelper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.LeftLayoutViewChange;
import com.velmemex.educationapp.activity.model.VersionModel;
import com.velmemex.educationapp.fragment.HomeFragmentChange;
import com.velmemex.educationapp.fragment.InformationFragmentChange;
import com.velmemex.educationapp.fragment.MyFragmentChange;
import com.velmemex.educationapp.request.LoginNewRequest;
import com.velmemex.educationapp.request.TrainingInstitutionRequest;
import com.velmemex.educationapp.response.AllTypeResponse;
import com.velmemex.educationapp.response.BaseModel;
import com.velmemex.educationapp.response.MessageNumModel;
import com.velmemex.educationapp.response.UserInfoModel;
import com.velmemex.educationapp.util.SaveUserInfo;
import com.velmemex.educationapp.util.SysConfig;
import com.velmemex.educationapp.utils.UpdateManager;

import org.selreza.com.cn.utils.SharedPreferencesUtil;

/**
 * @Description:主页界面
 */
 @SuppressLint("NewApi")
public class HomeActivity extends BaseTPActivity implements View.OnClickListener {

    @Bind(R.id.activity_main_drawer_layout)
    DrawerLayout mDrawerLayout;// 最外层布局
    @Bind(R.id.activity_main_left_drawer)
    LinearLayout leftDrawer;// 侧滑布局
    @Bind(R.id.left_layout_view)
    LeftLayoutViewChange leftLayoutView;// 个人信息布局
    @Bind(R.id.show_left_fl)
    RelativeLayout leftRl;// 显示侧滑
    /**
     * Badge shown when the message count plus the cart count from the flag 5 reply is nonzero, and
     * hidden when both are zero.
     */
    @Bind(R.id.red_img)
    ImageView redImg;
    @Bind(R.id.right_ll)
    LinearLayout rightLl;// 选择行业
    @Bind(R.id.right_img)
    ImageView rightImg;// 选择行业
    @Bind(R.id.home_title_tv)
    TextView titleTv;// 中间标题
    @Bind(R.id.activity_main_layout_main_ll)
    LinearLayout mainLl; // 首页
    @Bind(R.id.activity_main_layout_my_ll)
    LinearLayout myLl;// 我的课程
    @Bind(R.id.activity_main_layout_zixun_ll)
    LinearLayout zixunLl;// 资讯
    @Bind(R.id.activity_main_layout_main_img)
    ImageButton mainBtn;// 首页按钮
    @Bind(R.id.activity_main_layout_my_img)
    ImageButton myBtn;// 我的课程按钮
    @Bind(R.id.activity_main_layout_zixun_img)
    ImageButton zixunBtn;// 资讯按钮
    @Bind(R.id.activity_main_layout_main_tv)
    TextView mainTv;// 首页文字
    @Bind(R.id.activity_main_layout_my_tv)
    TextView myTv;// 我的课程文字
    @Bind(R.id.activity_main_layout_zixun_tv)
    TextView zixunTv;// 资讯文字
    /**
     * Tracks whether the left drawer is open. It is set only by the drawer listener's open and
     * close callbacks for leftDrawer, and it is read by showLeftDrawer and by the Back key
     * handler.
     */
    private boolean isDirection_left = false;
    private boolean isDirection_right = false;
    /**
     * Together with isDirection_right, this gates a fragment refresh when a drawer settles into
     * idle; see onDrawerStateChanged.
     */
    private boolean isDirection_right1 = false;
    private View showView;// 显示那边的侧滑
    /**
     * Current tab, 1 to 3 in bottom-bar order. showFragment takes page minus one, so page 2
     * selects fragment index 1.
     */
    private int page;
    private FragmentManager fragmentManager;
    private HomeFragmentChange homeFragment;// 首页
    private MyFragmentChange myFragment;// 我的课程
    private InformationFragmentChange informationFragment;// 资讯

    public boolean isInfoFirst = true;// 是否第一次显示title


    /**
     * Time of the last Back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long exitTime = 0;
    public boolean homeIsBuild = false;// 是否绘制首页视频价格
    public boolean myIsBuild = false;// 是否绘制我的页面价格
    /**
     * 判断是从启动页进，还是登录页进
     */
    private int hasLogin = 0;
    private SharedPreferencesUtil sharedPreferencesUtil;

    /**
     * Set to the running activity in initData so that other classes can reach it.
     */
    public static HomeActivity instance = null;

    private int versionCode;
    private String versionName;

    private UpdateManager mUpdateManager;

    public String categoryName;

    private WindowManager wm1;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_main_layout);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        instance = this;
        wm1 = this.getWindowManager();
        page = 1;
        hasLogin = getIntent().getIntExtra("hasLogin", 0);
        fragmentManager = getFragmentManager();
        // Fragments are looked up by the same tags that showFragment uses when adding them. After
        // the system recreates the activity, the restored instances are therefore reused and shown
        // rather than added a second time.
        homeFragment = (HomeFragmentChange) fragmentManager.findFragmentByTag("HomeFragmentChange");
        myFragment = (MyFragmentChange) fragmentManager.findFragmentByTag("MyFragmentChange");
        informationFragment = (InformationFragmentChange) fragmentManager.findFragmentByTag("InformationFragmentChange");
        sharedPreferencesUtil = new SharedPreferencesUtil(
                getApplicationContext());

        isDirection_left = false;
        isDirection_right = false;
        showView = leftDrawer;
        // With a connection, the start-up chain begins with the version check. Without one, the
        // user is sent straight to the login screen and this activity finishes.
        if (internet.isConnectingToInternet()) {
            getVersion();
        } else {
            goToLogin();
        }

    }

    /**
     * @Title: getVersion
     * @Description: 得到当前安卓版本，如有新版本，更新
     * @return void
     */
    private void getVersion() {
        // The reply comes back through requestJsonOnSucceed with flag 4, which hands it to
        // getPackageInfo.
        webHttpconnection.postValueRemoveCache("http://api.example/api/system/getAndroidVersion", httpParams,
                4);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setLeftLock();
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
                Gravity.START);
        mDrawerLayout.setDrawerListener(new DrawerLayoutStateListener());
        // intiView shows the fragment for page, which initData set to 1, so the first tab is the
        // one shown on start.
        intiView();
    }

    private void setLeftLock() {
        // The lock flag is stored under a key that is the userId itself as text; for example,
        // userId 42 reads the key "42". With no stored id the key is "0", and with no value under
        // the key the flag defaults to false.
        leftLayoutView.setLock((Boolean) sharedPreferencesUtil.getData(sharedPreferencesUtil.getData("userId",0).toString(), false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the side panel's name, avatar and badge counts
        // reflect changes made elsewhere.
        setUserName();
        getMessageNum();
    }

    private void getMessageNum() {
        TrainingInstitutionRequest request = new TrainingInstitutionRequest();
        request.setUserId((int) sharedPreferencesUtil.getData("userId", 1));
        // The institution id is read from a key built from the user id; for example, userId 42
        // reads "42mechanime_id". It defaults to 0 when nothing is stored.
        request.setTrainingInstitutionId((int) sharedPreferencesUtil.getData(
                sharedPreferencesUtil.getData("userId", 0) + "mechanime_id", 0));
        setHttpParams(request);
        // The reply arrives with flag 5 and updates redImg and the panel's counts.
        webHttpconnection.jsonPostValueRemoveCache("http://api.example/api/user/GetUserTipsCount",
                httpParams, 5);
    }

    private void intiView() {
        // showFragment uses a zero-based index, while page is one-based.
        showFragment(page - 1);
        switch (page) {
            case 1:
                // Each case passes the label of the selected tab first, because
                // setSelectCurrentItem colours its first text view as selected and the other two
                // as unselected.
                setSelectCurrentItem(mainBtn, myBtn, zixunBtn, mainTv, myTv,
                        zixunTv);
                break;
            case 2:
                setSelectCurrentItem(mainBtn, myBtn, zixunBtn, myTv, mainTv,
                        zixunTv);
                break;
            case 3:
                setSelectCurrentItem(mainBtn, myBtn, zixunBtn, zixunTv, mainTv,
                        myTv);
                break;
            default:
                break;
        }
    }

    private void showFragment(int index) {
        // Every switch first hides all existing fragments and then adds or shows one, so exactly
        // one tab fragment is visible in the shared container.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                // A fragment is created and added with its tag only on the first visit. Later
                // visits just show the kept instance, so its state survives tab switches.
                if (homeFragment == null) {
                    homeFragment = new HomeFragmentChange();
                    transaction.add(R.id.activity_main_layout_ll,
                            homeFragment, "HomeFragmentChange");
                } else {
                    transaction.show(homeFragment);
                }
                // Selecting the first or second tab calls getFragmentData, which refreshes both of
                // those fragments if their build flags are set. The third tab triggers no refresh.
                getFragmentData();
                break;
            case 1:
                if (myFragment == null) {
                    myFragment = new MyFragmentChange();
                    transaction.add(R.id.activity_main_layout_ll, myFragment, "MyFragmentChange");
                } else {
                    transaction.show(myFragment);
                }
                getFragmentData();
                break;
            case 2:
                if (informationFragment == null) {
                    informationFragment = new InformationFragmentChange();
                    transaction.add(R.id.activity_main_layout_ll,
                            informationFragment, "InformationFragmentChange");
                } else {
                    transaction.show(informationFragment);
                }
                break;
            default:
                break;
        }
        // The title is taken from page, so callers must update page before calling this, as
        // btnClick does.
        setTitleTv();
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved. The cost is that this change may be dropped if the activity is later
        // restored from that state.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        // The null checks skip fragments that have not been created yet, so only existing
        // fragments are hidden.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
        if (informationFragment != null) {
            transaction.hide(informationFragment);
        }

    }

    /**
     * 刷新首页和我的页面
     */
    private void getFragmentData() {
        // homeIsBuild and myIsBuild are public and never set to true in this class. Until they are
        // true, the matching fragment is not refreshed here.
        if (homeIsBuild) {
            if (homeFragment != null) {
                homeFragment.initData();
            }
        }

        if (myIsBuild) {
            if (myFragment != null) {
                myFragment.count = 2;
                myFragment.initData();
            }
        }
    }

    @OnClick({R.id.show_left_fl, R.id.right_ll,
            R.id.activity_main_layout_main_ll, R.id.activity_main_layout_my_ll,
            R.id.activity_main_layout_zixun_ll})
    public void btnClick(View view) {
        // The tab cases do nothing when the tab is already current, so tapping the active tab
        // neither re-shows nor refreshes its fragment.
        switch (view.getId()) {
            case R.id.show_left_fl:// 点击显示侧滑
                showLeftDrawer();
                break;
            case R.id.right_ll:// 跳转选择行业
                // showRightDrawer starts ChooseIndustryActivity; no right drawer is opened.
                showRightDrawer();
                break;
            case R.id.activity_main_layout_main_ll:// 点击主页按钮
                if (page != 1) {
                    page = 1;
                    showFragment(0);
                    setSelectCurrentItem(mainBtn, myBtn, zixunBtn, mainTv,
                            myTv, zixunTv);
                }
                break;
            case R.id.activity_main_layout_my_ll:// 点击我的课堂按钮
                if (page != 2) {
                    page = 2;
                    showFragment(1);
                    setSelectCurrentItem(mainBtn, myBtn, zixunBtn, myTv,
                            mainTv, zixunTv);
                }
                break;
            case R.id.activity_main_layout_zixun_ll:// 点击资讯按钮
                if (page != 3) {
                    page = 3;
                    showFragment(2);
                    setSelectCurrentItem(mainBtn, myBtn, zixunBtn, zixunTv,
                            mainTv, myTv);
                }
                break;
            default:
                break;
        }
    }

    private void showLeftDrawer() {
        // The toggle relies on isDirection_left, which the listener updates only when an open or
        // close completes. A tap during the slide animation therefore acts on the previous state.
        if (!isDirection_left) {// 如果左侧滑没有显示
            mDrawerLayout.openDrawer(leftDrawer);// 显示左侧滑
        } else {
            mDrawerLayout.closeDrawer(leftDrawer);// 隐藏左侧滑
        }
    }

    private void showRightDrawer() {
        startNextActivity(ChooseIndustryActivity.class);
    }

    /**
     * @param img1 选中的图标
     * @param img2 未选中的图标
     * @param img3 未选中的图标
     * @param tv1  选中的文字
     * @param tv2  未选中的文字
     * @param tv3  未选中的文字
     * @return void
     * @Title: setSelectCurrentItem
     * @Description: 设置图标和文字选中状态
     */
    private void setSelectCurrentItem(ImageButton img1, ImageButton img2,
                                      ImageButton img3, TextView tv1, TextView tv2, TextView tv3) {
        // Icons are chosen from page, not from the argument order, so only the text views depend
        // on how the caller orders its arguments. All callers pass the three buttons in the same
        // order.
        switch (page) {// 判断当前是那个页面，设置图标和文字
            case 1:
                img1.setBackgroundResource(R.drawable.ic_home);
                img2.setBackgroundResource(R.drawable.icon_ketang);
                img3.setBackgroundResource(R.drawable.ic_news2);
                break;
            case 2:
                img1.setBackgroundResource(R.drawable.ic_home2);
                img2.setBackgroundResource(R.drawable.icon_ketangb);
                img3.setBackgroundResource(R.drawable.ic_news2);
                break;
            case 3:
                img1.setBackgroundResource(R.drawable.ic_home2);
                img2.setBackgroundResource(R.drawable.icon_ketang);
                img3.setBackgroundResource(R.drawable.ic_news);
                break;
            default:
                break;
        }
        // The first text view always gets the selected colour, and the second and third get the
        // normal one.
        tv1.setTextColor(getResources().getColor(R.color.top_back));
        tv2.setTextColor(getResources()
                .getColor(R.color.activity_main_layout_text));
        tv3.setTextColor(getResources()
                .getColor(R.color.activity_main_layout_text));
    }

    @Override
    public void requestJsonOnSucceed(String jsonObject, int msgFlag) {
        // The base class handles the reply first. Each case below matches the flag passed with its
        // request: 2 for login, 4 for version, 5 for counts.
        super.requestJsonOnSucceed(jsonObject, msgFlag);
        switch (msgFlag) {
            case 2:// 登录成功获取到用户信息
                BaseModel baseModel = (BaseModel) getTByJsonString(jsonObject,
                        BaseModel.class);
                // A failed login sends the user to the login screen and finishes this activity,
                // while success stores the profile.
                if (baseModel.isMsg()) {
                    saveUserInfo(jsonObject);
                } else {
                    goToLogin();
                }
                break;
            case 4:// 版本更新
                getPackageInfo(jsonObject);
                break;
            case 5://获取最新信息的条数以及购物车数量
                AllTypeResponse<MessageNumModel> messageResp = getByJsonString(jsonObject, new TypeReference<AllTypeResponse<MessageNumModel>>() {
                });
                if (messageResp.isMsg()) {
                    int userMsgCount = messageResp.getInfo().getUserMsgCount();
                    // For example, 0 messages and 3 cart items sum to 3, so redImg is shown; only
                    // 0 and 0 hide it.
                    if ((userMsgCount + messageResp.getInfo().getShoppingCartCount()) == 0) {
                        redImg.setVisibility(View.GONE);
                    } else {
                        redImg.setVisibility(View.VISIBLE);
                    }
                    // The panel receives the two counts separately, even though the badge uses
                    // their sum.
                    leftLayoutView.setMessageNum(messageResp.getInfo().getUserMsgCount());
                    leftLayoutView.setShoppingNum(messageResp.getInfo().getShoppingCartCount());
                }
                break;
        }
    }

    /**
     * @param jsonObject
     * @Title: getPackageInfo
     * @Description: 获取版本信息，如有新版本更新
     * @return void
     */
    private void getPackageInfo(String jsonObject) {
        PackageManager pm = getPackageManager();
        VersionModel versionModel = (VersionModel) getTByJsonString(jsonObject,
                VersionModel.class);
        // When the version reply is not successful, the update step is skipped, but the login
        // still runs unless hasLogin is 1.
        if (versionModel.isMsg()) {
            try {
                PackageInfo pinfo = pm.getPackageInfo(getPackageName(),
                        PackageManager.GET_CONFIGURATIONS);
                versionName = pinfo.versionName;
                versionCode = pinfo.versionCode;
                Log.i("tag", versionModel.getInfo().getVersion() + "============="
                        + versionCode);
                // The server version string is parsed as an integer and compared with the
                // installed versionCode. For example, server 12 against installed 10 offers the
                // update, while 10 against 10 goes on to the login step.
                if (Integer.valueOf(versionModel.getInfo().getVersion()) > versionCode) {// 如果有新版本
                    mUpdateManager = new UpdateManager(HomeActivity.this,
                            versionModel.getInfo().getPath(), this);
                    mUpdateManager.checkUpdateInfo(versionModel.getInfo().getNote());// 弹出对话框提示更新
                } else if (hasLogin != 1) {
                    // A hasLogin of 1 skips this request. Any other value, including the default
                    // 0, sends one, and no login is started on the branch that offered an update.
                    initLogin();
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        } else if (hasLogin != 1
                ) {
            initLogin();
        }
    }

    /**
     * 登录过期返回登录页面
     */
    private void goToLogin() {
        // Shows the login-error toast, opens the login screen and finishes this activity, so Back
        // does not return here.
        ToastorByShort(R.string.login_error);
        Intent intent = new Intent(HomeActivity.this, LoginNewActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 再次登录获取用户信息
     */
    private void initLogin() {
        LoginNewRequest loginRequest = new LoginNewRequest();
        // Phone and password are read from preferences with blank defaults, and the reply arrives
        // with flag 2 in requestJsonOnSucceed.
        loginRequest.setPhone(String.valueOf(sharedPreferencesUtil.getData(
                "account", "")));
        loginRequest.setPassword(String.valueOf(sharedPreferencesUtil.getData(
                "password", "")));
        setHttpParams(loginRequest);
        webHttpconnection.jsonPostValueRemoveCache("http://api.example/api/account/Login", httpParams,
                2);
    }


    private void setUserName() {
        DisplayImageOptions options = getOptions(R.drawable.img_user_default,
                R.drawable.img_user_default);
        // The avatar is loaded from SysConfig.TOUXIANG_URL into the panel's image view each time
        // this runs, with the default user image passed to the display options.
        ImageLoader.getInstance().displayImage(
                SysConfig.TOUXIANG_URL, leftLayoutView.getUserImg(),
                options);
        int sex = (int) sharedPreferencesUtil.getData("User_Sex", 0);
        leftLayoutView.setUserSex((int) sharedPreferencesUtil.getData("User_Sex", 0));
        // When SysConfig.HASREALNAME is false, the stored account value is shown in place of
        // SysConfig.REALNAME.
        if (!SysConfig.HASREALNAME) {
            leftLayoutView.setUserName((String) sharedPreferencesUtil
                    .getData("account", ""));
        } else {
            leftLayoutView.setUserName(SysConfig.REALNAME);
        }
    }

    public void saveUserInfo(String jsonObject2) {
        // The reply is parsed into UserInfoModel, and the raw string is also kept below under the
        // key UserInfo.
        UserInfoModel model = (UserInfoModel) getTByJsonString(jsonObject2, UserInfoModel.class);
        setTitleTv();
        SaveUserInfo.saveInfo(model.getInfo());
        setUserName();
        sharedPreferencesUtil.saveData("rememberPwd", true);
        sharedPreferencesUtil
                .saveData("account", model.getInfo().getPhone());
        sharedPreferencesUtil
                .saveData("UserInfo", jsonObject2);
        sharedPreferencesUtil.saveData("userId", model.getInfo().getUserId());

        sharedPreferencesUtil.saveData("User_Sex", model.getInfo().getSex());
        sharedPreferencesUtil.saveData("User_Age", model.getInfo().getAge());

        // The key is read back from the userId just saved, so the institution flag lands under the
        // new user's id, and setLeftLock then reads it from there. Moving this line above the
        // userId save would store the flag under the previous id.
        sharedPreferencesUtil.saveData(sharedPreferencesUtil.getData("userId", 0).toString(), model.getInfo().isIsHasManyTrainingInstitution());
        setLeftLock();
    }

    private void setTitleTv() {
        // Pages 1 and 2 share the same literal title, page 3 uses the string resource, and any
        // other value leaves the title unchanged.
        switch (page) {
            case 1:
                titleTv.setText("会考吧");
                break;
            case 2:
                titleTv.setText("会考吧");
                break;
            case 3:
                titleTv.setText(R.string.zixun);
                break;

            default:
                break;
        }
    }

    /**
     * 监听侧滑的状态
     *
     */
    private class DrawerLayoutStateListener extends
            DrawerLayout.SimpleDrawerListener {

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
            // Records which drawer is moving on every slide step; otherwise showView is set only
            // once, to leftDrawer, in initData.
            showView = drawerView;
        }

        /**
         * 当抽屉滑动状态改变时被调用。
         * <p>
         * 状态值是STATE_IDLE（即0),或STATE_DRAGGING（即1），或STATE_SETTLING(即2)。<br/>
         * 当用户开始拖动时这个方法被调用，当打开或关闭抽屉被解决，以及空闲时也调用
         * </p>
         */
        @Override
        public void onDrawerStateChanged(int newState) {
            super.onDrawerStateChanged(newState);
            // When a drawer settles, a pending refresh flagged by isDirection_right1 runs once.
            // The flag is then cleared, so later idle states do not refresh again.
            if (newState == ViewDragHelper.STATE_IDLE) {
                if (!isDirection_right && isDirection_right1) {
                    getFragmentData();
                    isDirection_right1 = false;
                }
            }
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            // Only the left drawer updates isDirection_left; other drawer views are ignored.
            if (drawerView == leftDrawer) {
                isDirection_left = true;
            }
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            if (drawerView == leftDrawer) {
                isDirection_left = false;
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Only the key-down action of Back is handled here; other keys and actions go to the base
        // class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back first closes an open left drawer. Otherwise it goes through showRightDrawer
            // when isDirection_right is set, and in all other cases it runs the two-press exit.
            if (isDirection_left) {
                showLeftDrawer();
            } else if (isDirection_right) {
                showRightDrawer();
            } else {
                // Two presses must fall within 2000 ms. A press at time T shows the toast and
                // stores T. A second press at T+1500 gives 1500, which is not above 2000, so the
                // activity finishes and the process exits, while a press at T+2500 just shows the
                // toast again.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    Toast.makeText(getApplicationContext(), R.string.out,
                            Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                    System.exit(0);
                }
            }
            // Returning true marks the Back press as handled, so the default behaviour does not
            // run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
