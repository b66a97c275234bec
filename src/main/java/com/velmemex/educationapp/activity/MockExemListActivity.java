/*
 * Shows a paged list of mock exam papers for the user's current course, with pull-to-refresh,
 * load-more on scroll and a placeholder view for empty or failed states. onResume always reloads
 * page 1, and scrolling near the end increases pageNum and fetches the next page. Both paths go
 * through getData, which posts a request tagged with message flag 1. The base activity then calls
 * back requestJsonOnSucceed or requestJsonOnError, which first clear the refresh and loading flags
 * on MySwipeRefreshLayout and then either merge the returned papers into mockExemList or switch
 * the placeholder state.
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
import com.velmemex.educationapp.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class MockExemListActivity extends BaseYActivity implements MultiItemTypeSupport,
        SwipeRefreshLayout.OnRefreshListener, MySwipeRefreshLayout.MyScollListener, View.OnClickListener{
    private static final String MTA_NAME = "MockExemListActivity";
    @BindView(R.id.itleview)
    TitleView itleview;
    @BindView(R.id.mock_exem_recyclerView)
    MySwipeRefreshLayout mockExemRecyclerView;
    @BindView(R.id.mock_exem_no_info_nv)
    NoInfoView mockExemNoInfoNv;

    /**
     * Backing list of the adapter. It is created in initData before the adapter and is changed in
     * place, so the adapter sees every change.
     */
    private List<TestPaperModelListEntity> mockExemList;
    /**
     * 1-based page index sent to the server; refresh resets it to 1 and myScroll increases it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Copies the server's hasNextPage flag from the last successful reply; myScroll fetches
     * nothing while it is false.
     */
    private boolean isLoadMore = false;

    private MyHasLoadMoreAdapter hasLoadMoreAdapter = null;


    /**
     * Views are bound here so the fields exist before initData registers the listeners and the
     * adapter.
     */
    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_mock_exam);
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_SHOW, R.color.title_bg_common);
        mockExemRecyclerView.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
    }

    @Override
    public void initData() {
        super.initData();
        mockExemRecyclerView.setInRefreshListener(this);
        mockExemRecyclerView.setMyScollListener(this);
        mockExemList = new ArrayList<>();
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, MTA_NAME);
        // Reloads from page 1 every time the screen returns to the front.
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    private void initAdapter() {
        hasLoadMoreAdapter = new MyHasLoadMoreAdapter<TestPaperModelListEntity>(aty, mockExemList, this) {
            @Override
            protected void loadMoreConvert(ViewHolder holder, TestPaperModelListEntity testPaperModelListEntity) {
                setHoler(holder, testPaperModelListEntity);
            }
        };
        mockExemRecyclerView.setAdapter(hasLoadMoreAdapter);
    }

    /**
     * Fills one paper row. A paper count of -1 shows the no-finish text in the title colour; any
     * other count shows the done text followed by the count.
     */
    private void setHoler(final ViewHolder holder, TestPaperModelListEntity testPaperModelListEntity) {
        holder.setText(R.id.tv_class_name, testPaperModelListEntity.getTestPaperName());
        holder.setText(R.id.tv_person_num, testPaperModelListEntity.getTestPaperPeopleCount());
        if (-1 == testPaperModelListEntity.getTestPaperCount()) {
            holder.setTextColor(R.id.tv_status, R.color.title_bg_common);
            holder.setText(R.id.tv_status, getString(R.string.no_finish));
        } else {
            holder.setTextColor(R.id.tv_status, R.color.main_text_color);
            holder.setText(R.id.tv_status, getString(R.string.has_do) + testPaperModelListEntity.getTestPaperCount() + getString(R.string.count_text));
        }
        holder.getView(R.id.im_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at click time, not captured at bind time,
                // so a recycled row opens the paper it currently shows.
                toNextActivity(holder.getMPosition());
            }
        });
       holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               toNextActivity(holder.getMPosition());
           }
       });
    }

    private void toNextActivity(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("QuestionActivityType", QuestionActivity.MOCK_TYPE);
        // Passes the paper id and the mock type so QuestionActivity knows which paper to request.
        bundle.putInt("QuestionRequestId", mockExemList.get(position).getTestPaperId());
        startNextActivity(bundle, QuestionActivity.class);
    }

    private void getData() {
        // The progress dialog appears only for requests not started by the swipe gesture or by
        // load-more, since those already show their own indicator.
        if (!mockExemRecyclerView.getLoading() && !mockExemRecyclerView.getIsRefreshing()){
            showProDialog();
        }
        setHttpParamsHead("http://api.learning.example/api/TestPaper/GetTestPaperList");
        TestPaperRequest testPaperRequest = new TestPaperRequest();
        testPaperRequest.setToken(ShareInfoUtils.getUserToken(shareUtil));
        testPaperRequest.setCourseId(ShareInfoUtils.getCourseId(shareUtil));
        testPaperRequest.setPage(pageNum);
        testPaperRequest.setPageSize(pageSize);
        // Flag 1 tags this request so requestJsonOnSucceed sends its reply to setJson; replies
        // with any other flag are ignored there.
        testPaperRequest.setType(1);
        setHttpParams(testPaperRequest);
        webHttpconnection.jsonPostValueRemoveCache("http://api.learning.example/api/TestPaper/GetTestPaperList", httpParams, 1);
    }

    @Override
    public void onRefresh() {
        // A refresh is ignored while a next-page load is still running, so the two replies cannot
        // both rewrite mockExemList.
        if (!mockExemRecyclerView.getLoading()) {
            mockExemRecyclerView.setIsRefreshing(true);
            refresh();
        }
    }

    private void refresh() {
        pageNum = 1;
        getData();
    }

    @Override
    public void myScroll() {
        // Example: after page 1 returns with hasNextPage true, one scroll moves pageNum to 2 and
        // sets loading. Further scroll events are then ignored until the reply clears that flag.
        if (isLoadMore && !mockExemRecyclerView.getLoading() && !mockExemRecyclerView.getIsRefreshing()) {
            pageNum++;
            mockExemRecyclerView.setLoading(true);
            getData();
        }
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        // The flags are cleared first so the list can refresh or load again whatever the reply
        // contains.
        setRefreshOrLoad();
        switch (msgFlag) {
            case 1:
                setJson(json);
                break;
        }
    }

    /**
     * An empty reply changes nothing. A reply that parses to null, fails the result-code check or
     * has a false msg flag selects state 3, and an empty paper list selects state 1. Otherwise
     * page 1 replaces the list, later pages are appended, and state 4 is selected.
     */
    private void setJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            TestPaperResponse testPaperResponse = (TestPaperResponse) getTByJsonString(json, TestPaperResponse.class);
            if (testPaperResponse != null && ResultCode.checkCode(testPaperResponse.getResultCode(), this)) {
                if (testPaperResponse.isMsg()) {
                    isLoadMore = testPaperResponse.getInfo().isHasNextPage();
                    hasLoadMoreAdapter.setHasNextPage(isLoadMore);
                    if (testPaperResponse.getInfo().getTestPaperModelList() != null && testPaperResponse.getInfo().getTestPaperModelList().size() > 0) {
                        // The list is cleared only when new papers arrived for page 1, so if a
                        // refresh returns none the old rows stay in mockExemList.
                        if (pageNum == 1) {
                            mockExemList.clear();
                        }
                        mockExemList.addAll(testPaperResponse.getInfo().getTestPaperModelList());
                        // Example: two full pages give 20 rows; with hasNextPage still true, the
                        // adapter's load-more flag is set to false here.
                        if (mockExemList.size() >= 10 && isLoadMore) {
                            hasLoadMoreAdapter.setLoadMore(false);
                        }
                        hasLoadMoreAdapter.notifyDataSetChanged();
                        setShowStaute(4);
                    } else {
                        setShowStaute(1);
                    }
                } else {
                    setShowStaute(3);
                }
            } else {
                setShowStaute(3);
            }
        }
    }

    @Override
    public void requestJsonOnError(int msgFlag) {
        super.requestJsonOnError(msgFlag);
        setRefreshOrLoad();
        // Every failed request, whether a refresh, a load-more or a retry, selects state 2.
        setShowStaute(2);
    }

    private void setShowStaute(int type) {
        NoInfoUtil.setNoInfoViewShow(mockExemRecyclerView, mockExemNoInfoNv, type, this);
    }

    private void setRefreshOrLoad() {
        if (mockExemRecyclerView.getIsRefreshing())
            mockExemRecyclerView.setIsRefreshing(false);
        if (mockExemRecyclerView.getLoading())
            mockExemRecyclerView.setLoading(false);
    }

    /**
     * Type 0 is a paper row and type 1 is the load-more footer; any other type returns 0.
     */
    @Override
    public int getLayoutId(int itemType) {
        int layoutId = 0;
        switch (itemType) {
            case 0:
                layoutId = R.layout.item_mock_exam;
                break;
            case 1:
                layoutId = R.layout.load_more;
                break;
        }
        return layoutId;
    }

    @Override
    public int getItemViewType(int position, Object o) {
        return hasLoadMoreAdapter.getItemViewType(position);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.no_info_layout_reset_tv:
                // The retry button in the placeholder requests the current pageNum again without
                // resetting it.
                getData();
                break;
        }
    }
}
