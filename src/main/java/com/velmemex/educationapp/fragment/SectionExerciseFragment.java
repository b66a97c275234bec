/*
 * Loads the user's practice list into an expandable list every time the fragment resumes, and
 * shows an empty-state layout when there is nothing to list. A successful reply is cached in
 * shared preferences before it is parsed, and when the request fails the cached reply is parsed
 * instead, so a list loaded earlier can still appear. setSectionList is where a reply is parsed
 * and the list and empty layout are switched.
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
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.SectionAdapter;
import com.velmemex.educationapp.adapter.model.MyPracticeCourseModel;
import com.velmemex.educationapp.request.PracticeRequest;
import com.velmemex.educationapp.response.MyPracticeModel;

import java.util.ArrayList;
import java.util.List;

import org.selreza.com.cn.BaseFragment;

/**
 * 章节练习
 */
public class SectionExerciseFragment extends BaseFragment {

    private ExpandableListView section_listview;

    // 集合中存放的是父视图的列表项的数据
    private List<MyPracticeCourseModel> sectionList;
    private SectionAdapter sectionAdapter;

    private LinearLayout includeLl;
    private TextView deTv;
    private Button selectBtn;
    private TextView showTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.activity_section_exercise, container, false);
        section_listview = (ExpandableListView) layout.findViewById(R.id.section_listview);
        includeLl= (LinearLayout) layout.findViewById(R.id.practice_include);
        sectionList = new ArrayList<>();
        sectionAdapter = new SectionAdapter(getActivity(), sectionList);
        section_listview.setAdapter(sectionAdapter);
        // The empty-state layout shows only its first text; its button and second text are hidden
        // here once and are not shown again.
        deTv= (TextView) layout.findViewById(R.id.no_layout_tv1);
        selectBtn= (Button) layout.findViewById(R.id.no_layout_select_btn);
        showTv= (TextView) layout.findViewById(R.id.no_layout_tv);
        deTv.setText("还没有练习哦");
        selectBtn.setVisibility(View.GONE);
        showTv.setVisibility(View.GONE);
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running the request from onResume reloads the list each time the fragment comes back to
        // the foreground.
        getSectionList();
    }

    private void getSectionList() {
        uihelp.buildProgressDialog("加载中...");
        // The keys are the stored userId followed by a suffix. Both values are cast to int with a
        // default of 0, so they must have been saved as integers.
        int categoryId = (int) sharedPreferencesUtil.getData(sharedPreferencesUtil.getData("userId", 0)+"IndustryId", 0);
        int trainingInstitutionId=(int) sharedPreferencesUtil.getData(sharedPreferencesUtil.getData("userId", 0)+"mechanime_id", 0);
        PracticeRequest practiceRequest = new PracticeRequest();
        practiceRequest.setUserId((int)sharedPreferencesUtil.getData("userId", 0));
        practiceRequest.setCategory(categoryId);
        practiceRequest.setTrainingInstitutionId(trainingInstitutionId);
        setHttpParams(practiceRequest);
        Log.i("practice", "params:" + httpParams.getJsonParams());
        webHttpconnection.jsonPostValueRemoveCache("http://api.example/api/PracticePaper/getPracticeList", httpParams, 1);

    }

    @Override
    public void requestJsonOnError(int msgFlag) {
        super.requestJsonOnError(msgFlag);

        switch (msgFlag) {
            case 1:
                try {
                    // The fallback uses the last reply saved by requestJsonOnSucceed. Without one,
                    // or if reading it throws, the list is hidden and the empty layout is shown.
                    String practiceListJsonStr = sharedPreferencesUtil.getData("PracticeList", "").toString();
                    if (!TextUtils.isEmpty(practiceListJsonStr)) {
                        setSectionList(practiceListJsonStr);
                    }else {
                        section_listview.setVisibility(View.GONE);
                        includeLl.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    section_listview.setVisibility(View.GONE);
                    includeLl.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        Log.i("practice", "json:" + json);
        switch (msgFlag) {
            case 1:
                // The raw reply is saved before parsing, whatever its msg value, so the fallback
                // can later replay a reply that carried msg false.
                sharedPreferencesUtil.saveData("PracticeList", json);
                setSectionList(json);
                break;
        }
    }

    private void setSectionList(String json) {
        try{
            MyPracticeModel practiceModel = (MyPracticeModel) getTByJsonString(json.toString(), MyPracticeModel.class);
            // When msg is false only the server message is toasted and the current visibility is
            // left as it was. Parse failures are caught and only printed, leaving the screen
            // unchanged.
            if (practiceModel.isMsg()) {
                if(practiceModel.getInfo().size()<=0){
                    section_listview.setVisibility(View.GONE);
                    includeLl.setVisibility(View.VISIBLE);
                }else {
                    // 有数据时恢复列表显示
                    section_listview.setVisibility(View.VISIBLE);
                    includeLl.setVisibility(View.GONE);
                    // Replacing the contents instead of appending keeps repeated loads on each
                    // resume from duplicating entries.
                    sectionList.clear();
                    sectionList.addAll(practiceModel.getInfo());
                    sectionAdapter.notifyDataSetChanged();
                }
            } else {
                ToastorByShort(practiceModel.getMessage());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
