/*
 * Searches the question bank of the stored course by keyword and lists the matching questions page
 * by page. The search button posts the key, token, course id, page number and page size.
 * requestJsonOnSucceed or requestJsonOnError then ends any refresh or load-more state and updates
 * either the list or the empty view. Pull-to-refresh restarts from page 1, and scrolling to the
 * end asks for the next page while the last response reported one. Tapping a result opens
 * QuestionActivity with that question serialised to JSON.
 */
package com.velmemex.educationapp.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.MultiItemTypeSupport;
import com.velmemex.educationapp.adapter.MyHasLoadMoreAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.OptionInfoModel;
import com.velmemex.educationapp.entity.QuestionInfoModel;
import com.velmemex.educationapp.entity.TitleSrearchRequest;
import com.velmemex.educationapp.response.TitleSrarchResponse;
import com.velmemex.educationapp.utils.IntToLetterUtil;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.NoInfoView;

import java.util.ArrayList;
import java.util.List;

import org.selreza.com.cn.utils.StringUtils;

/**
 * 题库搜索界面
 */
public class TitleSerchActivity extends BaseYActivity implements MultiItemTypeSupport, SwipeRefreshLayout.OnRefreshListener, MySwipeRefreshLayout.MyScollListener {
    private static final String TAG = "TitleSerchActivity";
    private static final String MTA_NAME = "TitleSerchActivity";
    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.title_search_recyclerView)
    MySwipeRefreshLayout titleSearchRecyclerView;
    @BindView(R.id.title_search_no_info_nv)
    NoInfoView titleSearchNoInfoNv;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps holding the same reference.
     */
    private List<QuestionInfoModel> titleSearchList;
    /**
     * One-based page index sent with each request; a new search or a refresh resets it to 1, and
     * myScroll advances it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Mirrors the last response's hasNextPage flag and gates myScroll; it starts false, so no
     * second page is requested before a first result arrives.
     */
    private boolean isLoadMore = false;
    /**
     * Last submitted search text with its spaces removed. getData sends it and setHoler marks it
     * in results, so rows follow the submitted key, not whatever is typed now.
     */
    private String key = "";
    private MyHasLoadMoreAdapter hasLoadMoreAdapter = null;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_title_search);
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_SHOW,R.color.title_bg_common);
    }

    @Override
    public void initData() {
        super.initData();
        initList();
    }

    private void initList() {
        titleSearchList = new ArrayList<>();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titleSearchRecyclerView.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        titleSearchRecyclerView.setInRefreshListener(this);
        // The layout reports pull-to-refresh to onRefresh and scroll-to-end events to myScroll.
        titleSearchRecyclerView.setMyScollListener(this);
        // initAdapter passes titleSearchList to the adapter, so the list must already have been
        // created by initList.
        initAdapter();
        initEdit();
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

    private void initEdit() {

        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button label doubles as a mode: with text in the field it reads as search,
                // and with an empty field it reads as cancel. setOk decides what to do by
                // comparing this label.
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

    @Override
    @OnClick({R.id.tv_ok, R.id.iv_close})
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_close:
               // Clearing the field fires onTextChanged with length 0, so the button label also
               // switches back to cancel.
               etKey.setText("");

                break;
            case R.id.tv_ok:
                setOk();
                break;
        }
    }

    private void setOk() {


        // Compares the shown label rather than the field, so a field holding only spaces still
        // shows search and falls through to the empty-key toast below.
        if (getString(R.string.cancel).equals(tvOk.getText().toString().trim())) {
            finish();
        } else {
            key = etKey.getText().toString().trim();
            // Removes every space, including inner ones, so "a b" searches for "ab"; a key made
            // only of spaces becomes empty and is rejected.
            key = key.replaceAll(" ","");
            if (TextUtils.isEmpty(key)) {
                ToastorByShort(R.string.known_not_empty);

            } else {
                // A new search starts at page 1 so that setJson replaces the previous results
                // instead of appending to them.
                pageNum = 1;
                getData();
            }
        }
    }


    private void initAdapter() {
        // The anonymous subclass only fills a question row; the adapter asks this activity, as
        // MultiItemTypeSupport, which layout each position uses.
        hasLoadMoreAdapter = new MyHasLoadMoreAdapter<QuestionInfoModel>(aty, titleSearchList, this) {
            @Override
            protected void loadMoreConvert(ViewHolder holder, QuestionInfoModel questionInfoModel) {
                setHoler(holder, questionInfoModel);

            }
        };
        titleSearchRecyclerView.setAdapter(hasLoadMoreAdapter);
    }

    private void setHoler(final ViewHolder holder, QuestionInfoModel questionInfoModel) {

        holder.setText(R.id.tv_source, getString(R.string.from) + questionInfoModel.getQuestionSrc());
        // Passes the question text, the current key and the key_color1 colour to
        // StringUtils.matcherSearchTitle, and renders the returned string as HTML.
        holder.setTextHtml(R.id.tv_topic, StringUtils.matcherSearchTitle(questionInfoModel.getQuestionContent(), key, getResources().getString(R.string.key_color1)));

        MeasureRecyclerView recyclerView = (MeasureRecyclerView) holder.getView(R.id.answer_liatview);
        // Questions of type 5 hide the options list. Every other type gets a fresh
        // LinearLayoutManager and options adapter each time the row is bound, because rows are
        // reused.
        if (5 == questionInfoModel.getQuestionType()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setIsdispatchTouchEvent(true);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(initAnswerItemAdapter(questionInfoModel.getQuestionOptionList()));
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's position is read when the click happens, not when the row is bound.
                toNextActivity(holder.getMPosition());
            }
        });
    }

    private void toNextActivity(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("QuestionActivityType", QuestionActivity.SEASCH_QUESTION_TYPE);
        // The whole question travels as a JSON string under QUESTION_ENTITY, and
        // QuestionActivityType tells QuestionActivity that it was opened from search.
        bundle.putString("QUESTION_ENTITY", getJsonStringByObject(titleSearchList.get(position)));
        startNextActivity(bundle, QuestionActivity.class);
    }

    @Override
    public void onRefresh() {
        // Ignored while a load-more is running, so the two requests do not both change pageNum.
        if (!titleSearchRecyclerView.getLoading()) {
            titleSearchRecyclerView.setIsRefreshing(true);
            pageNum = 1;
            // The list is emptied and the adapter notified before the request, so old results
            // disappear at once even if the request then fails.
            titleSearchList.clear();
            hasLoadMoreAdapter.notifyDataSetChanged();
            getData();
        }
    }

    @Override
    public void myScroll() {
        // These checks keep a single paged request in flight. For example, after page 1 returns
        // hasNextPage true, the first scroll sends page 2, and further scrolls are dropped until
        // setRefreshOrLoad clears the loading flag.
        if (isLoadMore && !titleSearchRecyclerView.getLoading() && !titleSearchRecyclerView.getIsRefreshing()) {
            pageNum++;
            titleSearchRecyclerView.setLoading(true);
            getData();
        }
    }

    /**
     * Runs on every response, success or error, and on an empty key, so neither the refresh
     * spinner nor the load-more state stays stuck.
     */
    private void setRefreshOrLoad() {
        if (titleSearchRecyclerView.getIsRefreshing()) {
            titleSearchRecyclerView.setIsRefreshing(false);
        }
        if (titleSearchRecyclerView.getLoading()) {
            titleSearchRecyclerView.setLoading(false);
        }
    }

    @Override
    public int getLayoutId(int itemType) {
        // Type 0 is a question row and type 1 the load-more footer; any other type returns 0.
        int layoutId = 0;
        switch (itemType) {
            case 0:
                layoutId = R.layout.item_title_search;
                break;

            case 1:
                layoutId = R.layout.load_more;
                break;
        }
        return layoutId;
    }

    @Override
    public int getItemViewType(int position, Object item) {
        return hasLoadMoreAdapter.getItemViewType(position);
    }

    private void getData() {
        // Spaces are stripped again because onRefresh and myScroll reach here without going
        // through setOk. Before any search the key is still empty, so the request is skipped.
        key = key.replaceAll(" ","");
        if (TextUtils.isEmpty(key)){
            setRefreshOrLoad();
            return;
        }
        // The progress dialog is shown only for a fresh search, since refresh and load-more have
        // their own indicators.
        if (!titleSearchRecyclerView.getIsRefreshing()&&!titleSearchRecyclerView.getLoading()) {
            showProDialog();
        }
        setHttpParamsHead("http://api.example/api/Course/SearchQuestion");
        TitleSrearchRequest titleSrearchRequest = new TitleSrearchRequest();
        titleSrearchRequest.setToken(ShareInfoUtils.getUserToken(shareUtil));
        titleSrearchRequest.setCourseId(ShareInfoUtils.getCourseId(shareUtil));
        titleSrearchRequest.setQuestionStr(key);
        titleSrearchRequest.setPageNum(pageNum);
        titleSrearchRequest.setPageSize(pageSize);
        setHttpParams(titleSrearchRequest);
        // The trailing 1 is the message flag that requestJsonOnSucceed and requestJsonOnError
        // switch on to route this reply to setJson.
        webHttpconnection.jsonPostValueRemoveCache("http://api.example/api/Course/SearchQuestion",httpParams,1);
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
            TitleSrarchResponse response = (TitleSrarchResponse) getTByJsonString(json, TitleSrarchResponse.class);
            if (response != null && ResultCode.checkCode(response.getResultCode(), TitleSerchActivity.this)) {
                if (response.isMsg()){
                    // Stored before the empty-list check, so a page with no questions still
                    // updates whether more pages exist.
                    isLoadMore = response.getInfo().isHasNextPage();
                    hasLoadMoreAdapter.setHasNextPage(isLoadMore);
                    if (response.getInfo().getQuestionList() != null && response.getInfo().getQuestionList().size() > 0) {
                        // Only page 1 clears existing rows and later pages append; for example,
                        // two pages of 10 give 20 rows.
                        if (1 ==pageNum){
                            titleSearchList.clear();
                        }
                        titleSearchList.addAll(response.getInfo().getQuestionList());
                        // With pageSize 10, this holds from the first full page onward for as long
                        // as the server keeps reporting more pages.
                        if (titleSearchList.size() >= pageSize && isLoadMore) {
                            hasLoadMoreAdapter.setLoadMore(false);
                        }
                        hasLoadMoreAdapter.notifyDataSetChanged();
                        // Status 4 goes with a filled list. Status 1 is used when the reply is
                        // rejected, unsuccessful or has no questions, and status 2 is used on a
                        // request error.
                        setShowStaute(4);
                    }else {
                        setShowStaute(1);
                    }
                }else {
                    setShowStaute(1);
                }

            }else {
                setShowStaute(1);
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
        NoInfoUtil.setNoInfoViewShow(titleSearchRecyclerView, titleSearchNoInfoNv, type, TitleSerchActivity.this);
    }

    private CommonAdapter initAnswerItemAdapter(List<OptionInfoModel> optionInfoModelList) {

        // Each question's options get their own CommonAdapter over its option list, using the
        // item_answer layout.
        CommonAdapter commonAdapter = new CommonAdapter<OptionInfoModel>(this, R.layout.item_answer, optionInfoModelList) {
            @Override
            public void convert(ViewHolder holder, OptionInfoModel optionInfoModel) {
                // Options are labelled from their position through
                // IntToLetterUtil.getCapitalLetter, so each label follows list order rather than
                // any field of the option.
                holder.setText(R.id.tv_answer_option, IntToLetterUtil.getCapitalLetter(holder.getMPosition()));
                holder.setText(R.id.tv_answer, optionInfoModel.getOptionContent());
            }
        };

        return commonAdapter;
    }

}
