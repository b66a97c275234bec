/*
 * Runs a mock exam screen. It posts the user and paper ids, parses the returned question list, and
 * builds one ViewPager page per question. The static page index is synced from the pager by
 * getPage, and setView then points the widget fields at that page and fills in the question, the
 * analysis and the options: a radio group for types 1 and 3, a list for type 2. While the exam is
 * unfinished, each answer is posted as soon as it is made, and leaving by the back key or the
 * title's back area first submits the paper. The hand-in button opens a preview or report screen,
 * and a RESPONSE_CODE result brings the user back to a chosen question; message flags 1, 2, 3 and
 * 5 tell the network calls apart.
 */
package com.velmemex.educationapp.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.TopTitleLy;
import com.velmemex.educationapp.activity.model.QuestionListModel;
import com.velmemex.educationapp.adapter.ExamOptinsAdapter;
import com.velmemex.educationapp.adapter.model.ExamOptionModel;
import com.velmemex.educationapp.adapter.model.ExamQuestionModel;
import com.velmemex.educationapp.request.CollectQuestionRequest;
import com.velmemex.educationapp.request.GetExamInfoRequest;
import com.velmemex.educationapp.request.SubmitEveryRequest;
import com.velmemex.educationapp.request.SubmitTestRequest;
import com.velmemex.educationapp.response.AllTypeResponse;
import com.velmemex.educationapp.response.BaseModel;
import com.velmemex.educationapp.utils.DpToPx;

import java.util.ArrayList;
import java.util.List;

/**
 * course模拟考试/已考试详情 Activity
 */
public class MockExamActivity extends BaseTPActivity implements View.OnClickListener {

    /**
     * REQUEST_CODE is used for both the preview and the report launches. RESPONSE_CODE is matched
     * against resultCode in onActivityResult, which then reads a questionId extra.
     */
    public static final int REQUEST_CODE = 10001;
    public static final int RESPONSE_CODE = 10002;

    //考试Id
    private int examId;
    //课程ID
    private int cousrseId;
    //科目ID
    private int categoryId;
    private int myhisId;
    //是否交卷
    public static boolean isFinish;
    //当前显示页
    private static int page;

    //topTitle
    private TopTitleLy topTitleLy;
    /**
     * Only the _ll containers get click listeners; mock_handin_tv is relabelled by setView once
     * the exam is finished.
     */
    private LinearLayout mock_previous_ll, mock_collect_ll, mock_handin_ll, mock_next_ll;
    private ImageView mock_previous_img, mock_collect_img, mock_handin_img, mock_next_img;
    private TextView mock_previous_tv, mock_collect_tv, mock_handin_tv, mock_next_tv;

    //Activity画面上显示多道mock题
    private ViewPager contentVp;
    /**
     * Holds one inflated page per question, index-aligned with list, so the same page value
     * indexes both.
     */
    private List<View> frags;

    /**
     * These widget fields are re-pointed by setView each time the page changes, so they always
     * refer to the views of the page at index page.
     */
    private TextView typeTv;
    private TextView questionTv;
    private LinearLayout optionsLl;
    /**
     * Static so that the static showjiexi can reach it.
     */
    private static LinearLayout jiexiLl;
    private TextView jiexiContentTv;
    private Button finishBtn;

    //试题列表
    private List<ExamQuestionModel> list;
    //多选题专用
    private ExamOptinsAdapter optionsAdapter;
    /**
     * The current question's options; isTrue reads their isAnswer flags.
     */
    List<ExamOptionModel> optionsList;
    //有题显示
    private LinearLayout btnLl;
    //没题显示
    @Bind(R.id.mock_imclude_ll)
    LinearLayout noContentll;
    /**
     * deTv carries the empty-panel message: a no-questions text set before loading, later replaced
     * by the offline or request-failed text.
     */
    @Bind(R.id.no_layout_tv1)
    TextView deTv;
    @Bind(R.id.no_layout_select_btn)
    Button selectBtn;
    @Bind(R.id.no_layout_tv)
    TextView showTv;
    //多选专用 ArrayList
    public static List<Integer> idList = new ArrayList<>();
    //单选专用
    private static int checkId1 = 0;
    /**
     * setView resets both to 0 and 1 for every page; showjiexi copies checkId1 into checkId2.
     */
    private static int checkId2 = 1;

