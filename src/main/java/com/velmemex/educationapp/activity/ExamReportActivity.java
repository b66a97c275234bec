/*
 * Shows the result of a finished exam: a percentage score with a matching remark, plus three grids
 * of the questions, grouped as single-choice, multiple-choice and true/false. initWidget fills the
 * header from the static score held by ExamPreviewActivity. initData reads the question list from
 * the launching intent, partitions it, attaches one ExamReportAdapter per grid and sizes each grid
 * to its row count. toThisQuestion takes a chosen question, returns result code 10002 and closes
 * the screen.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.TopTitleLy;
import com.velmemex.educationapp.activity.model.QuestionListModel;
import com.velmemex.educationapp.adapter.ExamReportAdapter;
import com.velmemex.educationapp.adapter.model.ExamQuestionModel;
import com.velmemex.educationapp.utils.DpToPx;

import java.util.ArrayList;
import java.util.List;

public class ExamReportActivity extends BaseTPActivity {


    @Bind(R.id.exam_report_activity_top)
    TopTitleLy topTitleLy;
    @Bind(R.id.activity_exam_report_rate_tv)
    TextView rateTv;
    @Bind(R.id.activity_exam_report_desc_tv)
    TextView descTv;

    @Bind(R.id.activity_exam_report_danxuan_gv)
    GridView radioGv;
    @Bind(R.id.activity_exam_report_duoxuan_gv)
    GridView multipleGv;
    @Bind(R.id.activity_exam_report_puanduan_gv)
    GridView decideGv;

    private ExamReportAdapter radioAdapter;
    private ExamReportAdapter multipleAdapter;
    private ExamReportAdapter decideAdapter;

    private QuestionListModel model = new QuestionListModel();

    public List<ExamQuestionModel> radioList;
    public List<ExamQuestionModel> multipleList;
    public List<ExamQuestionModel> decideList;

    private List<ExamQuestionModel> list;

    /**
     * Grid row counts, derived in getList as each group size divided by five and rounded up, and
     * read by setGvhight.
     */
    private int radioRowCount;
    private int multipleRowCount;
    private int decideRowCount;

    private int radioRemainder;
    private int multipleRemainder;
    private int decideRemainder;

    /**
     * Read from the intent's whereFrom extra, which defaults to 0; toThisQuestion only checks
     * whether it equals 1.
     */
    private int whereFrom = 0;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_exam_report);
        // Binding must come right after setContentView, because initWidget and setGvAdapter use
        // the bound fields.
        ButterKnife.bind(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        topTitleLy.setTitle("答题报告");
        topTitleLy.bookImg.setVisibility(View.GONE);
        // The static score string is shown unchanged with a percent sign appended.
        rateTv.setText(ExamPreviewActivity.score + "%");
        setDescTv();

    }

    @Override
    public void initData() {
        super.initData();
        getList();
    }


    /**
     * Parses the same score as an integer and picks one of three remarks: below 60, 60 to 79, and
     * 80 or above. For example, 75 falls in the middle band.
     */
    private void setDescTv() {
        String scoreStr = ExamPreviewActivity.score;
        int score = Integer.parseInt(scoreStr);
        if (score < 60) {
            descTv.setText("成绩不理想，还需继续努力！");
        } else if (score < 80) {
            descTv.setText("再接再厉，你就是大神！");
        } else {
            descTv.setText("你太厉害了，大神求抱大腿啊！");
        }
    }


    private void getList() {
        Intent intent = getIntent();

        // The caller must supply a QuestionListModel under the questionList key. Its list is
        // copied into a new ArrayList, so the partitioning below does not touch the model's own
        // list.
        model = (QuestionListModel) intent.getSerializableExtra("questionList");

        whereFrom = intent.getIntExtra("whereFrom", 0);

        list = new ArrayList<>();
        list.clear();
        list.addAll(model.getList());

        radioList = new ArrayList<>();
        radioList.clear();

        multipleList = new ArrayList<>();
        multipleList.clear();

        decideList = new ArrayList<>();
        decideList.clear();


        // Questions of type 1, 2 or 3 go to the radio, multiple and decide lists, keeping their
        // order; any other type appears in no grid.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getQuestionType() == 1) {
                radioList.add(list.get(i));
            } else if (list.get(i).getQuestionType() == 2) {
                multipleList.add(list.get(i));
            } else if (list.get(i).getQuestionType() == 3) {
                decideList.add(list.get(i));
            }
        }

        // five questions per grid row
        radioRowCount = radioList.size() / 5;
        multipleRowCount = multipleList.size() / 5;
        decideRowCount = decideList.size() / 5;

        radioRemainder = radioList.size() % 5;
        multipleRemainder = multipleList.size() % 5;
        decideRemainder = decideList.size() % 5;

        // A partial last row adds one, so each count is rounded up. For 12 questions, 12 / 5 = 2
        // with remainder 2, giving 3 rows; exactly 10 gives 2 rows, and 0 gives 0.
        if (radioRemainder != 0) {
            radioRowCount += 1;
        }
        if (multipleRemainder != 0) {
            multipleRowCount += 1;
        }
        if (decideRemainder != 0) {
            decideRowCount += 1;
        }

        setGvAdapter();

    }

    private void setGvAdapter() {
        // Each adapter gets its own group list and this activity instance; heights are set only
        // after all three adapters are attached.
        radioAdapter = new ExamReportAdapter(mContext, radioList, ExamReportActivity.this);
        radioGv.setAdapter(radioAdapter);

        multipleAdapter = new ExamReportAdapter(mContext, multipleList, ExamReportActivity.this);
        multipleGv.setAdapter(multipleAdapter);

        decideAdapter = new ExamReportAdapter(mContext, decideList, ExamReportActivity.this);
        decideGv.setAdapter(decideAdapter);

        setGvhight();
    }

    private void setGvhight() {
        ViewGroup.LayoutParams params = radioGv.getLayoutParams();
        // Each grid is fixed at 50dp per row, converted to pixels: 3 rows give 150dp, and an empty
        // group gets height 0.
        params.height = DpToPx.Dp2Px(mContext, 50) * radioRowCount;
        radioGv.setLayoutParams(params);

        ViewGroup.LayoutParams params1 = multipleGv.getLayoutParams();
        params1.height = DpToPx.Dp2Px(mContext, 50) * multipleRowCount;
        multipleGv.setLayoutParams(params1);

        ViewGroup.LayoutParams params2 = decideGv.getLayoutParams();
        params2.height = DpToPx.Dp2Px(mContext, 50) * decideRowCount;
        decideGv.setLayoutParams(params2);
    }

    /**
     * whereFrom 1 returns the whole question under question; any other value returns only its id
     * under questionId.
     */
    public void toThisQuestion(ExamQuestionModel model) {
        if (whereFrom == 1) {
            Log.i("tag", "<<<<<<here>>>>>>");
            Intent intent = new Intent();
            intent.putExtra("question", model);
            setResult(10002, intent);
            finish();
        } else {
            Log.i("tag", "<<<<<<here1>>>>>>");
            Intent intent = new Intent(mContext, MockExamActivity.class);
            intent.putExtra("questionId", model.getQuestionId());
            setResult(10002, intent);
            finish();
        }
    }
}
