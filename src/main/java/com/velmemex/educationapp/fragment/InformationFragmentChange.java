/*
 * Shows a paged list of news items in a pull-to-refresh list, first filled from a copy cached in
 * shared preferences and then refreshed over the network. Pull gestures reach mHandler, which
 * starts either a page-1 refresh or a next-page load. Both post the same request with a flag, 2 or
 * 1, that requestJsonOnSucceed and requestJsonOnError use to route the reply. The page,
 * hasNextPage and oldJson fields are shared across these calls: page is raised before a load and
 * lowered again on failure, and a successful refresh resets it to 1 and rewrites the cache.
 */
package com.velmemex.educationapp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.NoInternetAndInfoView;
import com.velmemex.educationapp.View.PullToRefreshLayout;
import com.velmemex.educationapp.View.PullableListView;
import com.velmemex.educationapp.activity.HomeActivity;
import com.velmemex.educationapp.adapter.InformationChangeAdapter;
import com.velmemex.educationapp.adapter.model.NewsInfoChangeModel;
import com.velmemex.educationapp.adapter.model.NewsInfoModel;
import com.velmemex.educationapp.request.InformationListResquest;
import com.velmemex.educationapp.response.NewsInfoAllModel;

import java.util.ArrayList;
import java.util.List;

import org.selreza.com.cn.BaseFragment;

@SuppressLint("NewApi")
public class InformationFragmentChange extends BaseFragment {

    /**
     * Set in onAttach; the host must be a HomeActivity or the cast throws a ClassCastException.
     */
    private HomeActivity homeActivity;
    @Bind(R.id.information_pull)
    PullToRefreshLayout pullToRefreshLayout;

    @Bind(R.id.info_lv)
    PullableListView infoLv;
    private InformationChangeAdapter infomationChangeAdapter;
    /**
     * Shared with the adapter, so it is changed in place and followed by notifyDataSetChanged
     * rather than replaced.
     */
    private List<NewsInfoModel> infoList;
    private int page;
    @Bind(R.id.information_ll)
    LinearLayout infoLl;
    @Bind(R.id.information_no_internet_and_info_view)
    NoInternetAndInfoView noInternetAndInfoView;

    private boolean hasNextPage = true;//判断是否有下一页数据

    /**
     * Last refresh reply that was handled; requestJsonOnSucceed compares against it to skip
     * unchanged replies.
     */
    private String oldJson = "";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        homeActivity = (HomeActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_information_change_layout, null);
        ButterKnife.bind(this, viewRoot);

        // The handler is passed as the refresh listener, so pull gestures arrive as messages in
        // mHandler.
        pullToRefreshLayout.setOnRefreshListener(mHandler);

        homeActivity.homeIsBuild = true;


        infoList = new ArrayList<>();
        infomationChangeAdapter = new InformationChangeAdapter(getActivity(), infoList);
        infoLv.setAdapter(infomationChangeAdapter);
        page = 1;

        // Cached items are shown first; getThisInfo then starts a network refresh whether or not
        // the cache could be read.
        getThisInfo();//取缓存中info

        setButtonClick();