    //判断是否有试题
    private boolean isHaveQuestion;
    //////////////////////////////////////请求
    private int questionId = 0;
    /**
     * Copied from list.get(page) by setView, so collecting and the paper submit always send the
     * ids of whichever question is currently shown.
     */
    private int testPaperQuestionId;
    private int testPaperGroupId;
    private int OptionId;
    /**
     * Set in setRootView; the static height helper and the views built in code depend on it being
     * set first.
     */
    private static Context context;
    /**
     * Answer text sent by submitQuestion: one option id for radio questions, or comma-joined
     * ascending ids for multiple choice.
     */
    private static String optionsId;
    private int lastQuestionId;


    @Override
    public void setRootView() {
        // setContentView must come before ButterKnife.bind, or the bound ids would not be found.
        super.setRootView();
        setContentView(R.layout.activity_mock_exam);
        ButterKnife.bind(this);
        context = this;
    }

    @Override
    public void initData() {
        // Missing extras default to 0. isFinish is static, so it is reset here because its value
        // survives from any earlier instance.
        super.initData();
        Intent intent = getIntent();
        examId = intent.getIntExtra("examId", 0);
        cousrseId = intent.getIntExtra("CousrseId", 0);
        categoryId = intent.getIntExtra("category", 0);
        isFinish = false;
        list = new ArrayList<>();
        list.clear();
        isHaveQuestion = false;
    }

    @Override
    public void initWidget() {
        // initView must run before bindListener, since it assigns the fields that get listeners.
        // The progress dialog opened here is closed either by requestJsonOnSucceed or by the
        // offline branch of sendHttp.
        super.initWidget();
        initView();
        bindListener();
        uihelp.buildProgressDialog(context.getResources().getString(R.string.dialog_test));
        selectBtn.setVisibility(View.GONE);
        showTv.setVisibility(View.GONE);

        sendHttp();
    }

    private void sendHttp() {
        // When online, the flag-1 response reaches showInfo through requestJsonOnSucceed. When
        // offline, the empty panel is shown and the footer hidden at once.
        if (internet.isConnectingToInternet()) {
            // Set ahead of the request so that a successful but empty question list shows this
            // text.
            deTv.setText("暂时还没有试题");
            //获得试卷所有试题，含试卷试题结果
            GetExamInfoRequest lStudyRequest = new GetExamInfoRequest();
            //用户号码
            lStudyRequest.setUserId(String.valueOf(sharedPreferencesUtil.getData("userId", 0)));
            //试卷ID
            lStudyRequest.setTestPaperId(String.valueOf(examId));
            // setHttpParams fills the httpParams field that the post reads, so it must come first.
            setHttpParams(lStudyRequest);
            webHttpconnection.jsonPostValueRemoveCache("http://exam-service.example/api/testPaper/GetTestPaperQuestion",
                    httpParams, 1);
        } else {
            contentVp.setVisibility(View.GONE);
            noContentll.setVisibility(View.VISIBLE);
            deTv.setText("网络君已失联");
            setBtnUnClick();
            uihelp.cancleProgressDialog();
        }
    }

    private void initView() {
        topTitleLy = (TopTitleLy) findViewById(R.id.mock_exam_top);
        topTitleLy.setTitle("模拟考试");

        mock_previous_ll = (LinearLayout) findViewById(R.id.mock_previous_ll);
        mock_previous_img = (ImageView) findViewById(R.id.mock_previous_img);
        mock_previous_tv = (TextView) findViewById(R.id.mock_previous_tv);

        mock_collect_ll = (LinearLayout) findViewById(R.id.mock_collect_ll);
        mock_collect_img = (ImageView) findViewById(R.id.mock_collect_img);
        mock_collect_tv = (TextView) findViewById(R.id.mock_collect_tv);

        mock_handin_ll = (LinearLayout) findViewById(R.id.mock_handin_ll);
        mock_handin_img = (ImageView) findViewById(R.id.mock_handin_img);
        mock_handin_tv = (TextView) findViewById(R.id.mock_handin_tv);

        mock_next_ll = (LinearLayout) findViewById(R.id.mock_next_ll);
        mock_next_img = (ImageView) findViewById(R.id.mock_next_img);
        mock_next_tv = (TextView) findViewById(R.id.mock_next_tv);

        contentVp = (ViewPager) findViewById(R.id.mock_vp);

        btnLl = (LinearLayout) findViewById(R.id.mock_ll);
        // The footer stays hidden until showInfo confirms a successful load.
        btnLl.setVisibility(View.GONE);
    }

