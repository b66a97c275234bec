/*
 * Runs the home screen: it requests a summary from the server through one endpoint for members and
 * another for tourists, then shows a looping banner pager, a list of courses and practice stats.
 * The banner advances one page every 2 seconds. A chain of handler posts keeps it going: each page
 * selection schedules the next advance. Scrolling the outer scroll view shrinks and fades the
 * header in proportion to the scroll offset, and after the finger lifts the view snaps to its top
 * or to the collapsed position. Members also get sign-in dates, a sign-in popup and a sign
 * request, and broadcasts update the unread count or reload after a class change. The receiver and
 * auto-scroll are started in onResume and stopped in onPause.
 */
package com.velmemex.educationapp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.DemandActivity;
import com.velmemex.educationapp.activity.H5Activity;
import com.velmemex.educationapp.activity.LearningCurveActivity;
import com.velmemex.educationapp.activity.MainActivity;
import com.velmemex.educationapp.activity.RankingActivity;
import com.velmemex.educationapp.activity.TouristModeActivity;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.LearnCourseInfoModel;
import com.velmemex.educationapp.entity.MainRequest;
import com.velmemex.educationapp.entity.SignDateInfo;
import com.velmemex.educationapp.entity.SignDateList;
import com.velmemex.educationapp.mInterface.ClassUtilInterface;
import com.velmemex.educationapp.mInterface.ScrollViewListener;
import com.velmemex.educationapp.response.BaseResponse;
import com.velmemex.educationapp.response.CourseInfoModel;
import com.velmemex.educationapp.response.MainAllInfoEntity;
import com.velmemex.educationapp.response.MainBannerInfoEntity;
import com.velmemex.educationapp.response.MainCourseInfoEntity;
import com.velmemex.educationapp.response.MainResponse;
import com.velmemex.educationapp.utils.BroadcaseUtils;
import com.velmemex.educationapp.utils.ClassUtil;
import com.velmemex.educationapp.utils.DateUtil;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.SaveUserInfoUtils;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.utils.SignDateUtil;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.ShowSignPop;
import com.velmemex.educationapp.view.TitleView;
import com.velmemex.educationapp.view.TouchRelativeLayout;
import com.velmemex.educationapp.zing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.selreza.com.cn.BaseFragment;

/**
 * Implements ClassUtilInterface so the shared class-picker popup can call popupDismiss back on
 * this fragment.
 */
public class MainFragment extends BaseFragment implements ClassUtilInterface {
    public static final String TAG = "MainFragment";

    private View rootView;

    @BindView(R.id.fragment_main_no_info_nv)
    NoInfoView noInfoView;

    @BindView(R.id.fragment_main_myswiperefreshlayout)
    MeasureRecyclerView mySwipeRefreshLayout;

    @BindView(R.id.fragment_course_viewpager)
    ViewPager viewPager;

    @BindView(R.id.fragment_main_titleview)
    TitleView titleView;

    @BindView(R.id.fragment_course_bottom_ll)
    LinearLayout bottomLl;

    @BindView(R.id.fragment_main_answers_count_tv)
    TextView answersCountTv;

    @BindView(R.id.fragment_main_rightrate_tv)
    TextView rightRateTv;

    @BindView(R.id.fragment_main_datecount_tv)
    TextView dateCountTv;

    @BindView(R.id.fragment_main_signinfo_tv)
    TextView signInInfoTv;

    @BindView(R.id.main_left_top_ll)
    LinearLayout leftTopLl;

    @BindView(R.id.main_right_top_ll)
    LinearLayout rightTopLl;

    @BindView(R.id.fragment_main_scroll_view)
    MainObservableScrollView scrollView;

    @BindView(R.id.main_fragment_right_sign_img)
    ImageView signImg;

    @BindView(R.id.fragment_main_out_rl)
    RelativeLayout outRl;

    @BindView(R.id.fragment_main_top_ll)
    LinearLayout topLl;

    @BindView(R.id.main_line_right_rl)
    RelativeLayout rightRl;

    @BindView(R.id.main_line_right_img)
    ImageView rightImg;

    @BindView(R.id.main_right_ll)
    LinearLayout rightLl;

    @BindView(R.id.main_top_content_Rl)
    RelativeLayout contentRl;

    @BindView(R.id.main_rank_tv_eng)
    TextView rankTvEng;

    @BindView(R.id.main_learn_line_tv_eng)
    TextView learnLineTvEng;

    @BindView(R.id.main_rank_tv)
    TextView rankTv;

    @BindView(R.id.main_learn_line_tv)
    TextView learnLineTv;

    @BindView(R.id.main_rank_img)
    ImageView rankImg;

    @BindView(R.id.main_learn_line_img)
    ImageView learnLineImg;

    @BindView(R.id.fragment_main_class_tv)
    TextView classTv;

    @BindView(R.id.fragment_main_check_out_rl)
    TouchRelativeLayout checkOutRl;

    @BindView(R.id.fragment_main_divider_line)
    View dividerLine;

    /**
     * Created once in onCreate, registered in onResume and unregistered in onPause, so each
     * register is matched by one unregister.
     */
    private MyBroadcast myBroadcast;

    /**
     * Refilled in place by setContentShow. getImageView, toH5Activity and PagerListener read it
     * through position modulo its size.
     */
    private List<MainBannerInfoEntity> bannerList;

    /**
     * Wraps courseList itself, so setContentShow changes that list in place and then notifies the
     * adapter.
     */
    private CommonAdapter commonAdapter;

