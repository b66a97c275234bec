/*
 * Loads the user's mock exam papers into a list and falls back to the last saved reply when the
 * request fails. onCreate reads the category and institution ids from per-user preference keys.
 * onCreateView binds the views and fires the tag-1 request, and onActivityCreated creates the list
 * and adapter that setSubjectList fills. Every successful reply is stored under MockExamList
 * before parsing, and that stored text feeds the error path. When nothing can be shown, the list
 * is hidden and the included empty layout appears instead.
 */
package com.velmemex.educationapp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.ZhentiExercseAdapter;
import com.velmemex.educationapp.adapter.model.ZhenTiExamInfoModel;
import com.velmemex.educationapp.request.CategpryModel;
import com.velmemex.educationapp.response.ZhenTiInfoModel;
import zrc.widget.ZrcListView;

import java.util.ArrayList;
import java.util.List;

import org.selreza.com.cn.BaseFragment;

/**
 * 描述:真题模拟卷
 */

public class ZhentiExerciseFragment extends BaseFragment implements View
        .OnClickListener {

    private ZrcListView zhenti_listview;
    private ZhentiExercseAdapter adapter;
    private List<ZhenTiExamInfoModel> subjectList;
    private TextView deTv,showTv;
    private Button selectBtn;
    private int categoryId;
    private int trainingInstitutionId;
    private LinearLayout examLl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys are prefixed with the user id; the category value is parsed from its string form
        // with default 1, so a stored non-numeric value throws NumberFormatException here.
        categoryId = Integer.parseInt(sharedPreferencesUtil.getData
                (sharedPreferencesUtil.getData("userId", 0) +
                        "IndustryId", 1).toString());
        // The cast requires the stored institution id to be an Integer; its default is 0.
        trainingInstitutionId = (Integer) sharedPreferencesUtil.getData(sharedPreferencesUtil.getData("userId", 0) + "mechanime_id", 0);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_zhenti_exercise,
                container, false);
        zhenti_listview = (ZrcListView) view.findViewById(R.id
                .zhenti_listview);
        examLl = (LinearLayout) view.findViewById(R.id.exam_include);
        deTv = (TextView) view.findViewById(R.id.no_layout_tv1);
        selectBtn = (Button) view.findViewById(R.id.no_layout_select_btn);
        showTv = (TextView) view.findViewById(R.id.no_layout_tv);
        // The empty layout is reused with its text replaced and its button and second text hidden.
        deTv.setText("还没有模拟考试哦");
        selectBtn.setVisibility(View.GONE);
        showTv.setVisibility(View.GONE);
        sendHttp();
        return view;
    }

    @Override
    public void onClick(View v) {
    }

    private void sendHttp() {
        uihelp.buildProgressDialog
                ("加载中...");
        CategpryModel categpryModel = new CategpryModel();
        // userId is cast to Integer, so it must have been stored as an int.
        categpryModel.setUserId((Integer) sharedPreferencesUtil.getData("userId",
                0));
        categpryModel.setCategoryId(categoryId);
        categpryModel.setTrainingInstitutionId(trainingInstitutionId);
        setHttpParams(categpryModel);
        Log.i("zhenti", "listParams:" + httpParams.getJsonParams());
        webHttpconnection.jsonPostValueRemoveCache("http://api.course-platform.example/api/testPaper/getSimulationExamList"
                , httpParams, 1);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        subjectList = new ArrayList<ZhenTiExamInfoModel>();
        adapter = new ZhentiExercseAdapter(getActivity(), subjectList);
        zhenti_listview.setAdapter(adapter);
    }

    @Override
    public void requestJsonOnError(int msgFlag) {
        super.requestJsonOnError(msgFlag);
        switch (msgFlag) {
            case 1:
                // Fall back to the cached list from the last successful request
                try {
                    String json = sharedPreferencesUtil.getData("MockExamList","").toString();
                    // An empty cache shows the empty layout, and any exception while reading also
                    // ends there.
                    if(!TextUtils.isEmpty(json)){
                        setSubjectList(json);
                    }else{
                        setNoLlShow();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    setNoLlShow();
                }


                break;
        }
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        Log.i("zhenti", "json:" + json);
        switch (msgFlag) {
            case 1:
                // The raw text is saved before parsing, so the cache holds the latest reply even
                // if its msg flag is false.
                sharedPreferencesUtil.saveData("MockExamList",json.toString());
                setSubjectList(json);
                break;
        }
    }

    private void setSubjectList(String json) {
        ZhenTiInfoModel model = null;
        try {
            // Any parse failure or null model lands in the catch and is only logged, leaving the
            // list unchanged.
            model = (ZhenTiInfoModel) getTByJsonString(json, ZhenTiInfoModel.class);
            if (model.isMsg()) {
                if (model.getInfo().size() <= 0) {
                     setNoLlShow();
                } else {
                    // Appends to the existing list without clearing it, so each reply adds its
                    // papers after those already shown.
                    subjectList.addAll(model.getInfo());
                    adapter.notifyDataSetChanged();

                }
            } else {
                // A reply with msg false only shows its message as a toast; the list and the empty
                // layout stay as they were.
                ToastorByLong(model.getMessage());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setNoLlShow() {
        zhenti_listview.setVisibility(View.GONE);
        examLl.setVisibility(View.VISIBLE);
    }
}
