/*
 * Shows an answer sheet for an exam: the questions passed in as JSON are scored, sorted into
 * sections by question type and drawn as a grid of numbered cells, one cell per question. Each
 * cell is highlighted when the question was answered, and tapping a cell returns the question's
 * position to the calling screen. initData fills the lists and binds the adapters, then initWidget
 * sets the title and the submit button from the fields that initIntent read. Submitting posts the
 * paper and, on success, closes the question screen and this one and opens the result screen.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.MyQuestionListEntity;
import com.velmemex.educationapp.entity.OptionInfoModel;
import com.velmemex.educationapp.entity.QuestionInfoModel;
import com.velmemex.educationapp.entity.SubmitPagerEntity;
import com.velmemex.educationapp.response.ExamQuestionListModel;
import com.velmemex.educationapp.response.SubmitPagerResponse;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.KJActivityStack;

/**
 * Reads every setting from the launching intent's extras. The whole sheet is built once, so the
 * question lists and the score are never rebuilt after startup.
 */
public class StatisticsActivity extends BaseYActivity {

    @BindView(R.id.activity_answer_sheet_submit_btn)
    Button submitBtn;

    @BindView(R.id.activity_answer_sheet_textname_tv)
    TextView nameTv;

    @BindView(R.id.activity_answer_sheet_srl)
    MySwipeRefreshLayout mySwipeRefreshLayout;

    private static final String TAG = "StatisticsActivity";

    private static final String MTA_NAME = "StatisticsActivity";

    /**
     * Holds all received questions in their original order. It is written back into examModel both
     * for the submitted paper and for the result screen.
     */
    private List<QuestionInfoModel> questionInfoModelList;

    /**
     * Per-type buckets filled only through setListAdd. Question type codes map as follows: 1
     * radio, 2 multiple, 3 judgment, 4 uncertainty and 5 short answer.
     */
    private List<QuestionInfoModel> radioQuestionList, multipleQuestionList, judgmentQuestionList, shortAnswerQuestionList
            , uncertaintyQuestionList;

    /**
     * Parsed from the "QuestionList" extra. It stays null when that extra is missing or empty.
     */
    private ExamQuestionListModel examModel;

    private boolean isAnalysis;

    /**
     * Comes from the "QuestionActivityType" extra. It picks the title, hides the submit button for
     * 5 and 6, and is sent as the submitted paper's type.
     */
    private int titleType;

    /**
     * Sum of the scores of the questions that getRight counts as right. Each call adds to it, so
     * it is only correct if every question is scored exactly once.
     */
    private float userScore;

    /**
     * Address of the result page. It stays empty until a submit succeeds.
     */
    private String h5Url;

    /**
     * Comes from "QuestionRequestType" with a default of 0. Values 1 and 2 force the exam name as
     * the title, and only 0 allows the submit button.
     */
    private int requestType;

    private int keyId;

