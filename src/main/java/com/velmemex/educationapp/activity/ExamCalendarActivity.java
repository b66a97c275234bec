/*
 * Shows the training institution's exam schedule as a month-grouped list and lets the user switch
 * between two years. initData prepares the lists and posts the user's token and institution id;
 * the reply comes back through requestJsonOnSucceed with flag 1. setJsonData copies the first
 * year's months, and the second year's if present, into the month lists. setList then flattens
 * those months into one row per exam and records where each month ends, for the
 * CalendarDecoration. The arrow buttons call updateRv, which swaps showList's contents and the
 * decoration between the two years; the adapter holds showList itself, so it is refilled in place,
 * never replaced.
 */
package com.velmemex.educationapp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.InstitutionIdEntity;
import com.velmemex.educationapp.entity.MonthListBean;
import com.velmemex.educationapp.entity.TestListBean;
import com.velmemex.educationapp.entity.YearListBean;
import com.velmemex.educationapp.response.ExamCalendarModel;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.CalendarDecoration;
import com.velmemex.educationapp.view.NoInfoView;

import java.util.ArrayList;
import java.util.List;

public class ExamCalendarActivity extends BaseYActivity {
    private static final String MTA_NAME = "ExamCalendarActivity";
    private static final String TAG = "ExamCalendarActivity";

    @BindView(R.id.exam_calendar_year_tv)
    TextView yearTv;
    @BindView(R.id.exam_calendar_left_img)
    ImageView leftImg;
    @BindView(R.id.exam_calendar_right_img)
    ImageView rightImg;
    @BindView(R.id.exam_calendar_rv)
    RecyclerView examRv;
    @BindView(R.id.exam_calendar_no_info_nv)
    NoInfoView noInfoView;

    /**
     * Index in currentList of each month's last exam, handed to CalendarDecoration. For example,
     * months with 2 and 3 exams give [1, 4].
     */
    List<Integer> columnsList;
    /**
     * The same end-of-month indices, but for nextList.
     */
    List<Integer> nextColumnsList;
    private List<TestListBean> currentList;//当前年份考试列表
    private List<TestListBean> nextList;//下一年份考试列表
    private List<MonthListBean> currentMonthList;//当前年份月份列表
    private List<MonthListBean> nextMonthList;//下一年份月份列表
    /**
     * The adapter's backing list; updateRv clears and refills this same object so the adapter sees
     * the change.
     */
    private List<TestListBean> showList;//显示列表
    /**
     * Year of the first yearList entry; the second year is always displayed as currentYear + 1.
     */
    private int currentYear;//当前年份
    private List<YearListBean> yearList;//年份列表
    private CommonAdapter<TestListBean> mAdapter;
    private CalendarDecoration decoration;

