/*
 * Hosts the main screen: a bottom bar that swaps three fragments into one container, a left drawer
 * with account shortcuts, and a full-width right drawer that lists course categories. onCreate
 * builds the fragments and both drawers, then checks connectivity and starts the remembered login,
 * the category request and the version check. The category response fills categoryList and
 * restores the saved category. It then publishes the category through static fields and static
 * methods that other screens read and call. Login results arrive in onResponse and
 * onErrorResponse, which refresh the drawer header and the home fragment's live and time data.
 */
package com.velmemex.educationapp.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.model.LoginInfoModel;
import com.velmemex.educationapp.activity.model.UserInfoModel;
import com.velmemex.educationapp.activity.model.VersionModel;
import com.velmemex.educationapp.adapter.HasSelectedCategoryAdapter;
import com.velmemex.educationapp.adapter.model.AllCategoryListModel;
import com.velmemex.educationapp.adapter.model.AllCategorymodel;
import com.velmemex.educationapp.application.SysApplication;
import com.velmemex.educationapp.fragment.HomeFragment;
import com.velmemex.educationapp.fragment.InformationFragment;
import com.velmemex.educationapp.fragment.MyFragment;
import com.velmemex.educationapp.protocol.ErrorHelper;
import com.velmemex.educationapp.protocol.NullPostRequest;
import com.velmemex.educationapp.share.ShareActivity;
import com.velmemex.educationapp.util.CommonLog;
import com.velmemex.educationapp.util.ImageDispose;
import org.selreza.com.cn.utils.Internet;
import com.velmemex.educationapp.util.LogFactory;
import com.velmemex.educationapp.util.SaveUserInfo;
import com.velmemex.educationapp.util.SharedPreferencesUtil;
import com.velmemex.educationapp.util.SysConfig;
import com.velmemex.educationapp.utils.UpdateManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.annotation.view.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

import zrc.widget.ZrcListView;

/**
 * 主页
 * 
 */
