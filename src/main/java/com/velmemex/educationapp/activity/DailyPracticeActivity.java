/*
 * Shows a paged list of daily practice exams for the user's stored course and opens the question
 * screen for the exam that was tapped. Each onResume, pull-to-refresh or retry builds a request
 * from the stored token, the course id, page and PAGESIZE, and posts it with flag 1. The success
 * callback routes that flag to setJson, which fills the list the load-more adapter was built on
 * and then notifies the adapter. The empty and error placeholder is switched through
 * setNoInfoShow, and its click listener reruns the same request. initList must run before
 * initView, because the adapter receives the list reference when it is constructed.
 */
package com.velmemex.educationapp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.MultiItemTypeSupport;
import com.velmemex.educationapp.adapter.MyHasLoadMoreAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.DailyPracticeInfoModel;
import com.velmemex.educationapp.entity.GetDailyPracticeListEntity;
import com.velmemex.educationapp.response.DailyPracticeListModel;
import com.velmemex.educationapp.response.DailyPracticeResponse;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.RoundProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日一练页面
 */
public class DailyPracticeActivity extends BaseYActivity implements MySwipeRefreshLayout.MyScollListener, SwipeRefreshLayout.OnRefreshListener{

    /**
     * The same label goes to both trackBeginPage in onResume and trackEndPage in onPause, so each
     * visit is recorded as one matching begin and end pair.
     */
    private static final String MTA_NAME = "DailyPracticeActivity";

    @BindView(R.id.activity_daily_practice_srl)
    MySwipeRefreshLayout mySwipeRefreshLayout;
    @BindView(R.id.activity_daily_practice_noinfoview)
    NoInfoView noInfoView;

    private static final String TAG = "DailyPracticeActivity";
    /**
     * Sent as the page size in every request, and compared against the row count in
     * setAdapterLoad.
     */
    private static final int PAGESIZE = 10;