    LinearLayoutManager mManager;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_exam_calendar);
        // Binding must follow setContentView, because the fields are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_SHOW, R.color.title_bg_common);
    }

    @Override
    public void initData() {
        super.initData();
        initMyList();
        initNetData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initRecyclerView();
        noInfoView.setNoInfo();
    }

    @Override
    protected void onResume() {
        // Page tracking starts here and ends in onPause, so each visible period is counted
        // separately.
        super.onResume();
        //进入页面时调用
        StatService.trackBeginPage(this, MTA_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //离开页面时调用
        StatService.trackEndPage(this, MTA_NAME);
    }

    /**
     * Also run by resetClick as the retry action. The trailing 1 is the flag that
     * requestJsonOnSucceed and requestJsonOnError switch on.
     */
    private void initNetData() {
        setHttpParamsHead("http://api.learning-platform.example/api/Course/GetExamArrangmentList");
        InstitutionIdEntity entity = new InstitutionIdEntity();
        String token = ShareInfoUtils.getUserToken(shareUtil);
        entity.setToken(token);
        int tvInstitutionId = ShareInfoUtils.getUserInstitutionId(shareUtil);
        entity.setTrainingInstitutionId(tvInstitutionId);
        setHttpParams(entity);
        webHttpconnection.jsonPostValueRemoveCache("http://api.learning-platform.example/api/Course/GetExamArrangmentList", httpParams, 1);
    }

    /**
     * Each exam row is tagged with its month's name and marked as the month's head and/or last
     * row. Example: Jan [A, B] and Feb [C] give currentList [A, B, C] with A head, B last, C head
     * and last, and columnsList [1, 2]. A month with no exams adds no row and no index. Only the
     * first year is copied into showList, so the first display is always that year.
     */
    private void setList() {
        for (MonthListBean monthModel : currentMonthList) {
            for (int i = 0; i < monthModel.getTestList().size(); i++) {
                TestListBean testModel = monthModel.getTestList().get(i);
                if (i == 0) {
                    testModel.setHead(true);
                }
                if (i == monthModel.getTestList().size() - 1) {
                    testModel.setLast(true);
                    columnsList.add(currentList.size());
                }
                testModel.setMonth(monthModel.getMonth());
                currentList.add(testModel);
            }
        }

        for (MonthListBean monthModel : nextMonthList) {
            for (int i = 0; i < monthModel.getTestList().size(); i++) {
                TestListBean testModel = monthModel.getTestList().get(i);
                if (i == 0) {
                    testModel.setHead(true);
                }
                if (i == monthModel.getTestList().size() - 1) {
                    testModel.setLast(true);
                    nextColumnsList.add(nextList.size());
                }
                testModel.setMonth(monthModel.getMonth());
                nextList.add(testModel);
            }
        }

        showList.addAll(currentList);

    }

    /**
     * Creates any list not yet made, so the response handling can add to them without null checks.
     */
    private void initMyList() {
        if (currentList == null) {
            currentList = new ArrayList<>();
        } else {
            currentList.clear();
        }
        if (columnsList == null) {
            columnsList = new ArrayList<>();
        } else {
            columnsList.clear();
        }
        if (nextList == null) {
            nextList = new ArrayList<>();
        } else {
            nextList.clear();
        }
        if (nextColumnsList == null) {
            nextColumnsList = new ArrayList<>();
        } else {
            nextColumnsList.clear();
        }
        if (currentMonthList == null) {
            currentMonthList = new ArrayList<>();
        }
        if (nextMonthList == null) {
            nextMonthList = new ArrayList<>();
        }
        if (showList == null) {
            showList = new ArrayList<>();
        }
    }

    private void initRecyclerView() {
        mManager = new LinearLayoutManager(aty);
        examRv.setLayoutManager(mManager);
    }

    private void setAdapter() {
        mAdapter = new CommonAdapter<TestListBean>(aty, R.layout.item_exam_calendar, showList) {
            @Override
            public void convert(ViewHolder holder, TestListBean testListBean) {
                convertData(holder, testListBean);
            }
        };
        examRv.setAdapter(mAdapter);
    }

    /**
     * The month label shows only on a month's first row, and the bottom divider is hidden on its
     * last row, so each month reads as one block. INVISIBLE keeps the space, which keeps rows
     * aligned. Rows flagged isIsMy get red styling and the relate label, and their exam name is
     * capped at a narrower width while that label is shown.
     */
    private void convertData(ViewHolder holder, TestListBean testListBean) {
        holder.setText(R.id.item_exam_month_tv, testListBean.getMonth());
        holder.setText(R.id.item_exam_month_top_tv, testListBean.getMonthForEnglish());
        holder.setText(R.id.item_exam_month_bottom_tv, testListBean.getDate());
        holder.setText(R.id.item_exam_name_tv, testListBean.getTestName());
        holder.setText(R.id.item_exam_time_tv, testListBean.getMonthDay());

        holder.setViewShowOrGone(R.id.item_exam_month_tv, testListBean.isHead() ? View.VISIBLE : View.INVISIBLE);
        holder.setViewShowOrGone(R.id.item_exam_bottom_line, testListBean.isLast() ? View.INVISIBLE : View.VISIBLE);
        if (testListBean.isIsMy()) {
            holder.setViewShowOrGone(R.id.item_exam_relate_tv, View.VISIBLE);
            holder.setViewBackgroundForDrawableId(R.id.item_exam_month_top_tv, R.drawable.background_exam_top_red);
            holder.setTextColor(R.id.item_exam_month_bottom_tv, R.color.calendar_top_red);
            TextView tvExamName = holder.getView(R.id.item_exam_name_tv);
            tvExamName.setMaxWidth(getResources().getDimensionPixelOffset(R.dimen.px_to_dip_410));
        } else {
            holder.setViewShowOrGone(R.id.item_exam_relate_tv, View.GONE);
            holder.setViewBackgroundForDrawableId(R.id.item_exam_month_top_tv, R.drawable.background_exam_top_blue);
            holder.setTextColor(R.id.item_exam_month_bottom_tv, R.color.title_bg_common);
            TextView tvExamName = holder.getView(R.id.item_exam_name_tv);
            tvExamName.setMaxWidth(getResources().getDimensionPixelOffset(R.dimen.px_to_dip_500));
        }
    }

    @Override
    public void requestJsonOnSucceed(String result, int flag) {
        super.requestJsonOnSucceed(result, flag);
        // Flag 1 is the exam list request; other flags are left to the base class.
        switch (flag) {
            case 1:
                setJsonData(result);
                break;
        }
    }

    private void setJsonData(String result) {
        ExamCalendarModel resp = getTByJsonString(result, ExamCalendarModel.class);
        // When the result code check fails, the no-info view is shown instead, with resetClick as
        // its retry.
        if (ResultCode.checkCode(resp.getResultCode(), aty)) {
            if (resp.isMsg()) {
                yearList = resp.getInfo().getYearList();
                if (yearList.size() != 0) {
                    currentYear = yearList.get(0).getYear();
                    yearTv.setText(String.valueOf(currentYear));
                    // With a single year both arrows are hidden; with two or more, only the first
                    // two years are used.
                    if (yearList.size() == 1) {
                        leftImg.setVisibility(View.GONE);
                        rightImg.setVisibility(View.GONE);

                        currentMonthList.addAll(yearList.get(0).getMonthList());

                    } else {
                        leftImg.setVisibility(View.VISIBLE);
                        rightImg.setVisibility(View.VISIBLE);

                        currentMonthList.addAll(yearList.get(0).getMonthList());
                        nextMonthList.addAll(yearList.get(1).getMonthList());

                    }
                    setList();
                    // The decoration is built from columnsList after setList has filled it; the
                    // adapter is set only on this non-empty path.
                    decoration = new CalendarDecoration(getResources().getDimensionPixelSize(R.dimen.px_to_dip_24), columnsList);
                    examRv.addItemDecoration(decoration);
                    setAdapter();
                } else {
                    leftImg.setVisibility(View.GONE);
                    rightImg.setVisibility(View.GONE);
                }
                ((View) leftImg.getParent()).setVisibility(leftImg.getVisibility());
                setNoInfoView(0);
            }
        } else {
            NoInfoUtil.setNoInfoViewShow(examRv, noInfoView, 3, resetClick);
        }
    }

    @Override
    public void requestJsonOnError(int flag) {
        super.requestJsonOnError(flag);
        switch (flag) {
            case 1:
                NoInfoUtil.setNoInfoViewShow(examRv, noInfoView, 2, resetClick);
                break;
        }
    }

    /**
     * A date of 0 shows the first year; any other value shows the second. The old decoration is
     * removed before the new one is added, because RecyclerView stacks decorations. The adapter is
     * notified only when yearList is non-empty, since mAdapter is created only in that case.
     */
    private void updateRv(int date) {
        showList.clear();
        examRv.removeItemDecoration(decoration);
        if (date == 0) {
            showList.addAll(currentList);
            decoration = new CalendarDecoration(getResources().getDimensionPixelSize(R.dimen.px_to_dip_24), columnsList);
        } else {
            decoration = new CalendarDecoration(getResources().getDimensionPixelSize(R.dimen.px_to_dip_24), nextColumnsList);
            showList.addAll(nextList);
        }
        examRv.addItemDecoration(decoration);
        if (yearList.size() > 0) {
            mAdapter.notifyDataSetChanged();
            examRv.smoothScrollToPosition(0);
        }
        setNoInfoView(date);
    }

    /**
     * Chooses the no-info view's mode by whether the selected year has any months.
     */
    private void setNoInfoView(int date) {
        if (date == 0) {
            if (currentMonthList.size() == 0) {
                NoInfoUtil.setNoInfoViewShow(examRv, noInfoView, 1, resetClick);
            } else {
                NoInfoUtil.setNoInfoViewShow(examRv, noInfoView, 4, resetClick);
            }
        } else {
            if (nextMonthList.size() == 0) {
                NoInfoUtil.setNoInfoViewShow(examRv, noInfoView, 1, resetClick);
            } else {
                NoInfoUtil.setNoInfoViewShow(examRv, noInfoView, 4, resetClick);
            }
        }
    }

    @Override
    @OnClick({R.id.exam_calendar_left_img,
            R.id.exam_calendar_right_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exam_calendar_left_img:
                // Compares against the year currently shown, so tapping the arrow for the year
                // already displayed does nothing. For example, showing currentYear + 1 and tapping
                // left switches back; the highlighted arrow images then mark the year now shown.
                if (currentYear != Integer.valueOf(yearTv.getText().toString().trim())) {
                    updateRv(0);
                    leftImg.setImageResource(R.drawable.icon_left_light);
                    rightImg.setImageResource(R.drawable.icon_right);
                    yearTv.setText(String.valueOf(currentYear));
                }
                break;
            case R.id.exam_calendar_right_img:
                if ((currentYear + 1) != Integer.valueOf(yearTv.getText().toString().trim())) {
                    updateRv(1);
                    leftImg.setImageResource(R.drawable.icon_left);
                    rightImg.setImageResource(R.drawable.icon_right_light);
                    yearTv.setText(String.valueOf(currentYear + 1));
                }
                break;
        }
    }


    /**
     * Retry action for the no-info view; it reposts the exam list request.
     */
    private View.OnClickListener resetClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            initNetData();
        }
    };
}
