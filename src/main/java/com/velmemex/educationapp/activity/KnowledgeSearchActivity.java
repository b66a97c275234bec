/*
 * Runs a keyword search over the current course's knowledge points and shows the matches as a
 * paged three-column grid; tapping a cell opens KnowledgeSearchTwoActivity for that point. getData
 * posts the box text with pageNum and pageSize, and setJson replaces the list on page 1 or appends
 * on later pages. pageNum, isLoadMore and the list view's refreshing/loading flags are shared by
 * the handlers: pull-to-refresh restarts at page 1, and scrolling to the end fetches the next page
 * only while the last reply reported one. The right-hand button acts as cancel when the box is
 * empty and as search otherwise.
 */
package com.velmemex.educationapp.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.MultiItemTypeSupport;
import com.velmemex.educationapp.adapter.MyHasLoadMoreAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.KnowledgeSearchRequest;
import com.velmemex.educationapp.response.KnowledgeSearchPointListModel;
import com.velmemex.educationapp.response.KnowledgeSearchResponse;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/*
* 知识点搜索页面
* */
public class KnowledgeSearchActivity extends BaseYActivity implements MultiItemTypeSupport, SwipeRefreshLayout.OnRefreshListener, MySwipeRefreshLayout.MyScollListener {
    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    @BindView(R.id.knowledge_search_recyclerView)
    MySwipeRefreshLayout knowledgeSearchRecyclerView;//列表控件

    @BindView(R.id.tv_result_num)
    TextView tvResultNum;
    @BindView(R.id.knowledge_search_no_info_nv)
    NoInfoView knowledgeSearchNoInfoNv;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Page that getData requests, counted from 1; set back to 1 for a new search or a refresh, and
     * raised by one for each load-more.
     */
    private int pageNum = 1;//页码
    private int pageSize = 10;//每页的量
    private List<KnowledgeSearchPointListModel> knowledgeSearchList;//数据
    /**
     * Copied from the last accepted reply's hasNextPage; myScroll asks for another page only while
     * it is true.
     */
    private boolean isLoadMore = false;//是否加载更多

    private static final String TAG = "KnowledgeSearchActivity";
    private SpaceItemDecoration decoration;

    private static final String MTA_NAME = "KnowledgeSearchActivity";

