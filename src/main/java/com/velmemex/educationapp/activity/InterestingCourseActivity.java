/*
 * Lists courses for the given category ids as a two-column grid that pages through the server's
 * course list, lets the user tick any number of them, and moves on to the main screen with the
 * ticked ones. pageNum drives paging: pull-to-refresh resets it to 1 and load-more increments it,
 * both before calling getCourseList. setJsonData reads pageNum again to decide between replacing
 * and appending rows. Selection is stored on each CourseInfoModel, and the next button's selected
 * state shows whether any course in courseList is ticked.
 */
package com.velmemex.educationapp.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.MultiItemTypeSupport;
import com.velmemex.educationapp.adapter.MyHasLoadMoreAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.InterestClassEntity;
import com.velmemex.educationapp.entity.InterestCourseInfoEntity;
import com.velmemex.educationapp.response.CourseInfoModel;
import com.velmemex.educationapp.response.InterestCourseResponse;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.SpaceItemDecoration;
import com.velmemex.educationapp.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.KJActivityStack;

/**
 * 兴趣课程界面
 */

public class InterestingCourseActivity extends BaseYActivity {


    private final static String MTA_NAME = "InterestingCourseActivity";
    private static final String TAG = "InterestingCourseActivi";
    @BindView(R.id.choose_course_titleview)
    TitleView titleview;
    @BindView(R.id.choose_course_recycler_view)
    MySwipeRefreshLayout mySwipeRefreshLayout;
    @BindView(R.id.activity_choose_course_next_tv)
    TextView chooseCourseNextTv;
    /**
     * The adapter is built over this same list object, so the list is only cleared and appended,
     * never replaced.
     */
    private List<CourseInfoModel> courseList;
    /**
     * Page index starting at 1, sent with every request; pageSize asks for 10 rows per page.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String categoryIds;
    private SpaceItemDecoration decoration;
    /**
     * Taken from the last reply; load-more requests are made only while it is true.
     */
    private boolean hasNextPage;
    private MyHasLoadMoreAdapter hasLoadMoreAdapter;



    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_interest_course);
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_SHOW, R.color.title_bg_common);
    }

    @Override
    public void initData() {
        super.initData();
        initInfo();
        initRecyclerView();
        getCourseList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //页面统计
        StatService.trackBeginPage(this, MTA_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //页面统计
        StatService.trackEndPage(this, MTA_NAME);
    }


    private void initInfo() {
        courseList = new ArrayList<>();
        categoryIds = getIntent().getStringExtra("CategoryIds");
        decoration = new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.px_to_dip_20), getResources().getDimensionPixelSize(R.dimen.px_to_dip_30), 2);

    }

    private void getCourseList() {
        // The progress dialog is shown only for the first load; refresh and load-more set their
        // flags before calling here, so they skip it.
        if (!mySwipeRefreshLayout.getIsRefreshing() && !mySwipeRefreshLayout.getLoading()) {
            showProDialog();
        }
        setHttpParamsHead("http://appapi.courses.example/api/Course/GetTouristsCourseList");
        InterestClassEntity entity = new InterestClassEntity();
        entity.setPageNum(pageNum);
        entity.setPageSize(pageSize);
        entity.setCategoryIds(categoryIds);
        setHttpParams(entity);
        // The reply arrives in requestJsonOnSucceed with msgFlag 1.
        webHttpconnection.jsonPostValueRemoveCache("http://appapi.courses.example/api/Course/GetTouristsCourseList", httpParams, 1);

    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        switch (msgFlag) {
            case 1:
                setCourseJson(json);
                break;
        }
    }

    private void setCourseJson(String json) {
        // Both indicators are cleared whatever the reply says, so a failed page does not leave the
        // list stuck refreshing or loading.
        mySwipeRefreshLayout.setIsRefreshing(false);
        mySwipeRefreshLayout.setLoading(false);
        InterestCourseResponse resp = (InterestCourseResponse) getTByJsonString(json, InterestCourseResponse.class);
        if (ResultCode.checkCode(resp.getResultCode(), aty)) {
            if (resp.isMsg()) {
                setJsonData(resp.getInfo());
            } else {
                // A reply with msg false shows the server's message and leaves the list unchanged.
                ToastorByShort(resp.getMessage());
            }
        }


    }


    private void setJsonData(InterestCourseInfoEntity infoEntity) {
        // Page 1 replaces the list, which drops all earlier ticks, so the next button is reset
        // with it.
        if (pageNum == 1) {
            courseList.clear();
            chooseCourseNextTv.setSelected(false);
        }
        mySwipeRefreshLayout.setIsRefreshing(false);
        mySwipeRefreshLayout.setLoading(false);
        courseList.addAll(infoEntity.getTouristsCourseList());
        mySwipeRefreshLayout.setSpan(courseList.size());
        hasNextPage = infoEntity.isHasNextPage();
        if (hasLoadMoreAdapter != null) {
            if (pageNum == 1) {
                hasLoadMoreAdapter.notifyDataSetChanged();
            } else {
                // For example, with 10 rows shown and page 2 returning 10, the list holds 20,
                // items 10 to 19 are inserted, and position 20, one past the last course, is
                // refreshed.
                hasLoadMoreAdapter.notifyItemRangeInserted(courseList.size() - infoEntity.getTouristsCourseList().size(), infoEntity.getTouristsCourseList().size());
                hasLoadMoreAdapter.notifyItemChanged(courseList.size());
            }
        } else {
            // The first reply builds the adapter; later replies only notify it.
            setAdapter();
        }
        // The adapter receives the latest next-page flag after every reply, including the one that
        // creates it.
        hasLoadMoreAdapter.setHasNextPage(hasNextPage);
    }

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {

            mySwipeRefreshLayout.setIsRefreshing(true);
            // After a one-second delay, the list restarts at page 1.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    pageNum = 1;
                    getCourseList();
                }
            }, 1000);

        }
    };

    private MySwipeRefreshLayout.MyScollListener onLoadMoreListerner = new MySwipeRefreshLayout.MyScollListener() {
        @Override
        public void myScroll() {


            // Scrolls with no further page are ignored; otherwise the loading flag is set at once
            // and the next page is requested 500 ms later.
            if (hasNextPage) {

                    mySwipeRefreshLayout.setLoading(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageNum++;
                            getCourseList();
                        }
                    }, 500);


            }

        }
    };

    private void initRecyclerView() {
        mySwipeRefreshLayout.setInRefreshListener(onRefreshListener);
        mySwipeRefreshLayout.setMyScollListener(onLoadMoreListerner);
        mySwipeRefreshLayout.setGridLayoutManager(2);
        mySwipeRefreshLayout.setItemDecoration(decoration);
        mySwipeRefreshLayout.setAnimationOn(false);
    }

    private void setAdapter() {
        hasLoadMoreAdapter = new MyHasLoadMoreAdapter<CourseInfoModel>(aty, courseList, multiItemTypeSupport) {

            @Override
            protected void loadMoreConvert(ViewHolder holder, CourseInfoModel courseEntity) {
                setHolder(holder, courseEntity);
            }
        };
        // For example, 7 courses with no next page gives true, while 10 courses with a next page,
        // or more than 10, gives false; this is decided only when the adapter is first built.
        if (courseList.size() <= pageSize && !hasNextPage) {
            hasLoadMoreAdapter.setLoadMore(true);
        } else {
            hasLoadMoreAdapter.setLoadMore(false);
        }

        mySwipeRefreshLayout.setAdapter(hasLoadMoreAdapter);
    }

    private void setHolder(final ViewHolder holder, final CourseInfoModel courseEntity) {

        holder.setText(R.id.item_choose_course_course_tv, courseEntity.getCourseName());
        holder.setText(R.id.item_choose_course_teacher_tv, courseEntity.getTeacherName());
        // The tick icon follows the model's selected flag, so the state survives when a row is
        // rebound.
        if (courseEntity.isSelected()) {
            holder.setImageResource(R.id.item_choose_course_select_img, R.drawable.choose_industry_select_icon);
        } else {
            holder.setImageResource(R.id.item_choose_course_select_img, R.drawable.choose_industry_inselect_icon);
        }
        holder.setImageByUrlWithLoadAndErrorAndEmpty(R.id.item_choose_course_course_img, courseEntity.getImgUrl(), R.drawable.course_loading, R.drawable.course_error_big, R.drawable.course_empty_big);
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles selection on the model, redraws only this row, then recomputes whether
                // the next button counts as selected.
                courseEntity.setSelected(!courseEntity.isSelected());
                hasLoadMoreAdapter.notifyItemChanged(holder.getMPosition());
                chooseCourseNextTv.setSelected(checkSelectedCourse());
            }
        });

    }

    /**
     * 检查是否有选择的热门课程
     */
    private boolean checkSelectedCourse() {
        // Stops at the first ticked course; an empty list gives false.
        for (CourseInfoModel courseModel : courseList) {
            if (courseModel.isSelected()) {
                return true;
            }
        }
        return false;
    }

    private MultiItemTypeSupport multiItemTypeSupport = new MultiItemTypeSupport() {
        @Override
        public int getLayoutId(int itemType) {
            // Item type 1 uses the short load-more layout, and every other type uses the course
            // card.
            int layoutId = R.layout.item_interest_course;
            switch (itemType) {
                case 1:
                    layoutId = R.layout.load_more_short;
                    break;
                default:
                    break;
            }
            return layoutId;
        }

        @Override
        public int getItemViewType(int position, Object o) {
            // View types come from the adapter, which already exists when rows are laid out
            // because setAdapter assigns it before attaching it.
            return hasLoadMoreAdapter.getItemViewType(position);
        }
    };


    @OnClick({R.id.activity_choose_course_next_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_choose_course_next_tv:
                // Acts only when at least one course is ticked; the ticked courses are saved
                // before the login and industry-choice screens are finished and the main screen
                // starts.
                if (chooseCourseNextTv.isSelected()) {
                    ShareInfoUtils.saveTouristCourse(shareUtil, getSelectCourseList());
                    //销毁登录页
                    KJActivityStack.create().findActivity(LoginActivity.class).finish();
                    //销毁选择行业界面
                    KJActivityStack.create().findActivity(ChooseIndustryActivity.class).finish();
                    startNextActivity(MainActivity.class, true);

                }
                break;

        }
    }

    private List<CourseInfoModel> getSelectCourseList() {
        // Keeps list order and returns an empty list when nothing is ticked.
        List<CourseInfoModel> selectCourseList = new ArrayList<>();
        for (CourseInfoModel courseModel : courseList) {
            if (courseModel.isSelected()) {
                selectCourseList.add(courseModel);
            }
        }
        return selectCourseList;
    }
}