    private BannerAdapter bannerAdapter;

    private List<MainCourseInfoEntity> courseList;

    /**
     * Page count reported by BannerAdapter: Integer.MAX_VALUE when there is more than one banner,
     * so the pager can be swiped without end; 1 otherwise; 0 until the first response.
     */
    private int pagerNum;

    /**
     * Index of the indicator dot that is currently enabled, in the range 0 to bannerList.size() -
     * 1.
     */
    private int prePoint;

    private DisplayImageOptions bannerOptions;

    /**
     * Created by startScroller in onCreateView; setHandlerStartOrPause posts runnable on it to
     * advance the banner.
     */
    private Handler handler;

    private List<ImageView> imageViewList;

    /**
     * Amount the header shrinks at full collapse: contentHeight minus contentTopHeight.
     */
    private int heightRange;

    private int contentHeight;

    private int contentTopHeight;

    private int iconHeight;

    private int iconTopHeight;

    /**
     * Set by setShown. Controls whether the progress dialog appears and whether a class change
     * reloads at once or is deferred.
     */
    private boolean isShow;

    /**
     * Set by setClassChange when a class change arrives while hidden; getHttpParams clears it.
     */
    private boolean needLoad = false;

    /**
     * Makes the first onResume after onCreateView request with class id 0. Later resumes use the
     * stored class id.
     */
    private boolean isFirstCreate = true;

    MainActivity mainActivity;

    private SignDateUtil mSignDateUtil;

    private ShowSignPop showSignPop;

    private ClassUtil classUtil;

    /**
     * Minimum height for the course list and the no-info view: screen height minus a fixed
     * dimension, then adjusted by setOutViewListener when outRl changes height.
     */
    private int minRecyHeight;

    /**
     * Last growth of outRl in pixels, which the delayed smoothScrollBy in setOutViewListener
     * scrolls by.
     */
    private int heightOffset;

    /**
     * Last measured height of outRl; 0 means it has not been measured yet.
     */
    private int outHeight;

    /**
     * vpHeight minus titleHeight is the scroll distance over which the header animates, stored as
     * scrollHeight.
     */
    int vpHeight;
    int titleHeight;

    /**
     * Message code for mHandler that shows the sign-in popup.
     */
    private static final int SHOW_POPUP = 10001;

    private static final String MTA_NAME = "MainFragment";

