/*
 * Shows a preview before an exam is handed in. The caller's questions are split by type into three
 * grids, and the submit button sends the exam for scoring once every question is answered.
 * initData reads examId and the question list from the intent, then builds the lists, the adapters
 * and the grid heights in that order. A successful submit opens ExamReportActivity. Result code
 * 10002, whether produced here or returned by the report, finishes this screen and hands a
 * questionId back to its caller.
 */
package com.velmemex.educationapp.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.TopTitleLy;
import com.velmemex.educationapp.activity.model.QuestionListModel;
import com.velmemex.educationapp.adapter.ExamPreviewAdapter;
import com.velmemex.educationapp.adapter.model.ExamQuestionModel;
import com.velmemex.educationapp.request.ExamPreviewRequest;
import com.velmemex.educationapp.response.ExamPreviewResponse;
import com.velmemex.educationapp.utils.DpToPx;

import java.util.ArrayList;
import java.util.List;

public class ExamPreviewActivity extends BaseTPActivity {
    @Bind(R.id.preview_top)
    TopTitleLy topTitleLy;

    @Bind(R.id.activity_exam_preview_danxuan_gv)
    GridView danxuanGv;
    @Bind(R.id.activity_exam_preview_duoxuan_gv)
    GridView duoxuanGv;
    @Bind(R.id.activity_exam_preview_puanduan_gv)
    GridView puanduanGv;
    @Bind(R.id.activity_exam_preview_submit_btn)
    Button submitBtn;

    private ExamPreviewAdapter danxuanAdapter;
    private ExamPreviewAdapter duoxuanAdapter;
    private ExamPreviewAdapter panduanAdapter;

    public List<ExamQuestionModel> danxuanList;
    public List<ExamQuestionModel> duoxuanList;
    public List<ExamQuestionModel> puanduanList;

    private int danxuanRows;//单选的行数
    private int duoxuanRows;
    private int panduanRows;
    private int danxuanRemainder;//单选最后一行的个数
    private int duoxuanRemainder;
    private int panduanRemainder;

    private int examId;

    /**
     * Static, so the score from a successful submit stays readable after this activity has
     * finished.
     */
    public static String score;

    private Context context;

    /**
     * initData overwrites this with the caller's question list, which is later passed on unchanged
     * to ExamReportActivity.
     */
    private QuestionListModel model =new QuestionListModel();

