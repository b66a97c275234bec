/*
 * Shows the outcome of a finished practice or exam. It reads an ExamQuestionListModel, serialized
 * as JSON, from the launching Intent, updates each question's counters, and splits the questions
 * into a mistake list and per-type groups. It then renders a score header and a grid of question
 * numbers. initData runs initList and then initIntent, which calls setList; setList fills the
 * lists and then updates the views, so views must already be bound by setRootView. Entries of
 * question type 0 are not scored: they are kept in the mistake list only when a wrong question
 * follows them, and two counters track how many such entries each list holds. The buttons and grid
 * cells reopen QuestionActivity in analysis mode with a chosen list re-serialized into the shared
 * model.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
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
import com.velmemex.educationapp.mInterface.ScrollViewListener;
import com.velmemex.educationapp.response.ExamQuestionListModel;
import com.velmemex.educationapp.share.ShareActivity;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.KJActivityStack;

/**
 * 功能：答题结果
 */
public class QuestionResultActivity extends BaseYActivity implements ScrollViewListener {
    /**
     * Page name given to StatService; trackBeginPage in onResume and trackEndPage in onPause
     * bracket each visible period.
     */
    private static final String MTA_NAME = "QuestionResultActivity";
    @BindView(R.id.question_result_scrollview)
    MainObservableScrollView scrollView;
    @BindView(R.id.question_result_titleview)
    TitleView titleView;
    @BindView(R.id.question_result_img)
    ImageView resultImg;
    @BindView(R.id.question_result_true_count_tv)
    TextView rightCountTv;
    @BindView(R.id.question_result_result_tv)
    TextView resultTv;
    @BindView(R.id.question_result_all_btn)
    Button allBtn;
    @BindView(R.id.question_result_mistake_btn)
    Button mistakeBtn;
    @BindView(R.id.question_result_mrlv)
    MeasureRecyclerView measureRecyclerView;
    /**
     * Scroll distance in pixels over which the title bar fades from transparent to opaque; loaded
     * in initData.
     */
    private int headHeight;
    @BindView(R.id.question_result_all_count_tv)
    TextView allCountTv;
    @BindView(R.id.question_result_title_tv)
    TextView scoreTitleTv;

    private List<MyQuestionListEntity> myQuestionListEntityList;
    private List<QuestionInfoModel> questionInfoModelList;
    private List<QuestionInfoModel> mistakeQuestionList;
    private ExamQuestionListModel examModel;
    /**
     * Read from the "QuestionActivityType" extra. Values 1 and 2 select scored mode
     * (isMockOrReal), 4 affects the back action, and the value is forwarded unchanged to
     * QuestionActivity.
     */
    private int titleType;
    /**
     * Filled from the "ResultH5" extra without a default, so it can become null; toShare checks
     * both null and empty.
     */
    private String h5Url = "";
    //为了查看错误列表时调整页码位置，传入练习中
    private int mistakeListExamDetailsAllCount = 0;
    /**
     * Number of type-0 entries in the full list as reported by the model; subtracted from the list
     * size wherever a question count is needed.
     */
    private int allQuestionListExamDetailsAllCount = 0;


    private List<QuestionInfoModel> radioQuestionList;
    private List<QuestionInfoModel> multipleQuestionList;
    private List<QuestionInfoModel> judgmentQuestionList;
    private List<QuestionInfoModel> shortAnswerQuestionList;
    private List<QuestionInfoModel> uncertaintyQuestionList;