@SuppressLint("NewApi")
public class HomeLayoutActivity extends BaseFinalActivity implements
        View.OnClickListener {
    /**
     * Views below are bound by id through the afinal ViewInject annotation; the ones declaring
     * click="btnClick" send their taps to btnClick.
     */
    @ViewInject(id = R.id.activity_main_drawer_layout)
    static DrawerLayout mDrawerLayout;// DrawerLayout控件
    @ViewInject(id = R.id.activity_main_layout_ll)
    RelativeLayout contentLl;
    @ViewInject(id = R.id.activity_main_left_drawer)
    LinearLayout leftDrawer; // 定义左侧侧拉菜单栏
    @ViewInject(id = R.id.activity_main_right_drawer)
    static LinearLayout rightDrawer; // 定义右侧侧拉菜单栏
    @ViewInject(id = R.id.activity_main_layout_main_ll, click = "btnClick")
    LinearLayout mainLl;
    @ViewInject(id = R.id.activity_main_layout_main_img)
    ImageButton mainBtn;
    @ViewInject(id = R.id.activity_main_layout_main_tv)
    TextView mainTv;
    @ViewInject(id = R.id.activity_main_layout_my_ll, click = "btnClick")
    LinearLayout myLl;
    @ViewInject(id = R.id.activity_main_layout_my_img)
    ImageButton myBtn;
    @ViewInject(id = R.id.activity_main_layout_my_tv)
    TextView myTv;
    @ViewInject(id = R.id.activity_main_layout_zixun_ll, click = "btnClick")
    LinearLayout zixunLl;
    @ViewInject(id = R.id.activity_main_layout_zixun_img)
    ImageButton zixunBtn;
    @ViewInject(id = R.id.activity_main_layout_zixun_tv)
    TextView zixunTv;
    /**
     * Used only to read the display width that is applied to the right drawer.
     */
    WindowManager wm1; // 窗口管理器
    /**
     * Updated only by DrawerLayoutStateListener when a drawer finishes opening or closing, not
     * when openDrawer is called, so it reflects the settled state.
     */
    private boolean isDirection_left = false; // 左侧侧拉菜单的状态（true以开启，false为关闭）
    private static boolean isDirection_right = false; // 右侧侧拉菜单的状态（true以开启，false为关闭）
    /**
     * Set to this activity in onCreate; the static helpers, the dialogs and the colour lookups in
     * selectCurrentItem all depend on it.
     */
    private static Context context;

    private FragmentManager fragmentManager; // fragment管理器
    private InformationFragment infoFragment; // 咨询fragment
    private MyFragment myFragment; // 我的fragment
    ZrcListView categoryListLv;

    /**
     * The adapter is given this same list instance in setRightAdapter, so the list is refilled in
     * place with clear and addAll rather than replaced.
     */
    public List<AllCategorymodel> categoryList = new ArrayList<AllCategorymodel>();

    private TextView noTv;

    /**
     * Built once in onCreate; sendHttp creates a fresh Volley request from it on every call, so
     * the category request can be repeated.
     */
    private NullPostRequest nullRequest;

    public View categoryView;

    /**
     * categoryId 0 means no category is chosen yet; getLive and getTime do nothing while it is 0.
     */
    static HasSelectedCategoryAdapter categoryAdapter;
    public static int categoryId;
    public static String categoryName;
    /**
     * Display name copied from nameTv after a login or a header refresh, and passed to
     * USerLoginInfoActivity.
     */
    public String name = null;

    public AlertDialog dialog;

    /**
     * Preference keys used here are rememberPwd, account, password, category (the cached category
     * JSON) and categoryId.
     */
    public static SharedPreferencesUtil sharedPreferencesUtil;
    private CommonLog log = LogFactory.createLog("HomeLayoutActivity");
    /**
     * 1 is home, 2 is my and 3 is information; btnClick uses it to skip re-showing the current
     * fragment, and selectCurrentItem uses it to highlight a tab.
     */
    private int pager;
    /**
     * Released in onStop if it is set and not yet recycled.
     */
    private Bitmap touxiangBitmap = null;

    private RequestQueue mRequestQueue1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_layout);
        SysApplication.getInstance().addActivity(this);

        wm1 = this.getWindowManager();
        sharedPreferencesUtil = new SharedPreferencesUtil(this);

        fragmentManager = getFragmentManager();
        isDirection_left = false;
        isDirection_right = false;
        context = this;
        mRequestQueue1 = SysApplication.getInstance().getRequestQueue();

        // Created before InitViewPager, because InitViewPager can reach sendHttp through
        // showNoInternet and userLogin, and sendHttp needs both nullRequest and mRequestQueue1.
        nullRequest = new NullPostRequest(
                "http://api.learning.example/api/course/getCategoryList",
                new GetAllCourseListener(), new GetAllCourseErrorListener());

        InitViewPager();

        // Defaults to the left drawer until onDrawerSlide reports the drawer that is actually
        // moving.
        showView = leftDrawer;
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
                GravityCompat.START);// 为DrawerLayout设置阴影效果
        mDrawerLayout.setDrawerListener(new DrawerLayoutStateListener());// 监听打开事件

    }

    /**
     * A failed version check also goes to this activity's onErrorResponse, which shows the
     * not-logged-in text and an error toast; a successful one goes to GetThridListener.
     */
    protected void updateVersion() {
        // 检测版本更新
        RequestQueue mRequestQueueVersion = SysApplication.getInstance()
                .getRequestQueue();
        NullPostRequest normalPostRequestVersion=new NullPostRequest("http://api.learning.example/api/system/getAndroidVersion", new GetThridListener(),this);
        Request VersionRequest =normalPostRequestVersion.createRequest();
        mRequestQueueVersion.add(VersionRequest);

    }

    /**
     * With the remember flag set, the stored account and password are posted to the login endpoint
     * and the reply arrives in onResponse. Otherwise the header shows the not-logged-in text and
     * the login prompt opens. The category request is sent in both cases.
     */
    private void userLogin() {
        boolean isRemember = (Boolean) sharedPreferencesUtil.getData(
                "rememberPwd", false);
        if (isRemember) {
            // The shared parameter map is cleared first so no keys from an earlier request are
            // posted with the login.
            map.clear();
            map.put("username", sharedPreferencesUtil.getData("account", ""));
            map.put("password", sharedPreferencesUtil.getData("password", ""));

            getRequest("http://api.learning.example/api/account/LoginForPhone", 1,
                    1);
            normalPostRequest.setParam(map);

            Request request = normalPostRequest.createRequest();

            mRequestQueue.add(request);
        } else {
            nameTv.setText("您还未登录");
            checkLogin();
        }
        sendHttp();

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the header from SysConfig every time the screen returns, so logins or profile
        // edits made in other activities show up.
        setNameTv();

    }

    @Override
    protected void onStop() {
        super.onStop();

        if (touxiangBitmap != null && !touxiangBitmap.isRecycled()) {
            touxiangBitmap.recycle();
            touxiangBitmap = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts to LoginActivity.RESPONSE_CODE whatever the request code was. If categories are
        // already loaded, it re-applies the saved category and refreshes live and time data for
        // the newly logged-in user. Otherwise it repeats the category request, and the reply
        // selects the category.
        if (resultCode == LoginActivity.RESPONSE_CODE) {
            if (categoryList.size() != 0) {

                getRemeberCategory();
                getLive();
                getTime();
            } else {
                sendHttp();
            }
            if (data != null) {
                name = data.getStringExtra("userName");
                nameTv.setText(name);

            }
        }
    }

    /**
     * Prefers the real name and falls back to the phone number; for example, an empty REALNAME
     * with PHONE set shows the phone. The avatar is reloaded in both the logged-in and logged-out
     * cases.
     */
    private void setNameTv() {
        if (SysConfig.ISLOGIN) {

            if (!SysConfig.REALNAME.equals("")) {
                nameTv.setText(SysConfig.REALNAME);
            } else {
                nameTv.setText(SysConfig.PHONE);
            }
            name = nameTv.getText().toString();
        } else {
            nameTv.setText("您还未登录");

        }
        ImageDispose.getImageToView(SysConfig.TOUXIANG_URL,
                getApplicationContext(), userImg);
    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Two back presses within 2000 ms exit. Presses at 10000 ms and 11500 ms differ by 1500,
        // so the activity finishes and the process exits. Presses at 10000 ms and 12500 ms differ
        // by 2500, so the toast shows again and the timer resets. Because exitTime starts at 0,
        // the first press always shows the toast.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {

                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Static so the static getLive, getTime and setTitleTv can reach the home fragment.
     */
    public static HomeFragment homeFragment;
    private View showView;

    /**
     * Creates the three fragments once, so tab switches reuse the same instances, and shows home
     * first.
     */
    private void InitViewPager() {
        homeFragment = new HomeFragment();
        infoFragment = new InformationFragment();

        myFragment = new MyFragment();

        // Must run before showNoInternet, because userLogin writes nameTv and the category reply
        // uses categoryAdapter, and both are created here.
        setLeftAndRightView();

        fragmentManager.beginTransaction()
                .replace(R.id.activity_main_layout_ll, homeFragment).commit();
        pager = 1;
        selectCurrentItem();

        showNoInternet();
    }

    private View leftView;
    private View rightView;

    /**
     * 设置左侧和右侧侧拉栏
     */
    private void setLeftAndRightView() {
        // Both layouts are inflated with no parent and then added to their drawer containers; the
        // right drawer is widened before its contents are wired up.
        LayoutInflater mInflater = getLayoutInflater();
        // 导入侧拉菜单栏的布局
        leftView = mInflater.inflate(R.layout.left_layout, null);
        leftDrawer.addView(leftView);

        // 导入侧拉菜单栏的布局
        rightView = mInflater.inflate(R.layout.selected_category_list, null);
        rightDrawer.addView(rightView);
        setRightViewWidth();
        getLeftView();
        getRightView();

    }

    /**
     * 初始化右侧侧拉栏的控件
     */
    private void getRightView() {
        // The back arrow calls the toggle, so when the drawer is open it closes it.
        ImageView rightBackImg = (ImageView) rightView
                .findViewById(R.id.top_title_back);
        rightBackImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showRightDrawer();

            }
        });
        TextView titleTv = (TextView) rightView
                .findViewById(R.id.top_title_title);
        titleTv.setText("切换教育类别");
        RelativeLayout shopLl = (RelativeLayout) rightView
                .findViewById(R.id.top_title_shopping);
        shopLl.setVisibility(View.GONE);
        categoryListLv = (ZrcListView) rightView
                .findViewById(R.id.selected_category_lv);
        // Binds the category list view to categoryList through the shared adapter.
        setRightAdapter();

    }

    public RoundedImageView userImg;

    public TextView nameTv;

    /**
     * 获取左侧侧拉栏各个控件的ID
     */
    private void getLeftView() {

        // Every item is routed to onClick; the sign-out button is hidden but keeps its listener.
        userImg = (RoundedImageView) leftView
                .findViewById(R.id.left_layout_user_img);
        userImg.setOnClickListener(this);
        nameTv = (TextView) leftView
                .findViewById(R.id.left_layout_user_name_tv);
        nameTv.setOnClickListener(this);
        LinearLayout careLl = (LinearLayout) leftView
                .findViewById(R.id.left_layout_care_course_ll);
        careLl.setOnClickListener(this);
        LinearLayout selectLl = (LinearLayout) leftView
                .findViewById(R.id.left_layout_select_course_ll);
        selectLl.setOnClickListener(this);
        LinearLayout integralLl = (LinearLayout) leftView
                .findViewById(R.id.left_layout_integral_ll);
        integralLl.setOnClickListener(this);
        LinearLayout infoLl = (LinearLayout) leftView
                .findViewById(R.id.left_layout_info_ll);
        infoLl.setOnClickListener(this);
        LinearLayout orderLl = (LinearLayout) leftView
                .findViewById(R.id.left_layout_order_ll);
        orderLl.setOnClickListener(this);
        LinearLayout setLl = (LinearLayout) leftView
                .findViewById(R.id.left_layout_set_ll);
        setLl.setOnClickListener(this);
        ImageButton editImg = (ImageButton) leftView
                .findViewById(R.id.left_layout_edit_imbt);
        editImg.setOnClickListener(this);
        Button outBtn = (Button) leftView
                .findViewById(R.id.left_layout_siginout_btn);
        outBtn.setVisibility(View.GONE);
        outBtn.setOnClickListener(this);
    }

    /**
     * Each tab replaces the container only when it is not already current; for example, tapping
     * "my" while pager is 2 does nothing.
     */
    public void btnClick(View view) {
        int id = view.getId();
        switch (id) {

            case R.id.activity_main_layout_main_ll:
                if (pager != 1) {
                    pager = 1;
                    fragmentManager.beginTransaction()
                            .replace(R.id.activity_main_layout_ll, homeFragment)
                            .commit();
                    selectCurrentItem();
                }

                break;

            case R.id.activity_main_layout_my_ll:
                if (pager != 2) {
                    pager = 2;
                    fragmentManager.beginTransaction()
                            .replace(R.id.activity_main_layout_ll, myFragment)
                            .commit();
                    selectCurrentItem();
                }

                break;

            case R.id.activity_main_layout_zixun_ll:
                if (pager != 3) {
                    pager = 3;
                    fragmentManager.beginTransaction()
                            .replace(R.id.activity_main_layout_ll, infoFragment)
                            .commit();
                    selectCurrentItem();
                }

                break;
            default:
                break;
        }

    }

    /**
     * Any pager value other than 1 or 2 highlights the information tab. The selected tab uses
     * colour text1 and the others use text.
     */
    private void selectCurrentItem() {
        if (pager == 1) {
            mainBtn.setSelected(true);
            myBtn.setSelected(false);
            zixunBtn.setSelected(false);
            mainTv.setTextColor(context.getResources().getColor(
                    R.color.activity_main_layout_text1));
            myTv.setTextColor(context.getResources().getColor(
                    R.color.activity_main_layout_text));
            zixunTv.setTextColor(context.getResources().getColor(
                    R.color.activity_main_layout_text));
        } else if (pager == 2) {
            mainBtn.setSelected(false);
            myBtn.setSelected(true);
            zixunBtn.setSelected(false);
            mainTv.setTextColor(context.getResources().getColor(
                    R.color.activity_main_layout_text));
            myTv.setTextColor(context.getResources().getColor(
                    R.color.activity_main_layout_text1));
            zixunTv.setTextColor(context.getResources().getColor(
                    R.color.activity_main_layout_text));
        } else {
            mainBtn.setSelected(false);
            myBtn.setSelected(false);
            zixunBtn.setSelected(true);
            mainTv.setTextColor(context.getResources().getColor(
                    R.color.activity_main_layout_text));
            myTv.setTextColor(context.getResources().getColor(
                    R.color.activity_main_layout_text));
            zixunTv.setTextColor(context.getResources().getColor(
                    R.color.activity_main_layout_text1));
        }
    }

    /**
     * Login-gated items open their screen when SysConfig.ISLOGIN is set and otherwise show the
     * checkLogin prompt. The avatar and the name open LoginActivity for a result, so
     * onActivityResult can refresh. Settings and share are not gated.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

            case R.id.left_layout_user_img:
                if (SysConfig.ISLOGIN) {

                    Intent intent = new Intent(context,
                            USerLoginInfoActivity.class);
                    intent.putExtra("name", name);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivityForResult(intent, LoginActivity.REQUEST_CODE);
                }

                break;
            case R.id.left_layout_edit_imbt:
                if (SysConfig.ISLOGIN) {
                    Intent intent = new Intent(context, UserInfoActivity.class);
                    startActivity(intent);
                } else {
                    checkLogin();
                }

                break;

            case R.id.left_layout_set_ll:
                Intent intent = new Intent(context, SetUpActivity.class);
                startActivity(intent);
                break;
            case R.id.left_layout_user_name_tv:
                if (SysConfig.ISLOGIN) {
                    Intent intent1 = new Intent(context,
                            USerLoginInfoActivity.class);
                    intent1.putExtra("name", name);
                    startActivity(intent1);
                } else {
                    Intent intent2 = new Intent(context, LoginActivity.class);
                    startActivityForResult(intent2, LoginActivity.REQUEST_CODE);
                }
                break;
            case R.id.left_layout_care_course_ll:
                if (SysConfig.ISLOGIN) {
                    Intent intent1 = new Intent(context, ExamPlanActivity.class);
                    startActivity(intent1);
                } else {
                    checkLogin();
                }
                break;
            case R.id.left_layout_select_course_ll:
                if (SysConfig.ISLOGIN) {
                    Intent intent1 = new Intent(context,
                            ShoppingCarActivity.class);
                    intent1.putExtra("where", 3);
                    startActivity(intent1);
                } else {
                    checkLogin();
                }
                break;
            case R.id.left_layout_order_ll:
                if (SysConfig.ISLOGIN) {
                    Intent intent1 = new Intent(context, OrderActivity.class);
                    startActivity(intent1);
                } else {
                    checkLogin();
                }
                break;

            case R.id.left_layout_info_ll:
                if (SysConfig.ISLOGIN) {
                    Intent intent1 = new Intent(context, MyInfoActivity.class);
                    startActivity(intent1);
                } else {
                    checkLogin();
                }
                break;
            case R.id.left_layout_integral_ll:
                Intent intent2 = new Intent(this, ShareActivity.class);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    public void sendHttp() {

        Request request = nullRequest.createRequest();

        mRequestQueue1.add(request);
    }

    /**
     * 设置右侧侧拉栏的宽度为屏幕宽度
     */
    private void setRightViewWidth() {
        // Uses the full display width so the category drawer covers the whole screen.
        int width = wm1.getDefaultDisplay().getWidth();
        DrawerLayout.LayoutParams para = (DrawerLayout.LayoutParams) rightDrawer
                .getLayoutParams();
        para.width = width;
        rightDrawer.setLayoutParams(para);
    }

    /**
     * Acts only when "msg" is true; the whole JSON is mapped onto AllCategoryListModel by Gson. An
     * empty info list leaves the previous entries in place and shows a toast. A missing "msg" key
     * throws JSONException, which is printed and leaves the list unchanged.
     */
    private void setCategoryList(JSONObject json) {
        try {
            if (json.getBoolean("msg")) {
                AllCategoryListModel model;
                Gson gson = new Gson();
                model = gson.fromJson(json.toString(), AllCategoryListModel.class);
                if (model.info.size() != 0) {
                    categoryList.clear();
                    categoryList.addAll(model.info);
                    // Scans the list and removes an entry with CategoryId 2 by index before the
                    // saved category is applied.
                    for (int i = 0; i < categoryList.size(); i++) {
                        if (categoryList.get(i).CategoryId == 2) {
                            AllCategorymodel c = categoryList.get(i);
                            categoryList.remove(i);
                        }
                    }
                    getRemeberCategory();

                } else {
                    Toast.makeText(context, "没有课程分类", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "获取课程分类失败", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the raw JSON under "category" before parsing, so the error listener can rebuild the
     * list without the network.
     */
    class GetAllCourseListener implements Response.Listener<Object> {

        @Override
        public void onResponse(Object result) {
            JSONObject json = (JSONObject) result;
            sharedPreferencesUtil.saveData("category", json.toString());
            setCategoryList(json);
        }
    }

    /**
     * Falls back to the cached category JSON; with no cache nothing happens and the list stays as
     * it was.
     */
    class GetAllCourseErrorListener implements Response.ErrorListener {

        @SuppressWarnings("unused")
        @Override
        public void onErrorResponse(VolleyError error) {
            String result = (String) sharedPreferencesUtil.getData("category",
                    "");
            if (!result.equals("")) {
                try {
                    JSONObject json = new JSONObject(result);
                    setCategoryList(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shared error handler for the remembered-login request and the version request.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        nameTv.setText("您还没有登录");
        Toast.makeText(context, ErrorHelper.getMessage(error, context),
                Toast.LENGTH_LONG).show();
    }

    /**
     * Handles the login reply. On success, SaveUserInfo.saveInfo runs before SysConfig.REALNAME
     * and SysConfig.PHONE are read for the header.
     */
    @Override
    public void onResponse(Object object) {
        super.onResponse(object);
        JSONObject json = (JSONObject) object;
        try {
            boolean isSuccess = json.getBoolean("msg");

            if (isSuccess) {
                Gson gson = new Gson();
                LoginInfoModel model = gson.fromJson(json.toString(), LoginInfoModel.class);
                UserInfoModel userInfo = model.info;
                SaveUserInfo.saveInfo(userInfo);
                // A JSON null read with getString comes back as the text "null". For example,
                // {"realName":null} shows the phone and clears REALNAME.
                if (!json.optJSONObject("info").getString("realName")
                        .equals("null")) {
                    nameTv.setText(SysConfig.REALNAME);

                } else {
                    nameTv.setText(SysConfig.PHONE);
                    SysConfig.REALNAME = "";
                }
                if (json.optJSONObject("info").getString("cardNo")
                        .equals("null")) {
                    SysConfig.USERCODE = "";
                }

                name = nameTv.getText().toString();
                ImageDispose.getImageToView(SysConfig.TOUXIANG_URL,
                        getApplicationContext(), userImg);
                // Refreshes home data and then sends what=1 to the handler registered through
                // setHandler; that handler must be registered before a successful login reply
                // arrives.
                getTime();
                getLive();
                Message msg = new Message();
                msg.what = 1;
                homeFragmentHandler.sendMessage(msg);
            } else {
                nameTv.setText("您还没有登录");
                checkLogin();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Supplied by setHandler; onResponse uses it to notify the home fragment after a successful
     * login.
     */
    private Handler homeFragmentHandler;

    public void setHandler(Handler handler) {
        homeFragmentHandler = handler;
    }

    private static void getLive() {
        if (categoryId != 0) {
            homeFragment.getLive();
        }

    }

    /**
     * Also requires a non-zero SysConfig.USERID, so time data loads only for a logged-in user with
     * a chosen category.
     */
    private static void getTime() {
        if (categoryId != 0) {
            if (SysConfig.USERID != 0) {
                homeFragment.getTime();
            }

        }
    }

    /**
     * Toggles the drawer using the flag that the drawer listener keeps up to date.
     */
    public void showLeftDrawer() {
        log.d("showLeftDrawer");
        if (!isDirection_left) { // 左侧菜单是关闭的就打开
            mDrawerLayout.openDrawer(leftDrawer);

        } else { // 左侧菜单是打开的就关闭
            mDrawerLayout.closeDrawer(leftDrawer);

        }
    }

    public static void showRightDrawer() {
        if (!isDirection_right) { // 右侧菜单是关闭的就打开
            mDrawerLayout.openDrawer(rightDrawer);

        } else { // 右侧菜单是打开的就关闭
            mDrawerLayout.closeDrawer(rightDrawer);
        }
    }

    /**
     * position must be a valid index into categoryList; the id and name become the static
     * selection that other screens read.
     */
    public void setCategory(int position) {
        categoryId = categoryList.get(position).CategoryId;
        categoryName = categoryList.get(position).Name;
        setTitleTv();
    }

    /**
     * Saves the id so getRemeberCategory can restore it on the next launch; HomeFragment.titleTv
     * must already be initialised.
     */
    public static void setTitleTv() {
        HomeFragment.titleTv.setText(categoryName);
        sharedPreferencesUtil.saveData("categoryId", categoryId);
        getTime();
        getLive();
    }

    /**
     * Redraws the list after a choice and toggles the right drawer, which closes it when it is
     * open.
     */
    public static void updateAdapter() {
        categoryAdapter.notifyDataSetChanged();
        showRightDrawer();
    }

    public void setRightAdapter() {
        categoryAdapter = new HasSelectedCategoryAdapter(context,
                categoryList);
        categoryListLv.setAdapter(categoryAdapter);

    }

    /**
     * The prompt is built once and reused, and the isShowing check stops repeated calls from
     * stacking dialogs. Confirm opens LoginActivity for a result; cancel still loads live data for
     * the current category.
     */
    public void checkLogin() {

        if (!SysConfig.ISLOGIN) {
            if (warnDialog == null) {
                warnDialog = new AlertDialog.Builder(context)
                        .setIcon(R.drawable.warning)
                        .setTitle("您还未登录，是否转入登录界面进行登录？")
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                            int which) {
                                        dialog.cancel();
                                        Intent intent = new Intent(context,
                                                LoginActivity.class);
                                        startActivityForResult(intent,
                                                LoginActivity.REQUEST_CODE);
                                    }
                                })
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                            int which) {
                                        dialog.cancel();
                                        getLive();

                                    }
                                }).create();
            }
            if (!warnDialog.isShowing()) {
                warnDialog.show();
            }

        }

    }

    private AlertDialog warnDialog;

    /**
     * 侧拉菜单的监听事件
     */
    private class DrawerLayoutStateListener extends DrawerLayout.SimpleDrawerListener {

        /**
         * 侧拉菜单滑动过程
         */
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
            showView = drawerView;
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            if (drawerView == leftDrawer) {
                isDirection_left = true;

            }
            if (drawerView == rightDrawer) {
                isDirection_right = true;

            }
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            if (drawerView == leftDrawer) {
                isDirection_left = false;

            }
            if (drawerView == rightDrawer) {
                isDirection_right = false;

            }
        }
    }

    /**
     *
     * 检测版本更新的一些参数
     *
     */

    private String versionName;
    /**
     * Installed version code, compared with the server's version number.
     */
    private int versionCode;
    private UpdateManager mUpdateManager;     //版本管理器

    /**
     * Compares the server version, parsed as an integer, with the installed versionCode. For
     * example, server "12" against installed 11 creates an UpdateManager with the download path
     * and shows the update note. An equal or lower version does nothing, and a non-numeric version
     * throws an exception that the outer catch prints.
     */
    class GetThridListener implements Response.Listener<Object> {

        @Override
        public void onResponse(Object result) {
            JSONObject json = (JSONObject) result;
            System.out.println(json.toString());

            try{
                PackageManager pm=getPackageManager();
                try {
                    if (json.getBoolean("msg")) {
                        //解析版本更新的model
                        VersionModel versionModel =gson.fromJson(json.toString(),VersionModel.class);
                        PackageInfo pinfo= pm.getPackageInfo(getPackageName(),
                                PackageManager.GET_CONFIGURATIONS);
                        versionName = pinfo.versionName;
                        versionCode = pinfo.versionCode;
                        if(Integer.valueOf(versionModel.getInfo().getVersion())>versionCode){
                            mUpdateManager=new UpdateManager(HomeLayoutActivity.this,versionModel.getInfo().getPath(),HomeLayoutActivity.this);
                            mUpdateManager.checkUpdateInfo(versionModel.getInfo().getNote());
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    
    /**
     * 获取缓存 CategoryId
     */
    void getRemeberCategory() {
        int idCategory = (Integer) sharedPreferencesUtil.getData("categoryId",
                0);
        if (idCategory != 0) {
            for (int i = 0; i < categoryList.size(); i++) {
                if (categoryList.get(i).CategoryId == idCategory) {
                    categoryList.get(i).isCheck = true;
                    categoryAdapter.chedked2 = idCategory;
                    setCategory(i);
                    return;
                }
            }
        } else {
            categoryList.get(0).isCheck = true;
            categoryAdapter.chedked2 = categoryList.get(0).CategoryId;
            setCategory(0);
        }

    }

    /**
     *
     *  网络未连接时弹出提示
     *
     */

    private void showNoInternet() {
        Internet net = new Internet(HomeLayoutActivity.this);

        if (!net.isConnectingToInternet()) {

            AlertDialog dialog = new AlertDialog.Builder(context).setTitle("网络未连接，确认继续吗")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            userLogin();
                            updateVersion();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            HomeLayoutActivity.this.finish();
                        }
                    }).create();
            dialog.show();
        } else {
            userLogin();
            updateVersion();
        }


    }

    /**
     *
     * 没有网络时倒计时退出软件
     *
     */


    private Timer timer;
    private int time;

    /**
     * Created during construction on the main thread, so its messages run where views can be
     * touched. what 0 updates the countdown text; what 1 cancels the timer and finishes the
     * activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    noTv.setText("由于没有网络，软件将于 " + time + "s 后退出");
                    break;
                case 1:
                    timer.cancel();
                    HomeLayoutActivity.this.finish();
                    break;
            }

        }

    };

    /**
     * Each run lowers time by one and posts the text update, or posts the exit once time reaches
     * 0. Starting from 3, it shows 2, then 1, then exits.
     */
    class mTask extends TimerTask {

        @Override
        public void run() {
            time--;
            Message message = new Message();
            if (time != 0) {
                message.what = 0;
                mHandler.sendMessage(message);
            } else {
                message.what = 1;
                mHandler.sendMessage(message);
            }
        }

    }
}