    private void initViewPager() {
        // Every page uses the same blank layout, inflated with no parent; setView fills a page
        // only when it becomes current.
        frags = new ArrayList<>();
        View view;

        for (int i = 0; i < list.size(); i++) {
            view = LayoutInflater.from(context).inflate(R.layout.fragment_mistake_title, null);
            frags.add(view);
        }

        contentVp.setAdapter(new MyPageAdapter(frags));
        contentVp.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    private void getPage() {
        // Sets page to the pager's current item when that item is inside list and redraws it. If
        // there is no such index, page and the views keep their old values.
        for (int i = 0; i < list.size(); i++) {
            if (contentVp.getCurrentItem() == i) {
                page = i;
                setView();
                break;
            }
        }
    }

    //绑定监听
    public void bindListener() {
        mock_collect_ll.setOnClickListener(this);
        mock_previous_ll.setOnClickListener(this);
        mock_next_ll.setOnClickListener(this);
        mock_handin_ll.setOnClickListener(this);

        topTitleLy.backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unfinished paper is submitted before closing; a finished one just closes.
                if (!isFinish) {
                    submitTestPager();
                }
                finish();
            }
        });

    }

    @Override
    public void onClick(View v) {
        QuestionListModel questionListmodel;
        Intent intent;
        switch (v.getId()) {
            case R.id.mock_previous_ll:
                if (page == 0) {
                    ToastorByShort("已经是第一道题了");
                } else {
                    // setCurrentItem can also reach getPage through onPageSelected; the direct
                    // call here makes sure page and the views are refreshed.
                    contentVp.setCurrentItem(page - 1);
                    getPage();
                }
                break;
            case R.id.mock_collect_ll:
                if (isFinish) {
                    // Collecting is allowed only after the paper is finished.
                    submitCollect();
                } else {
                    ToastorByShort("交卷之后才能收藏！");
                }
                break;
            case R.id.mock_handin_ll:
                questionListmodel = new QuestionListModel();
                // The whole question list travels to the next screen. A finished exam opens the
                // report; otherwise the preview opens with the exam id, and both use REQUEST_CODE.
                questionListmodel.setList(list);
                if (list.size() == 0 && list.size() == 0) {
                    return;
                }
                if (isFinish) {
                    intent = new Intent(context, ExamReportActivity.class);
                    intent.putExtra("questionList", questionListmodel);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    intent = new Intent(context, ExamPreviewActivity.class);
                    intent.putExtra("examId", examId);
                    intent.putExtra("questionList", questionListmodel);
                    startActivityForResult(intent, REQUEST_CODE);
                }

                break;
            case R.id.mock_next_ll:
                if (page == list.size() - 1) {
                    ToastorByShort("已经是最后一题了");
                } else {
                    contentVp.setCurrentItem(page + 1);
                    getPage();
                }
                break;
            case R.id.fragment_mistake_title_finish_btn:
                // idList holds the picked option ids of the current multiple-choice question and
                // is cleared by setView. setIsDoAndTrue must run before submitQuestion so that
                // correctness and optionsId are ready to send.
                if (idList.size() != 0) {
                    setIsDoAndTrue();
                    submitQuestion();
                } else {
                    ToastorByShort("请选择答案");
                }
                break;
            default:
                break;
        }
    }

    private void submitCollect() {
        // Collects the current question, with source type 2 and the exam id as source key. The
        // flag-3 response's message is shown as a toast.
        CollectQuestionRequest lStudyRequest = new CollectQuestionRequest();
        lStudyRequest.setUserId(String.valueOf(sharedPreferencesUtil.getData("userId", 0)));
        lStudyRequest.setCourseId(String.valueOf(cousrseId));
        lStudyRequest.setQuestionId(String.valueOf(questionId));
        lStudyRequest.setSourseType(String.valueOf(2));
        lStudyRequest.setSourseKeyId(String.valueOf(examId));
        setHttpParams(lStudyRequest);
        webHttpconnection.jsonPostValueRemoveCache("http://exam-service.example/api/question/submitCollect", httpParams, 3);
    }

    private void submitTestPager() {
        // Sends nothing unless showInfo has seen a successful response. It sends the current
        // question's group and question ids under flag 5.
        if (isHaveQuestion) {
            SubmitTestRequest lStudyRequest = new SubmitTestRequest();
            lStudyRequest.setUserId(String.valueOf(sharedPreferencesUtil.getData("userId", 0)));
            lStudyRequest.setCourseId(String.valueOf(cousrseId));
            lStudyRequest.setTestPaperId(String.valueOf(examId));
            lStudyRequest.setTestPaperGroupId(String.valueOf(testPaperGroupId));
            lStudyRequest.setTestPaperQuestionId(String.valueOf(testPaperQuestionId));
            setHttpParams(lStudyRequest);
            webHttpconnection.jsonPostValueRemoveCache("http://exam-service.example/api/testPaper/SubmitMyTestPaperForApp",
                    httpParams, 5);
        }
    }

    private boolean isTrue() {
        // Gathers the correct option ids, sorts them and the picked ids ascending with the same
        // exchange sort, and compares the two lists. Example: correct ids 7,3 give [3,7]; picks
        // [7,3] sort to [3,7] and return true; picks [3] return false.
        List<Integer> l = new ArrayList<>();
        for (int i = 0; i < optionsList.size(); i++) {
            if (optionsList.get(i).isIsAnswer()) {
                l.add(optionsList.get(i).getOptionId());
            }
        }
        //排序l
        int temp = 0;
        for (int i = 0; i < l.size() - 1; i++) {
            for (int j = i + 1; j < l.size(); j++) {
                if (l.get(i) > l.get(j)) {
                    temp = l.get(i);
                    int temp2 = l.get(j);
                    // The swap uses remove and add at the same indexes. Because j > i, removing j
                    // first leaves index i unchanged.
                    l.remove(j);
                    l.add(j, temp);
                    l.remove(i);
                    l.add(i, temp2);
                }
            }
        }
        // Marks the current question as done only when something is picked. It also sorts idList
        // in place, which is what makes setIsDoAndTrue's answer string ascending.
        if (!(idList.size() == 0)) {
            list.get(page).setDo(true);
            if (idList.size() != 1) {
                for (int i = 0; i < idList.size() - 1; i++) {
                    for (int j = i + 1; j < idList.size(); j++) {
                        if (idList.get(i) > idList.get(j)) {
                            temp = idList.get(i);
                            int temp2 = idList.get(j);
                            idList.remove(j);
                            idList.add(j, temp);
                            idList.remove(i);
                            idList.add(i, temp2);
                        }
                    }
                }
            }
        } else {
            list.get(page).setDo(false);
        }
        // List.equals compares the Integer elements by value and in order, so counts must match
        // too.
        return idList.equals(l);
    }

    private void setView() {
        // Clearing idList here means switching pages drops any multiple-choice picks that were not
        // confirmed.
        checkId1 = 0;
        checkId2 = 1;
        if (isFinish) {
            mock_handin_tv.setText("答题报告");
        }
        idList.clear();

        typeTv = (TextView) frags.get(page).findViewById(R.id.fragment_mistake_title_type_tv);
        questionTv = (TextView) frags.get(page).findViewById(R.id.fragment_mistake_title_question);
        optionsLl = (LinearLayout) frags.get(page).findViewById(R.id.fragment_mistake_title_options_ll);
        jiexiLl = (LinearLayout) frags.get(page).findViewById(R.id.fragment_mistake_title_jiexi_ll);
        jiexiContentTv = (TextView) frags.get(page).findViewById(R.id.fragment_mistake_title_jiexi_tv);
        finishBtn = (Button) frags.get(page).findViewById(R.id.fragment_mistake_title_finish_btn);
        // The activity's onClick handles this button in its finish-button case.
        finishBtn.setOnClickListener(this);

        ExamQuestionModel map = list.get(page);

        questionId = map.getQuestionId();
        testPaperQuestionId = map.getTestPaperQuestionId();
        testPaperGroupId = map.getTestPaperGroupId();
        // addAll copies references, so isCheck changes made through optionsList stay on the model
        // in list and are restored when the page is shown again.
        optionsList = new ArrayList<>();
        optionsList.clear();
        optionsList.addAll(map.getOptionList());

        questionTv.setText(map.getQuestionContent());
        jiexiContentTv.setText(map.getQuestionAnalyse());

        // Any other question type leaves the type label and the options area as they were before.
        if (map.getQuestionType() == 1) {
            typeTv.setText("【单选题】");
            setDanxuanOptins(optionsList, list.get(page));
        } else if (map.getQuestionType() == 2) {
            typeTv.setText("【多选题】");
            setDuoxuanOptins(optionsList);
        } else if (map.getQuestionType() == 3) {
            typeTv.setText("【判断题】");
            setDanxuanOptins(optionsList, list.get(page));
        }
    }

    private void setDanxuanOptins(final List<ExamOptionModel> options, final ExamQuestionModel map) {
        // A fresh group is built on every visit. Button ids are i + 1, so checkedId - 1 maps a
        // checked id back to its option index.
        final RadioGroup group = new RadioGroup(context);
        group.removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            RadioButton btn = new RadioButton(context);
            btn.setText(options.get(i).getOptionContent());
            btn.setId(i + 1);
            if (options.get(i).isIsCheck()) {
                // Saved choices are checked before the listener is attached, so restoring them
                // does not re-submit.
                btn.setChecked(true);
            }
            // After finishing, buttons cannot be clicked, correct options are coloured, and the
            // analysis panel is shown.
            if (isFinish) {
                btn.setClickable(false);
                if (options.get(i).isIsAnswer()) {
                    btn.setTextColor(context.getResources().getColor(R.color.top_title_back1));
                }
                showjiexi();
            }
            group.addView(btn);
        }

        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton b = (RadioButton) findViewById(checkedId);
                // Only the chosen option keeps isCheck, and the question is marked done and
                // graded. The answer is then posted at once. Example: the third button has id 3,
                // so it maps to options index 2.
                for (int i = 0; i < options.size(); i++) {
                    options.get(i).setIsCheck(false);
                }
                options.get(checkedId - 1).setIsCheck(true);
                list.get(page).setDo(true);
                OptionId = options.get(checkedId - 1).getOptionId();

                optionsId = "" + OptionId;
                if (options.get(checkedId - 1).isIsAnswer()) {
                    map.setTrue(true);
                } else {
                    map.setTrue(false);
                }
                submitQuestion();
            }
        });

        optionsLl.removeAllViews();
        optionsLl.addView(group);
    }


    private void setDuoxuanOptins(List<ExamOptionModel> options) {
        optionsAdapter = new ExamOptinsAdapter(context, options);

        // Only multiple choice shows the confirm button; radio questions submit when an option is
        // checked.
        finishBtn.setVisibility(View.VISIBLE);
        ListView lv = new ListView(context);
        lv.setDivider(null);
        lv.setAdapter(optionsAdapter);
        optionsLl.removeAllViews();
        optionsLl.addView(lv);
        // The list's height is fixed from its option count, not measured from its rows.
        setListViewHeightBasedOnChildren(lv, options);
    }

    private void submitQuestion() {
        // Posts only before finishing and only for a question marked done. isTrue goes out as
        // "true" or "false" under flag 2, whose response is not read beyond closing the dialog.
        if (!isFinish) {
            if (list.get(page).isDo()) {
                Log.i("tag", list.get(page) + "");
                SubmitEveryRequest lStudyRequest = new SubmitEveryRequest();
                lStudyRequest.setUserId(String.valueOf(sharedPreferencesUtil.getData("userId", 0)));
                lStudyRequest.setTestPaperId(String.valueOf(examId));
                lStudyRequest.setQuestionId(String.valueOf(questionId));
                lStudyRequest.setAnswer(String.valueOf(optionsId));
                lStudyRequest.setIsAnswer(String.valueOf(list.get(page).isTrue()));
                setHttpParams(lStudyRequest);
                Log.i("tag", httpParams.getJsonParams());
                webHttpconnection.jsonPostValueRemoveCache("http://exam-service.example/api/testPaper/UpdateTestPaperQuestionsAnswer",
                        httpParams, 2);
            }
        }
    }


    private void setIsDoAndTrue() {
        // isTrue runs first, so idList is sorted before it is joined. Example: [7,3] becomes
        // "3,7,", and deleteCharAt trims it to "3,7". An empty idList would make deleteCharAt(-1)
        // throw, which onClick's size check prevents.
        list.get(page).setTrue(isTrue());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < idList.size(); i++) {
            sb.append(String.valueOf(idList.get(i)) + ",");
        }
        sb.deleteCharAt(sb.length() - 1);
        optionsId = sb.toString();
    }

    private static void showjiexi() {
        // Shows the analysis on whatever page setView last bound.
        jiexiLl.setVisibility(View.VISIBLE);
        checkId2 = checkId1;
    }

    public static void setListViewHeightBasedOnChildren(ListView listView, List<ExamOptionModel> options) {
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // 35dp per option row. Example: 4 options give 4 × Dp2Px(35) pixels.
        params.height = DpToPx.Dp2Px(context, 35) * options.size();
        listView.setLayoutParams(params);
    }

    private void showQuestion(int questionId) {
        // Jumps to the first question with a matching id; with no match the pager stays where it
        // is. A finished multiple-choice question also shows its analysis and redraws its options.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getQuestionId() == questionId) {
                contentVp.setCurrentItem(i);
                if (list.get(i).getQuestionType() == 2 && isFinish) {
                    showjiexi();
                    optionsAdapter.notifyDataSetChanged();
                }
                break;
            }
        }

    }

    @Override
    public void requestJsonOnSucceed(String JsonString, int msgFlag) {
        super.requestJsonOnSucceed(JsonString, msgFlag);
        // The dialog closes for every flag. Only flag 1, the question load, and flag 3,
        // collecting, are read; other flags are ignored.
        uihelp.cancleProgressDialog();
        switch (msgFlag) {
            case 1:
                Log.i("tag", JsonString);
                showInfo(JsonString);
                break;
            case 3:
                BaseModel lBaseModel = getTByJsonString(JsonString, BaseModel.class);
                ToastorByShort(lBaseModel.getMessage());
                break;
            default:
                break;
        }
    }

    private void showInfo(String response) {
        AllTypeResponse<List<ExamQuestionModel>> rMockExamResponse = getByJsonString(response, new TypeReference<AllTypeResponse<List<ExamQuestionModel>>>() {
        });
        // On success the footer is shown, but an empty list hides it again through setBtnUnClick.
        // A non-empty list replaces list, builds the pages, and getPage draws the pager's current
        // item.
        if (rMockExamResponse.isMsg()) {
            isHaveQuestion = true;
            btnLl.setVisibility(View.VISIBLE);
            if (rMockExamResponse.getInfo().size() != 0) {
                list = new ArrayList<>();
                list.clear();
                list.addAll(rMockExamResponse.getInfo());
                initViewPager();
                getPage();
            } else {
                contentVp.setVisibility(View.GONE);
                noContentll.setVisibility(View.VISIBLE);
                setBtnUnClick();
            }
        } else {
            contentVp.setVisibility(View.GONE);
            noContentll.setVisibility(View.VISIBLE);
            // A response that is not successful overrides the earlier no-questions text.
            deTv.setText("请求失败");
            setBtnUnClick();
        }
    }

    private void setBtnUnClick() {
        btnLl.setVisibility(View.GONE);
    }

    /**
     * The page views themselves serve as keys, so isViewFromObject is an identity check.
     */
    public class MyPageAdapter extends PagerAdapter {
        private List<View> mList;

        public MyPageAdapter(List<View> list) {
            mList = list;
        }

        /**
         * The view is removed from the pager but kept in mList, so bringing it back reuses the
         * same view with its content.
         */
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mList.get(position));
        }

        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mList.get(position), 0);
            return mList.get(position);
        }

        public int getCount() {
            return mList.size();
        }

        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        public void onPageSelected(int arg0) {
            // Every selection redraws the page through getPage. A one-question paper gets both
            // edge toasts.
            getPage();
            if (page == 0) {
                ToastorByShort("已经是第一题了");
            }
            if (page == list.size() - 1) {
                ToastorByShort("已经是最后一题了");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Same exit path as the title's back area. The key event is reported as not
                // consumed after finish() has been called.
                if (!isFinish) {
                    submitTestPager();
                }
                finish();
                break;
            case KeyEvent.KEYCODE_MENU:
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode only. A RESPONSE_CODE result should carry questionId; when it is
        // missing, 0 is used.
        switch (resultCode) {
            case RESPONSE_CODE:
                Log.i("tag", data.getIntExtra("questionId", 0) + ">>>>>>>>>>>>>>");
                showQuestion(data.getIntExtra("questionId", 0));
                break;
            default:
                break;
        }
    }
}