    /**
     * Selects which type-0 count toQuestionActivity writes into the model before launching.
     */
    private static final int ALL_QUESTION_TYPE = 1;
    private static final int MISTAKE_QUESTION_TYPE = 2;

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

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.question_result);
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_HIDE);
    }

    @Override
    public void initData() {
        super.initData();
        headHeight = getResources().getDimensionPixelSize(R.dimen.px_to_dip_324);
        // The lists must exist before initIntent, because setList adds into them.
        initList();
        initIntent();

    }

    @Override
    public void initWidget() {
        super.initWidget();
        scrollView.setScrollViewListener(this);
        initTitle();
    }

    private void initTitle() {
        titleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toShare();
            }
        });
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBack();
            }
        });
    }

    private void setBack() {
        // For type 4, DailyPracticeActivity is started only if it is not already on the activity
        // stack, so finishing this screen still leaves the user there.
        if(titleType == 4){
            if(KJActivityStack.create().findActivity(DailyPracticeActivity.class) == null){
                startNextActivity(DailyPracticeActivity.class);
            }
        }
        finish();
    }


    @OnClick({R.id.question_result_all_btn, R.id.question_result_mistake_btn})
    public void btnClick(View v) {
        switch (v.getId()) {
            case R.id.question_result_all_btn:
                // Index 1 with offset 0 gives QuestionIndex 0, opening the full list at its first
                // entry.
                toQuestionActivity(questionInfoModelList, 1, 0, ALL_QUESTION_TYPE);
                break;
            case R.id.question_result_mistake_btn:
                // setViewShow already makes this button unclickable when there are no mistakes;
                // this check also stops an empty list from being launched.
                if (mistakeQuestionList.size() != 0) {
                    toQuestionActivity(mistakeQuestionList, 1, 0, MISTAKE_QUESTION_TYPE);
                }
                break;
        }
    }

    @Override
    public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx,
                                int oldy) {
        setTitleChange(y);
    }

    private void setTitleChange(int y) {
        // The ratio is computed in double and narrowed to float. With headHeight 300 and y 150 the
        // alpha is 0.5; anything past headHeight is fully opaque.
        if (y <= headHeight) {
            float scale = (float) (y * 1.0 / headHeight);
            setTitleAlpha(scale);

        } else {
            setTitleAlpha(1f);
        }
    }

    private void setTitleAlpha(float alpha) {
        titleView.setBackLlAlpha(alpha);
    }

    private void initList() {
        questionInfoModelList = new ArrayList();
        mistakeQuestionList = new ArrayList();
        radioQuestionList = new ArrayList();
        multipleQuestionList = new ArrayList();
        judgmentQuestionList = new ArrayList();
        shortAnswerQuestionList = new ArrayList();
        uncertaintyQuestionList = new ArrayList();
        myQuestionListEntityList = new ArrayList<>();
    }

    private void initIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            titleType = bundle.getInt("QuestionActivityType");
            String examModelStr = bundle.getString("QuestionList", "");
            if (examModelStr != null && !examModelStr.equals("")) {
                examModel = getTByJsonString(examModelStr, ExamQuestionListModel.class);
            }
            h5Url = bundle.getString("ResultH5");
            if (examModel != null) {
                allQuestionListExamDetailsAllCount = examModel.getExamDetailsAllCount();
                questionInfoModelList.addAll(examModel.getQuestionList());
                setList();
            }
        }
    }


    /**
     * Walks the full list once. Each real question gets its total and user-attempt counters
     * bumped, and either its error or its right counter, so these mutations are carried in the
     * JSON later sent to QuestionActivity. Wrong questions go to the mistake list with their
     * ExamDetailsCount reduced by the type-0 entries dropped so far. Trace for [A(type 0), Q1
     * right, B(type 0), Q2 wrong]: A is added; Q1 adds nothing; B finds A still last, so A is
     * removed (before=1) and B added; Q2 is added with its count lowered by 1. The result is [B,
     * Q2] with one type-0 entry counted.
     */
    private void setList() {
        int nowMistakeSizeToExamDetails = 0;
        int beforeQuestionExamDetailsCount = 0;
        for (QuestionInfoModel questionInfoModel : questionInfoModelList) {
            if (questionInfoModel.getQuestionType() == 0) {
                if (mistakeQuestionList.size() != 0) {
                    // The size still equals the size recorded right after the last type-0 entry,
                    // meaning no wrong question followed it, so that entry is replaced by the
                    // current one.
                    if (mistakeQuestionList.size() == nowMistakeSizeToExamDetails) {
                        //去除已经添加的掉的空白项
                        mistakeQuestionList.remove(mistakeQuestionList.size() - 1);
                        beforeQuestionExamDetailsCount++;
                        mistakeListExamDetailsAllCount--;
                    }
                }
                mistakeQuestionList.add(questionInfoModel);
                nowMistakeSizeToExamDetails = mistakeQuestionList.size();
                mistakeListExamDetailsAllCount++;
            } else {
                questionInfoModel.setAllCount(questionInfoModel.getAllCount() + 1);
                questionInfoModel.setUserAllCount(questionInfoModel.getUserAllCount() + 1);
                if (!questionInfoModel.isRight()) {
                    questionInfoModel.setUserErrorCount(questionInfoModel.getUserErrorCount() + 1);
                    // The wrong option's title is appended only when the statistics text is
                    // exactly the bare label, so a text that already has more is left unchanged.
                    if(questionInfoModel.getAllStatistics().equals(getString(R.string.easy_wrong_option))){
                        questionInfoModel.setAllStatistics(getString(R.string.easy_wrong_option) + getWrongAnswer(questionInfoModel.getQuestionOptionList()));
                    }
                    mistakeQuestionList.add(questionInfoModel);
                    // The element read back is the same object as questionInfoModel, so the
                    // adjusted count is also seen through questionInfoModelList.
                    int tempQuestionExamDetails = mistakeQuestionList.get(mistakeQuestionList.size() - 1).getExamDetailsCount() - beforeQuestionExamDetailsCount;
                    mistakeQuestionList.get(mistakeQuestionList.size() - 1).setExamDetailsCount(tempQuestionExamDetails);
                } else {
                    questionInfoModel.setRightCount(questionInfoModel.getRightCount() + 1);
                }
                setQuestionByType(questionInfoModel);
            }
        }
        // A trailing type-0 entry has no wrong question after it, so it is dropped and uncounted.
        if (mistakeQuestionList.size() != 0) {
            if (mistakeQuestionList.get(mistakeQuestionList.size() - 1).getQuestionType() == 0) {
                mistakeQuestionList.remove(mistakeQuestionList.size() - 1);
                mistakeListExamDetailsAllCount--;

            }
        }
        setAllListAdd();
        setRecycleView();
    }

    /**
     * Returns the title of the first option that is not a correct answer but was the user's last
     * choice, or "" if none matches.
     */
    private String getWrongAnswer(List<OptionInfoModel> questionOptionList) {
        for (OptionInfoModel optionInfoModel : questionOptionList) {
            if(!optionInfoModel.isHasAnswer() && optionInfoModel.isHasLastChoice()){
                return optionInfoModel.getTitle();
            }
        }
        return "";
    }

    /**
     * Types 1 to 5 map to the five groups. Any other non-zero type joins no group, so it gets no
     * grid cell but still counts in the totals.
     */
    private void setQuestionByType(QuestionInfoModel questionInfoModel) {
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
        }
    }

    /**
     * Sections are added in the order single choice, multiple, judgment, uncertainty, short
     * answer, and empty groups are skipped. Each section's heading is the type name of its first
     * question.
     */
    private void setAllListAdd() {
        if (getListSize(radioQuestionList)) {
            MyQuestionListEntity radioListEntity = new MyQuestionListEntity();
            radioListEntity.setList(radioQuestionList);
            radioListEntity.setType(radioQuestionList.get(0).getQuestionTypeName());
            myQuestionListEntityList.add(radioListEntity);
        }
        if (getListSize(multipleQuestionList)) {
            MyQuestionListEntity multipleListEntity = new MyQuestionListEntity();
            multipleListEntity.setList(multipleQuestionList);
            multipleListEntity.setType(multipleQuestionList.get(0).getQuestionTypeName());
            myQuestionListEntityList.add(multipleListEntity);
        }
        if (getListSize(judgmentQuestionList)) {
            MyQuestionListEntity judgmentListEntity = new MyQuestionListEntity();
            judgmentListEntity.setList(judgmentQuestionList);
            judgmentListEntity.setType(judgmentQuestionList.get(0).getQuestionTypeName());
            myQuestionListEntityList.add(judgmentListEntity);
        }
        if (getListSize(uncertaintyQuestionList)) {
            MyQuestionListEntity uncertaintyListEntity = new MyQuestionListEntity();
            uncertaintyListEntity.setList(uncertaintyQuestionList);
            uncertaintyListEntity.setType(uncertaintyQuestionList.get(0).getQuestionTypeName());
            myQuestionListEntityList.add(uncertaintyListEntity);
        }
        if (getListSize(shortAnswerQuestionList)) {
            MyQuestionListEntity shortAnswerListEntity = new MyQuestionListEntity();
            shortAnswerListEntity.setList(shortAnswerQuestionList);
            shortAnswerListEntity.setType(shortAnswerQuestionList.get(0).getQuestionTypeName());
            myQuestionListEntityList.add(shortAnswerListEntity);
        }
    }

    private void setRecycleView() {
        setViewShow();
        // The outer grid has 1 column, so each type section takes a full row; setAllHolder gives
        // each section's inner grid 6 columns.
        measureRecyclerView.setLayoutManager(myLayoutManager(1));
        measureRecyclerView.setAdapter(getAllAdapter());
    }

    /**
     * With no mistakes the button is greyed out and made unclickable.
     */
    private void setViewShow() {
        if (mistakeQuestionList.size() != 0) {
            mistakeBtn.setBackgroundResource(R.drawable.question_result_mistake_btn_back);
            mistakeBtn.setTextColor(ContextCompat.getColor(aty, R.color.title_bg_common));
            mistakeBtn.setClickable(true);
        } else {
            mistakeBtn.setBackgroundResource(R.drawable.question_result_mistake_btn_hui_back);
            mistakeBtn.setTextColor(ContextCompat.getColor(aty, R.color.main_text_color_light));
            mistakeBtn.setClickable(false);
        }
        setUserScore();
    }

    /**
     * getResult is a percentage: 90 or more shows the excellent image, below 60 the fail image,
     * anything else the pass image. The top and middle bands use the same result3 title and differ
     * only in image.
     */
    private void setUserScore() {

        int imageId;//图片
        String score;//显示分数
        String allScore;//总分/总题数
        String scoreTitle;//分数/对
        String showTitle;//答对多少题/你的分数
        String mockTitle;

        if (getResult() >= 90) {
            mockTitle = getString(R.string.result3);
            imageId = R.drawable.question_result_excellent_img;
        } else if (getResult() < 60) {
            mockTitle = getString(R.string.result1);
            imageId = R.drawable.question_result_no_pass_img;
        } else {
            mockTitle = getString(R.string.result3);
            imageId = R.drawable.question_result_pass_img;
        }
        // Scored modes show the model's user score over the paper score. Practice shows right
        // answers over real questions: 12 entries with 2 of type 0 and 7 right show "7" over "10",
        // which is 70 percent and the pass image.
        if (isMockOrReal()) {
            score = getShowResule(examModel.getUserScore());
            allScore = getShowResule(examModel.getPaperScore());
            showTitle = mockTitle + getString(R.string.user_score);
            scoreTitle = getString(R.string.score_title);
        } else {
            score = "" + getRightCount();
            allScore = "" + (questionInfoModelList.size() - examModel.getExamDetailsAllCount());
            showTitle = mockTitle + getString(R.string.answer_right);
            scoreTitle = getString(R.string.result2);
        }
        setIamgeAndTextShow(imageId, score, showTitle, scoreTitle, allScore);

    }

    /**
     * @category 显示结果  如果是1.0分就显示1分
     */
    private String getShowResule(float userScore) {

        // A whole-number score drops its decimal part: 85.0 shows as "85", while 85.5 stays
        // "85.5".
        return (userScore == (int) userScore ? String.valueOf((int) userScore) : String.valueOf(userScore));
    }

    private boolean isMockOrReal() {
        return titleType == 1 || titleType == 2;
    }


    private void setIamgeAndTextShow(int drawableId, String score, String showTitle, String scoreTitle, String allScore) {
        resultImg.setImageResource(drawableId);
        rightCountTv.setText(score);
        resultTv.setText(showTitle);
        scoreTitleTv.setText(scoreTitle);
        allCountTv.setText(getString(R.string.result4) + allScore + scoreTitle);
    }


    /**
     * The mistake list holds the wrong questions plus the type-0 entries kept there, so
     * subtracting its size removes both; the type-0 entries not kept are then subtracted
     * separately. Example: 12 entries, 2 of type 0, 3 wrong with 1 type-0 entry kept gives 12 - 4
     * - (2 - 1) = 7.
     */
    private int getRightCount() {
        return questionInfoModelList.size() - mistakeQuestionList.size() - (allQuestionListExamDetailsAllCount - mistakeListExamDetailsAllCount);
    }

    private int getResult() {
        // Both branches truncate through int arithmetic; scored mode yields 0 when the paper score
        // is 0. The practice branch divides by the real question count, which must be non-zero,
        // and reads the model's count, which toQuestionActivity later overwrites.
        return isMockOrReal() ? (examModel.getPaperScore() != 0 ? (int) (examModel.getUserScore() * 100 / examModel.getPaperScore()) : 0) : getRightCount() * 100 / (questionInfoModelList.size() - examModel.getExamDetailsAllCount());
    }

    private CommonAdapter getAllAdapter() {
        return new CommonAdapter<MyQuestionListEntity>(aty, R.layout.item_question_result, myQuestionListEntityList) {
            @Override
            public void convert(ViewHolder holder, MyQuestionListEntity myQuestionListEntity) {
                setAllHolder(holder, myQuestionListEntity);
            }
        };
    }

    private void setAllHolder(ViewHolder holder, MyQuestionListEntity myQuestionListEntity) {
        holder.setText(R.id.item_question_result_type_tv, myQuestionListEntity.getType());
        // Each section's cell hosts its own nested grid bound to that section's question list.
        MeasureRecyclerView recycleView = holder.getView(R.id.item_question_result_rlv);
        recycleView.setLayoutManager(myLayoutManager(6));
        recycleView.setAdapter(getAdapter(myQuestionListEntity.getList()));
    }

    private boolean getListSize(List<QuestionInfoModel> list) {
        return list.size() != 0;
    }

    private CommonAdapter getAdapter(final List<QuestionInfoModel> questionList) {
        CommonAdapter commonAdapter = new CommonAdapter<QuestionInfoModel>(aty, R.layout.item_statistics, questionList) {
            @Override
            public void convert(ViewHolder holder, QuestionInfoModel questionInfoModel) {
                setHolder(holder, questionInfoModel);
            }
        };
        return commonAdapter;
    }

    /**
     * Answered questions get white text on blue if right or red if wrong; unanswered ones get a
     * grey background with the theme color as text.
     */
    private void setHolder(ViewHolder holder, final QuestionInfoModel questionInfoModel) {
        holder.setText(R.id.item_statistics_num_tv, questionInfoModel.getIndex() + "");
        if (questionInfoModel.isHasDone()) {
            holder.setTextColor(R.id.item_statistics_num_tv, R.color.white);
            if (questionInfoModel.isRight()) {
                holder.setViewBackgroundForDrawableId(R.id.item_statistics_num_tv, R.drawable.item_question_blue_back);
            } else {
                holder.setViewBackgroundForDrawableId(R.id.item_statistics_num_tv, R.drawable.item_option_red_back);
            }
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
                // The offset is list position + 1 - index, so QuestionIndex = index - 1 + offset
                // equals the question's zero-based position in the full list. Example: index 5 at
                // position 6 gives offset 2 and QuestionIndex 6.
                toQuestionActivity(questionInfoModelList, questionInfoModel.getIndex(), questionInfoModelList.indexOf(questionInfoModel) + 1 - questionInfoModel.getIndex(), ALL_QUESTION_TYPE);
            }
        });
    }

    /**
     * Mutates the shared examModel, setting its type-0 count for the chosen list and replacing its
     * question list, before serializing it. A later launch overwrites both again, so each launch
     * sends only what it passes in.
     */
    private void toQuestionActivity(List<QuestionInfoModel> list, int index, int examDetailsCount, int type) {
        Bundle bundle = new Bundle();
        if (type == ALL_QUESTION_TYPE) {
            examModel.setExamDetailsAllCount(allQuestionListExamDetailsAllCount);
        } else {
            examModel.setExamDetailsAllCount(mistakeListExamDetailsAllCount);
        }
        examModel.setQuestionList(list);
        bundle.putString("QuestionList", getJsonStringByObject(examModel));
        bundle.putInt("QuestionActivityType", titleType);
        bundle.putBoolean("IsAnalysis", true);
        // Converts the 1-based index plus the type-0 offset into a 0-based position in the list
        // being sent.
        bundle.putInt("QuestionIndex", index - 1 + examDetailsCount);
        startNextActivity(bundle, QuestionActivity.class);
    }

    private void setListAdd(List<QuestionInfoModel> list, QuestionInfoModel questionInfoModel) {
        list.add(questionInfoModel);
    }


    private GridLayoutManager myLayoutManager(int size) {
        return new GridLayoutManager(aty, size);
    }

    private void toShare() {
        // Without a result page link nothing is shared and a short toast explains why.
        if (h5Url == null || h5Url.equals("")) {
            ToastorByShort(R.string.share_tips);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("ShareLink", h5Url);
            bundle.putString("ShareTitle", getString(R.string.app_name));
            if (isMockOrReal()) {
                // Scored mode shares the score text already shown in the header, so a whole-number
                // score appears without its decimal part.
                bundle.putString("ShareContent", getString(R.string.result_share_score1) + rightCountTv.getText().toString() + getString(R.string.result_share_score2));
            } else {
                bundle.putString("ShareContent", getString(R.string.result_share1) + getRightCount() + getString(R.string.result_share2));
            }

            startNextActivity(bundle, ShareActivity.class);
        }
    }
}
