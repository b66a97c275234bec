/*
 * Shows a paged, two-column grid of past exam papers for the saved course and opens
 * QuestionActivity for the chosen paper. onResume, pull-to-refresh and the no-info retry button
 * call getData, and so does the scroll-to-bottom callback when isLoadMore is set. getData posts
 * the page request with flag 1, and requestJsonOnSucceed passes the reply to setJson. setJson
 * fills or appends pastQuestionsList, updates the adapter and picks the no-info state. pageNum,
 * isLoadMore and the swipe layout's refreshing and loading flags are shared between these paths,
 * and the flags keep a refresh and a load-more from running at the same time.
 */
package com.velmemex.educationapp.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.MultiItemTypeSupport;
import com.velmemex.educationapp.adapter.MyHasLoadMoreAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.TestPaperModelListEntity;
import com.velmemex.educationapp.entity.TestPaperRequest;
import com.velmemex.educationapp.response.TestPaperResponse;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.SpaceItemDecoration;
import com.velmemex.educationapp.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 历年试卷库
 */
public class PastQuestionsActivity extends BaseYActivity implements MultiItemTypeSupport,
        SwipeRefreshLayout.OnRefreshListener, MySwipeRefreshLayout.MyScollListener {

    /**
     * Page name sent to StatService, with begin tracking in onResume and end tracking in onPause.
     */
    private static final String MTA_NAME = "PastQuestionsActivity";
    //标题
    @BindView(R.id.itleview)
    TitleView itleview;
    //历年试卷列表
    @BindView(R.id.past_questions_recyclerView)
    MySwipeRefreshLayout pastQuestionsRecyclerView;
    //没有信息页面
    @BindView(R.id.past_questions_no_info_nv)
    NoInfoView pastQuestionsNoInfoNv;
    //查看全部历年卷二级标题列表
    private List<TestPaperModelListEntity> pastQuestionsList;
    //页面数
    private int pageNum = 1;
    //每页条目数
    private int pageSize = 10;
    //是否有下一页
    private boolean isLoadMore = false;
    //加载更多通用适配器
    private MyHasLoadMoreAdapter hasLoadMoreAdapter = null;
    //分割线
    private SpaceItemDecoration decoration;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_past_questions);
        // Must run after setContentView, because the bound views are looked up in the content that
        // call installs.
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_SHOW, R.color.title_bg_common);
        pastQuestionsRecyclerView.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
    }

    @Override
    public void initData() {
        super.initData();
        // The final argument 2 matches the two-column grid set a few lines below.
        decoration = new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.px_to_dip_40), getResources().getDimensionPixelSize(R.dimen.px_to_dip_50), 2);
        pastQuestionsRecyclerView.setInRefreshListener(this);
        pastQuestionsRecyclerView.setMyScollListener(this);
        //一行显示两个
        pastQuestionsRecyclerView.setGridLayoutManager(2);
        pastQuestionsRecyclerView.setItemDecoration(decoration);
        pastQuestionsRecyclerView.setAnimationOn(false);
        pastQuestionsList = new ArrayList<>();
        // Runs after pastQuestionsList is created, because initAdapter passes that list to the
        // adapter.
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, MTA_NAME);
        // Each time the page becomes visible it reloads from page 1, so returning from
        // QuestionActivity refreshes the counts.
        pageNum = 1;
        getData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    /**
     * 加载通用适配器
     */
    private void initAdapter() {
        // The activity is passed as the MultiItemTypeSupport, so getLayoutId and getItemViewType
        // below decide which layout each position uses.
        hasLoadMoreAdapter = new MyHasLoadMoreAdapter<TestPaperModelListEntity>(aty, pastQuestionsList, this) {

            @Override
            protected void loadMoreConvert(ViewHolder holder, TestPaperModelListEntity testPaperModelListEntity) {
                setHoler(holder, testPaperModelListEntity);
            }
        };
        pastQuestionsRecyclerView.setAdapter(hasLoadMoreAdapter);
    }

    /**
     * 设置item数据
     *
     * @param holder
     * @param testPaperModelListEntity
     */
    private void setHoler(final ViewHolder holder, TestPaperModelListEntity testPaperModelListEntity) {
        //卷子具体年份
        holder.setText(R.id.tv_questions_years, String.valueOf(testPaperModelListEntity.getYear()));
        //已完成几份或未完成
        if (testPaperModelListEntity.getTestPaperCount() == -1) {
            //未完成状态
            holder.setText(R.id.tv_questions_num, getString(R.string.no_finish));
            holder.setText(R.id.bt_questions_go, getString(R.string.go_on_do));
        } else {
            //完成状态和未开始状态
            holder.setText(R.id.tv_questions_num, getString(R.string.has_do) + testPaperModelListEntity.getTestPaperCount() + getString(R.string.count_text));
            // Any count other than -1, including 0, shows the done-count text. For example, a
            // count of 3 gives has_do + "3" + count_text.
            holder.setText(R.id.bt_questions_go, getString(R.string.start_do_exam));
        }
        //卷子名字
        holder.setText(R.id.tv_questions_name, testPaperModelListEntity.getTestPaperName());
        //进入考试页面
        holder.getView(R.id.bt_questions_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the button is clicked, not when the item is bound.
                toNextActivity(holder.getMPosition());
            }
        });
    }

    /**
     * 立即完成监听，进入下一页面
     *
     * @param position
     */
    private void toNextActivity(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("QuestionActivityType", QuestionActivity.ZHENTI_TYPE);
        // The holder position indexes pastQuestionsList directly, so adapter positions must line
        // up with the list order.
        bundle.putInt("QuestionRequestId", pastQuestionsList.get(position).getTestPaperId());
        startNextActivity(bundle, QuestionActivity.class);
    }

    /**
     * 获取全部历年卷列表
     */
    private void getData() {
        //如果不是下拉加载和上拉加载则显示加载框
        if (!pastQuestionsRecyclerView.getIsRefreshing() && !pastQuestionsRecyclerView.getLoading()) {
            // The blocking dialog appears only for first loads and retries, because refresh and
            // load-more have their own indicators.
            showProDialog();
        }
        setHttpParamsHead("http://api.example/api/TestPaper/GetTestPaperList");
        TestPaperRequest testPaperRequest = new TestPaperRequest();
        testPaperRequest.setToken(ShareInfoUtils.getUserToken(shareUtil));
        testPaperRequest.setCourseId(ShareInfoUtils.getCourseId(shareUtil));
        testPaperRequest.setPage(pageNum);
        testPaperRequest.setPageSize(pageSize);
        testPaperRequest.setType(2);
        setHttpParams(testPaperRequest);
        // Flag 1 is what requestJsonOnSucceed matches to send the reply to setJson.
        webHttpconnection.jsonPostValueRemoveCache("http://api.example/api/TestPaper/GetTestPaperList", httpParams, 1);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // A pull is ignored while a load-more is running, so pageNum is not reset in the middle of
        // that request.
        if (!pastQuestionsRecyclerView.getLoading()) {
            pastQuestionsRecyclerView.setIsRefreshing(true);
            pageNum = 1;
            getData();
        }
    }

    /**
     * 上拉加载
     */
    @Override
    public void myScroll() {
        if (isLoadMore && !pastQuestionsRecyclerView.getLoading() && !pastQuestionsRecyclerView.getIsRefreshing()) {
            // The page number moves forward before the request is sent; for example, 1 becomes 2
            // and the reply is appended.
            pageNum++;
            pastQuestionsRecyclerView.setLoading(true);
            getData();
        }
    }

    /**
     * 请求数据成功
     *
     * @param json
     * @param msgFlag
     */
    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        // Both indicators stop before parsing, on success here and on error below. This clears the
        // flags that guard onRefresh and myScroll.
        setRefreshOrLoad();
        switch (msgFlag) {
            case 1:
                setJson(json);
                break;
        }
    }

    private void setJson(String json) {
        // An empty reply changes nothing beyond stopping the indicators, and the shown state stays
        // as it was.
        if (!TextUtils.isEmpty(json)) {
            TestPaperResponse testPaperResponse = (TestPaperResponse) getTByJsonString(json, TestPaperResponse.class);
            if (testPaperResponse != null && ResultCode.checkCode(testPaperResponse.getResultCode(), this)
                    && testPaperResponse.isMsg()) {
                // The server's hasNextPage value gates further myScroll loads.
                isLoadMore = testPaperResponse.getInfo().isHasNextPage();
                hasLoadMoreAdapter.setHasNextPage(isLoadMore);
                if (testPaperResponse.getInfo().getTestPaperModelList() != null && testPaperResponse.getInfo().getTestPaperModelList().size() > 0) {
                    //下拉刷新调用
                    if (pageNum == 1) {
                        // Page 1 replaces the list and later pages append. For example, a refresh
                        // that returns 10 papers leaves exactly those 10.
                        pastQuestionsList.clear();
                    }
                    pastQuestionsList.addAll(testPaperResponse.getInfo().getTestPaperModelList());
                    //动态调整立即完成上下间距
                    pastQuestionsRecyclerView.setSpan(pastQuestionsList.size());
                    // With 10 or more items loaded and another page available, the adapter's
                    // load-more flag is set to false. A first page of 10 with hasNextPage true
                    // triggers this; a single page of 7 does not.
                    if (pastQuestionsList.size() >= 10) {
                        if (isLoadMore) {
                            hasLoadMoreAdapter.setLoadMore(false);
                        }
                    }
                    hasLoadMoreAdapter.notifyDataSetChanged();
                    setShowStaute(4);
                } else {
                    // An empty page also lands here when pageNum is above 1, even though earlier
                    // items are still in the list.
                    setShowStaute(1);
                }
            } else {
                setShowStaute(3);
            }
        }
    }

    /**
     * 请求数据失败后执行函数
     *
     * @param msgFlag
     */
    @Override
    public void requestJsonOnError(int msgFlag) {
        super.requestJsonOnError(msgFlag);
        setRefreshOrLoad();
        // Errors take the same indicator-stopping path, then show state 2.
        setShowStaute(2);
    }


    /**
     * 根据不同的类型设置显示的view
     *
     * @param type
     */
    private void setShowStaute(int type) {
        // Hands both the list layout and the no-info view to NoInfoUtil. Type 4 means items
        // arrived, 1 means an empty list, 3 means the reply failed the checks and 2 means the
        // request failed.
        NoInfoUtil.setNoInfoViewShow(pastQuestionsRecyclerView, pastQuestionsNoInfoNv, type, PastQuestionsActivity.this);
    }

    /**
     * 停止刷新和加载动画
     */
    private void setRefreshOrLoad() {
        // Each flag is cleared only if it is set, so calling this with neither flag set is
        // harmless.
        if (pastQuestionsRecyclerView.getIsRefreshing()) {
            pastQuestionsRecyclerView.setIsRefreshing(false);
        }
        if (pastQuestionsRecyclerView.getLoading()) {
            pastQuestionsRecyclerView.setLoading(false);
        }
    }

    @Override
    public int getLayoutId(int itemType) {
        // An item type other than 0 or 1 returns layout id 0.
        int layoutId = 0;
        switch (itemType) {
            //历年试卷item
            case 0:
                layoutId = R.layout.item_past_questions;
                break;
            //加载更多item
            case 1:
                layoutId = R.layout.load_more;
                break;
        }
        return layoutId;
    }

    @Override
    public int getItemViewType(int position, Object o) {
        // The adapter decides whether a position is a paper item or the load-more footer, giving 0
        // or 1 for getLayoutId.
        return hasLoadMoreAdapter.getItemViewType(position);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // A retry requests the current pageNum again, so after a failed load-more it asks for
            // that same page.
            case R.id.no_info_layout_reset_tv:
                getData();
                break;
        }
    }
}
