/*
 * Shows the user's learning history as an expandable list that loads more pages when pulled.
 * onCreateView binds the views and fills the list from the JSON cached under "LearnHistory";
 * onResume then resets to page 1 and asks the server again. The base class calls back
 * requestJsonOnSucceed or requestJsonOnError for request flag 1. A successful body is written back
 * to the cache and parsed by setJsonData, which updates the list and hasNext that the pull handler
 * mHandler shares. mHandler fetches the next page only while hasNext holds.
 */
package com.velmemex.educationapp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.NoInternetAndInfoView;
import com.velmemex.educationapp.View.PullToRefreshLayout;
import com.velmemex.educationapp.View.PullableExpandableListView;
import com.velmemex.educationapp.adapter.MyFragmentHistoryAdapter;
import com.velmemex.educationapp.adapter.model.HistoryInfoChangeModel;
import com.velmemex.educationapp.request.HistoryRequest;
import com.velmemex.educationapp.response.HistoryChangeModel;
import com.velmemex.educationapp.util.DynamicBox;

import java.util.ArrayList;
import java.util.List;

import org.selreza.com.cn.BaseFragment;

@SuppressLint("NewApi")
public class MyFragmentHistory extends BaseFragment {

    private DynamicBox dynamicBox;
    private View.OnClickListener listener;



    /******************************
     ******************************
     * Butterknife
     ******************************
     ******************************
     */
    @Bind(R.id.main_expandablelistview)
    PullableExpandableListView courseLv;
    @Bind(R.id.my_refresh_view)
    PullToRefreshLayout pullToRefreshLayout;
    @Bind(R.id.my_history_info_ll)
    LinearLayout infoLl;
    @Bind(R.id.my_history_no_view)
    NoInternetAndInfoView noInternetAndInfoView;



    /******************************
     ******************************
     * Variable
     ******************************
     ******************************
     */
    private MyFragmentHistoryAdapter myFragmentHistoryClassAdapter;

    /**
     * Backing list for the adapter; each response's info entries are inserted at position 0, and a
     * page 1 response clears the list first.
     */
    private List<HistoryInfoChangeModel> classList;
    /**
     * One-based page number sent with each request; onResume resets it to 1 and mHandler
     * increments it before fetching more.
     */
    private int page = 1;
    /**
     * Set to false once a response arrives with an empty info list; after that a pull only ends
     * the refresh and sends no request.
     */
    private boolean hasNext = true;
    private boolean noFirst = false;

    /**
     * Given to pullToRefreshLayout as its refresh listener in onCreateView. On what 10032 while
     * hasNext holds, page moves, e.g. from 1 to 2, and intiView requests page 2; otherwise the
     * refresh is finished with code 2 and nothing is requested.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 10032:

                    if(hasNext){
                        page++;
                        noFirst = true;
                        intiView();
                    }else{
                        pullToRefreshLayout.refreshFinish(2);}
                    break;
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Makes the first view visible and the second GONE, so it takes no space; the list panel and
     * the placeholder are never shown together.
     */
    private void setViewShow(View yes, View disable) {
        yes.setVisibility(View.VISIBLE);
        disable.setVisibility(View.GONE);
    }

    /**
     * Passes the mode straight to the placeholder view; this class uses 1 for failed or rejected
     * responses and 3 for an empty first page.
     */
    private void setNoWay(int wa) {
        noInternetAndInfoView.setShow(wa);
    }

