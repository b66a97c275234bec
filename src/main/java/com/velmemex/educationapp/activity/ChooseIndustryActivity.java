/*
 * Loads industry categories page by page through a JSON POST, shows them in a MySwipeRefreshLayout
 * grid and lets the user toggle each one; toggled items are kept in hasSelectList, which drives
 * the Next button's selected state. initData creates the lists, wires the adapter and fetches page
 * 1; pull-to-refresh resets pageNum to 1, and scrolling to the end fetches pageNum+1 while
 * hasNextPage holds. Each reply arrives in requestJsonOnSucceed with flag 1, and getJson either
 * appends it or, on page 1, replaces the list and clears selections. Next joins the selected ids
 * and names and starts InterestingCourseActivity.
 */
package com.velmemex.educationapp.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.MultiItemTypeSupport;
import com.velmemex.educationapp.adapter.MyHasLoadMoreAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.IndustryEntity;
import com.velmemex.educationapp.response.IndustryInfoModel;
import com.velmemex.educationapp.response.IndustryListModel;
import com.velmemex.educationapp.response.IndustryResponse;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.NoInfoView;

import java.util.ArrayList;
import java.util.List;

public class ChooseIndustryActivity extends BaseYActivity implements MySwipeRefreshLayout.MyScollListener {

    @BindView(R.id.activity_choose_industry_info_rl)
    RelativeLayout infoRl;
    @BindView(R.id.activity_choose_industry_noview)
    NoInfoView noInfoView;
    @BindView(R.id.activity_choose_industry_msrl)
    MySwipeRefreshLayout mySwipeRefreshLayout;
    @BindView(R.id.activity_choose_industry_next_tv)
    TextView nextTv;
    private static final String TAG = "ChooseIndustryActivity";
    private static final String MTA_NAME = "ChooseIndustryActivity";

    /**
     * pageNum is 1-based: initInfo and refresh set it to 1, and myScroll increments it.
     * hasNextPage comes from the last successful reply and gates myScroll.
     */
    private int pageNum;
    private int pageSize;
    private boolean hasNextPage;
    private MyHasLoadMoreAdapter hasLoadMoreAdapter;
    private List<IndustryInfoModel> industryInfoModelList;
    /**
     * Holds the items of industryInfoModelList whose selected flag is set; it is emptied whenever
     * page 1 is reloaded.
     */
    private List<IndustryInfoModel> hasSelectList;