    /**
     * Last query sent, with every space removed by getData.
     */
    private String key = "";//搜索key
    private MyHasLoadMoreAdapter hasLoadMoreAdapter = null;//适配器

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_knowledge_search);
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_SHOW, R.color.title_bg_common);
        knowledgeSearchRecyclerView.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
    }

    @Override
    public void initData() {
        super.initData();
        initList();
    }

    private void initList() {
        knowledgeSearchList = new ArrayList<>();

    }

    @Override
    public void initWidget() {
        super.initWidget();
        initView();
        initTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, MTA_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    /**
     * Prefills the search box from a KnowledgeSearchPointListModel passed under "SearchInfo" when
     * the intent has extras. initWidget runs initView first, so the text watcher is already
     * attached and the button switches to the search label.
     */
    private void initTitle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            KnowledgeSearchPointListModel pm = (KnowledgeSearchPointListModel) bundle.getSerializable("SearchInfo");
            etKey.setText(pm.getPointName());
        }
    }

    private void initView() {
        decoration = new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.px_to_dip_30),
                getResources().getDimensionPixelSize(R.dimen.px_to_dip_30), 3);
        knowledgeSearchRecyclerView.setInRefreshListener(this);
        knowledgeSearchRecyclerView.setMyScollListener(this);
        knowledgeSearchRecyclerView.setGridLayoutManager(3);
        knowledgeSearchRecyclerView.setItemDecoration(decoration);
        knowledgeSearchList = new ArrayList<>();
        initAdapter();
        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The label follows the content: any character makes it "search" and an empty box
                // makes it "cancel". onClick reads this label back to decide what to do.
                if (s.length() > 0) {
                    tvOk.setText(getString(R.string.search_text));
                } else {
                    tvOk.setText(getString(R.string.cancel));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initAdapter() {
        // Data rows are bound through setHoler; the adapter also gets this activity as its
        // MultiItemTypeSupport, so row layouts come from getLayoutId.
        hasLoadMoreAdapter = new MyHasLoadMoreAdapter<KnowledgeSearchPointListModel>(aty, knowledgeSearchList,KnowledgeSearchActivity.this) {

            @Override
            protected void loadMoreConvert(ViewHolder holder, final KnowledgeSearchPointListModel knowledgeSearchPointListModel) {
                setHoler(holder, knowledgeSearchPointListModel);
            }
        };
        knowledgeSearchRecyclerView.setAdapter(hasLoadMoreAdapter);
    }

    /**
     * The background is chosen by position modulo 6, so the six drawables repeat every six cells;
     * for example, position 7 gives 7 % 6 = 1 and item_serch1.
     */
    private void setHoler(final ViewHolder holder, final KnowledgeSearchPointListModel knowledgeSearchPointListModel) {
        holder.setText(R.id.tv_class_name, knowledgeSearchPointListModel.getPointName());
        switch (holder.getMPosition() % 6) {
            case 0:
                holder.getView(R.id.rl_konwledge_root).setBackground(getResources().getDrawable(R.drawable.item_serch));
                break;
            case 1:
                holder.getView(R.id.rl_konwledge_root).setBackground(getResources().getDrawable(R.drawable.item_serch1));
                break;
            case 2:
                holder.getView(R.id.rl_konwledge_root).setBackground(getResources().getDrawable(R.drawable.item_serch2));
                break;
            case 3:
                holder.getView(R.id.rl_konwledge_root).setBackground(getResources().getDrawable(R.drawable.item_serch3));
                break;
            case 4:
                holder.getView(R.id.rl_konwledge_root).setBackground(getResources().getDrawable(R.drawable.item_serch4));
                break;
            case 5:
                holder.getView(R.id.rl_konwledge_root).setBackground(getResources().getDrawable(R.drawable.item_serch5));
                break;
        }
        holder.getView(R.id.rl_konwledge_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at tap time rather than captured when the
                // cell was bound.
                toNextActivity(holder.getMPosition());
            }
        });
    }

    /**
     * Passes the tapped point's name as both Title and Key and its id as PointId;
     * KnowledgeSearchTwoActivity.getBundleInfo reads these three keys.
     */
    private void toNextActivity(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("Title", knowledgeSearchList.get(position).getPointName());
        bundle.putInt("PointId", knowledgeSearchList.get(position).getPointId());
        bundle.putString("Key", knowledgeSearchList.get(position).getPointName());
        startNextActivity(bundle, KnowledgeSearchTwoActivity.class);
    }

    @OnClick({R.id.iv_close, R.id.tv_ok})
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_close) {
            // Clearing the box also switches the button back to cancel through the text watcher.
            etKey.setText("");

        } else if (i == R.id.tv_ok) {
            // Cancel closes the screen. Search starts a fresh query from page 1 without emptying
            // the list first; setJson replaces the list when page 1 arrives.
            if (getString(R.string.cancel).equals(tvOk.getText().toString().trim())) {
                finish();
            } else {
                pageNum = 1;
                getData();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Ignored while a load-more is pending, so a refresh never starts on top of a page
        // request.
        if (!knowledgeSearchRecyclerView.getLoading()) {
            // The refreshing flag is set before getData so that no progress dialog appears. The
            // list is emptied and redrawn at once, which leaves the grid blank until the reply
            // arrives.
            knowledgeSearchRecyclerView.setIsRefreshing(true);
            pageNum = 1;
            knowledgeSearchList.clear();
            hasLoadMoreAdapter.notifyDataSetChanged();
            getData();
        }
    }

    @Override
    public void myScroll() {
        // Setting loading before getData blocks repeated scroll events until setRefreshOrLoad
        // clears it, and it also suppresses the progress dialog.
        if (isLoadMore && !knowledgeSearchRecyclerView.getIsRefreshing() && !knowledgeSearchRecyclerView.getLoading()) {
            pageNum++;
            knowledgeSearchRecyclerView.setLoading(true);
            getData();
        }
    }

    /**
     * Stops whichever indicator is active. It runs on every reply, on error and when getData finds
     * nothing to search, which releases the flags that gate onRefresh and myScroll.
     */
    private void setRefreshOrLoad() {
        if (knowledgeSearchRecyclerView.getIsRefreshing()) {
            knowledgeSearchRecyclerView.setIsRefreshing(false);
        }
        if (knowledgeSearchRecyclerView.getLoading()) {
            knowledgeSearchRecyclerView.setLoading(false);
        }

    }

    @Override
    public int getLayoutId(int itemType) {
        int res = 0;
        switch (itemType) {
            case 0:
                res = R.layout.item_knowledge_search;
                break;
            case 1:
                res = R.layout.load_more;
                break;
        }
        return res;
    }

    @Override
    public int getItemViewType(int position, Object item) {
        return hasLoadMoreAdapter.getItemViewType(position);
    }

    private void getData() {
        // The text is trimmed and then every remaining space is removed, so " a b " becomes "ab".
        // An empty result only stops the indicators and sends nothing.
        key = etKey.getText().toString().trim();
        key = key.replaceAll(" ", "");
        if (TextUtils.isEmpty(key)) {
            setRefreshOrLoad();
            return;
        }
        // The progress dialog is shown only for searches started by the button or by a retry,
        // because refresh and load-more already show their own indicator.
        if (!knowledgeSearchRecyclerView.getLoading() && !knowledgeSearchRecyclerView.getIsRefreshing()) {
            showProDialog();
        }
        setHttpParamsHead("https://api.courses.example/api/Course/SearchPoint");
        KnowledgeSearchRequest knowledgeSearchRequest = new KnowledgeSearchRequest();
        // The course id comes from stored preferences; msgFlag 1 routes the reply to setJson.
        knowledgeSearchRequest.setCourseId(ShareInfoUtils.getCourseId(shareUtil));
        knowledgeSearchRequest.setPointStr(key);
        knowledgeSearchRequest.setPageNum(pageNum);
        knowledgeSearchRequest.setPageSize(pageSize);
        setHttpParams(knowledgeSearchRequest);
        webHttpconnection.jsonPostValueRemoveCache("https://api.courses.example/api/Course/SearchPoint", httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        setRefreshOrLoad();
        switch (msgFlag) {
            case 1:
                setJson(json);
                break;
        }
    }

    private void setJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            KnowledgeSearchResponse knowledgeSearchResponse = (KnowledgeSearchResponse) getTByJsonString(json, KnowledgeSearchResponse.class);
            // A reply is used only when it parsed, its result code passes ResultCode.checkCode and
            // isMsg is true; otherwise no-info state 3 is shown. An empty body changes nothing.
            if (knowledgeSearchResponse != null && ResultCode.checkCode(knowledgeSearchResponse.getResultCode(), this) && knowledgeSearchResponse.isMsg()) {
                // hasNextPage is stored before the list check, so a page with no points still
                // updates whether load-more is allowed.
                isLoadMore = knowledgeSearchResponse.getInfo().isHasNextPage();
                hasLoadMoreAdapter.setHasNextPage(isLoadMore);
                if (knowledgeSearchResponse.getInfo().getPointList() != null && knowledgeSearchResponse.getInfo().getPointList().size() > 0) {
                    // Page 1 replaces the list and later pages append. tvResultNum shows the
                    // server's total pointCount, not the list size.
                    if (1 == pageNum) {
                        knowledgeSearchList.clear();
                    }
                    knowledgeSearchList.addAll(knowledgeSearchResponse.getInfo().getPointList());
                    tvResultNum.setText("" + knowledgeSearchResponse.getInfo().getPointCount());
                    // For example, after a first page of 10 with hasNextPage true, 10 >= 10 and
                    // setLoadMore(false) is called; a shorter list skips the call.
                    if (knowledgeSearchList.size() >= pageSize && isLoadMore) {
                        hasLoadMoreAdapter.setLoadMore(false);
                    }
                    // The grid span is reset from the new item count before the adapter redraws.
                    knowledgeSearchRecyclerView.setSpan(knowledgeSearchList.size());
                    hasLoadMoreAdapter.notifyDataSetChanged();
                    setShowStaute(4);
                } else {
                    // A null or empty point list shows state 1, whatever the page number.
                    setShowStaute(1);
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
        setShowStaute(2);
    }

    private void setShowStaute(int type) {
        // Passes the content layout, the NoInfoView and resetClick to NoInfoUtil with the given
        // state.
        NoInfoUtil.setNoInfoViewShow(llContent, knowledgeSearchNoInfoNv, type, resetClick);
    }

    //重新请求页面数据
    private View.OnClickListener resetClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A retry reruns getData with the text now in the box and the current pageNum.
            getData();
        }
    };

}
