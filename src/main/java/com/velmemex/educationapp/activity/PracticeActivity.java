/*
 * Runs a chapter-practice screen that loads one question list from the server and shows each
 * question as a page in a ViewPager. sendHttp posts the request, and requestJsonOnSucceed fills
 * list and builds the pages; getPage then calls setView to bind the widgets of the current page
 * and draw its options. Single-choice and true/false questions use a RadioGroup that grades and
 * submits on every check change, while multi-choice questions use a ListView and are graded only
 * when the finish button is pressed. Every request shares the httpParams built by setHttpParams,
 * and the msgFlag value of the response tells which request answered. Leaving by the title back
 * button or the back key submits a started or finished status first.
 */
package com.velmemex.educationapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.TopTitleLy;
import com.velmemex.educationapp.adapter.PracticeTitleOptinsAdapter;
import com.velmemex.educationapp.adapter.model.PracticeOptionInfoModel;
import com.velmemex.educationapp.adapter.model.PrecticeQuestionInfoModel;
import com.velmemex.educationapp.request.GetPracticeRequest;
import com.velmemex.educationapp.request.PracticePagerRequest;
import com.velmemex.educationapp.request.SubmitCollectRequest;
import com.velmemex.educationapp.request.SubmitWrongRequest;
import com.velmemex.educationapp.response.AllTypeResponse;
import com.velmemex.educationapp.response.BaseModel;
import com.velmemex.educationapp.utils.DpToPx;

import java.util.ArrayList;
import java.util.List;

public class PracticeActivity extends BaseTPActivity implements View.OnClickListener {
    /**
     * Ids of the options picked on a multi-choice page, read by isTrue and by the finish handler.
     * It is public static, so it is shared by every instance and reachable outside this class; it
     * is cleared on start and each time setView binds a page.
     */
    public static List<Integer> idList = new ArrayList<>();
    /**
     * Id of the radio button last checked on the current page, where 0 means none yet. checkId2 is
     * the id whose text colour a later change may reset to black; showjiexi copies checkId1 into
     * it, and setView resets the pair to 0 and 1.
     */
    private int checkId1 = 0;
    private int checkId2 = 1;
    private TopTitleLy topTitleLy;
    private ViewPager mViewPager;
    private LinearLayout mock_ll, mock_previous_ll, mock_collect_ll,
            mock_handin_ll, mock_next_ll, optionsLl;
    private RelativeLayout infoRl;
    /**
     * Index into list and frags of the question that setView last bound; every click handler and
     * request reads it.
     */
    private int page;
    private TextView typeTv, questionTv;// 单选题，多选题
    private ImageView mock_previous_img, mock_collect_img, mock_handin_img,
            mock_next_img;
    private TextView mock_previous_tv, mock_collect_tv, mock_handin_tv,
            mock_next_tv;
    private LinearLayout jiexiLl;
    private TextView jiexiTv;// 答案
    private Button finishBtn;// 完成
    /**
     * Static so that the static setListViewHeightBasedOnChildren can use it; it is assigned in
     * both onCreate and initData.
     */
    private static Context context;
    private List<View> frags;
    /**
     * Set true only when the question-list response reports success, even if the list is empty;
     * the collect, analysis and status actions do nothing while it is false.
     */
    private boolean isHave;
    // 选项
    private PracticeTitleOptinsAdapter optionsAdapter;
    /**
     * 考试题目
     */
    private List<PrecticeQuestionInfoModel> list;
    List<PracticeOptionInfoModel> optionsList;

    private int questionId;
    private int wareId;
    private int courseId;
    private int categoryId;