    /**
     * One section per non-empty type bucket, always in the order radio, multiple, judgment,
     * uncertainty, short answer. It backs the outer adapter.
     */
    private List<MyQuestionListEntity> myQuestionListEntityList;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_answer_sheet);
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_HIDE);
    }

    /**
     * Only the defaults for the result address and the score are set here. The lists are created
     * in initList.
     */
    public StatisticsActivity() {
        h5Url = "";
        userScore = 0;
    }

    @Override
    public void initData() {
        super.initData();
        // initList must run first because initIntent adds the received questions into those lists.
        initList();
        initIntent();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Both calls read titleType, requestType and isAnalysis, so they depend on initIntent
        // having already run during initData.
        initView();
        initTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts page tracking, which onPause ends under the same page name.
        StatService.trackBeginPage(this, MTA_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    /**
     * Uses the exam name when requestType is 1 or 2, or when titleType is 1 or 2. Otherwise it
     * maps titleType, for example 4 to the daily practice title and 5 or 6 to the search title.
     * Other codes leave the layout's text unchanged.
     */
    private void initTitle() {

        if (noCollectionOrMistake() && titleType != 1 && titleType != 2) {
            switch (titleType) {
                case 3:
                    setTitleTv(getString(R.string.ware_title));
                    break;
                case 4:
                    setTitleTv(getString(R.string.daily_practice));
                    break;
                case 5:
                case 6:
                    setTitleTv(getString(R.string.search_question_title));
                    break;
                default:
                    break;
            }
        } else {
            setTitleTv(examModel.getName());
        }
    }

    private void setTitleTv(String title) {
        nameTv.setText(title);
    }

    private boolean noCollectionOrMistake() {
        return requestType != 1 && requestType != 2;
    }

    private boolean getListSize(List<QuestionInfoModel> list) {
        return list.size() != 0;
    }

    private void initView() {
        if (!checkShow()) {
            submitBtn.setVisibility(View.GONE);
        } else {
            submitBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For example, titleType 3 with isAnalysis false and requestType 0 shows the button, while
     * titleType 5 or any analysis view hides it.
     */
    private boolean checkShow() {
        return titleType != 5
                && titleType != 6
                && !isAnalysis && requestType == 0;
    }

    @OnClick(R.id.activity_answer_sheet_submit_btn)
    public void btnClick(View v) {
        // Only the submit button is bound to this handler, so the switch has a single real case.
        switch (v.getId()) {
            case R.id.activity_answer_sheet_submit_btn:
                submitResult();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request from the stored course id, token and institution id, plus keyId and
     * titleType. The paper JSON is made by examModel.getPager from the question list and the score
     * that setList stored. Flag 1 routes the reply to setSubmitPagerJson.
     */
    private void submitResult() {
        showProDialog(getString(R.string.submit_pager1));
        SubmitPagerEntity submitPagerEntity = new SubmitPagerEntity();
        submitPagerEntity.setCourseId(ShareInfoUtils.getCourseId(shareUtil));
        submitPagerEntity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        submitPagerEntity.setKeyId(keyId);
        submitPagerEntity.setType(titleType);
        submitPagerEntity.setInstitutionId(ShareInfoUtils.getUserInstitutionId(shareUtil));
        submitPagerEntity.setPaperJson(getJsonStringByObject(examModel.getPager(questionInfoModelList, true, examModel.getUserScore())));
        setHttpParams(submitPagerEntity);
        setHttpParamsHead("https://api.learnhub.example/api/TestPaper/SubmitPaper");
        webHttpconnection.jsonPostValueRemoveCache("https://api.learnhub.example/api/TestPaper/SubmitPaper", httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String str, int flag) {
        super.requestJsonOnSucceed(str, flag);
        switch (flag) {
            case 1:
                setSubmitPagerJson(str);
                break;
            default:
                break;
        }
    }

    /**
     * Moves on only when the result code passes checkCode and isMsg is true. Otherwise this method
     * does nothing further.
     */
    private void setSubmitPagerJson(String str) {
        SubmitPagerResponse submitPagerResponse = (SubmitPagerResponse) getTByJsonString(str, SubmitPagerResponse.class);
        if (ResultCode.checkCode(submitPagerResponse.getResultCode(), aty)) {
            if (submitPagerResponse.isMsg()) {
                // The course id is appended to the returned info. For course 7 the address becomes
                // info plus "&CourseId=7".
                h5Url = submitPagerResponse.getInfo() + "&CourseId=" + ShareInfoUtils.getCourseId(shareUtil);
                toQuestionResult();
            }
        }
    }

    private void toQuestionResult() {
        // Writes the list back first so the serialized model carries the right and done flags that
        // setList set on each question.
        examModel.setQuestionList(questionInfoModelList);
        Bundle bundle = new Bundle();
        bundle.putString("QuestionList", getJsonStringByObject(examModel));
        bundle.putInt("QuestionActivityType", titleType);
        bundle.putString("ResultH5", h5Url);
        // The question screen is found on the activity stack and closed before the result screen
        // opens. This screen then finishes too, so neither stays behind the result screen.
        KJActivityStack.create().findActivity(QuestionActivity.class).finish();
        startNextActivity(bundle, QuestionResultActivity.class);
        finish();
    }

    /**
     * With no extras, every field keeps its default and examModel stays null, so no questions are
     * listed.
     */
    private void initIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            titleType = bundle.getInt("QuestionActivityType");
            isAnalysis = bundle.getBoolean("IsAnalysis", false);
            requestType = bundle.getInt("QuestionRequestType", 0);
            keyId = bundle.getInt("QuestionRequestId", 0);
            String examList = bundle.getString("QuestionList", "");
            if (examList != null && !examList.equals("")) {
                examModel = (ExamQuestionListModel) getTByJsonString(examList, ExamQuestionListModel.class);
            }
            if (examModel != null) {
                questionInfoModelList.addAll(examModel.getQuestionList());
                // An empty question list skips scoring and the adapter setup entirely.
                if (questionInfoModelList.size() != 0) {
                    setList();
                }
            }
        }
    }

    private void setList() {
        // Each question is scored, then placed by type. A type code outside 1 to 5 is still
        // scored, but it is not shown in any section.
        for (QuestionInfoModel questionInfoModel : questionInfoModelList) {
            questionInfoModel.setRight(getRight(questionInfoModel));
            switch (questionInfoModel.getQuestionType()) {
                case 1:
                    setListAdd(radioQuestionList, questionInfoModel);
                    break;
                case 2:
                    setListAdd(multipleQuestionList, questionInfoModel);
                    break;
                case 3:
                    setListAdd(judgmentQuestionList, questionInfoModel);
                    break;
                case 4:
                    setListAdd(uncertaintyQuestionList, questionInfoModel);
                    break;
                case 5:
                    setListAdd(shortAnswerQuestionList, questionInfoModel);
                    break;
                default:
                    break;
            }
        }
        // Stored only after the loop, so the model receives the full total.
        examModel.setUserScore(userScore);
        setAllListAdd();

        setRecycleView();
    }

    /**
     * Each section's heading is the type name of its first question, so a section is added only
     * when its bucket is non-empty.
     */
    private void setAllListAdd() {
        if (getListSize(radioQuestionList)) {
            MyQuestionListEntity myQuestionListEntity = new MyQuestionListEntity();
            myQuestionListEntity.setList(radioQuestionList);
            myQuestionListEntity.setType(radioQuestionList.get(0).getQuestionTypeName());
            myQuestionListEntityList.add(myQuestionListEntity);
        }

        if (getListSize(multipleQuestionList)) {
            MyQuestionListEntity myQuestionListEntity = new MyQuestionListEntity();
            myQuestionListEntity.setList(multipleQuestionList);
            myQuestionListEntity.setType(multipleQuestionList.get(0).getQuestionTypeName());
            myQuestionListEntityList.add(myQuestionListEntity);
        }

        if (getListSize(judgmentQuestionList)) {
            MyQuestionListEntity myQuestionListEntity = new MyQuestionListEntity();
            myQuestionListEntity.setList(judgmentQuestionList);
            myQuestionListEntity.setType(judgmentQuestionList.get(0).getQuestionTypeName());
            myQuestionListEntityList.add(myQuestionListEntity);
        }

        if (getListSize(uncertaintyQuestionList)) {
            MyQuestionListEntity myQuestionListEntity = new MyQuestionListEntity();
            myQuestionListEntity.setList(uncertaintyQuestionList);
            myQuestionListEntity.setType(uncertaintyQuestionList.get(0).getQuestionTypeName());
            myQuestionListEntityList.add(myQuestionListEntity);
        }

        if (getListSize(shortAnswerQuestionList)) {
            MyQuestionListEntity myQuestionListEntity = new MyQuestionListEntity();
            myQuestionListEntity.setList(shortAnswerQuestionList);
            myQuestionListEntity.setType(shortAnswerQuestionList.get(0).getQuestionTypeName());
            myQuestionListEntityList.add(myQuestionListEntity);
        }

    }

    // A question is right when every option's last choice matches its answer; short answers always count.
    private boolean getRight(QuestionInfoModel questionInfoModel) {
        // A mismatch is an option that is an answer but was not chosen, or one that was chosen but
        // is not an answer. For example, A is an answer and chosen, and B is not an answer but
        // chosen: B mismatches, so the result is false and no score is added. A non-short question
        // with no options counts as right.
        if (questionInfoModel.getQuestionType() != 5) {
            for (OptionInfoModel optionInfoModel : questionInfoModel.getQuestionOptionList()) {
                if ((optionInfoModel.isHasAnswer() && !optionInfoModel.isHasLastChoice()) || (!optionInfoModel.isHasAnswer() && optionInfoModel.isHasLastChoice())) {
                    return false;
                }
            }
            userScore += questionInfoModel.getQuestionScore();
            return true;
        } else {
            userScore += questionInfoModel.getQuestionScore();
            return true;
        }

    }

    private void setRecycleView() {
        // Pull-to-refresh is turned off because this sheet has nothing to reload.
        mySwipeRefreshLayout.setRefreshEnabled(false);
        mySwipeRefreshLayout.setAdapter(getAllAdapter());
    }

    private CommonAdapter getAllAdapter() {
        CommonAdapter<MyQuestionListEntity> commonAdapter = new CommonAdapter<MyQuestionListEntity>(aty, R.layout.item_question_answer, myQuestionListEntityList) {
            @Override
            public void convert(ViewHolder holder, MyQuestionListEntity myQuestionListEntity) {
                setAllHolder(holder, myQuestionListEntity);
            }
        };
        return commonAdapter;
    }

    /**
     * Each section holds its own grid of six columns. The grid is made non-focusable, and its
     * inner adapter draws the cells of that section's questions.
     */
    private void setAllHolder(ViewHolder holder, MyQuestionListEntity myQuestionListEntity) {
        holder.setText(R.id.item_question_answer_type_tv, myQuestionListEntity.getType());
        MeasureRecyclerView recycleView = (MeasureRecyclerView) holder.getView(R.id.item_question_answer_rlv);
        recycleView.setLayoutManager(getLayoutManager(6));
        recycleView.setFocusable(false);
        recycleView.setAdapter(getAdapter(myQuestionListEntity.getList()));
    }

    private GridLayoutManager getLayoutManager(int size) {
        return new GridLayoutManager(aty, size);
    }

    /**
     * A question counts as done when any option was last chosen. Short answers (type 5) always
     * count as done, whatever their options are.
     */
    private void setListAdd(List<QuestionInfoModel> list, QuestionInfoModel questionInfoModel) {
        if (hasDone(questionInfoModel) || questionInfoModel.getQuestionType() == 5) {
            questionInfoModel.setHasDone(true);
        } else {
            questionInfoModel.setHasDone(false);
        }

        list.add(questionInfoModel);
    }

    private boolean hasDone(QuestionInfoModel questionInfoModel) {
        // Stops at the first option marked as the last choice. An empty option list gives false.
        boolean isOk = false;
        List<OptionInfoModel> optionInfoList = questionInfoModel.getQuestionOptionList();
        for (OptionInfoModel optionInfoModel : optionInfoList) {
            if (optionInfoModel.isHasLastChoice()) {
                isOk = true;
                break;
            }
        }
        return isOk;
    }

    private void initList() {
        questionInfoModelList = new ArrayList<>();
        radioQuestionList = new ArrayList<>();
        multipleQuestionList = new ArrayList<>();
        judgmentQuestionList = new ArrayList<>();
        shortAnswerQuestionList = new ArrayList<>();
        uncertaintyQuestionList = new ArrayList<>();
        myQuestionListEntityList = new ArrayList<>();
    }

    private CommonAdapter getAdapter(List<QuestionInfoModel> list) {
        CommonAdapter<QuestionInfoModel> commonAdapter = new CommonAdapter<QuestionInfoModel>(aty, R.layout.item_statistics, list) {
            @Override
            public void convert(ViewHolder holder, QuestionInfoModel questionInfoModel) {
                setHolder(holder, questionInfoModel);
            }
        };
        return commonAdapter;
    }

    /**
     * Shows the question's own index. Done questions get white text on the blue background, and
     * the others get grey with the title colour.
     */
    private void setHolder(ViewHolder holder, QuestionInfoModel questionInfoModel) {
        holder.setText(R.id.item_statistics_num_tv, "" + questionInfoModel.getIndex());
        if (questionInfoModel.isHasDone()) {
            holder.setTextColor(R.id.item_statistics_num_tv, R.color.white);
            holder.setViewBackgroundForDrawableId(R.id.item_statistics_num_tv, R.drawable.item_question_blue_back);
        } else {
            holder.setViewBackgroundForDrawableId(R.id.item_statistics_num_tv, R.drawable.item_option_hui_back);
            holder.setTextColor(R.id.item_statistics_num_tv, R.color.title_bg_common);
        }
        setItemClick(holder, questionInfoModel);
    }

    private void setItemClick(ViewHolder holder, final QuestionInfoModel questionInfoModel) {
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(questionInfoModel);
            }
        });
    }

    /**
     * The position sent back is index - 1 + examDetailsCount. For example, index 3 with a count of
     * 10 gives 12.
     */
    private void setResult(QuestionInfoModel questionInfoModel) {
        Bundle bundle = new Bundle();
        bundle.putInt("QuestionIndex", questionInfoModel.getIndex() - 1 + questionInfoModel.getExamDetailsCount());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // RESPONSE_CODE tells the caller to jump to QuestionIndex.
        setResult(QuestionActivity.RESPONSE_CODE, intent);
        finish();
    }
}