    public List<ExamQuestionModel> list;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_exam_preview);
        ButterKnife.bind(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        topTitleLy.setTitle("交卷预览");
        topTitleLy.bookImg.setVisibility(View.GONE);
        topTitleLy.bookTv.setVisibility(View.GONE);

        setNextBtnClick();
    }

    @Override
    public void initData() {
        super.initData();
        context=this;

        Intent intent=getIntent();
        // examId is 0 when the caller sent none, and that value is sent as is on submit.
        examId=intent.getIntExtra("examId",0);
        model= (QuestionListModel) intent.getSerializableExtra("questionList");

        getQuestionList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Copies the caller's questions into list and sorts them by getQuestionType: 1 goes to
     * danxuanList, 2 to duoxuanList and 3 to puanduanList. Any other type stays only in list, so
     * it shows in no grid but still counts in checkQuestion.
     */
    private void getQuestionList(){
        list=new ArrayList<>();
        list.clear();
        list.addAll(model.getList());

        danxuanList=new ArrayList<>();
        danxuanList.clear();
        duoxuanList=new ArrayList<>();
        duoxuanList.clear();
        puanduanList=new ArrayList<>();
        puanduanList.clear();
        for(int i=0;i<list.size();i++){
            if(list.get(i).getQuestionType()==1){
                danxuanList.add(list.get(i));
            }else if(list.get(i).getQuestionType()==2){
                duoxuanList.add(list.get(i));
            }else if(list.get(i).getQuestionType()==3){
                puanduanList.add(list.get(i));
            }
        }
        // The row count is the size divided by 5, rounded up. For example, 12 questions give 12/5
        // = 2 with remainder 2, so 3 rows. 10 questions give 2 rows with no extra row, and 0
        // questions give 0 rows.
        danxuanRows=(danxuanList.size())/5;
        duoxuanRows=(duoxuanList.size())/5;
        panduanRows=(puanduanList.size())/5;
        danxuanRemainder=danxuanList.size()%5;
        duoxuanRemainder=duoxuanList.size()%5;
        panduanRemainder=puanduanList.size()%5;
        if(danxuanRemainder!=0){
            danxuanRows=danxuanRows+1;

        }
        if(duoxuanRemainder!=0){
            duoxuanRows=duoxuanRows+1;
        }
        if(panduanRemainder!=0){
            panduanRows=panduanRows+1;
        }
        setGvAdapter();
    }

    private void setGvAdapter(){
        danxuanAdapter=new ExamPreviewAdapter(context,danxuanList,ExamPreviewActivity.this);
        danxuanGv.setAdapter(danxuanAdapter);
        duoxuanAdapter=new ExamPreviewAdapter(context,duoxuanList,ExamPreviewActivity.this);
        duoxuanGv.setAdapter(duoxuanAdapter);
        panduanAdapter=new ExamPreviewAdapter(context,puanduanList,ExamPreviewActivity.this);
        puanduanGv.setAdapter(panduanAdapter);
        setGvhight();
    }

    /**
     * Gives each grid a fixed height of 50 dp per row, converted to pixels. So 3 rows take 150 dp,
     * and a type with no questions gets height 0.
     */
    private void setGvhight(){
        ViewGroup.LayoutParams params1=danxuanGv.getLayoutParams();
        params1.height= DpToPx.Dp2Px(context,50)*danxuanRows;
        danxuanGv.setLayoutParams(params1);

        ViewGroup.LayoutParams params2=duoxuanGv.getLayoutParams();
        params2.height= DpToPx.Dp2Px(context,50)*duoxuanRows;
        duoxuanGv.setLayoutParams(params2);

        ViewGroup.LayoutParams params3=puanduanGv.getLayoutParams();
        params3.height= DpToPx.Dp2Px(context,50)*panduanRows;
        puanduanGv.setLayoutParams(params3);
    }

    private void setNextBtnClick(){
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends only when checkQuestion passes. The JSON body carries examId and the
                // userId stored in preferences. The reply arrives in requestJsonOnSucceed with
                // flag 1.
                if(checkQuestion()){
                    ExamPreviewRequest request=new ExamPreviewRequest();
                    request.setExamId(examId);
                    request.setUserId((int)sharedPreferencesUtil.getData("userId",0));
                    httpParams.putJsonParams(getJsonStringByObject(request));
                    webHttpconnection.jsonPostValueRemoveCache("http://api.tutor-service.example/api/testPaper/SubmitTesPapertForApp",httpParams,1);
                }

            }
        });
    }

    /**
     * Stops at the first question whose isDo is false, shows a toast and returns false, so one
     * unanswered question blocks the submit. An empty list passes.
     */
    private boolean checkQuestion(){
        for(int i=0;i<list.size();i++){
            if(!list.get(i).isDo()){
                ToastorByShort("您还有题目没做完，请全部完成再交卷");
                return false;
            }
        }
        return true;
    }

    @Override
    public void requestJsonOnSucceed(String obj, int flag) {
        super.requestJsonOnSucceed(obj, flag);
        switch (flag){
            case 1:
                ExamPreviewResponse baseModel= (ExamPreviewResponse) getTByJsonString(obj,ExamPreviewResponse.class);
                // On success it stores the score, sets MockExamActivity.isFinish and opens the
                // report with the same question list and whereFrom 1. A failed reply shows nothing
                // here.
                if(baseModel.isMsg()){
                    score=baseModel.getInfo();
                    MockExamActivity.isFinish=true;
                    Intent intent=new Intent(context,ExamReportActivity.class);
                    intent.putExtra("questionList",model);
                    intent.putExtra("whereFrom",1);
                    startActivityForResult(intent, 10001);
                }
                break;
        }
    }

    /**
     * Returns result code 10002 with the chosen question's id and closes this screen, so the
     * activity that started this one for a result receives that id.
     */
    public void toThisQuestion(ExamQuestionModel model){
        Intent intent=new Intent(mContext,MockExamActivity.class);
        intent.putExtra("questionId",model.getQuestionId());
        setResult(10002, intent);
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode, so any child that returns 10002 with a
        // "question" extra is forwarded through toThisQuestion to this screen's caller. The local
        // model shadows the field, so the question list stays as it was.
        switch (resultCode){
            case 10002:
                Log.i("tag","<<<<<<here2>>>>>>");
                ExamQuestionModel model= (ExamQuestionModel) data.getSerializableExtra("question");
                toThisQuestion(model);
                break;
        }
    }
}