    private void setButtonClick(View.OnClickListener listener) {
        noInternetAndInfoView.setbuttonClick(listener);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated without a parent, so the root's layout params are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.my_fragment_change_his_and_course_layout, null);
        // Binding must come before every use of courseLv, pullToRefreshLayout and the placeholder
        // below, because those fields are null until then.
        ButterKnife.bind(this, view);
        dynamicBox = new DynamicBox(mContext,courseLv);
        listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastorByShort("123");
            }
        };
        dynamicBox.setClickListener(listener);
        // classList has to exist before setJsonDataByCache runs, because that method adds into it.
        classList = new ArrayList<HistoryInfoChangeModel>();
        courseLv.setDivider(null);

        pullToRefreshLayout.setOnRefreshListener(mHandler);

        // Body of the last successful response; when nothing is cached yet, setJsonDataByCache
        // gets an empty string and does nothing.
        String json = (String) sharedPreferencesUtil.getData("LearnHistory", "");

        setJsonDataByCache(json);


        return view;


    }



    /**
     * 初始化视图
     */
    public void intiView() {
        // Shows the list panel again before each request, so a placeholder left by an earlier
        // error is hidden.
        setViewShow(infoLl, noInternetAndInfoView);
        getMyHistory();
    }

    /**
     * 数据请求
     */
    private void getMyHistory(){
        // Preference keys are the stored userId followed by a suffix. The category id defaults to
        // 1 and is parsed from the stored value's string form, while the institution id defaults
        // to 0 and is cast directly.
        int categoryId = Integer.parseInt(sharedPreferencesUtil.getData(sharedPreferencesUtil.getData
                ("userId", 0) + "IndustryId", 1).toString());
        int trainingInstitutionId = (int) sharedPreferencesUtil.getData(sharedPreferencesUtil.getData
                ("userId", 0) + "mechanime_id", 0);
        HistoryRequest request = new HistoryRequest();
        request.setUserId(String.valueOf(sharedPreferencesUtil.getData("userId", 0)));
        request.setCategoryId(String.valueOf(categoryId));
        request.setPage(String.valueOf(page));
        request.setTrainingInstitutionId(trainingInstitutionId);
        uihelp.buildProgressDialog("加载中...");
        setHttpParams(request);
        // Posts with request flag 1, which requestJsonOnSucceed matches to pass the body to
        // setJsonData.
        webHttpconnection.jsonPostValueRemoveCache("http://api.school.example/api/user/GetUserHistoryForApp", httpParams, 1);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment restarts from the first page and allows loading more again.
        page = 1;
        hasNext = true;
        intiView();
    }

    @Override
    public void requestJsonOnError(int requestFlag) {
        super.requestJsonOnError(requestFlag);
        setNoWay(1);
        setViewShow(noInternetAndInfoView, infoLl);
        noInternetAndInfoView.setButtonGone(View.VISIBLE);
        noInternetAndInfoView.setInfoText(R.string.no_internet);
        setButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intiView();
            }
        });
    }

    @Override

    public void requestJsonOnSucceed(String jsonDataString, int requestFlag) {
        super.requestJsonOnSucceed(jsonDataString, requestFlag);

        switch (requestFlag) {
            case 1:
                // The raw body is cached before parsing, so the next onCreateView shows this
                // response straight away.
                sharedPreferencesUtil.saveData("LearnHistory", jsonDataString);
                setJsonData(jsonDataString);
                break;
            default:
                break;
        }

    }

    /**
     * 设置json数据
     */
    private void setJsonData(String jsonString) {
        // An empty body is ignored completely, and views and flags stay as they were.
        if (!jsonString.isEmpty()) {
            HistoryChangeModel allChangeModel = (HistoryChangeModel)
                    getTByJsonString(jsonString.toString(), HistoryChangeModel.class);
            if (allChangeModel.isMsg()) {
                if(allChangeModel.getInfo().size()!=0){
                    // Only a load-more response, with page above 1, ends the pull animation here,
                    // using code 0.
                    if(page!=1) {
                        pullToRefreshLayout.refreshFinish(0);
                    }
                    if(page==1){
                        classList.clear();
                    }
                    // A new adapter is built over the same list and group 0 is expanded; info is
                    // non-empty in this branch, so group 0 exists.
                    classList.addAll(0,allChangeModel.getInfo());
                    myFragmentHistoryClassAdapter = new MyFragmentHistoryAdapter(getActivity(),classList);
                    courseLv.setAdapter(myFragmentHistoryClassAdapter);
                    courseLv.expandGroup(0);


                }else{
                    // An empty page 1 means there is no history: the placeholder shows in mode 3
                    // with no button. An empty later page ends the pull with code 2 and shows the
                    // DynamicBox layout. Both cases stop further paging.
                    if(page==1){
                        setNoWay(3);
                        setViewShow(noInternetAndInfoView, infoLl);
                        noInternetAndInfoView.setButtonGone(View.GONE);
                    }else{
                        pullToRefreshLayout.refreshFinish(2);
                        dynamicBox.showNoCourseHorLayout();
                    }
                    hasNext = false;

                }

            }else {
                // When isMsg is false, the placeholder shows with a retry button, as for a network
                // error, but with the no_my_info text.
                setNoWay(1);
                setViewShow(noInternetAndInfoView, infoLl);
                noInternetAndInfoView.setButtonGone(View.VISIBLE);
                noInternetAndInfoView.setInfoText(R.string.no_my_info);
                setButtonClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intiView();
                    }
                });
            }

            noFirst = true;

        }
    }

    /**
     * Parses the cached JSON the same way as setJsonData, but only fills and shows the list. It
     * never touches paging, the refresh layout or the placeholder, and it leaves the list
     * unchanged when the cached info is empty or isMsg is false.
     */
    private void setJsonDataByCache(String jsonString){
        if (!jsonString.isEmpty()) {
            HistoryChangeModel allChangeModel = (HistoryChangeModel)
                    getTByJsonString(jsonString.toString(), HistoryChangeModel.class);
            if (allChangeModel.isMsg()) {
                if(allChangeModel.getInfo().size()!=0){
                    classList.addAll(0,allChangeModel.getInfo());
                    myFragmentHistoryClassAdapter = new MyFragmentHistoryAdapter(getActivity(),classList);
                    courseLv.setAdapter(myFragmentHistoryClassAdapter);
                    courseLv.expandGroup(0);
                }


            }
            noFirst = true;

        }
    }
}