        return viewRoot;

    }

    /*
    按钮单击事件
     */
    private void setButtonClick() {
        noInternetAndInfoView.setbuttonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //刷新
                intiDataRefresh();
            }
        });
    }


    /**
     * Requests whatever page the page field holds, with flag 1. The caller must already have
     * raised page, because the no-connection branch lowers it again.
     */
    private void intiData() {
        if (internet.isConnectingToInternet()) {//有网

            setViewShow(infoLl, noInternetAndInfoView);

            // The institution id is stored under a key built from the user id, so user id 7 reads
            // key "7mechanime_id"; the user id defaults to 0 and the institution id to 1.
            int id = (int) sharedPreferencesUtil.getData(sharedPreferencesUtil.getData("userId", 0) + "mechanime_id", 1);

            InformationListResquest informationListResquest = new InformationListResquest();
            informationListResquest.setPage(page);
            informationListResquest.setPageSize(10);
            informationListResquest.setTrainingInstitutionId(id);


            setHttpParams(informationListResquest);

            Log.i("info_param", "param:" + httpParams.getJsonParams());

            webHttpconnection.jsonPostValueRemoveCache("http://api.newsapp.example/api/news/GetAssNewsList", httpParams, 1);
        } else {
            // Undoes the increment made in mHandler so the next pull asks for the same page again;
            // status 1 closes the load-more spinner.
            page--;
            pullToRefreshLayout.loadmoreFinish(1);
            setWayAboutNo(0);
            setViewShow(noInternetAndInfoView, infoLl);
        }

    }

    /*
    两个view中显示一个隐藏另一个
     */
    private void setViewShow(View showView, View hideView) {
        showView.setVisibility(View.VISIBLE);
        hideView.setVisibility(View.GONE);
    }

    /*
    设置有网无网状态
     */
    private void setWayAboutNo(int way) {
        noInternetAndInfoView.setShow(way);
    }

    /*
    首次加载数据,刷新数据
   */
    private void intiDataRefresh() {
        // Always asks for page 1 with flag 2 and leaves the page field alone until the reply
        // succeeds; with no connection it only swaps in the placeholder view and closes no
        // spinner.
        if (internet.isConnectingToInternet()) {


            int id = (int) sharedPreferencesUtil.getData(sharedPreferencesUtil.getData("userId", 0) + "mechanime_id", 1);

            InformationListResquest informationListResquest = new InformationListResquest();
            informationListResquest.setPage(1);
            informationListResquest.setPageSize(10);
            informationListResquest.setTrainingInstitutionId(id);

            setHttpParams(informationListResquest);

            Log.i("info_param", "param:" + httpParams.getJsonParams());

            webHttpconnection.jsonPostValueRemoveCache("http://api.newsapp.example/api/news/GetAssNewsList", httpParams, 2);
        } else {
            setWayAboutNo(0);
            setViewShow(noInternetAndInfoView, infoLl);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void requestJsonOnError(int msgFlag) {
        super.requestJsonOnError(msgFlag);
        // A flag 1 failure lowers page, for example from 3 to 2, so the same page is retried; a
        // flag 2 failure only closes the refresh spinner with status 1.
        switch (msgFlag) {
            case 1:

                page--;
                pullToRefreshLayout.loadmoreFinish(1);
                break;
            case 2:
                pullToRefreshLayout.refreshFinish(1);
                break;
            default:
                break;

        }
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        Log.i("info_param", "json:"+msgFlag+":" + json);
        switch (msgFlag) {
            case 1://加载更多数据
                setLoadInfo(json);
                break;
            case 2://刷新最新数据

                // An identical refresh reply skips re-parsing, the list rebuild and the cache
                // write. The spinner is closed with status 2 and a non-empty list is shown again.
                if (json.equals(oldJson)) {
                    pullToRefreshLayout.refreshFinish(2);
                    if (infoList.size() != 0) {
                        setViewShow(infoLl, noInternetAndInfoView);
                    }
                    return;
                }
                // Stored before parsing, so even a reply whose msg is false is remembered and an
                // identical repeat of it is skipped.
                oldJson = json;
                setRefreshInfo(json);
                break;
            default:
                break;

        }
    }


    /*
    刷新最新数据
     */
    private void setRefreshInfo(String json) {
        NewsInfoAllModel allModel = (NewsInfoAllModel) getTByJsonString(json, NewsInfoAllModel.class);
        if (allModel.isMsg()) {
            // A successful refresh restarts paging; after two loads page goes from 3 back to 1.
            page = 1;
            Log.i("tag", json);
            pullToRefreshLayout.refreshFinish(0);
            homeActivity.isInfoFirst = false;
            hasNextPage = allModel.getInfo().isHasNextPage();

            // The list is replaced, not merged, so pages loaded earlier disappear after a refresh.
            if (infoList.size() != 0) {
                infoList.clear();
            }

            if (allModel.getInfo().getNewsList().size() != 0) {
                setViewShow(infoLl, noInternetAndInfoView);

                infoList.addAll(allModel.getInfo().getNewsList());
                infomationChangeAdapter.notifyDataSetChanged();

                NewsInfoChangeModel infoChangeModel = allModel.getInfo();
                // The cached model takes infoList as its news list, so the saved JSON holds
                // exactly the items now shown.
                infoChangeModel.setNewsList(infoList);
                sharedPreferencesUtil.saveData("InfoName", getJsonStringByObject(infoChangeModel));

            } else {

                // An empty first page shows state 2 with its button hidden, and the list area is
                // hidden.
                setWayAboutNo(2);
                noInternetAndInfoView.setButtonGone(View.GONE);
                setViewShow(noInternetAndInfoView, infoLl);
            }

        } else {
            // When msg is false the list and page are kept, and only the spinner closes with
            // status 1.
            pullToRefreshLayout.refreshFinish(1);
        }
    }

    /*
   加载更多数据
    */
    private void setLoadInfo(String json) {
        Log.i("tag", json);
        NewsInfoAllModel allModel = (NewsInfoAllModel) getTByJsonString(json, NewsInfoAllModel.class);
        if (allModel.isMsg()) {
            pullToRefreshLayout.loadmoreFinish(0);
            homeActivity.isInfoFirst = false;
            hasNextPage = allModel.getInfo().isHasNextPage();

            if (allModel.getInfo().getNewsList().size() != 0) {
                // Only the first item of each appended page is changed, and only when that page is
                // not empty.
                allModel.getInfo().getNewsList().get(0).setIsFristInfo(false);//加载第二页时不会默认加载到第一条所以要处理
            }

            // sizeBefore is the index of the first appended item; with 10 items shown and 10
            // arriving, the list scrolls to position 10.
            int sizeBefore = infoList.size();
            infoList.addAll(allModel.getInfo().getNewsList());
            infomationChangeAdapter.notifyDataSetChanged();
            if (page != 1) {
                infoLv.smoothScrollToPosition(sizeBefore);
            }

        } else {
            page--;
            pullToRefreshLayout.loadmoreFinish(1);
        }
    }

    /*
取缓存信息（info）并显示
 */
    private void getThisInfo() {

        // The cache holds the model that setRefreshInfo wrote on the last successful non-empty
        // refresh.
        String json = sharedPreferencesUtil.getData("InfoName", "").toString();

        // Any exception while parsing or reading the cached model is caught, and both branches
        // call intiDataRefresh, so a network refresh always follows.
        try {
            NewsInfoChangeModel infoChangeModel = (NewsInfoChangeModel) getTByJsonString(json, NewsInfoChangeModel.class);
            infoList.addAll(infoChangeModel.getNewsList());
            infomationChangeAdapter.notifyDataSetChanged();
            intiDataRefresh();
        } catch (Exception e) {
            e.printStackTrace();
            intiDataRefresh();
        }

    }


    /**
     * Only what values 10032 and 10033 are acted on; any other message is ignored.
     */
    Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10032://下拉刷新
                    intiDataRefresh();
                    break;
                case 10033://上拉加载更多
                    // Page is incremented before the request and rolled back if it fails.
                    // Without a next page the spinner closes with status 2 and nothing is sent.
                    if (hasNextPage) {
                        page++;
                        intiData();
                    } else {

                        pullToRefreshLayout.loadmoreFinish(2);

                    }
                    break;

                default:
                    break;
            }
        }
    };


}
