/*
 * Lists the user's enrolled course classes in an expandable list and opens a video screen for a
 * tapped course. onCreateView binds the views, creates an adapter and replays the JSON cached
 * under "MyCourse"; onResume then requests the list from the server with flag 1. A successful body
 * is cached and parsed by setJsonData. That method either fills classList and counts already
 * downloaded files per course in updateClassCourseList, or shows a placeholder that offers the
 * course selection dialog. Errors show the placeholder with a reload button.
 */
package com.velmemex.educationapp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.NoInternetAndInfoView;
import com.velmemex.educationapp.activity.DemandVideoActivity;
import com.velmemex.educationapp.activity.SelectOtherCourseActivity;
import com.velmemex.educationapp.adapter.MyFragmentCourseAdapter;
import com.velmemex.educationapp.adapter.model.MyClassChangeModel;
import com.velmemex.educationapp.request.CategpryModel;
import com.velmemex.educationapp.response.MyCourseAllChangeModel;
import com.velmemex.educationapp.util.CommonDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.selreza.com.cn.BaseFragment;

@SuppressLint("NewApi")
public class MyFragmentMyCourse extends BaseFragment {

    private View.OnClickListener listener;
    @Bind(R.id.my_course_no)
    NoInternetAndInfoView noInternetAndInfoView;
    @Bind(R.id.my_course_lv)
    ExpandableListView courseLv;

    /**
     * Group data for the list; each entry holds a course list, and the child click handler and the
     * download count read it by group and child position.
     */
    private List<MyClassChangeModel> classList;
    private MyFragmentCourseAdapter adapter;

