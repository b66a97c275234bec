/*
 * Shows the user's exam plan: a list of upcoming tests and a month-grouped plan in an expandable
 * list, with a placeholder view when offline or when both are empty. getAllPlan first renders the
 * JSON cached under the "ExamPlan" key, then posts a request with flag 1. requestJsonOnSucceed
 * caches the reply and renders it through the same setShow path. setShow refills lists that
 * initData creates and notifies their adapters, so initData must have run before any data arrives.
 * setListHeight and setPlanHeight size both lists to their full content height.
 */
package com.velmemex.educationapp.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.NoInternetAndInfoView;
import com.velmemex.educationapp.View.TopTitleLy;
import com.velmemex.educationapp.adapter.ExamPlanAdapter;
import com.velmemex.educationapp.adapter.TestingAdapter;
import com.velmemex.educationapp.adapter.model.PlanForMonthInfoModel;
import com.velmemex.educationapp.adapter.model.PlanInfoModel;
import com.velmemex.educationapp.adapter.model.TestingInfoModel;
import com.velmemex.educationapp.response.PlanInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class ExamPlanActivity extends BaseTPActivity {

    @Bind(R.id.title)
    TopTitleLy topTitleLy;
    @Bind(R.id.exam_plan_no_view)
    NoInternetAndInfoView noInternetAndInfoView;
    @Bind(R.id.exam_plan_info_ll)
    LinearLayout infoLl;

    @Bind(R.id.activity_exam_plan_listView)
    ListView listView;
    @Bind(R.id.bottomRl)
    RelativeLayout testRl;
    @Bind(R.id.exam_plan_no_lv)
    ExpandableListView expandableListView;
    @Bind(R.id.first_test_time)
    TextView timeTv;
    @Bind(R.id.first_test_category)
    TextView categoryName;
    @Bind(R.id.first_test_name)
    TextView nameTv;

    /**
     * These lists are shared with the adapters. setShow clears and refills them rather than
     * replacing them, so each adapter keeps seeing the same instance.
     */
    private List<PlanForMonthInfoModel> monthList;
    private List<TestingInfoModel> testingList;
    private TestingAdapter testingAdapter;
    private ExamPlanAdapter examAdapter;


    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_exam_plan);
        ButterKnife.bind(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        topTitleLy.setTitle("考试计划");
        getAllPlan();

    }

    @Override
    public void initData() {
        super.initData();

        monthList = new ArrayList<>();
        testingList=new ArrayList<>();

        examAdapter=new ExamPlanAdapter(aty,monthList);
        testingAdapter=new TestingAdapter(aty,testingList);

        listView.setAdapter(testingAdapter);
        expandableListView.setAdapter(examAdapter);


    }

    /**
     * 根据实际数据设置显示内容
     *
     * @param visi
     * @param gone
     */
    private void setViewShow(View visi, View gone) {
        visi.setVisibility(View.VISIBLE);
        gone.setVisibility(View.GONE);
    }

    /**
     * 加载数据状态
     *
     * @param what
     */
    private void setNoWay(int what) {
        noInternetAndInfoView.setShow(what);
    }

    /**
     * 按钮点击
     *
     * @param listener
     */
    private void setButtonClick(View.OnClickListener listener) {
        noInternetAndInfoView.setbuttonClick(listener);
    }

    /**
     * 获取考试计划
     */
    public void getAllPlan() {
        // When online, the cached copy is shown at once so the screen is not blank while the
        // request runs, and the fresh reply overwrites it later.
        if (internet.isConnectingToInternet()) {
            setViewShow(infoLl, noInternetAndInfoView);
            String json= (String) sharedPreferencesUtil.getData("ExamPlan","");
            setShow(json);

            uihelp.buildProgressDialog("加载中......");
            webHttpconnection.postValueRemoveCache("http://api.tutor-service.example/api/testPaper/GetTestPlanInfo", httpParams, 1);
        } else {
            // When offline, the placeholder is shown in state 0 with its button visible. The
            // button reruns this whole method, so the user can retry as often as needed.
            setNoWay(0);
            setViewShow(noInternetAndInfoView, infoLl);
            noInternetAndInfoView.setButtonGone(View.VISIBLE);
            setButtonClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAllPlan();
                }
            });
        }
    }

    /**
     * Parses msg and sets what is visible. If tests are present, testRl is hidden and the sized
     * listView is shown. If there are no tests but there are month plans, testRl and the first-day
     * summary are shown. If both are empty, the placeholder is shown in state 2 with its button
     * hidden. Any exception is only printed, leaving the views as the earlier steps set them.
     */
    private void setShow(String msg){
        try{
            PlanInfoResponse planInfoResponse=(PlanInfoResponse) getTByJsonString(msg,PlanInfoResponse.class);
            // A reply that reports failure only shows its message as a short toast; the lists keep
            // their current contents.
            if(planInfoResponse.isMsg()){
                PlanInfoModel planInfoModel=planInfoResponse.getInfo();
                setViewShow(infoLl, noInternetAndInfoView);
                if(planInfoModel.getTestingList().size()!=0){
                    testRl.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    testingList.clear();
                    testingList.addAll(planInfoModel.getTestingList());
                    testingAdapter.notifyDataSetChanged();
                    setListHeight();
                }else{
                    listView.setVisibility(View.GONE);
                    if(planInfoModel.getPlanForMonthList().size()!=0){
                        testRl.setVisibility(View.VISIBLE);
                    }
                }
                // An empty month list still clears the old entries, so groups from the cached copy
                // do not stay visible.
                if(planInfoModel.getPlanForMonthList().size()!=0){
                    monthList.clear();
                    monthList.addAll(planInfoModel.getPlanForMonthList());
                    examAdapter.notifyDataSetChanged();
                    setFirstTv();
                    setPlanHeight();
                }else{
                    monthList.clear();
                    examAdapter.notifyDataSetChanged();
                }
                if(planInfoModel.getTestingList().size()==0&&planInfoModel.getPlanForMonthList().size()==0){
                    setNoWay(2);
                    noInternetAndInfoView.setButtonGone(View.GONE);
                    setViewShow(noInternetAndInfoView,infoLl);
                }
            }else{
                ToastorByShort(planInfoResponse.getMessage());
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void requestJsonOnSucceed(String obj, int flag) {
        super.requestJsonOnSucceed(obj, flag);
        // Flag 1 is the plan request posted by getAllPlan. The raw reply is saved before rendering
        // so the next visit can show it immediately.
        switch (flag) {
            case 1:
                Log.i("tag", obj);
                sharedPreferencesUtil.saveData("ExamPlan",obj);
                setShow(obj);

                break;
        }
    }

    /**
     * Fills the summary row from the first day of the first month. It is only called after
     * monthList holds at least one month. The day count is turned into text first so setText does
     * not take the int as a resource id.
     */
    private void setFirstTv(){
        timeTv.setText(""+monthList.get(0).getPlanForDayList().get(0).getLeftDay());
        categoryName.setText(monthList.get(0).getPlanForDayList().get(0).getCategoryName());
        nameTv.setText(monthList.get(0).getPlanForDayList().get(0).getExamName());
    }

    /**
     * Makes the list show every row without scrolling, assuming every row is as tall as row 0.
     * measure(0, 0) measures that row unconstrained, so a 120 px row with 4 tests gives a height
     * of 480. It is only called when testingList is non-empty, so row 0 exists.
     */
    private void setListHeight() {
        int totalHeight = 0;


        View listItem = testingAdapter.getView(0, null, listView);
        listItem.measure(0, 0); // 计算子项的宽高
        totalHeight = listItem.getMeasuredHeight()*testingAdapter.getCount(); // 统计所有子项的总高度

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight;
        //params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Expands every group first so all children are displayed. It then adds one header height per
     * group and, for each group, its first child's height times its child count. For example, two
     * 80 px headers with 3 and 2 children of 60 px give 160 + 180 + 120 = 460.
     */
    private void setPlanHeight() {

        for (int i=0;i<examAdapter.getGroupCount();i++){
            expandableListView.expandGroup(i);
        }
        int totalHeight = 0;

        View groupItem = examAdapter.getGroupView(0,true, null, expandableListView);
        groupItem.measure(0, 0); // 计算子项的宽高
        totalHeight = groupItem.getMeasuredHeight()*examAdapter.getGroupCount(); // 统计所有分组的总高度

        for (int i=0;i<examAdapter.getGroupCount();i++){
            View listItem = examAdapter.getChildView(i, 0, false,null, expandableListView);
            listItem.measure(0, 0); // 计算子项的宽高
            totalHeight += listItem.getMeasuredHeight()*examAdapter.getChildrenCount(i); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = expandableListView.getLayoutParams();
        params.height = totalHeight;
        //params.height最后得到整个ExpandableListView完整显示需要的高度
        expandableListView.setLayoutParams(params);
    }

}