    /**
     * Called from outside with the fragment's visibility. When shown, the fragment registers
     * itself again as the ClassUtil listener, since ClassUtil comes from getInstance, and runs any
     * reload that was deferred while hidden.
     */
    public void setShown(boolean isShow) {
        this.isShow = isShow;
        if (isShow) {
            if(classUtil!=null){
                classUtil.setClassUtilInterface(this);
            }
            if(needLoad){
                getHttpParams(ShareInfoUtils.getClassId(shareUtil));
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be MainActivity; any other activity makes this cast throw
        // ClassCastException.
        mainActivity = (MainActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used by getSignDate to decide whether cached sign dates can be used instead of a
        // request.
        mSignDateUtil = new SignDateUtil(mContext, false);
        myBroadcast = new MyBroadcast();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sign dates are requested only for members; tourists have no server sign record.
        if (!ShareInfoUtils.getIsTourist(shareUtil)) {
            getSignDate();
        }
    }

    private void setTitleShow(boolean show) {
        if (show) {
            titleView.setShowImgRes(R.drawable.activity_main_title_show_icon);
        } else {
            titleView.setShowImgRes(R.drawable.activity_main_title_dismiss_icon);
        }
    }

    /**
     * Sets the title and obtains ClassUtil lazily. The drop-down arrow is shown, and the title
     * made clickable, only when classUtil.checkListSize() is true.
     */
    private void getClassList() {
        setTitle();
        if (classUtil == null) {
            classUtil = ClassUtil.getInstance(mContext, shareUtil);
            classUtil.setClassUtilInterface(this);
        }
        titleView.setShowImgShow(classUtil.checkListSize());
        titleView.setTitleLlClick(titleClick);
        titleView.setTitleLlClickable(classUtil.checkListSize());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main, null);
        ButterKnife.bind(this, rootView);
        // Keeps the nested list from taking focus, so it does not pull the enclosing scroll view
        // to itself.
        mySwipeRefreshLayout.setFocusable(false);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // For example, a 1920 px screen with a 800 px dimension gives 1120 px.
        minRecyHeight = dm.heightPixels - getResources().getDimensionPixelSize(R.dimen.px_to_dip_535);
        // Reset here so a recreated view again requests class id 0 on its next onResume.
        isFirstCreate = true;
        // initList must run before initView, because the list adapter wraps courseList;
        // initOptions must run before any banner image is loaded with bannerOptions.
        initList();
        initOptions();
        initView();
        setOutViewListener();
        startScroller();
        setNoInfoHeight();
        titleView.setLeftPadding(getResources().getDimensionPixelOffset(R.dimen.px_to_dip_12)+4);
        // The home's left opens the drawer (setListener): its word beside the image says so.
        ((TextView) ((LinearLayout) titleView.findViewById(R.id.title_layout_back_ll)).getChildAt(1)).setText(R.string.tab_my);
        return rootView;
    }

    /**
     * Chooses the label from the stored sign-in flag; setSignJson calls it again after a
     * successful sign.
     */
    private void setSignInfo() {
        boolean signIn = ShareInfoUtils.getHasSignIn(shareUtil);
        if (signIn) {
            signInInfoTv.setText(getString(R.string.main_signin_has));
        } else {
            signInInfoTv.setText(getString(R.string.main_checkin_text));
        }
    }

    /**
     * Compares today's day of month with the stored one. If they differ and the user has not
     * signed in, it stores today's value and shows the popup after 2000 ms. The popup therefore
     * appears at most once per stored day value.
     */
    private void isFirst() {
        if (new Date().getDate() != ShareInfoUtils.getIsTodyFirst(shareUtil)) {
            if (!ShareInfoUtils.getHasSignIn(shareUtil)) {
                ShareInfoUtils.saveIsTodyFirst(shareUtil, new Date().getDate());
                mHandler.sendEmptyMessageDelayed(SHOW_POPUP, 2000);
            }
        }
    }

    /**
     * Tourists see a fixed title. Members see the class name, and the class id is stored as the
     * title view's tag.
     */
    private void setTitle() {
        if (ShareInfoUtils.getIsTourist(shareUtil)) {
            titleView.setTitleTv(getResources().getString(R.string.touristmode_titlename));
        } else {
            titleView.setTitleTv(ShareInfoUtils.getClassName(shareUtil));
            titleView.setTag(ShareInfoUtils.getClassId(shareUtil));
        }
    }

    private void initList() {
        bannerList = new ArrayList<MainBannerInfoEntity>();
        courseList = new ArrayList<MainCourseInfoEntity>();
        imageViewList = new ArrayList<ImageView>();
    }

    private void initView() {
        // A grid with span 1 lays the items out as a single vertical column.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 1);
        mySwipeRefreshLayout.setLayoutManager(linearLayoutManager);
        mySwipeRefreshLayout.setAdapter(getMyAdapter());
        setAnimViewHeight();
        // Must follow setAnimViewHeight, which fills contentHeight and contentTopHeight; for
        // example 360 and 200 px give 160.
        heightRange = contentHeight - contentTopHeight;
        scrollHeight = vpHeight - titleHeight;
        bannerAdapter = new BannerAdapter();
        viewPager.setAdapter(new BannerAdapter());
        viewPager.addOnPageChangeListener(new MainFragment.PagerListener());
        viewPager.setCurrentItem(Integer.MAX_VALUE / 2);
        setScrollListener();
        setListener();
    }

    private void setAnimViewHeight() {
        titleHeight = getResources().getDimensionPixelSize(R.dimen.fragment_main_title_height);
        vpHeight = getResources().getDimensionPixelSize(R.dimen.fragment_main_ViewPager_height);
        contentHeight = getResources().getDimensionPixelSize(R.dimen.px_to_dip_180);
        contentTopHeight = getResources().getDimensionPixelSize(R.dimen.px_to_dip_100);
        iconHeight = getResources().getDimensionPixelSize(R.dimen.fragment_main_icon_height);
        iconTopHeight = getResources().getDimensionPixelSize(R.dimen.fragment_main_icon_height_top);
    }

    /**
     * Left opens the drawer of MainActivity. Right opens the scanner for members and the tourist
     * prompt for tourists.
     */
    private void setListener() {
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainActivity.openLeftMenu();
            }
        });
        titleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isTourist()) {
                    startNextActivity(TouristModeActivity.class);
                } else {
                    startNextActivity(CaptureActivity.class);
                }
            }
        });
    }

    private void initOptions() {
        // Caches banners in memory and on disk, and shows separate placeholders while loading, on
        // failure and for an empty URL.
        bannerOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading(true).cacheInMemory(true)
                .showImageOnFail(R.drawable.banner_error).showImageOnLoading(R.drawable.banner_loading)
                .showImageForEmptyUri(R.drawable.banner_empty).cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }

    /**
     * Each scroll change drives setViewAnim. On ACTION_UP a message polls the position every 5 ms
     * until it stops changing, and then handleStop snaps it. Returning false lets the scroll view
     * still handle the touch.
     */
    private void setScrollListener() {
        scrollView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                setViewAnim(y);
            }
        });
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollHandler
                            .sendMessageDelayed(scrollHandler.obtainMessage(touchEventId, v), 5);
                }
                return false;
            }
        });
    }

    /**
     * scale = y / scrollHeight, in the range 0 up to 1, while y is below scrollHeight. For
     * scrollHeight 400 and y 40: scale 0.1, padding factor 0.9, rightImg alpha 0.1, check-in and
     * divider alpha 0.5, title alpha 0.91. At or past scrollHeight only topLl is shown, and the
     * other views keep the last values set.
     */
    private void setViewAnim(int y) {
        float scale;
        if (y < (vpHeight - titleHeight)) {
            topLl.setVisibility(View.GONE);
            scale = (float) (y * 1.0 / scrollHeight);
            float pxScale = getResources().getDisplayMetrics().density;
            //设置图片大小
            setRankLearnView(scale);
            setRightLayoutWidth(scale);
            setLayoutHeight(scale);
            float paddingScale = 1.0f - scale;
            rightLl.setPadding((int) (getResources().getDimensionPixelSize(R.dimen.px_to_dip_34) * paddingScale), 0,
                    0, 0);
            setTextStyle(scale, pxScale);
            rightImg.setAlpha(scale);
            checkOutRl.setAlpha(1.0f - scale * 5);
            dividerLine.setAlpha(1.0f - scale * 5);
            titleView.setAlpha((float) (scale / 10.0f + 0.9));
        } else {
            topLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Top padding grows up to 13 dp, converted to pixels by density. Text size goes from 18 to 14
     * but changes only when scale * 100 is a whole number; for example scale 0.5 gives 16. The
     * English labels are fully faded by scale 0.5.
     */
    private void setTextStyle(float scale, float pxScale) {
        rankTv.setPadding(0, (int) (13 * scale * pxScale), 0, 0);
        learnLineTv.setPadding(0, (int) (13 * scale * pxScale), 0, 0);
        if ((scale * 100) % 1 == 0) {
            rankTv.setTextSize(18 - 4 * scale);
            learnLineTv.setTextSize(18 - 4 * scale);
        }
        rankTvEng.setAlpha(1.0f - scale * 2);
        learnLineTvEng.setAlpha(1.0f - scale * 2);
    }

    /**
     * Height shrinks linearly from contentHeight to contentTopHeight; with 360 and 200 px at scale
     * 0.5, the height is 360 - 160 * 0.5 = 280.
     */
    private void setLayoutHeight(float scale) {
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentRl.getLayoutParams();
        contentParams.height = (int) (contentHeight - heightRange * scale);
        contentRl.setLayoutParams(contentParams);
    }

    /**
     * Weight grows from 0 to 1.2 as scale goes from 0 to 1, widening the right block.
     */
    private void setRightLayoutWidth(float scale) {
        LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) rightRl.getLayoutParams();
        leftParams.weight = (float) (scale * 1.2);
        rightRl.setLayoutParams(leftParams);
    }

    /**
     * Both icons shrink in width from iconHeight to iconTopHeight in proportion to scale; their
     * height is left as it is.
     */
    private void setRankLearnView(float scale) {
        LinearLayout.LayoutParams rankImgParams = (LinearLayout.LayoutParams) rankImg.getLayoutParams();
        rankImgParams.width = (int) (iconHeight - (iconHeight - iconTopHeight) * scale);
        rankImg.setLayoutParams(rankImgParams);
        LinearLayout.LayoutParams learnLineParams = (LinearLayout.LayoutParams) learnLineImg.getLayoutParams();
        learnLineParams.width = (int) (iconHeight - (iconHeight - iconTopHeight) * scale);
        learnLineImg.setLayoutParams(learnLineParams);
    }

    /**
     * With scrollHeight 400: stopping at 150 snaps to 0 and stopping at 300 snaps to 400. Stopping
     * at 700 stays put with three courses but snaps back to 400 when the list has one course or
     * none.
     */
    private void handleStop(Object view) {
        ScrollView scroller = (ScrollView) view;
        if (scroller.getScrollY() < (scrollHeight / 2)) {
            scroller.smoothScrollTo(0, 0);
        } else if (scroller.getScrollY() < (scrollHeight) || courseList.size() <= 1) {
            scroller.smoothScrollTo(0, scrollHeight);
        }
    }

    /**
     * The adapter binds rows straight from courseList and delegates each row to setHolder.
     */
    private CommonAdapter getMyAdapter() {
        commonAdapter = new CommonAdapter<MainCourseInfoEntity>(getActivity(), R.layout.item_main_fragment,
                courseList) {
            @Override
            public void convert(ViewHolder holder, final MainCourseInfoEntity mainCourseInfoEntity) {
                setHolder(holder, mainCourseInfoEntity);
            }
        };
        return commonAdapter;
    }

    /**
     * The progress bar uses learned time against total time. Tapping the row opens DemandActivity
     * with the course id and section 0.
     */
    private void setHolder(ViewHolder holder, final MainCourseInfoEntity mainCourseInfoEntity) {
        holder.setProgress(R.id.item_main_fragment_progressbar, mainCourseInfoEntity.getHasLearnTime(),
                mainCourseInfoEntity.getLearnTotalTime());
        holder.setText(R.id.item_main_fragment_course_name_tv, mainCourseInfoEntity.getCourseName());
        holder.setText(R.id.item_main_fragment_teacher_tv, getString(R.string.teacher) + mainCourseInfoEntity.getTeacherName());
        holder.setText(R.id.item_main_fragment_ware_tv, getString(R.string.has_learn_text) + getTime(mainCourseInfoEntity.getHasLearnTime()) + getString(R.string.all_ware2) +getTime
                (mainCourseInfoEntity.getLearnTotalTime()));
        holder.setText(R.id.item_main_fragment_people_count_tv, mainCourseInfoEntity.getLearnPeopleCount());
        holder.setText(R.id.item_main_fragment_timelimit_tv, mainCourseInfoEntity.getTimeLimit());
        holder.setImageByUrlWithLoadAndErrorAndEmpty(R.id.item_main_fragment_course_img, mainCourseInfoEntity
                .getPath(), R.drawable.course_loading,R.drawable.course_error_big,R.drawable.course_empty_big);
        holder.setOnClickListener(R.id.item_main_fragment_all_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("CourseId", mainCourseInfoEntity.getCourseId());
                bundle.putInt("SectionId", 0);
                startNextActivity(bundle, DemandActivity.class);
            }
        });
    }

    /**
     * Turns minutes into text: 135 gives 2 plus the hour word plus 15 plus the minute word. Values
     * under 60, such as 45, show only minutes.
     */
    private String getTime(int time){
        String timeStr = "";
        if(time > 59){
            timeStr = (time/60)+getString(R.string.hour_str);
        }
        return timeStr+time%60+getString(R.string.minite_str);
    }

    /**
     * Order matters: the title and sign label are refreshed, the banner timer restarted and the
     * data requested while isFirstCreate still holds its old value. Only then is the flag cleared
     * and the receiver registered.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatService.trackBeginPage(mContext, MTA_NAME);
        getClassList();
        setSignInfo();
        setHandlerStartOrPause(true);
        getHttpParams(isFirstCreate ? 0 : ShareInfoUtils.getClassId(shareUtil));
        isFirstCreate = false;
        setBroadcastStartOrStop(true);
    }

    /**
     * Stops the banner timer and unregisters the receiver that onResume registered.
     */
    @Override
    public void onPause() {
        super.onPause();
        StatService.trackEndPage(mContext, MTA_NAME);
        setHandlerStartOrPause(false);
        setBroadcastStartOrStop(false);
    }

    /**
     * Forwards both registered actions to getBroadInfo.
     */
    class MyBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            getBroadInfo(intent);
        }
    }

    /**
     * Registration and unregistration must alternate; unregistering a receiver that is not
     * registered throws IllegalArgumentException.
     */
    private void setBroadcastStartOrStop(boolean start) {
        if (start) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("MainActivityFragmentChange");
            intentFilter.addAction("ChangeClass");
            mContext.registerReceiver(myBroadcast, intentFilter);
        } else {
            mContext.unregisterReceiver(myBroadcast);
        }
    }

    @OnClick({
            R.id.main_left_ll, R.id.main_right_ll, R.id.fragment_main_check_out_rl, R.id.main_left_top_ll, R.id.main_right_top_ll
            , R.id.main_fragment_right_sign_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_left_ll:
                if (isTourist()) {
                    startNextActivity(TouristModeActivity.class);
                } else {
                    toNextClass(RankingActivity.class);
                }
                break;
            case R.id.main_right_ll:
                if (isTourist()) {
                    startNextActivity(TouristModeActivity.class);
                } else {
                    toNextClass(LearningCurveActivity.class);
                }
                break;
            case R.id.fragment_main_check_out_rl:
                showSignPopWindow();
                break;
            case R.id.main_left_top_ll:
                if (isTourist()) {
                    startNextActivity(TouristModeActivity.class);
                } else {
                    toNextClass(RankingActivity.class);
                }
                break;
            case R.id.main_right_top_ll:
                if (isTourist()) {
                    startNextActivity(TouristModeActivity.class);
                } else {
                    toNextClass(LearningCurveActivity.class);
                }
                break;
            case R.id.main_fragment_right_sign_img:
                showSignPopWindow();
                break;
            default:
                break;
        }
    }

    private void toNextClass(Class myClass) {
        startNextActivity(myClass);
    }

    /**
     * Called by ClassUtil when its popup closes. It refreshes the title with the class that may
     * have changed and turns the arrow back.
     */
    @Override
    public void popupDismiss() {
        setTitle();
        setTitleShow(false);
    }

    /**
     * Each selection restarts the 2-second timer, so a manual swipe also delays the next
     * auto-advance. The dot index is position modulo banner count; for example, position 7 with 3
     * banners enables dot 1.
     */
    class PagerListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            setHandlerStartOrPause(true);
            if (bannerList.size() > 1) {
                bottomLl.getChildAt(prePoint).setEnabled(false);
                bottomLl.getChildAt(position % bannerList.size()).setEnabled(true);
                prePoint = position % bannerList.size();
            }
        }
    }

    /**
     * Builds a new image view for every position and removes it on destroy, so views are matched
     * to pages by identity.
     */
    class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pagerNum;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup viewPager, int i, Object object) {
            viewPager.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup viewPager, final int position) {
            ImageView imageView = getImageView(position);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            viewPager.addView(imageView);
            return imageView;
        }
    }

    /**
     * With banners, loads the URL at position modulo the banner count and opens the H5 page on
     * tap. With none, shows a default image and sets no click handler.
     */
    private ImageView getImageView(final int position) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (bannerList.size() != 0) {
            ImageLoader.getInstance().displayImage(bannerList.get(position % bannerList.size()).getImgUrl(),
                    imageView, bannerOptions);
            imageView.setContentDescription(getString(R.string.view_detail));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toH5Activity(position);
                }
            });
        } else {
            imageView.setImageResource(R.drawable.banner_moren);
        }
        return imageView;
    }

    /**
     * A null or empty open URL makes the tap do nothing.
     */
    private void toH5Activity(int position) {
        String h5Url = bannerList.get(position % bannerList.size()).getOpenUrl();
        if (h5Url != null && !h5Url.equals("")) {
            Bundle bundle = new Bundle();
            bundle.putString("H5ActivityUrl", h5Url);
            startNextActivity(bundle, H5Activity.class);
        }
    }

    /**
     * Removing callbacks before posting leaves at most one pending advance on the handler.
     */
    private void setHandlerStartOrPause(boolean start) {
        if (start) {
            if (handler != null) {
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 2000);
            }
        } else {
            handler.removeCallbacks(runnable);
        }

    }

    /**
     * Does not post itself again. The next advance comes from onPageSelected restarting the timer.
     * With a single page the item does not change, so the chain stops there.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    };

    private void startScroller() {
        handler = new Handler();
        setHandlerStartOrPause(true);
    }

    /**
     * Members post token, institution id and class id under flag 1 without cache; tourists post
     * under flag 5. needLoad is cleared here, so any pending deferred reload is used up.
     */
    private void getHttpParams(int classId) {
        if (isShow) {
            showProDialog();
        }
        needLoad = false;
        if (!ShareInfoUtils.getIsTourist(shareUtil)) {
            setHttpParamsHead("https://api.example/api/Account/IndexInfo");
            MainRequest mainRequest = new MainRequest();
            mainRequest.setToken(ShareInfoUtils.getUserToken(shareUtil));
            mainRequest.setTrainingInstitutionId(ShareInfoUtils.getUserInstitutionId(shareUtil));
            mainRequest.setClassId(classId);
            setHttpParams(mainRequest);
            Log.d(TAG, "getHttpParams: classId=" + classId);
            webHttpconnection.jsonPostValueRemoveCache("https://api.example/api/Account/IndexInfo", httpParams, 1);
        } else {
            setHttpParamsHead("https://api.example/api/Account/IndexInfoForTourists");
            webHttpconnection.jsonPostValue("https://api.example/api/Account/IndexInfoForTourists", httpParams, 5);
        }
    }

    /**
     * 请求签到的日期
     */
    public void getSignDate() {
        // Sends a request only when SignDateUtil cannot use cached dates; the reply arrives under
        // flag 4.
        if (!mSignDateUtil.useSignDateCache()) {
            MainRequest mainrequest = new MainRequest();
            mainrequest.setToken(ShareInfoUtils.getUserToken(shareUtil));
            setHttpParamsHead("https://api.example/api/Account/GetUserSignDate");
            setHttpParams(mainrequest);
            webHttpconnection.jsonPostValueRemoveCache("https://api.example/api/Account/GetUserSignDate", httpParams, 4);
        }
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        Log.d(TAG, "requestJsonOnSucceed: " + json);
        // The flags match the request sites: 1 and 5 are the home summary, 2 is the sign result
        // and 4 is the sign dates.
        switch (msgFlag) {
            case 1:
                setJsonInfo(json);
                break;
            case 5:
                setJsonInfo(json);
                break;
            case 2:
                setSignJson(json);
                break;
            case 4:
                setSignInJson(json);
                break;
            default:
                break;
        }
    }

    @Override
    public void requestJsonOnError(int msgFlag) {
        super.requestJsonOnError(msgFlag);
        // Only a failed member summary (flag 1) switches to the error view, which offers a retry
        // through resetClick; other failures are ignored here.
        switch (msgFlag) {
            case 1:
                NoInfoUtil.setNoInfoViewShow(mySwipeRefreshLayout, noInfoView, 2, resetClick);
                break;
            default:
                break;
        }
    }

    private void setSignInJson(String json) {
        // Parse or handling errors are caught and printed. On success the dates are saved first,
        // and then isFirst may schedule the popup.
        try {
            SignDateInfo signDateInfo = (SignDateInfo) getTByJsonString(json, SignDateInfo.class);
            if (signDateInfo.isMsg()) {
                if (ResultCode.checkCode(signDateInfo.getResultCode(), mContext)) {
                    saveSignDate(signDateInfo.getInfo());
                    isFirst();
                }
            } else {
                ToastorByShort(signDateInfo.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the count, the current month and each day under its index, so a reader reads the size
     * and then indexes 0 to size - 1.
     */
    private void saveSignDate(SignDateList signDateList) {
        int size = signDateList.getSignTimeList().size();
        ShareInfoUtils.saveSignDateListSize(shareUtil, size);
        ShareInfoUtils.saveSignMonth(shareUtil, DateUtil.getMonth());
        for (int i = 0; i < size; i++) {
            ShareInfoUtils.saveSignDate(shareUtil, signDateList.getSignTimeList().get(i).getDay(), i);
        }
    }

    /**
     * Needs showSignPop set; it is, because the request is only sent from that popup's sign
     * listener.
     */
    private void setSignJson(String json) {
        BaseResponse baseResponse = (BaseResponse) getTByJsonString(json, BaseResponse.class);
        if (ResultCode.checkCode(10000, mContext)) {
            if (baseResponse.isMsg()) {
                showSignPop.signSuccess();
                ShareInfoUtils.saveHasSignIn(shareUtil, true);
                setSignInfo();
            } else {
                ToastorByShort(baseResponse.getMessage());
            }
        }
    }

    /**
     * A valid response updates the unread count and red dot, tells the activity with flag 2 and
     * renders the content. A bad code or a false message shows no-info type 3.
     */
    private void setJsonInfo(String json) {
        MainResponse mainResponse = (MainResponse) getTByJsonString(json, MainResponse.class);
        int resultCode = mainResponse.getResultCode();
        if (ResultCode.checkCode(resultCode, mContext)) {
            if (mainResponse.isMsg()) {
                noReadMessageCount = mainResponse.getInfo().getNoReadMessageCount();
                settitleLeftRedImgShow();
                sendBroadToActivity(2);
                MainAllInfoEntity manAllInfoEntity = mainResponse.getInfo();
                setContentShow(manAllInfoEntity);
            } else {
                NoInfoUtil.setNoInfoViewShow(mySwipeRefreshLayout, noInfoView, 3, resetClick);
            }
        } else {
            NoInfoUtil.setNoInfoViewShow(mySwipeRefreshLayout, noInfoView, 3, resetClick);
        }
    }

    /**
     * Uses the same action this fragment listens for, but setRedView acts only on flag 3, so flags
     * 1 and 2 sent from here do not change its own count.
     */
    private void sendBroadToActivity(int flag) {
        Bundle bundle = new Bundle();
        bundle.putInt("NoReadMessageCount", noReadMessageCount);
        bundle.putInt("Flag", flag);
        Intent intent = new Intent();
        intent.setAction("MainActivityFragmentChange");
        intent.putExtras(bundle);
        mContext.sendBroadcast(intent);
    }

    /**
     * The lists are refilled in place, and a new adapter is set so the pager reads the new
     * pagerNum. Tourists get no-info type 5 and the list is not notified. Members get type 1 for
     * an empty course list, or type 4 with the list given minRecyHeight. Dots are built only for
     * more than one banner.
     */
    private void setContentShow(final MainAllInfoEntity manAllInfoEntity) {
        bannerList.clear();
        courseList.clear();
        bannerList.addAll(manAllInfoEntity.getAppBannerList());
        courseList.addAll(manAllInfoEntity.getHistoryList());
        pagerNum = (bannerList.size() > 1) ? Integer.MAX_VALUE : 1;
        bannerAdapter = new BannerAdapter();
        viewPager.setAdapter(new BannerAdapter());
        if (isTourist()) {
            NoInfoUtil.setNoInfoViewShow(mySwipeRefreshLayout, noInfoView, 5, touristClick);
        } else {
            if (courseList.size() == 0) {
                NoInfoUtil.setNoInfoViewShow(mySwipeRefreshLayout, noInfoView, 1, resetClick);
            } else {
                NoInfoUtil.setNoInfoViewShow(mySwipeRefreshLayout, noInfoView, 4, resetClick);
                mySwipeRefreshLayout.setMinimumHeight(minRecyHeight);
            }
            commonAdapter.notifyDataSetChanged();
        }
        setTextViewShow(manAllInfoEntity);
        if (bannerList.size() > 1) {
            setBannerIndicator();
        } else {
            bottomLl.removeAllViews();
        }
    }



    /**
     * Keeps the empty-state view at least as tall as the list area.
     */
    private void setNoInfoHeight() {
        noInfoView.setMinimumHeight(minRecyHeight);
    }

    private boolean isTourist(){
        return ShareInfoUtils.getIsTourist(shareUtil);
    }

    /**
     * Adds one square dot per banner, each separated by a left margin of its own size except the
     * first. Only dot 0 starts enabled, and prePoint is reset to match.
     */
    private void setBannerIndicator() {
        bottomLl.removeAllViews();
        int pointRadius = getResources().getDimensionPixelSize(R.dimen.px_to_dip_16);
        if (bannerList.size() != 0) {
            for (int i = 0; i < bannerList.size(); i++) {
                View v = new View(mContext);
                v.setEnabled(false);
                v.setBackgroundResource(R.drawable.school_bottom_point);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pointRadius, pointRadius);
                if (i == 0) {
                    prePoint = 0;
                } else {
                    params.leftMargin = pointRadius;
                }
                v.setLayoutParams(params);
                bottomLl.addView(v);
            }
            bottomLl.getChildAt(0).setEnabled(true);
        }
    }

    /**
     * getString needs the fragment attached, so while detached it retries after 1 second.
     * getClassList still runs on every call, whether attached or not.
     */
    private void setTextViewShow(final MainAllInfoEntity manAllInfoEntity) {
        if (isAdded()) {
            answersCountTv.setText(getString(R.string.main_practice_text) + manAllInfoEntity.getAnswersCount());
            rightRateTv.setText(getString(R.string.main_true_text) + manAllInfoEntity.getRightRate());
            dateCountTv.setText(getString(R.string.main_date_text) + manAllInfoEntity.getPracticeDays());
            getShowClass(manAllInfoEntity);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setTextViewShow(manAllInfoEntity);
                }
            }, 1000);
        }
        getClassList();
    }

    /**
     * For tourists the stored course list is placed into the first class before saving. The class
     * list is then saved and a broadcast is sent marked as coming from here.
     */
    private void getShowClass(MainAllInfoEntity manAllInfoEntity) {
        if (isTourist()) {
            setCourseList(manAllInfoEntity);
        }
        SaveUserInfoUtils.saveUserClass(shareUtil, manAllInfoEntity.getUserClassList());
        sendBroadcase();
    }

    private void sendBroadcase() {
        BroadcaseUtils.sendBroadcase(mContext, BroadcaseUtils.FROM_MAIN_FLAG);
    }

    /**
     * 游客登陆的话设置课程享用Json
     */
    private MainAllInfoEntity setCourseList(MainAllInfoEntity manAllInfoEntity) {
        // Each stored tourist course becomes an entry with only its id and name copied.
        List<LearnCourseInfoModel> courseList = new ArrayList<>();
        List<CourseInfoModel> course = ShareInfoUtils.getTouristCourse(shareUtil);
        for (CourseInfoModel model : course) {
            LearnCourseInfoModel courseModel = new LearnCourseInfoModel();
            courseModel.setCourseId(model.getCourseId());
            courseModel.setCourseName(model.getCourseName());
            courseList.add(courseModel);
        }
        // Requires at least one class in the response; an empty list makes get(0) throw.
        manAllInfoEntity.getUserClassList().get(0).setCourseList(courseList);
        return manAllInfoEntity;
    }


    /**
     * Creates a new popup each time and keeps it in showSignPop for setSignJson. Tourists are
     * marked as signed locally with no request.
     */
    private void showSignPopWindow() {
        showSignPop = new ShowSignPop(mContext, rootView);
        showSignPop.setSignListener(new ShowSignPop.SignListener() {
            @Override
            public void onSign() {
                if (!isTourist()) {
                    sendSignRequest();
                } else {
                    showSignPop.signSuccess();
                    ShareInfoUtils.saveHasSignIn(shareUtil, true);
                }
            }
        });
        showSignPop.showPhotoWindow();
    }

    /**
     * The reply is handled under flag 2 by setSignJson.
     */
    public void sendSignRequest() {
        MainRequest mainRequest = new MainRequest();
        mainRequest.setToken(ShareInfoUtils.getUserToken(shareUtil));
        setHttpParamsHead("https://api.example/api/Account/UserSign");
        setHttpParams(mainRequest);
        webHttpconnection.jsonPostValueRemoveCache("https://api.example/api/Account/UserSign", httpParams, 2);
    }

    /**
     * Runs the post-touch poll. Two readings 5 ms apart that match mean scrolling has stopped, and
     * handleStop snaps. Otherwise it polls again and records the new position.
     */
    Handler scrollHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            View scroller = (View) msg.obj;
            if (msg.what == touchEventId) {
                if (lastY == scroller.getScrollY()) {
                    handleStop(scroller);
                } else {
                    scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(touchEventId, scroller), 5);
                    lastY = scroller.getScrollY();
                }
                if (lastY < scrollHeight) {
                    scrollView.setMinimumHeight(2000);
                }
            }
        }
    };

    /**
     * Position from the previous poll, shared between successive scrollHandler messages.
     */
    private int lastY = 0;
    /**
     * Message code that marks scroll-poll messages in scrollHandler.
     */
    private int touchEventId = -9983761;
    /**
     * Set in initView to vpHeight minus titleHeight; used by setViewAnim, handleStop and the
     * scroll poll.
     */
    int scrollHeight;

    /**
     * Turns the arrow and opens the class popup under the title; popupDismiss turns it back.
     */
    private View.OnClickListener titleClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setTitleShow(true);
            ClassUtil.getInstance(mContext, shareUtil).showClassPopupWindow(titleView);
        }
    };

    private void setOutViewListener() {

        // On each layout pass, the first measurement is recorded. A later height change adds the
        // difference to minRecyHeight and, if the content fills the root, scrolls by it after 50
        // ms. For example, 1000 to 1200 px adds 200 and scrolls by 200.
        outRl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                View contentView = ((ViewGroup) ((Activity) mContext).getWindow().getDecorView()
                        .findViewById(android.R.id.content)).getChildAt(0);
                if (outHeight == 0) {
                    outHeight = outRl.getHeight();
                }
                if (outHeight != outRl.getHeight()) {
                    minRecyHeight = minRecyHeight + (outRl.getHeight() - outHeight);
                    if (courseList.size() != 0) {
                        mySwipeRefreshLayout.setMinimumHeight(minRecyHeight);
                    }

                    if (contentView.getHeight() >= outRl.getRootView().getHeight()) {
                        heightOffset = outRl.getHeight() - outHeight;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.smoothScrollBy(0, heightOffset);
                            }
                        }, 50);
                    }
                    outHeight = outRl.getHeight();

                }
            }
        });
    }

    int t = 0;

    /**
     * The red dot on the drawer button shows only for a positive unread count.
     */
    private void settitleLeftRedImgShow() {
        if (noReadMessageCount > 0) {
            titleView.setlefRedImgShow(View.VISIBLE);
        } else {
            titleView.setlefRedImgShow(View.GONE);
        }
    }

    /**
     * Set from the server summary, increased by flag-3 broadcasts and sent to the activity in
     * sendBroadToActivity.
     */
    private int noReadMessageCount = 0;

    /**
     * Routes by action: unread-count changes go to setRedView and class changes to setClassChange.
     */
    private void getBroadInfo(Intent intent) {
        if (intent != null) {
            switch (intent.getAction()) {
                case "MainActivityFragmentChange":
                    setRedView(intent);
                    break;
                case "ChangeClass":
                    setClassChange(intent);
                    break;
            }
        }
    }

    private void setClassChange(Intent intent) {
        Bundle budle = intent.getExtras();
        if (budle != null) {
            int flag = budle.getInt("ChangeClassFlag");
            // Defaults to 0 when the sender gives no source flag.
            int fromFlag = budle.getInt("FromFlag", 0);
            switch (flag) {
                // While hidden, a class change only sets needLoad, and setShown reloads later.
                // While shown, it reloads now unless FromFlag is FROM_MAIN_FLAG, which this
                // fragment passes to BroadcaseUtils.sendBroadcase.
                case BroadcaseUtils.CHANGE_CLASS_FLAG:
                    if (!isShow) {
                        needLoad = true;
                        return;
                    }
                    if(fromFlag!=BroadcaseUtils.FROM_MAIN_FLAG){
                        getHttpParams(ShareInfoUtils.getClassId(shareUtil));
                    }
                    break;
            }
        }
    }

    /**
     * Only flag 3 counts one new unread message; other flags are ignored.
     */
    private void setRedView(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            int flag = bundle.getInt("Flag");
            switch (flag) {
                case 3:
                    noReadMessageCount++;
                    settitleLeftRedImgShow();
                    break;
            }
        }
    }

    /**
     * Tells the activity through flag 1 when the tourist empty-state button is tapped.
     */
    private View.OnClickListener touristClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            sendBroadToActivity(1);
        }
    };

    /**
     * Retry from the empty or error view reloads with class id 0.
     */
    private View.OnClickListener resetClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getHttpParams(0);
        }
    };

    /**
     * Shows the sign popup scheduled by isFirst, but only if the fragment is still attached when
     * the delay ends.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case SHOW_POPUP:
                    if (isAdded()) {
                        showSignPopWindow();
                    }
                    break;
            }
        }
    };
}