    /**
     * Passed unchanged to DemandVideoActivity as the hasPraOrExam extra; this class never changes
     * it.
     */
    public boolean hasPraOrExam = false;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.my_course_layout,null);
        ButterKnife.bind(this,view);
        listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        };

        // The list and adapter are created before the cached JSON is applied, because setJsonData
        // writes into classList and updateClassCourseList replaces the adapter.
        classList = new ArrayList<MyClassChangeModel>();
        adapter = new MyFragmentCourseAdapter(getActivity(),classList);



        courseLv.setAdapter(adapter);


        String json = (String) sharedPreferencesUtil.getData("MyCourse", "");
        setJsonData(json);


        // Positions index classList directly, so they are only valid while the list matches the
        // adapter's data. A course with hasWare opens DemandVideoActivity with its id, its image
        // url, where=1 and the hasPraOrExam flag; any other course only gets a toast. Returning
        // false reports the click as not handled.
        courseLv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                if(classList.get(groupPosition).getCourseList().get(childPosition).isHasWare()) {
                    Intent intent = new Intent(getActivity(), DemandVideoActivity.class);
                    intent.putExtra("courseId", classList.get(groupPosition).getCourseList().get(childPosition).getCourseId());
                    intent.putExtra("where",1);
                    intent.putExtra("hasPraOrExam",hasPraOrExam);
                    intent.putExtra("courseImg",classList.get(groupPosition).getCourseList().get(childPosition).getCourseImgUrl());
                    startActivity(intent);
                }else{
                    ToastorByShort("该课程没有视频");
                }
                return false;
            }
        });



        return view;
    }


    /**
     * 初始化数据请求
     */
    public void intiData(){

        // Opens the progress dialog and then sends the request; both onResume and the reload
        // button go through here.
        uihelp.buildProgressDialog("加载中......");
        getMyCouese();
    }


    /**
     * 网络请求
     */

    private void getMyCouese(){
        // Category and institution ids come from keys made of the userId plus a suffix, with
        // defaults 1 and 0. userId itself is cast to int, so it must be stored as an integer.
        int categoryId = Integer.parseInt(sharedPreferencesUtil.getData(sharedPreferencesUtil.getData
                ("userId", 0) + "IndustryId", 1).toString());
        int trainingInstitutionId = (int) sharedPreferencesUtil.getData(sharedPreferencesUtil.getData
                ("userId", 0) + "mechanime_id", 0);
        CategpryModel request = new CategpryModel();
        request.setTrainingInstitutionId(trainingInstitutionId);
        request.setUserId((int) sharedPreferencesUtil.getData("userId", 0));
        request.setCategoryId(categoryId);
        setHttpParams(request);
        Log.i("mycourse", "params:"+httpParams.getJsonParams());
        // Flag 1 is what requestJsonOnSucceed matches to cache the body and apply it.
        webHttpconnection.jsonPostValueRemoveCache("http://api.school.example/api/course/GetMyCourseClassMsg",httpParams,1);

    }
    /*
            ***********
             视图设置
            ***********
        */

    private void setViewShow(View yes, View disable) {
        yes.setVisibility(View.VISIBLE);
        disable.setVisibility(View.GONE);

    }

    private void setNoWay(int wa) {
        noInternetAndInfoView.setShow(wa);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The course list is requested on every resume, after onCreateView has already shown the
        // cached copy.
        intiData();

    }

    /**
     * 弹出dialog
     */
    private void showDialog(){
        // The category id is read once when the dialog opens and is passed to the selection screen
        // if the user confirms; either button dismisses the dialog.
        final int categoryId = Integer.parseInt(sharedPreferencesUtil.getData(sharedPreferencesUtil.getData
                ("userId", 0) + "IndustryId", 1).toString());
        final CommonDialog commonDialog = new CommonDialog(getActivity());
        commonDialog.show();
        commonDialog.setCancel(true, "是否进入选课中心进行选课？");
        commonDialog.goneProgress();
        commonDialog.setDialog_text("确定");
        commonDialog.setcancelDialog_text("取消");
        commonDialog.setBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNextActivity(categoryId);
                commonDialog.dismiss();
            }
        });
        commonDialog.setCancelBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * 进入下一个activity
     */
    protected void toNextActivity(int categoryId) {
        // categoryId is passed to SelectOtherCourseActivity as an int extra.
        Intent intent = new Intent(getActivity(),SelectOtherCourseActivity.class);
        intent.putExtra("categoryId",categoryId);
        startActivity(intent);
    }

    /**
     * 请求失败
     */
    @Override
    public void requestJsonOnError(int requestFlag) {
        // Replaces the list with the placeholder in mode 1, plus a reload button that repeats
        // intiData.
        super.requestJsonOnError(requestFlag);
        setNoWay(1);
        setViewShow(noInternetAndInfoView, courseLv);
        noInternetAndInfoView.setButtonText("重新加载");
        noInternetAndInfoView.setbuttonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intiData();
            }
        });
    }

    @Override
    public void requestJsonOnSucceed(String jsonDataString, int requestFlag) {
        super.requestJsonOnSucceed(jsonDataString, requestFlag);
        Log.i("mycourse", "json:"+jsonDataString);
        switch (requestFlag){
            case 1:
                // Cached before parsing, so the next onCreateView shows this response straight
                // away.
                sharedPreferencesUtil.saveData("MyCourse", jsonDataString);
                setJsonData(jsonDataString);
                break;
        }
    }

    /**
     * 设置json数据
     */
    private void setJsonData(String json){
        // An empty body, or a response whose isMsg is false, changes nothing on screen.
        if(!json.isEmpty()){
            MyCourseAllChangeModel allChangeModel = (MyCourseAllChangeModel) getTByJsonString(json,MyCourseAllChangeModel.class);
            if(allChangeModel.isMsg()){
                if(allChangeModel.getInfo().size() != 0){
                    // A non-empty response replaces the old contents completely, and the courses
                    // are then recounted and rebound.
                    setViewShow(courseLv,noInternetAndInfoView);
                    classList.clear();
                    classList.addAll(allChangeModel.getInfo());
                    updateClassCourseList();

                }else{
                    // No classes: the placeholder shows in mode 3, with a button that opens the
                    // course selection dialog.
                    setNoWay(3);
                    noInternetAndInfoView.setButtonText("进入选课");
                    setViewShow(noInternetAndInfoView, courseLv);
                    noInternetAndInfoView.setbuttonClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           showDialog();
                        }
                    });

                }

            }



        }
    }



    /**
     * For each course, counts the files in the download folder whose name, up to the first '|',
     * equals userId + "$" + courseId. For example, user 7 and course 42 match "7$42|a" but not
     * "7$420|a". The count is stored through setHasDownWareNum. The folder is listed again for
     * every course, so the work grows with courses times files.
     */
    private void updateClassCourseList() {
        File file = new File("/sdcard/kuaikaoba/");

        for(int i=0; i<classList.size();i++){
            for(int y=0;y<classList.get(i).getCourseList().size();y++){

                int count = 0;
                // A missing folder or a null listing leaves the count at 0, and names without '|'
                // are only logged.
                if(file.exists()){
                    File flist[] = file.listFiles();
                    if(flist!=null){
                        for(int c=0; c<flist.length;c++){
                            String nameString = flist[c].getName();

                            if(nameString.contains("|")){
                                String contrastStr = nameString.substring(0, nameString.indexOf("|"));

                                if(contrastStr.equals(sharedPreferencesUtil.getData("userId", 0) + "$" + classList.get(i).getCourseList().get(y).getCourseId())){
                                    count++;
                                }
                            }else{
                                Log.i("tag", nameString);
                            }

                        }
                    }else{
                        Log.i("tag","没有文件");
                    }

                }else{
                    Log.i("tag","文件夹未创建");
                }
                classList.get(i).getCourseList().get(y).setHasDownWareNum(count);
            }
        }

        // A new adapter is set and group 0 is expanded; this runs only after classList was filled
        // from a non-empty response, so group 0 exists.
        adapter = new MyFragmentCourseAdapter(getActivity(),classList);
        courseLv.setAdapter(adapter);
        courseLv.expandGroup(0);
    }

}