    /**
     * 无测试的布局
     */
    private LinearLayout noLl;
    private TextView deTv;
    private Button selectBtn;// 重新选择
    private TextView showTv;
    /**
     * These three ids are copied from the bound question in setView and sent by submitWrong,
     * submitCollectQuestion and submitPracticeStatus, so they always describe the last page bound.
     */
    private int MyHisPracticeId;// 我的章节练习Id
    private int SourseKeyId;// 章节练习ID
    private int practicePaperQuestionId; // 章节练习整体考试试题ID
    /**
     * Set false when a multi-choice list is built and true when the finish button accepts an
     * answer.
     */
    public static boolean isDo;
    private int lastQuetionId;
    private int status;
    /**
     * The answer text sent by submitWrong: comma-joined option ids after finish, or a single radio
     * button id after a radio check.
     */
    private String ids;
    private int isRight;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_mock_exam);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        context = this;
        isHave = false;
        idList.clear();

        list = new ArrayList<>();

        Intent intent = this.getIntent();
        wareId = intent.getIntExtra("wareId", 0);
        courseId = intent.getIntExtra("courseId", 0);
        // The industry key is the stored user id followed by "IndustryId", so user 7 reads
        // "7IndustryId", with 1 as the default.
        String cid = sharedPreferencesUtil.getData(
                sharedPreferencesUtil.getData("userId", 0) + "IndustryId", 1).toString();
        // parseInt throws NumberFormatException if the stored value is not a plain integer.
        categoryId = Integer.parseInt(cid);
        sendHttp();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initView();
        bindListener();
        initMyData();
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_mock_exam);
        context = PracticeActivity.this;
        isHave = false;
        idList.clear();

        list = new ArrayList<>();
        initView();
        bindListener();
        initMyData();
    }

    /**
     * 操作状态参数成功参数：Status=1 开始章节练习 成功参数：Status=2 完成章节练习
     */
    private void submitPracticeStatus() {
        // Nothing is sent before a successful list load, because SourseKeyId and
        // practicePaperQuestionId would still be unset.
        if (isHave) {
            // Status 2 means every question is marked done, and 1 means at least one is not. An
            // empty list counts as finished.
            if (isFinish()) {
                status = 2;
            } else {
                status = 1;
            }
            PracticePagerRequest entity = new PracticePagerRequest();
            entity.setUserId(String.valueOf(sharedPreferencesUtil.getData(
                    "userId", 0)));
            entity.setPracticePaperId(String.valueOf(SourseKeyId));
            entity.setPracticePaperQuestionId(String
                    .valueOf(practicePaperQuestionId));
            entity.setStatus(String.valueOf(status));
            setHttpParams(entity);
            webHttpconnection
                    .jsonPostValueRemoveCache(
                            "http://api.example/api/PracticePaper/SubmitPracticePaper",
                            httpParams, 4);
        }
    }

    /**
     * Returns true for an empty list because the loop never runs.
     */
    public boolean isFinish() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isDo() == false) {
                return false;
            }
        }

        return true;
    }

    /**
     * The response arrives in requestJsonOnSucceed with msgFlag 1.
     */
    private void sendHttp() {
        GetPracticeRequest entity = new GetPracticeRequest();
        entity.setUserId(String.valueOf(sharedPreferencesUtil.getData("userId",
                0)));
        entity.setWareId(String.valueOf(wareId));
        setHttpParams(entity);
        webHttpconnection
                .jsonPostValueRemoveCache(
                        "http://api.example/api/PracticePaper/getPracticeInfo",
                        httpParams, 1);
    }

    private void initView() {
        topTitleLy = (TopTitleLy) findViewById(R.id.mock_exam_top);
        topTitleLy.setTitle("章节练习");
        mock_ll = (LinearLayout) findViewById(R.id.mock_ll);
        mock_previous_ll = (LinearLayout) findViewById(R.id.mock_previous_ll);
        mock_previous_img = (ImageView) findViewById(R.id.mock_previous_img);
        mock_previous_tv = (TextView) findViewById(R.id.mock_previous_tv);
        mock_collect_ll = (LinearLayout) findViewById(R.id.mock_collect_ll);
        mock_collect_img = (ImageView) findViewById(R.id.mock_collect_img);
        mock_collect_tv = (TextView) findViewById(R.id.mock_collect_tv);
        mock_handin_ll = (LinearLayout) findViewById(R.id.mock_handin_ll);
        mock_handin_img = (ImageView) findViewById(R.id.mock_handin_img);
        mock_handin_tv = (TextView) findViewById(R.id.mock_handin_tv);

        mock_handin_img
                .setImageResource(R.drawable.activity_mistake_title_img4_back);
        mock_handin_tv.setText("本题解析");

        mock_next_ll = (LinearLayout) findViewById(R.id.mock_next_ll);
        mock_next_img = (ImageView) findViewById(R.id.mock_next_img);
        mock_next_tv = (TextView) findViewById(R.id.mock_next_tv);

        mViewPager = (ViewPager) findViewById(R.id.mock_vp);

        noLl = (LinearLayout) findViewById(R.id.mock_imclude_ll);
        deTv = (TextView) findViewById(R.id.no_layout_tv1);
        deTv.setText("还没有练习题哦");
        selectBtn = (Button) findViewById(R.id.no_layout_select_btn);
        selectBtn.setVisibility(View.GONE);
        showTv = (TextView) findViewById(R.id.no_layout_tv);
        showTv.setVisibility(View.GONE);

        // The pager and the bottom bar stay hidden until a successful list response makes them
        // visible.
        mViewPager.setVisibility(View.GONE);
        mock_ll.setVisibility(View.GONE);
        infoRl = (RelativeLayout) findViewById(R.id.practice_info_rl);
    }

    /**
     * Replaces list with a new empty list.
     */
    private void initMyData() {
        list = new ArrayList<PrecticeQuestionInfoModel>();

        list.clear();
    }

    /**
     * Inflates one fresh page per question with a null parent; MyPageAdapter attaches each view
     * only when the pager asks for it.
     */
    private void initViewPager() {
        frags = new ArrayList<View>();
        for (int i = 0; i < list.size(); i++) {
            View v = LayoutInflater.from(context).inflate(
                    R.layout.fragment_mistake_title, null);
            frags.add(v);
        }

        mViewPager.setAdapter(new MyPageAdapter(frags));
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * 获得第几页
     */
    private void getPage() {
        // Sets page to the pager's current item and rebinds that page; if list is empty, no index
        // matches and nothing is bound.
        for (int i = 0; i < list.size(); i++) {
            if (mViewPager.getCurrentItem() == i) {
                page = i;
                setView();
                break;
            }
        }
    }

    /**
     * 添加监听
     */
    public void bindListener() {
        mock_collect_ll.setOnClickListener(this);
        mock_previous_ll.setOnClickListener(this);
        mock_next_ll.setOnClickListener(this);
        mock_handin_ll.setOnClickListener(this);
        // The title back button submits the practice status before closing, the same as the back
        // key.
        topTitleLy.backLl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submitPracticeStatus();
                PracticeActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mock_previous_ll:
                // Both navigation branches ignore taps while list is empty and show a toast at the
                // first or last question instead of moving.
                if (list.size() != 0) {
                    if (page == 0) {
                        Toast.makeText(context, "已经是第一题", 0).show();
                    } else {
                        mViewPager.setCurrentItem(page - 1);
                        getPage();
                    }
                }
                break;
            case R.id.mock_collect_ll:
                if (isHave) {
                    submitCollectQuestion();
                }
                break;
            case R.id.mock_handin_ll:
                if (isHave) {
                    if (jiexiLl.getVisibility() == View.GONE) {
                        showjiexi();
                    } else {
                        goneJiexi();
                    }
                }
                break;
            case R.id.mock_next_ll:
                if (list.size() != 0) {

                    if (page == list.size() - 1) {
                        Toast.makeText(context, "已经是最后一题了", 0).show();

                    } else {
                        mViewPager.setCurrentItem(page + 1);
                        getPage();
                    }
                }
                break;
            case R.id.fragment_mistake_title_finish_btn:
                // An empty selection only shows a prompt. Otherwise the answer is graded, which
                // also sorts idList, then joined, shown with its analysis and submitted.
                if (idList.size() != 0) {
                    isDo = true;
                    list.get(page).setTrue(isTrue());

                    // 所选答案用逗号拼接，提交后显示解析
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < idList.size(); i++) {
                        sb.append(String.valueOf(idList.get(i)) + ",");

                    }
                    // Removes the trailing comma, so a sorted [1, 3] becomes "1,3"; the length is
                    // at least 2 here because idList is non-empty.
                    sb.deleteCharAt(sb.length() - 1);
                    ids = sb.toString();

                    showjiexi();
                    submitWrong();
                } else {
                    ToastorByShort("请选择答案");
                }
                // Runs on both branches, so optionsAdapter must already hold the adapter built by
                // setDuoxuanOptins for this page.
                optionsAdapter.notifyDataSetChanged();
            break;
            default:
            break;
        }
    }

    /**
     * Reported with msgFlag 2; its response message is shown as a toast.
     */
    private void submitCollectQuestion() {
        SubmitCollectRequest entity = new SubmitCollectRequest();
        entity.setUserId(String.valueOf(sharedPreferencesUtil.getData("userId",
                0)));
        entity.setCourseId(String.valueOf(courseId));
        entity.setSourseKeyId(String.valueOf(SourseKeyId));
        entity.setQuestionid(String.valueOf(questionId));
        // 章节练习
        entity.setSourseType(String.valueOf(1));
        setHttpParams(entity);
        webHttpconnection.jsonPostValueRemoveCache(
                "http://api.example/api/question/submitCollect",
                httpParams, 2);
    }

    /**
     * Reported with msgFlag 3. IsRight comes from the flag that the caller just set on the current
     * question, so the caller must grade before calling.
     */
    private void submitWrong() {
        SubmitWrongRequest entity = new SubmitWrongRequest();
        entity.setUserId(String.valueOf(sharedPreferencesUtil.getData("userId",
                0)));
        entity.setMyHisPracticeId(String.valueOf(MyHisPracticeId));
        entity.setPracticePaperId(String.valueOf(SourseKeyId));
        entity.setPracticePaperQuestionId(String
                .valueOf(practicePaperQuestionId));
        entity.setMyAnswer(String.valueOf(ids));
        entity.setIsRight(String.valueOf(list.get(page).isTrue()));

        setHttpParams(entity);
        Log.i("tag", httpParams.getJsonParams());

        webHttpconnection
                .jsonPostValueRemoveCache(
                        "http://api.example/api/PracticePaper/SubmitPracticeQuestion",
                        httpParams, 3);
    }

    /**
     * Besides showing the analysis, this records the current radio choice in checkId2 as the one a
     * later change must recolour.
     */
    private void showjiexi() {
        jiexiLl.setVisibility(View.VISIBLE);
        mock_handin_img.setSelected(true);
        jiexiTv.setTextColor(context.getResources().getColor(
                R.color.top_title_back1));
        checkId2 = checkId1;
    }

    private void goneJiexi() {
        jiexiLl.setVisibility(View.GONE);
        mock_handin_img.setSelected(false);
        jiexiTv.setTextColor(context.getResources().getColor(
                R.color.text_color18));
    }

    /**
     * 设置界面值
     */
    private void setView() {
        // Resetting the selection state here means picks made on another page never carry over
        // when a page is rebound.
        checkId1 = 0;
        checkId2 = 1;
        idList.clear();

        typeTv = (TextView) frags.get(page).findViewById(
                R.id.fragment_mistake_title_type_tv);
        questionTv = (TextView) frags.get(page).findViewById(
                R.id.fragment_mistake_title_question);
        optionsLl = (LinearLayout) frags.get(page).findViewById(
                R.id.fragment_mistake_title_options_ll);
        jiexiLl = (LinearLayout) frags.get(page).findViewById(
                R.id.fragment_mistake_title_jiexi_ll);
        jiexiTv = (TextView) frags.get(page).findViewById(
                R.id.fragment_mistake_title_jiexi_tv);
        finishBtn = (Button) frags.get(page).findViewById(
                R.id.fragment_mistake_title_finish_btn);
        // Every page's finish button routes to onClick, under the
        // fragment_mistake_title_finish_btn case.
        finishBtn.setOnClickListener(this);

        goneJiexi();
        PrecticeQuestionInfoModel map = this.list.get(page);
        questionId = map.getQuestionId();

        MyHisPracticeId = map.getMyHisPracticeId();
        SourseKeyId = map.getSourseKeyId();
        practicePaperQuestionId = map.getPracticePaperQuestionId();

        // optionsList is a new list holding the question's options, and isTrue reads the correct
        // answers from it.
        optionsList = new ArrayList<>();
        optionsList.clear();
        optionsList.addAll(map.getOptionList());

        questionTv.setText(map.getQuestionContent());
        jiexiTv.setText(map.getQuestionAnalyse());

        // Type 1 is single choice and type 2 is multi choice; any other value is treated as
        // true/false and drawn with radio buttons.
        if (map.getQuestionType() == 1) {
            typeTv.setText("【单选题】");
            setDanxuanOptins(optionsList);
        } else if (map.getQuestionType() == 2) {
            typeTv.setText("【多选题】");
            setDuoxuanOptins(optionsList);
        } else {
            typeTv.setText("【判断题】");
            setDanxuanOptins(optionsList);
        }
    }

    /**
     * Builds a new ListView and adapter on every bind and shows the finish button, so the answer
     * is graded only when that button is pressed.
     */
    @SuppressWarnings("deprecation")
    private void setDuoxuanOptins(final List<PracticeOptionInfoModel> options) {
        isDo = false;
        optionsAdapter = new PracticeTitleOptinsAdapter(context, options);

        finishBtn.setVisibility(View.VISIBLE);
        ListView lv = new ListView(context);
        lv.setDivider(null);
        lv.setAdapter(optionsAdapter);
        optionsLl.removeAllViews();
        optionsLl.addView(lv);
        // Must run after addView: a view that has never been added has no layout params to resize,
        // and adding it to the LinearLayout assigns default ones.
        setListViewHeightBasedOnChildren(lv, options);
    }

    /**
     * Has the same steps as setDuoxuanOptins.
     */
    @SuppressWarnings("deprecation")
    private void setDuoxuanOptins1(final List<PracticeOptionInfoModel> options) {
        isDo = false;
        optionsAdapter = new PracticeTitleOptinsAdapter(context, options);

        finishBtn.setVisibility(View.VISIBLE);
        ListView lv = new ListView(context);
        lv.setDivider(null);
        lv.setAdapter(optionsAdapter);
        optionsLl.removeAllViews();
        optionsLl.addView(lv);
        setListViewHeightBasedOnChildren(lv, options);
    }

    /**
     * 将选择的答案排下序，和获取到的答案排下序。判断用户是否回答正确
     * 
     * @return
     */
    private boolean isTrue() {
        // Both lists are put in ascending order by an exchange sort that swaps through remove and
        // add. For correct answers [4, 2], the step i=0, j=1 gives [4], then [4, 4], then [4],
        // then [2, 4].
        List<Integer> correctAnswers = new ArrayList<>();// 服务器等到的正确答案
        for (int i = 0; i < optionsList.size(); i++) {// 将服务器等到的答案拼到List中
            if (optionsList.get(i).isIsAnswer()) {
                correctAnswers.add(optionsList.get(i).getOptionId());
            }
        }
        int id1, id2;
        for (int i = 0; i < correctAnswers.size() - 1; i++) {// 将服务器到的答案从小到大排列
            for (int j = i + 1; j < correctAnswers.size(); j++) {
                if (correctAnswers.get(i) > correctAnswers.get(j)) {
                    id1 = correctAnswers.get(i);
                    id2 = correctAnswers.get(j);
                    correctAnswers.remove(j);
                    correctAnswers.add(j, id1);
                    correctAnswers.remove(i);
                    correctAnswers.add(i, id2);
                }
            }
        }

        // 选了几个选项
        if (idList.size() != 0) {
            list.get(page).setDo(true);
            // A single pick is already sorted, so it skips the loops.
            if (idList.size() != 1) {
                for (int i = 0; i < idList.size() - 1; i++) {
                    for (int j = i + 1; j < idList.size(); j++) {
                        if (idList.get(i) > idList.get(j)) {
                            id1 = idList.get(i);
                            id2 = idList.get(j);
                            idList.remove(j);
                            idList.add(j, id1);
                            idList.remove(i);
                            idList.add(i, id2);
                        }
                    }
                }
            }
        } else {
            // 未做过这道题
            list.get(page).setDo(false);
        }

        // List.equals compares element by element, so the answer is right only for the same ids
        // with the same count. Picks [2, 4] against [2, 4] give true, a pick of [2] gives false,
        // and a duplicate pick always gives false.
        return idList.equals(correctAnswers);
    }

    /**
     * 设置listView的高度值
     * 
     * @param listView
     */
    public static void setListViewHeightBasedOnChildren(ListView listView,
            List<PracticeOptionInfoModel> options) {
        // 设置listView的高度
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Sets the height to the value DpToPx.Dp2Px gives for 35 times the option count, so each
        // option row gets a fixed height. It reads the static context.
        params.height = DpToPx.Dp2Px(context, 35) * options.size();
        listView.setLayoutParams(params);
    }

    private void setDanxuanOptins(final List<PracticeOptionInfoModel> options) {
        RadioGroup group = new RadioGroup(context);
        group.removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            RadioButton btn = new RadioButton(context);
            btn.setText(options.get(i).getOptionContent());
            // Button ids start at 1, so checkedId - 1 indexes options and group.findViewById(i + 1)
            // finds the button for option i. Zero never names a button, so checkId2 == 0 means
            // there is no earlier choice to reset.
            btn.setId(i + 1);
            group.addView(btn);
            // Redraws a stored choice, and a stored choice that is not an answer is shown in red.
            if (options.get(i).isIsCheck()) {
                btn.setChecked(true);
                if (!options.get(i).isIsAnswer()) {
                    btn.setTextColor(context.getResources()
                            .getColor(R.color.red));
                }
            }

            // 已做过这道题，选择项的颜色设置成正确颜色
            if (list.get(page).isDo()) {
                if (options.get(i).isIsAnswer()) {
                    btn.setTextColor(context.getResources().getColor(
                            R.color.top_title_back1));
                }
            }
        }
        // The listener is attached after the initial setChecked calls, so drawing a stored choice
        // does not grade or submit it again.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton btn = (RadioButton) group.findViewById(checkedId);
                checkId1 = checkedId;
                for (int i = 0; i < options.size(); i++) {
                    options.get(i).setIsCheck(false);
                }
                // The button id minus one gives the option index, and every option's check flag is
                // cleared first so at most one stays set.
                options.get(checkedId - 1).setIsCheck(true);
                list.get(page).setDo(true);

                // For radio questions the answer sent is the 1-based button position, not
                // getOptionId.
                ids = checkedId + "";
                // 错误
                if (!options.get(checkedId - 1).isIsAnswer()) {
                    list.get(page).setTrue(false);
                    // After setView, checkId2 is 1. If the first pick is button 3 and wrong, 3
                    // differs from 1, so button 3 turns red and button 1 is reset to black.
                    if (checkId1 != checkId2) {
                        // 选择新的答案
                        btn.setTextColor(context.getResources().getColor(
                                R.color.red));
                        if (checkId2 != 0) {
                            // 重置原来答案颜色
                            RadioButton btn2 = (RadioButton) group.findViewById(checkId2);
                            btn2.setTextColor(context.getResources().getColor(
                                    R.color.black));
                        }
                    } else {
                        btn.setTextColor(context.getResources().getColor(
                                R.color.red));
                    }
                    // 设置正确答案颜色
                    for (int i = 0; i < options.size(); i++) {
                        if (options.get(i).isIsAnswer()) {

                            RadioButton btn1 = (RadioButton) group.findViewById(i + 1);
                            btn1.setTextColor(context.getResources().getColor(
                                    R.color.top_title_back1));
                            break;
                        }
                    }
                    // Showing the analysis also sets checkId2 to this wrong pick, so the next
                    // different pick resets its colour.
                    showjiexi();

                } else {
                    list.get(page).setTrue(true);
                    // With checkId2 at 0, which can happen when the analysis is opened before any
                    // pick, there is no earlier button to reset.
                    if (checkId2 != 0) {
                        if (checkId1 == checkId2) {

                        } else {
                            btn.setTextColor(context.getResources().getColor(
                                    R.color.top_title_back1));

                            RadioButton btn3 = (RadioButton) group.findViewById(checkId2);
                            btn3.setTextColor(context.getResources().getColor(
                                    R.color.black));

                        }
                    }

                    btn.setTextColor(context.getResources().getColor(
                            R.color.top_title_back1));

                }

                // Every check change submits the answer again, so changing a radio choice sends
                // one request per change.
                submitWrong();

            }
        });

        // Replaces whatever option view the page held before with this group.
        optionsLl.removeAllViews();
        optionsLl.addView(group);
    }

    @Override
    public void requestJsonOnSucceed(final String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        Log.i("tag", json);

        // The flags match the requests: 1 is the question list, 2 is collect, 3 is the answer
        // submit and 4 is the practice status.
        switch (msgFlag) {
            case 1:
                uihelp.cancleProgressDialog();
                final AllTypeResponse<List<PrecticeQuestionInfoModel>> response = getByJsonString(
                        json, new TypeReference<AllTypeResponse<List<PrecticeQuestionInfoModel>>>() {
                        });
                // On a failure message the pager and bar stay hidden as initView left them, and
                // isHave stays false.
                if (response.isMsg()) {
                    mViewPager.setVisibility(View.VISIBLE);
                    mock_ll.setVisibility(View.VISIBLE);
                    isHave = true;
                    list.clear();
                    if (response.getInfo().size() != 0) {
                        infoRl.setVisibility(View.VISIBLE);
                        noLl.setVisibility(View.GONE);
                        list.addAll(response.getInfo());
                        initViewPager();
                        // The pager starts at item 0, so this binds the first question.
                        getPage();
                    } else {
                        infoRl.setVisibility(View.GONE);
                        noLl.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case 2:
                // The collect result is reported only as a toast of the server message.
                BaseModel model1 = (BaseModel) getTByJsonString(json,
                        BaseModel.class);
                ToastorByShort(model1.getMessage());
                break;

            case 3:
                // The answer and status responses are parsed but change no state.
                BaseModel tByJsonString = (BaseModel) getTByJsonString(json,
                        BaseModel.class);
                break;

            case 4:
                BaseModel tByJsonString2 = (BaseModel) getTByJsonString(json,
                        BaseModel.class);
                break;

            default:
                break;
        }
    }

    /**
     * 设置阅览View
     */
    public class MyPageAdapter extends PagerAdapter {
        /**
         * Holds the views built by initViewPager, in the same order as list, so a pager position
         * is also a question index.
         */
        private List<View> mList;

        public MyPageAdapter(List<View> list) {
            this.mList = list;
        }

        /**
         * Removes the stored view from the pager.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mList.get(position));
        }

        /**
         * Adds the stored view at child index 0 and returns the view itself as the page key, which
         * isViewFromObject matches by identity.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mList.get(position), 0);
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    /**
     * 切换listener
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * Each page change rebinds through getPage, which rebuilds that page's options from the
         * model.
         */
        @Override
        public void onPageSelected(int position) {
            getPage();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key submits the status and closes, the same as the title back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            submitPracticeStatus();
            this.finish();
        }
        // Returns false for every key, the back key included.
        return false;
    }

}