    private List<DailyPracticeInfoModel> dailyPracticeInfoModelList;
    private MyHasLoadMoreAdapter myHasLoadMoreAdapter;
    /**
     * A 1-based page number sent with each request. setJson clears the list only when it is 1, and
     * onRefresh resets it to 1.
     */
    private int page = 1;
    /**
     * Taken from each non-empty response and read by setAdapterLoad.
     */
    private boolean hasNextPage = false;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_daily_practice);
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_HIDE);
    }

    @Override
    public void initData() {
        super.initData();
        initList();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Passes type 4, the same value setJson uses when rows arrive, so the list area is set up
        // before the first response comes in.
        setNoInfoShow(4);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, MTA_NAME);
        // The indicator is turned on before the request and turned off by setRefreshAndLoad when
        // the response arrives. The request uses whatever page is current, because only onRefresh
        // resets it.
        mySwipeRefreshLayout.setIsRefreshing(true);
        initInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    private void initInfo(){
        GetDailyPracticeListEntity getDailyPracticeListEntity = new GetDailyPracticeListEntity();
        getDailyPracticeListEntity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        getDailyPracticeListEntity.setCourseId(ShareInfoUtils.getCourseId(shareUtil));
        getDailyPracticeListEntity.setPage(page);
        getDailyPracticeListEntity.setPageSize(PAGESIZE);
        setHttpParams(getDailyPracticeListEntity);
        setHttpParamsHead("https://appapi.example/api/Account/getDailyPractice");
        // Flag 1 is the value requestJsonOnSucceed matches to hand the body to setJson.
        webHttpconnection.jsonPostValueRemoveCache("https://appapi.example/api/Account/getDailyPractice", httpParams,1);
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        // Only flag 1 is handled here. Responses with any other flag go only to the base class.
        switch (msgFlag){
            case 1:
                setJson(json);
                break;
        }
    }

    private void setJson(String json) {
        // Runs before parsing, so the refresh and load indicators stop whether the result check
        // passes or fails.
        setRefreshAndLoad();
        DailyPracticeResponse dailyPracticeResponse = (DailyPracticeResponse) getTByJsonString(json,DailyPracticeResponse.class);
        // Both the result-code check, which receives the activity, and the msg flag must pass.
        // Otherwise the placeholder gets type 3.
        if (ResultCode.checkCode(dailyPracticeResponse.getResultCode(),aty) && dailyPracticeResponse.isMsg()){
            DailyPracticeListModel infoModel = dailyPracticeResponse.getInfo();
            if (infoModel.getExamList().size()!=0){
                setNoInfoShow(4);
                // Page 1 replaces the rows and any later page appends to them. For example, 10
                // rows from page 1 and then 4 from page 2 give 14 rows.
                if (page == 1){
                    dailyPracticeInfoModelList.clear();
                }
                dailyPracticeInfoModelList.addAll(infoModel.getExamList());
                myHasLoadMoreAdapter.notifyDataSetChanged();
                hasNextPage = infoModel.isHasNextPage();
                setAdapterLoad();
            }else{
                // An empty exam list shows type 1 and leaves the existing rows and hasNextPage as
                // they were.
                setNoInfoShow(1);
            }

        }else{
            setNoInfoShow(3);
        }
    }

    private void setAdapterLoad() {
        // Example: hasNextPage false with 7 rows gives setLoadMore(true). hasNextPage true, or
        // more than 10 rows, gives setLoadMore(false).
        if (!hasNextPage && dailyPracticeInfoModelList.size()<=PAGESIZE){
            myHasLoadMoreAdapter.setLoadMore(true);
        }else{
            myHasLoadMoreAdapter.setLoadMore(false);
        }
    }

    private void setRefreshAndLoad() {
        // Both indicators are cleared, so whichever gesture started the request is ended.
        if (mySwipeRefreshLayout.getIsRefreshing()){
            mySwipeRefreshLayout.setIsRefreshing(false);
        }
        if (mySwipeRefreshLayout.getLoading()){
            mySwipeRefreshLayout.setLoading(false);
        }
    }

    @Override
    public void requestJsonOnError(int msgFlag) {
        super.requestJsonOnError(msgFlag);
        // Every failed request, whatever its flag, shows placeholder type 2.
        setNoInfoShow(2);
    }

    private void setNoInfoShow(int type){
        // resetClick is handed over with each call, so a click on the placeholder can rerun the
        // request.
        NoInfoUtil.setNoInfoViewShow(mySwipeRefreshLayout,noInfoView,type,resetClick);
    }

    private View.OnClickListener resetClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog appears before the request, because a retry has no refresh indicator of
            // its own.
            showProDialog();
            initInfo();
        }
    };

    private void initView() {
        mySwipeRefreshLayout.setRefreshColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mySwipeRefreshLayout.setAdapter(getMyHasLoadMoreAdapter());
        mySwipeRefreshLayout.setMyScollListener(this);
        mySwipeRefreshLayout.setInRefreshListener(this);
    }

    @Override
    public void myScroll() {
    }

    @Override
    public void onRefresh() {
        // While a load-more is in progress, the refresh is cancelled at once instead of resetting
        // page, so the two requests are not started together from here.
        if (!mySwipeRefreshLayout.getLoading()){
            page = 1;
            initInfo();
        }else{
            mySwipeRefreshLayout.setIsRefreshing(false);
        }
    }

    /**
     * 设置adapter
     * @return
     */
    private MyHasLoadMoreAdapter getMyHasLoadMoreAdapter() {
        // The adapter is given the same list object that setJson clears and appends to.
        // loadMoreConvert binds each data row through setHolder.
        myHasLoadMoreAdapter = new MyHasLoadMoreAdapter<DailyPracticeInfoModel>(aty,dailyPracticeInfoModelList,multiItemTypeSupport) {

            @Override
            protected void loadMoreConvert(ViewHolder holder, DailyPracticeInfoModel dailyPracticeInfoModel) {
                setHolder(holder,dailyPracticeInfoModel);
            }

        };
        return myHasLoadMoreAdapter;
    }

    /**
     * 设置内容显示
     * @param holder
     * @param dailyPracticeInfoModel
     */
    private void setHolder(ViewHolder holder, final DailyPracticeInfoModel dailyPracticeInfoModel) {
        RoundProgressBar roundProgressBar = (RoundProgressBar) holder.getView(R.id.item_daily_practice_rpb);
        // A maximum of 100 makes the right rate read as a percentage, so 75 fills three quarters
        // of the ring.
        roundProgressBar.setMax(100);
        // A zero rate draws the ring in view_back, and any other rate uses title_bg_common.
        if (dailyPracticeInfoModel.getRightRate() == 0){
            roundProgressBar.setCircleProgressColor(ContextCompat.getColor(aty,R.color.view_back));
        }else{
            roundProgressBar.setCircleProgressColor(ContextCompat.getColor(aty,R.color.title_bg_common));
        }
        roundProgressBar.setProgress(dailyPracticeInfoModel.getRightRate());
        holder.setText(R.id.item_daily_practice_count_tv,dailyPracticeInfoModel.getDateAndPeople());
        holder.setOnClickListener(R.id.item_daily_practice_click_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toQuestionActivity(dailyPracticeInfoModel);
            }
        });
        // Started exams show the real rate and the review action. For example, a rate of 80 shows
        // "80" plus the percent sign and daily_no_good, while 100 or more picks dail_good.
        if (dailyPracticeInfoModel.isHasStart()){
            holder.setText(R.id.item_daily_practice_finish_tv,getString(R.string.correct_rate_text));
            holder.setText(R.id.item_daily_practice_progress_tv,dailyPracticeInfoModel.getRightRate() + getString(R.string.percent_sign_text));
            if (dailyPracticeInfoModel.getRightRate()>=100){
                holder.setText(R.id.item_daily_practice_name_tv,getString(R.string.dail_good));
            }else{
                holder.setText(R.id.item_daily_practice_name_tv,getString(R.string.daily_no_good));
            }
            holder.setText(R.id.item_daily_practice_click_tv,getString(R.string.immediately_review_text));
        }else{
            // Unstarted exams always show "0" in the text, while the ring above still uses
            // getRightRate.
            holder.setText(R.id.item_daily_practice_progress_tv,"0" + getString(R.string.percent_sign_text));
            holder.setText(R.id.item_daily_practice_finish_tv,getString(R.string.no_finish));
            holder.setText(R.id.item_daily_practice_click_tv,getString(R.string.immediately_do_text));
            holder.setText(R.id.item_daily_practice_name_tv,getString(R.string.daily_not_finish));
        }
    }

    /**
     * 进入答题界面
     * @param dailyPracticeInfoModel
     * 答题类型 4：每日一练
     */
    private void toQuestionActivity(DailyPracticeInfoModel dailyPracticeInfoModel) {
        Bundle bundle = new Bundle();
        // The type and the exam id go under the keys "QuestionActivityType" and
        // "QuestionRequestId". The receiving screen must read these same keys.
        bundle.putInt("QuestionActivityType",QuestionActivity.DATE_TYPE);
        bundle.putInt("QuestionRequestId",dailyPracticeInfoModel.getExamId());
        startNextActivity(bundle,QuestionActivity.class);
    }

    /**
     * 适配多个不同类型的item,使用loadmore的adapter，必须实现这个方法
     */
    private MultiItemTypeSupport multiItemTypeSupport = new MultiItemTypeSupport<DailyPracticeInfoModel>(){

        @Override
        public int getLayoutId(int itemType) {
            // Item type 1 maps to the load_more footer layout. Every other type maps to the exam
            // row layout.
            int layoutId = R.layout.item_daily_practice;
            switch (itemType){
                case 1:
                    layoutId = R.layout.load_more;
                    break;
            }
            return layoutId;
        }

        @Override
        public int getItemViewType(int position, DailyPracticeInfoModel o) {
            // This delegates to the adapter field, so it works only after getMyHasLoadMoreAdapter
            // has assigned it. This object is created earlier, as a field initializer, and is
            // passed into that same adapter.
            return myHasLoadMoreAdapter.getItemViewType(position);
        }
    };

    //初始化list
    private void initList(){
        // This must exist before initView builds the adapter, which keeps this reference.
        dailyPracticeInfoModelList = new ArrayList<>();
    }
}