    /**
     * Marking the layout as refreshing before getInfo makes getInfo skip the progress dialog, and
     * restarting at page 1 makes getJson replace the list rather than append to it.
     */
    SwipeRefreshLayout.OnRefreshListener myListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            mySwipeRefreshLayout.setIsRefreshing(true);
            pageNum = 1;
            getInfo();
        }

    };

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_choose_industry);
        // Binding must follow setContentView, because the binding looks the views up in the layout
        // that was just set.
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_HIDE);
    }

    @Override
    public void initData() {
        super.initData();
        // Order matters: initInfo creates the lists and paging values that initAdapter hands to
        // the adapter and getInfo sends in the request.
        initInfo();
        initAdapter();
        getInfo();
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking is paired: onResume begins and onPause ends the same MTA_NAME page.
        StatService.trackBeginPage(this, MTA_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    private void initInfo() {
        pageNum = 1;
        pageSize = 10;
        industryInfoModelList = new ArrayList<>();
        hasSelectList = new ArrayList<>();
    }

    private void initAdapter() {
        mySwipeRefreshLayout.setInRefreshListener(myListener);
        mySwipeRefreshLayout.setMyScollListener(this);
        mySwipeRefreshLayout.setGridLayoutManager(2);
        mySwipeRefreshLayout.setAdapter(getAdapter());
    }

    private MyHasLoadMoreAdapter getAdapter() {
        // After this point industryInfoModelList is only cleared and refilled, never replaced, and
        // each change is followed by notifyDataSetChanged.
        hasLoadMoreAdapter = new MyHasLoadMoreAdapter<IndustryInfoModel>(aty,
                industryInfoModelList, multiItemTypeSupport) {
            @Override
            protected void loadMoreConvert(ViewHolder holder, IndustryInfoModel industryInfoModel) {
                setHolder(holder, industryInfoModel);
            }
        };
        return hasLoadMoreAdapter;
    }

    /**
     * The selected flag picks both the tick icon and which image URL loads into the background,
     * with the same drawable used while loading and on error.
     */
    private void setHolder(ViewHolder holder, final IndustryInfoModel industryInfoModel) {
        holder.setText(R.id.item_choose_industry_name_tv, industryInfoModel.getCategoryName());
        setItemClick(holder, industryInfoModel);

        if (industryInfoModel.isSelected()) {
            holder.setImageResource(R.id.item_choose_industry_select_img,
                    R.drawable.choose_industry_select_icon);
            holder.setImageByUrlWithLoadAndError(R.id.item_choose_industry_back_img,
                    industryInfoModel.getSelectImgUrl(),
                    R.drawable.choose_industry_back_icon,
                    R.drawable.choose_industry_back_icon);
        } else {
            holder.setImageResource(R.id.item_choose_industry_select_img,
                    R.drawable.choose_industry_inselect_icon);
            holder.setImageByUrlWithLoadAndError(R.id.item_choose_industry_back_img,
                    industryInfoModel.getNormalImgUrl(),
                    R.drawable.choose_industry_back_icon,
                    R.drawable.choose_industry_back_icon);
        }
    }

    private void setItemClick(ViewHolder holder, final IndustryInfoModel industryInfoModel) {
        holder.setOnClickListener(R.id.item_choose_industry_all_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setHasSelectList(industryInfoModel);
            }
        });
    }

    private void setHasSelectList(IndustryInfoModel industryInfoModel) {
        // Flipping the flag first keeps the flag and list membership in step, so an item is added
        // once and removed once. The whole adapter is then redrawn so the item's icon and image
        // follow the new state.
        industryInfoModel.setSelected(!industryInfoModel.isSelected());
        if (industryInfoModel.isSelected()) {
            hasSelectList.add(industryInfoModel);
        } else {
            hasSelectList.remove(industryInfoModel);
        }
        setButtonShow();
        updateAdapter();
    }


    private void setButtonShow() {
        // The Next button's selected state mirrors whether anything is chosen; toNextActivity
        // checks the same condition, so a tap with nothing chosen does nothing.
        if (!hasSelect()) {
            nextTv.setSelected(false);
        } else {
            nextTv.setSelected(true);
        }
    }

    private boolean hasSelect() {
        return hasSelectList.size() != 0;
    }

    /**
     * Appends the separator resource after every selected id and name, then cuts each string's
     * final character; e.g. ids 3 and 7 give 3, separator, 7, separator before the cut. The names
     * are saved through ShareInfoUtils as a side effect. The list must not be empty, since the
     * id's substring(0, -1) would throw; toNextActivity checks this first.
     */
    private String getHasSelectId() {
        String industrysId = "";
        String industryNames = "";
        for (IndustryInfoModel industryInfoModel : hasSelectList) {
            industrysId += industryInfoModel.getCategoryId() + getString(R.string.douhao_english);
            industryNames += (industryInfoModel.getCategoryName() + (getString(R.string.douhao_english)));
        }
        if (!industryNames.equals("")) {
            industryNames = industryNames.substring(0, industryNames.length() - 1);
        }
        ShareInfoUtils.saveCategoryName(shareUtil, industryNames);
        industrysId = industrysId.substring(0, industrysId.length() - 1);
        return industrysId;
    }

    //http请求
    private void getInfo() {
        // The progress dialog appears only for the first load and for retry taps, because
        // pull-to-refresh and load-more already show their own indicators.
        if (!mySwipeRefreshLayout.getIsRefreshing() && !mySwipeRefreshLayout.getLoading()) {
            showProDialog();
        }
        IndustryEntity industryEntity = new IndustryEntity();
        industryEntity.setPageNum(pageNum);
        industryEntity.setPageSize(pageSize);

        setHttpParamsHead("http://appapi.learning.example/api/Course/GetTouristsCategory");
        setHttpParams(industryEntity);
        // The trailing 1 is the message flag that routes the reply to getJson in
        // requestJsonOnSucceed and to the error view in requestJsonOnError.
        webHttpconnection.jsonPostValueRemoveCache("http://appapi.learning.example/api/Course/GetTouristsCategory", httpParams, 1);
    }

    //上拉加载的方法
    @Override
    public void myScroll() {
        // Setting the loading indicator before getInfo suppresses the dialog; when hasNextPage is
        // false the scroll is ignored.
        if (hasNextPage) {
            pageNum++;
            mySwipeRefreshLayout.setLoading(true);
            getInfo();
        }
    }

    @OnClick({R.id.activity_choose_industry_next_tv})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.activity_choose_industry_next_tv:
                toNextActivity();
                break;
        }
    }

    private void toNextActivity() {
        if (hasSelect()) {
            Bundle bundle = new Bundle();
            bundle.putString("CategoryIds", getHasSelectId());
            startNextActivity(bundle, InterestingCourseActivity.class);
        }
    }

    private void updateAdapter() {
        hasLoadMoreAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        switch (msgFlag) {
            case 1:
                getJson(json);
                break;
        }
    }

    private void getJson(String json) {
        IndustryResponse industryResponse = (IndustryResponse) getTByJsonString(json, IndustryResponse.class);
        // Page data is applied only when ResultCode.checkCode accepts the result code and the
        // response's msg flag is also true.
        if (ResultCode.checkCode(industryResponse.getResultCode(), aty)) {
            // Refresh and load indicators are reset on an accepted result code. A failed result
            // code shows the error view instead.
            if (industryResponse.isMsg()) {
                setRefreshAndLoad();
                IndustryListModel industryListModel = industryResponse.getInfo();
                // Items and selections are cleared only for page 1, so later pages append; a total
                // of 0 after the append shows the empty view (type 1), otherwise the content (type
                // 4).
                setListClear();
                industryInfoModelList.addAll(industryListModel.getCategoryList());

                if (industryInfoModelList.size() == 0) {
                    setNoInfoViewShow(1);
                } else {
                    setNoInfoViewShow(4);
                }
                // This page's hasNextPage decides whether the next myScroll requests another page,
                // and the adapter is told the same value.
                hasNextPage = industryListModel.isHasNextPage();
                hasLoadMoreAdapter.setHasNextPage(hasNextPage);
                setLoadMore();
                mySwipeRefreshLayout.setSpan(industryInfoModelList.size());
                updateAdapter();
            } else {
                setRefreshAndLoad();
                setNoInfoViewShow(3);
            }
        } else {
            setNoInfoViewShow(3);
        }
    }

    private void setLoadMore() {
        // setLoadMore(false) is called only when at least a full page of items is loaded and
        // another page exists; otherwise the adapter's load-more flag is left unchanged.
        if (industryInfoModelList.size() >= pageSize) {
            if (hasNextPage) {
                hasLoadMoreAdapter.setLoadMore(false);
            }
        }
    }

    private void setRefreshAndLoad() {
        // Each indicator is checked on its own, because either a refresh or a load-more may be
        // running when a reply arrives.
        if (mySwipeRefreshLayout.getIsRefreshing()) {
            mySwipeRefreshLayout.setIsRefreshing(false);
        }
        if (mySwipeRefreshLayout.getLoading()) {
            mySwipeRefreshLayout.setLoading(false);
        }
    }

    private void setListClear() {
        // Page 1 replaces every item, and earlier selections point at items no longer listed, so
        // hasSelectList is emptied and the Next button is reset as well.
        if (pageNum == 1) {
            industryInfoModelList.clear();
            hasSelectList.clear();
            setButtonShow();
        }
    }

    @Override
    public void requestJsonOnError(int msgFlag) {
        super.requestJsonOnError(msgFlag);
        switch (msgFlag) {
            case 1:
                setNoInfoViewShow(3);
                break;
        }
    }

    /**
     * Type 1 shows the empty message, 2 the no-internet view, 3 the error view with a retry
     * listener and 4 the content. Every call first switches to the message view, so only type 4
     * ends with the list visible.
     */
    private void setNoInfoViewShow(int type) {
        setNoInfoViewShow(false);
        switch (type) {
            case 1:
                noInfoView.setNoInfo();
                break;
            case 2:
                noInfoView.setNoInternet(resetClick);
                break;
            case 3:
                noInfoView.setError(resetClick);
                break;
            case 4:
                setNoInfoViewShow(true);
                break;
        }
    }

    /**
     * Retry re-requests the current pageNum, so after a failed load-more it asks for that same
     * page rather than starting over.
     */
    private View.OnClickListener resetClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getInfo();
        }
    };

    /**
     * true shows the content container and hides noInfoView; false does the reverse.
     */
    private void setNoInfoViewShow(boolean isShow) {
        if (isShow) {
            noInfoView.setVisibility(View.GONE);
            infoRl.setVisibility(View.VISIBLE);
        } else {
            noInfoView.setVisibility(View.VISIBLE);
            infoRl.setVisibility(View.GONE);
        }
    }

    /**
     * Assigned when the activity is constructed, so it already exists when getAdapter passes it.
     * getItemViewType defers to hasLoadMoreAdapter, which only the adapter calls, and by then the
     * adapter exists.
     */
    private MultiItemTypeSupport multiItemTypeSupport = new MultiItemTypeSupport() {
        @Override
        public int getLayoutId(int itemType) {
            int rid = R.layout.item_choose_industry;
            switch (itemType) {
                // load-more footer row
                case 1:
                    rid = R.layout.load_more;
                    break;
            }
            return rid;
        }

        @Override
        public int getItemViewType(int position, Object o) {
            return hasLoadMoreAdapter.getItemViewType(position);
        }
    };
}
