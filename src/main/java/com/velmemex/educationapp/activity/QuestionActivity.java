/*
 * Runs a paged question screen that loads a question set, shows one question per ViewPager page,
 * lets the user answer, collect or drop questions, and then submits or leaves the paper. Intent
 * extras set titleType, requestType, keyId and isAnalysis. These four values pick the load path in
 * getBundleInfo, and through helpers such as notSearch, noCollectionOrMistake and showBottom they
 * decide on every page whether options can be answered or are shown with answers and statistics.
 * Server replies come back through requestJsonOnSucceed, keyed by a numeric flag, and fill
 * questionInfoModelList; setViewPager then inflates one view per question and setNumShow binds
 * whichever page is selected. The same list is serialised inside examInfoModel for the answer
 * sheet screen and for paper submission.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.DelectMistakeRequest;
import com.velmemex.educationapp.entity.GetQuestionFromSearchResquest;
import com.velmemex.educationapp.entity.GetQuestionResquest;
import com.velmemex.educationapp.entity.OptionInfoModel;
import com.velmemex.educationapp.entity.QuestionInfoModel;
import com.velmemex.educationapp.entity.QuestionPicInfoModel;
import com.velmemex.educationapp.entity.QuestionPicListModel;
import com.velmemex.educationapp.entity.SubmitCollectionRequest;
import com.velmemex.educationapp.entity.SubmitPagerEntity;
import com.velmemex.educationapp.response.ExamQuestionListModel;
import com.velmemex.educationapp.response.ExamResponse;
import com.velmemex.educationapp.response.KnowledgeSearchPointListModel;
import com.velmemex.educationapp.response.QuestionListResponse;
import com.velmemex.educationapp.response.SubmitCollectionResponse;
import com.velmemex.educationapp.response.SubmitPagerResponse;
import com.velmemex.educationapp.utils.IntToLetterUtil;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MViewPager;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.KJActivityStack;
import org.selreza.com.cn.utils.CommonDialog;
import org.selreza.com.cn.utils.SlidingMenu.SlidingMenu;

/**
 * 试题
 */
public class QuestionActivity extends BaseYActivity implements View.OnTouchListener{

    /**
     * ButterKnife fills these view fields in setRootView, so they stay null until ButterKnife.bind
     * has run after setContentView.
     */
    @BindView(R.id.activity_question_titleview)
    TitleView titleView;

    @BindView(R.id.activity_question_choose_tv)
    TextView questionTypeTv;

    @BindView(R.id.activity_question_collection_img)
    ImageView collectionImg;

    @BindView(R.id.activity_question_collection_tv)
    TextView collectionTv;

    @BindView(R.id.activity_question_allnum_tv)
    TextView allNumTv;

    @BindView(R.id.activity_question_nownum_tv)
    TextView nowNumTv;

    /**
     * The check in onPageScrollStateChanged reads getLastx and getCurx from this pager to notice a
     * drag past the last page.
     */
    @BindView(R.id.activity_question_vp)
    MViewPager viewPager;

    @BindView(R.id.activity_question_answer_sheet_img)
    ImageView answerSheetImg;

    @BindView(R.id.activity_question_answer_sheet_tv)
    TextView answerSheetTv;

    @BindView(R.id.activity_question_noinfoview)
    NoInfoView noInfoView;

    @BindView(R.id.activity_question_info_rl)
    RelativeLayout infoRl;

    @BindView(R.id.activity_question_bottom_ll)
    LinearLayout bottomLl;

    @BindView(R.id.activity_question_answer_sheet_ll)
    LinearLayout answerSheetLl;

    /**
     * initDelect shows this button only when requestType is MISTAKE_TYPE, and a tap on it sends a
     * request with flag 3.
     */
    @BindView(R.id.activity_question_mistake_click_ll)
    LinearLayout delectLl;

    @BindView(R.id.activity_question_collection_ll)
    LinearLayout collectionLl;

    /**
     * The visibility of this layout also decides things elsewhere: setBack offers the submit
     * dialog only while it is visible, and setExamJson rebuilds the pager only while it is
     * visible.
     */
    @BindView(R.id.activity_question_question_vp_rl)
    RelativeLayout viewPagerRl;

    @BindView(R.id.activity_question_num_rl)
    RelativeLayout questionNumRl;

    /**
     * Set when a drag past the last page opens the answer sheet, so a run of scroll-state events
     * starts it only once; onResume clears it, so coming back to this screen allows another
     * launch.
     */
    private boolean hasCreate;

    /**
     * Exists only when initRightMenuView built the sliding menu, which is why setGoOnShow checks
     * it for null.
     */
    private TextView goOnTv;
    private boolean isAnalysis=false;
    /**
     * Runs parallel to questionInfoModelList: view i shows question i. initList rebuilds it, so
     * the two lists must change together before setViewPager runs.
     */
    private List<View> viewList;
    private List<QuestionInfoModel> questionInfoModelList;//试题列表对象
    /**
     * Holds the paper data from the server (next key id, last question id, detail count) and
     * serves as the carrier for serialisation; toAnswerSheetActivity points its question list at
     * questionInfoModelList before sending it.
     */
    private ExamQuestionListModel examInfoModel;
    /**
     * Page to open after the pager is built. It comes from the QuestionIndex extra, from the last
     * answered question id, or from the neighbouring page after a question is removed.
     */
    private int myIndex=0;

    /**
     * Stays null unless needAddRightMenu was true when initRightMenuView ran; every later use of
     * it is guarded by needAddRightMenu.
     */
    private SlidingMenu menu=null;

    public static final String TAG="QuestionActivity";
    private static final  String MTA_NAME="QuestionActivity";

    /**
     * Tells setBack and toBack where a back action came from. Only RIGHT_BACK, from the sliding
     * menu's back button, starts the extra navigation in toBack.
     */
    public static final int KEYDOWN_BACK=2;
    public static final int RIGHT_BACK=1;
    /**
     * MOCK_TYPE, ZHENTI_TYPE, WARE_TYPE, DATE_TYPE, SEARCH_TYPE and SEASCH_QUESTION_TYPE are
     * values of titleType, while COLLECTION_TYPE and MISTAKE_TYPE are values of requestType, so
     * equal numbers such as MOCK_TYPE and COLLECTION_TYPE are never compared with each other.
     */
    public static final int MOCK_TYPE=1;
    /**
     * REQUEST_CODE is used both for the answer sheet and for the knowledge search screen. A result
     * of RESPONSE_CODE carries a page index to jump to, and RESPONSE_CODE1 carries a new search
     * point to load.
     */
    public static final int REQUEST_CODE=10001;
    public static final int RESPONSE_CODE=10002;
    public static final int RESPONSE_CODE1=10003;
    public static final int ZHENTI_TYPE=2;
    public static final int WARE_TYPE=3;
    public static final int DATE_TYPE =4;
    public static final int COLLECTION_TYPE=1;
    public static final int MISTAKE_TYPE=2;
    private int titleType;
    private int requestType;
    public static final int SEARCH_TYPE=5;
    public static final int SEASCH_QUESTION_TYPE =6;
    /**
     * Id sent with every request. It is the paper key for paper requests and is sent as the point
     * id by getQuestionFromSearch.
     */
    private int keyId;
    private CommonDialog commonDialog;

    /**
     * The currently selected page. setImageHolder compares against it so that delayed image loads
     * for pages no longer shown are skipped.
     */
    private int lastPositin=0;

    @Override
    public void setRootView() {
        super.setRootView();
        // The layout must be set before ButterKnife.bind, otherwise the bound view fields would
        // not be found.
        setContentView(R.layout.activity_question);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The lists must exist before initIntent runs, because the question-search path adds to
        // questionInfoModelList right away without waiting for a network reply.
        getList();
        initIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking begins here and ends in onPause. hasCreate is cleared on every resume, so
        // a return from the answer sheet allows another swipe launch.
        StatService.trackBeginPage(this, MTA_NAME);
        hasCreate=false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    /**
     * Builds the right-hand sliding menu only in collection or mistake mode, or when reviewing
     * answers outside search. Its continue entry loads the next paper and its back entry goes
     * through setBack with RIGHT_BACK.
     */
    private void initRightMenuView(){
        if(needAddRightMenu()) {
            if(Build.VERSION.SDK_INT >= 21) {
                getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            }
            menu = new SlidingMenu(this);
            // Mode 1, touch mode 2 and attach style 0 are passed as raw library values;
            // setViewPager and onPageSelected later switch the touch mode between 1 and 2
            // depending on whether the last page is showing.
            menu.setMode(1);
            menu.setTouchModeAbove(2);
            menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);//设置SlidingMenu菜单的宽度
            menu.attachToActivity(this, 0);
            menu.setMenu(R.layout.question_right_menu);
            goOnTv= (TextView) findViewById(R.id.question_right_menu_goon_tv);
            goOnTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menu.setStatic(false);
                    toDoNext();
                }
            });
            findViewById(R.id.question_right_menu_back_tv).setOnClickListener(backClick);
        }
    }

    /**
     * Moves on to the paper that examInfoModel names as next. It returns the pager to page 0,
     * closes any result screen still on the stack, and reloads through getQuestion with flag 4.
     * setGoOnShow offers this only when the next key id is not 0.
     */
    private void toDoNext() {
        keyId = examInfoModel.getNextKeyId();
        setViewPagerChange(0);
        if (noCollectionOrMistake()) {
            isAnalysis = false;
        }
        finishResult();
        getQuestion();
    }

    private View.OnClickListener backClick=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            setBack(RIGHT_BACK);
        }
    };

    /**
     * Asks for confirmation only in plain practice, meaning not a search, not collection or
     * mistake mode, and not review. Even then it asks only when questions exist and the pager is
     * visible; every other case leaves at once through toBack.
     */
    private void setBack(int type){

        if (notSearch()&&noCollectionOrMistake()&&!analysis()) {
            // An empty list or a hidden pager means there is nothing to submit, so the dialog is
            // skipped.
            if(questionInfoModelList.size()==0||viewPagerRl.getVisibility()!=View.VISIBLE){
                toBack(type);
            }else{
                showDialog();
            }
        }else{
            toBack(type);
        }
    }

    /**
     * Both back types finish this screen. RIGHT_BACK also closes the result screen and then opens
     * DailyPracticeActivity for daily practice when it is not already on the stack, or
     * MainActivity for ware practice outside collection and mistake mode.
     */
    private void toBack(int type){
        if(isDate()&&type==RIGHT_BACK) {
            finishResult();
            if(KJActivityStack.create().findActivity(DailyPracticeActivity.class)==null) {
                startNextActivity(DailyPracticeActivity.class);
            }
        }else if(type==RIGHT_BACK){
            finishResult();
            if(isWarePractice()&&noCollectionOrMistake()){
                startNextActivity(MainActivity.class);
            }
        }
        finish();
    }

    /**
     * Looks up the result screen on the activity stack and finishes it if it is there, so it does
     * not sit behind this screen after moving on.
     */
    private void finishResult(){

        if(KJActivityStack.create().findActivity(QuestionResultActivity.class)!=null) {
            KJActivityStack.create().findActivity(QuestionResultActivity.class).finish();
        }
    }
    /**
     * The dialog is created once and reused. Each call shows it first and then sets its text and
     * handlers again, with a different prompt string for daily practice.
     */
    private void showDialog(){
        if(commonDialog==null) {
            commonDialog = new CommonDialog(aty);
        }
        commonDialog.show();
        if(isDate()) {
            commonDialog.setCancel(true, getString(R.string.date_jiaojuan_dialog));
        }else{
            commonDialog.setCancel(true, getString(R.string.jiaojuan_dialog));
        }
        commonDialog.goneProgress();
        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setDialog_text(getString(R.string.submit));
        commonDialog.setcancelDialog_text(getString(R.string.cancel));
        commonDialog.setCancelBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
            }
        });
        commonDialog.setBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                commonDialog.dismiss();
                // Dismisses before submitting so the dialog does not stay up while submitExam
                // shows its own progress dialog.
                submitExam();
            }
        });
    }

    private boolean isWarePractice() {
        return titleType ==WARE_TYPE;
    }

    private boolean isDate() {
        return titleType==DATE_TYPE;
    }

    /**
     * A next key id of 0 means there is no following paper, so the continue entry is hidden.
     */
    private void setGoOnShow(){
        if(goOnTv!=null){
            if(examInfoModel.getNextKeyId()!=0){
                goOnTv.setVisibility(View.VISIBLE);
            }else{
                goOnTv.setVisibility(View.GONE);
            }
        }
    }

    private boolean analysis() {
        return isAnalysis;
    }

    /**
     * In review mode the menu is needed unless the screen is a search. Otherwise it is needed only
     * in collection or mistake mode. Example: reviewing a mock paper gives true, and answering a
     * daily practice gives false.
     */
    private boolean needAddRightMenu() {
        if(analysis()) {
            return notSearch();
        }else{
            return !noCollectionOrMistake();
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initDelect();
        initTitle();
    }

    /**
     * requestType takes priority over titleType for the title. A value that matches no case leaves
     * the title unset and also leaves the left button without a listener, because setTitleTv is
     * what attaches that listener.
     */
    private void initTitle() {

        if (noCollectionOrMistake()) {
            switch (titleType){
                case WARE_TYPE:
                    setTitleTv(R.string.ware_title);
                    break;
                case ZHENTI_TYPE:
                    setTitleTv(R.string.exam_title);
                    break;
                case MOCK_TYPE:
                    setTitleTv(R.string.mock_exam_title);
                    break;
                case SEARCH_TYPE:
                case SEASCH_QUESTION_TYPE:
                    setTitleTv(R.string.search_question_title);
                    break;
                case DATE_TYPE:
                    setTitleTv(R.string.daily_practice);
                    break;
            }
        }else{
            switch (requestType){
                case COLLECTION_TYPE:
                    setTitleTv(R.string.conllection_title);
                    break;
                case MISTAKE_TYPE:
                    setTitleTv(R.string.mistake_title);
                    break;
            }
        }
    }

    private void setTitleTv(int titleId){
        titleView.setTitleTv(getString(titleId));
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title bar's left button goes through the same path as the hardware back key,
                // so the submit confirmation applies to both.
                setBack(KEYDOWN_BACK);
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isOK=true;
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                setBack(KEYDOWN_BACK);
                break;
            default:
                isOK=super.onKeyDown(keyCode, event);
                break;
        }
        return isOK;

    }

    private void initDelect() {
        if(requestType==MISTAKE_TYPE){

            delectLl.setVisibility(View.VISIBLE);
        }else{
            delectLl.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the whole pager from questionInfoModelList. initList must run before the adapter is
     * set, because getCount reads viewList. lastPositin is set before setNumShow so that image
     * loads for the starting page pass their page check. setNumShow is called directly so the
     * starting page is bound even if the pager reports no page change for it.
     */
    private void setViewPager() {
        initList();
        viewPager.setAdapter(new MyViewPagerAdapter());
        viewPager.addOnPageChangeListener(myPageChangeListener);
        lastPositin=myIndex;
        setNumShow(myIndex);
        answerSheetLl.setOnTouchListener(this);
        setViewPagerChange(myIndex);
        if(needAddRightMenu()) {
            // A single page is also the last page, so it gets the same touch mode that
            // onPageSelected gives the last page.
            if(viewList.size()<=1){
                menu.setTouchModeAbove(1);
            }else {
                menu.setTouchModeAbove(2);
            }
            setGoOnShow();
        }
    }

    private void getList(){
        questionInfoModelList=new ArrayList<>();
        viewList=new ArrayList<>();
    }

    /**
     * With no extras the screen falls back to WARE_TYPE but builds no menu and starts no load.
     */
    private void initIntent(){
        Intent intent=getIntent();
        Bundle bundle=intent.getExtras();
        if (bundle != null) {
            titleType = bundle.getInt("QuestionActivityType");
            isAnalysis=bundle.getBoolean("IsAnalysis",false);
            requestType=bundle.getInt("QuestionRequestType",0);
            keyId=bundle.getInt("QuestionRequestId",0);
            initRightMenuView();
            getBundleInfo(bundle);
        }else{
            titleType= WARE_TYPE;
        }

    }

    /**
     * Search screens load either from the network by point id (SEARCH_TYPE) or from a single
     * question passed in the extras. Other screens load a review from the extras or fetch the
     * paper with getQuestion.
     */
    private void getBundleInfo(Bundle bundle){

        if(notSearch()){

            if(analysis()) {

                getAnalysisList(bundle);
            }else{

                getQuestion();
            }
        }else {

            if(isKownSeach()){

                getQuestionFromSearch();
            }else{
                getQuestionFromQuestionSearch(bundle);
            }
        }
    }

    /**
     * Shows one question parsed from the QUESTION_ENTITY extra without any network call; a missing
     * or empty string shows no-info state 1.
     */
    private void getQuestionFromQuestionSearch(Bundle bundle) {
        if(bundle!=null) {
            String questionStr=bundle.getString("QUESTION_ENTITY","");
            QuestionInfoModel model=null;
            if(questionStr!=null&&!questionStr.equals("")){
                model= (QuestionInfoModel) getTByJsonString(questionStr,QuestionInfoModel.class);
            }

            if(model!=null) {

                questionInfoModelList.add(model);
                setQuestionOption();
                initExamInfo();
                setInfoViewShow();
                setExamDetailsShow(false);
                setViewPager();
            }else{
                setNoInfoShow(1);
            }

        }
    }

    /**
     * Creates examInfoModel when no server paper supplied one, so that toAnswerSheetActivity and
     * the option counting always have a holder to fill.
     */
    private void initExamInfo() {

        if(examInfoModel == null) {
            examInfoModel = new ExamQuestionListModel();
        }
        examInfoModel.setQuestionList(questionInfoModelList);
    }

    /**
     * Review mode reads the whole serialised paper from the QuestionList extra, which is the
     * format toAnswerSheetActivity writes, and opens at the QuestionIndex extra.
     */
    private void getAnalysisList(Bundle bundle) {
        String examModelStr=bundle.getString("QuestionList","");
        if(examModelStr!=null&&!examModelStr.equals("")){
            examInfoModel= (ExamQuestionListModel) getTByJsonString(examModelStr,ExamQuestionListModel.class);
        }
        questionInfoModelList.addAll(examInfoModel.getQuestionList());
        myIndex = bundle.getInt("QuestionIndex");
        setQuestionOption();
        setInfoViewShow();
        setExamDetailsShow(false);
        setViewPager();
    }
    private void setInfoViewShow() {
        setNoInfoShow(4);
    }
    private boolean noCollectionOrMistake(){
        return requestType!=COLLECTION_TYPE&&requestType!=MISTAKE_TYPE;
    }
    private boolean notSearch(){
        return titleType!=SEARCH_TYPE&&titleType!=SEASCH_QUESTION_TYPE;
    }
    private boolean isKownSeach(){
        return titleType==SEARCH_TYPE;
    }
    /**
     * Passing false shows the pager and the number bar and rebuilds the pager; passing true only
     * hides them.
     */
    private void setExamDetailsShow(boolean show) {
        if(show){
            viewPagerRl.setVisibility(View.GONE);
            questionNumRl.setVisibility(View.GONE);

        }else{
            viewPagerRl.setVisibility(View.VISIBLE);
            questionNumRl.setVisibility(View.VISIBLE);
            setViewPager();
        }
    }

    /**
     * Inflates one fresh item_question view per question with no parent. Fresh views carry no tag,
     * so setViewShow binds their options again after every rebuild.
     */
    private void initList(){

        viewList.clear();

        for(int i=0;i<questionInfoModelList.size();i++){

            View view= LayoutInflater.from(aty).inflate(R.layout.item_question,null);
            viewList.add(view);
        }
    }

    /**
     * The answer sheet id is listed here, but the switch has no case for it; that button reacts
     * through onTouch instead.
     */
    @OnClick({R.id.activity_question_answer_sheet_ll,R.id.activity_question_collection_ll,R.id.activity_question_mistake_click_ll})
    public void btnClick(View v){

        switch (v.getId()){
            case R.id.activity_question_collection_ll:


                submitCollection(viewPager.getCurrentItem());
                break;
            case R.id.activity_question_mistake_click_ll:

                delectMistakeRequest();
                break;
        }
    }

    private ViewPager.OnPageChangeListener myPageChangeListener=new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {


            // lastPositin must be updated before setNumShow so that the delayed image loads
            // started for this page match it.
            lastPositin=i;
            setNumShow(i);
            if(needAddRightMenu()) {
                if(lastPositin==viewList.size()-1){
                    menu.setTouchModeAbove(1);
                }else{
                    menu.setTouchModeAbove(2);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            // Outside search, collection, mistake and review, a drag on the last page opens the
            // answer sheet when MViewPager's last x minus its current x exceeds 25. State 1 is the
            // pager's dragging state, and the hasCreate flag together with the stack check stop a
            // second launch.
            if (notSearch()&&noCollectionOrMistake()&&(!analysis())) {
                if ((viewPager.getLastx() - viewPager.getCurx()) > 25) {

                    if(lastPositin==viewList.size()-1){
                        if (i == 1) {
                            if(!hasCreate&&(KJActivityStack.create().findActivity(StatisticsActivity.class)==null)) {
                                hasCreate=true;
                                toAnswerSheetActivity();
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Detail pages (type 0) hide the counter. Other pages show the current number over the total
     * of real questions. Example: with a list of detail, question, question, detail, question,
     * page 4 reads 3 over 3.
     */
    private void setNumShow(int i){

        if(isExamDetails(questionInfoModelList.get(i).getQuestionType())){
            setQustionCuontTvShow(false);
        }else{

            setQustionCuontTvShow(true);
            // The total subtracts examDetailsCount, which setQuestionOption must have computed for
            // the current list. In the example above that is 5 minus 2, giving 3.
            allNumTv.setText(getString(R.string.xiegang)+(questionInfoModelList.size()-examDetailsCount));
            nowNumTv.setText(""+getQuestionIndex(i));
        }
        setViewShow(i, viewList.get(i), questionInfoModelList.get(i));
        setCollectionShow(i);
    }

    private void setQustionCuontTvShow(boolean show){
        if(show){
            allNumTv.setVisibility(View.VISIBLE);
            nowNumTv.setVisibility(View.VISIBLE);
        }else{
            allNumTv.setVisibility(View.GONE);
            nowNumTv.setVisibility(View.GONE);
        }
    }

    /**
     * Detail pages cannot be collected. For other pages the heart icon and its label follow the
     * question's collected flag.
     */
    private void setCollectionShow(int i){
        if(isExamDetails(questionInfoModelList.get(i).getQuestionType())){
            setCollectionClickable(false);
        }else{
            setCollectionClickable(true);
            if(questionInfoModelList.get(i).isHasCollection()){
                collectionImg.setImageResource(R.drawable.activity_question_heart_blue_icon);
                collectionTv.setText(R.string.has_collection_text);
            }else{
                collectionImg.setImageResource(R.drawable.activity_question_heart_hui_icon);
                collectionTv.setText(R.string.collection_text);
            }
        }
    }
    private void setCollectionClickable(boolean clickaboe){
        collectionLl.setClickable(clickaboe);
    }
    /**
     * Subtracts the number of detail pages that come before this one. Example: index 2 with one
     * earlier detail page gives 3 minus 1, so the number 2 is shown.
     */
    private int getQuestionIndex(int i){
        return (i+1)-questionInfoModelList.get(i).getExamDetailsCount();
    }

    private GridLayoutManager getLayoutManager(int spanCount) {
        return new GridLayoutManager(aty,spanCount);
    }

    /**
     * Fills one page view. Detail pages show their text and a next button; question pages show the
     * question, its images and, when showBottom allows, the answers, statistics, knowledge points
     * and analysis images.
     */
    private void setViewShow(int i, View view, QuestionInfoModel model){
        getQuestionTypeShow(model);
        MainObservableScrollView infoSl= (MainObservableScrollView) view.findViewById(R.id.item_question_info_sl);
        RelativeLayout rl= (RelativeLayout) view.findViewById(R.id.item_question_exam_details_rl);
        if(isExamDetails(model.getQuestionType())){

            setExamDetailsRlAndQuestionInfoViewShow(infoSl,rl,true);

            setExamDetailsInfo((TextView) view.findViewById(R.id.item_question_exam_details_content_tv),model.getQuestionContent());
            setNextBtnClick((Button) view.findViewById(R.id.item_question_exam_details_start_btn));

        }else{

            setExamDetailsRlAndQuestionInfoViewShow(infoSl,rl,false);

            // The tag is set only after the options have been bound, so this runs once per view.
            // Later calls update only the images and the bottom section.
            if(view.getTag()==null){
                setQuestionShow(view, model);
            }
            setImageShow(i,(MeasureRecyclerView) view.findViewById(R.id.item_question_question_img),model.getQuestionPicList());


            LinearLayout bottomLl= (LinearLayout) view.findViewById(R.id.item_question_bottom_ll);

            // While answering, the answer and analysis section stays hidden so the correct option
            // is not shown.
            if(!showBottom(model.getQuestionType())){

                bottomLl.setVisibility(View.GONE);
            }else{
                bottomLl.setVisibility(View.VISIBLE);
                setBottomShow(view, model);
                setKonwShow(view,model);
                setImageShow(i,(MeasureRecyclerView) view.findViewById(R.id.item_question_desc_img),model.getAnalysisPicList());
            }
        }
    }

    /**
     * Review mode hides the next button on detail pages; otherwise it moves one page forward.
     */
    private void setNextBtnClick(Button nextBtn){
        if(analysis()){
            nextBtn.setVisibility(View.GONE);
        }else{
            nextBtn.setVisibility(View.VISIBLE);
            nextBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setNextBtnBusiness();
                }
            });
        }
    }

    private void setNextBtnBusiness(){
        // At the last page the pager cannot move further, so a short message is shown instead.
        if(viewPager.getCurrentItem()<(questionInfoModelList.size()-1)){
            setViewPagerChange(viewPager.getCurrentItem()+1);
        }else{
            ToastorByShort(R.string.not_has_question);
        }
    }

    private void setExamDetailsInfo(TextView examDetailsContentTv,String examDetailsContentTvStr) {
        examDetailsContentTv.setText(examDetailsContentTvStr);
    }

    private void setExamDetailsRlAndQuestionInfoViewShow(MainObservableScrollView infoSl, RelativeLayout rl, boolean show) {
        if(show){
            infoSl.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);

        }else{
            infoSl.setVisibility(View.VISIBLE);
            rl.setVisibility(View.GONE);
        }
    }

    /**
     * Type 0 marks a detail page that has no options and does not count as a question.
     */
    private boolean isExamDetails(int type) {
        return type==0;
    }

    /**
     * The rate is an integer percentage of right answers over all answers. Example: 7 right out of
     * 20 gives 7*100/20 = 35. A total of 0 shows 0 instead of dividing by zero.
     */
    private void setBottomShow(View view, QuestionInfoModel model) {
        TextView myStatisticsTv= (TextView) view.findViewById(R.id.item_question_my_statistics_tv);
        TextView allStatisticsTv= (TextView) view.findViewById(R.id.item_question_all_statistics_tv);
        TextView descTv= (TextView) view.findViewById(R.id.item_question_desc_tv);
        setAnswerShow(view, model);
        myStatisticsTv.setText(getString(R.string.my_statistics1) + model.getUserAllCount() + getString(R.string.my_statistics2)
                +model.getUserErrorCount()+getString(R.string.count_text));
        allStatisticsTv.setText(getString(R.string.all_statistics1) + model.getAllCount() + getString(R.string.count_text)
        +getString(R.string.all_statistics2)+(model.getAllCount()==0?0:(model.getRightCount()*100/(model.getAllCount())))+getString(R.string.all_statistics3)
                +model.getAllStatistics());
        descTv.setText(getString(R.string.suojin)+model.getQuestionAnalysis());
    }

    /**
     * Joins the titles of every correct option and of the options the user last chose, with no
     * separator. For type 5 the correct option's content is used instead of its title, and the
     * user-answer and statistics views are hidden.
     */
    private void setAnswerShow(View view, QuestionInfoModel model) {
        TextView trueAnswerTv= (TextView) view.findViewById(R.id.item_question_true_answer_tv);
        TextView myAnswerTv= (TextView) view.findViewById(R.id.item_question_my_answer_tv);
        TextView myAnswerInfoTv= (TextView) view.findViewById(R.id.item_question_my_answer_info_tv);
        TextView rightAnswerInfoTv= (TextView) view.findViewById(R.id.item_question_right_title_tv);
        LinearLayout statisticsLl= (LinearLayout) view.findViewById(R.id.item_question_statistics_ll);
        String trueAnswerStr="";
        String myAnswerStr="";
        Log.i(TAG, "setAnswerShow: "+model.toString());
        if(model.getQuestionOptionList().size()!=0){
            for(OptionInfoModel optionInfoModel:model.getQuestionOptionList()){
                if(optionInfoModel.isHasAnswer()){
                    if(model.getQuestionType()==5){
                        trueAnswerStr+=optionInfoModel.getOptionContent();
                    }else {
                        trueAnswerStr += optionInfoModel.getTitle();
                    }
                }
                if(optionInfoModel.isHasLastChoice()){
                    myAnswerStr+=optionInfoModel.getTitle();
                }
            }
        }

        trueAnswerTv.setText(trueAnswerStr);
        if(model.getQuestionType()==5){
            statisticsLl.setVisibility(View.GONE);
            rightAnswerInfoTv.setVisibility(View.GONE);
            myAnswerInfoTv.setVisibility(View.GONE);
            myAnswerTv.setVisibility(View.GONE);
            trueAnswerTv.setTextColor(ContextCompat.getColor(aty,R.color.main_text_color));
        }else{
            statisticsLl.setVisibility(View.VISIBLE);
            rightAnswerInfoTv.setVisibility(View.VISIBLE);
            myAnswerInfoTv.setVisibility(View.VISIBLE);
            myAnswerTv.setVisibility(View.VISIBLE);
            trueAnswerTv.setTextColor(ContextCompat.getColor(aty,R.color.title_bg_common));

            // An empty choice string means nothing was chosen, so only the no-answer label is
            // shown and the answer text view keeps its old value.
            if(myAnswerStr.equals("")){
                myAnswerInfoTv.setText(getString(R.string.no_answer));
            }else{
                myAnswerInfoTv.setText(getString(R.string.your_answer_text));
                myAnswerTv.setText(myAnswerStr);
            }
        }

    }

    /**
     * Type 5 shows no option list and sets no tag. Other types give each option a letter title
     * based on its position in the list before the adapter binds it, and then tag the view with
     * the option list so setOptionChange can refresh it.
     */
    private void setQuestionShow(View view, QuestionInfoModel model) {
        TextView questionContentTv= (TextView) view.findViewById(R.id.item_question_content_tv);
        MeasureRecyclerView measureRecycleView= (MeasureRecyclerView) view.findViewById(R.id.item_question_option_rlv);

        questionContentTv.setText(model.getQuestionContent());
        if(model.getQuestionType()==5){
            measureRecycleView.setVisibility(View.GONE);
        }else {
            measureRecycleView.setVisibility(View.VISIBLE);
            measureRecycleView.setLayoutManager(getLayoutManager(1));
            for(OptionInfoModel optionInfoModel:model.getQuestionOptionList()){
                optionInfoModel.setTitle(IntToLetterUtil.getCapitalLetter(model.getQuestionOptionList().indexOf(optionInfoModel)));
            }
            measureRecycleView.setAdapter(optionAdapter(model));
            view.setTag(measureRecycleView);
        }
    }

    /**
     * Trims the model's point list to its first three entries; the trimmed list is stored back on
     * the model, so later binds see only those three.
     */
    private void setKonwShow(View view, QuestionInfoModel model) {
        LinearLayout knowLl= (LinearLayout) view.findViewById(R.id.item_question_testcenter_ll);

        if(model.getQuestionPointList().size()!=0){
            if(model.getQuestionPointList().size()>3){
                model.setQuestionPointList(model.getQuestionPointList().subList(0,3));
            }
            knowLl.setVisibility(View.VISIBLE);
            MeasureRecyclerView knowRlv= (MeasureRecyclerView) view.findViewById(R.id.item_question_testcenter_rlv);
            knowRlv.setLayoutManager(getLayoutManager(1));
            knowRlv.setAdapter(getKnowAdapter(model));
        }else{
            knowLl.setVisibility(View.GONE);
        }

    }

    /**
     * The grid gets one column per image, up to three. Example: 2 images give 2 columns and 5
     * images give 3, and the column count also picks which placeholder images are used.
     */
    private void setImageShow(final int i, MeasureRecyclerView measureRecycleView, final List<QuestionPicInfoModel> quesPicList) {
        if(quesPicList==null||quesPicList.size()==0){
            measureRecycleView.setVisibility(View.GONE);
        }else {
            measureRecycleView.setVisibility(View.VISIBLE);
            final int size;
            if(quesPicList.size()<=3){
                size=quesPicList.size();
            }else{
                size=3;
            }
            measureRecycleView.setLayoutManager(getLayoutManager(size));
            measureRecycleView.setAdapter(getImageAdapter(i, quesPicList,size));
        }
    }

    private CommonAdapter getImageAdapter(final int i, final List<QuestionPicInfoModel> quesPicList,final int size) {
        CommonAdapter<QuestionPicInfoModel> mAdapter = new CommonAdapter<QuestionPicInfoModel>(aty, R.layout.item_question_img, quesPicList) {

            @Override
            public void convert(final ViewHolder holder, QuestionPicInfoModel questionPicInfoModel) {
                setImageHolder(i, holder, questionPicInfoModel, size, quesPicList);
            }
        };
        return mAdapter;

    }

    /**
     * The load is delayed by 200 ms and runs only if page i is still selected, so pages that were
     * swiped past quickly do not fetch their images.
     */
    private void setImageHolder(final int i, final ViewHolder holder, final QuestionPicInfoModel questionPicInfoModel, final int size, final List<QuestionPicInfoModel> quesPicList) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if(i==lastPositin) {
                    if (size == 1) {
                        holder.setImageByUrlWithLoadAndErrorAndEmptyForCacheInMemory(R.id.item_question_imageview, questionPicInfoModel.getPicUrl(), R.drawable.question_load_one_img, R.drawable.question_error_one_img, R.drawable.question_error_one_img, true);
                    } else if (size == 2) {
                        holder.setImageByUrlWithLoadAndErrorAndEmptyForCacheInMemory(R.id.item_question_imageview, questionPicInfoModel.getPicUrl(), R.drawable.question_load_two_img, R.drawable.question_error_two_img, R.drawable.question_error_two_img, true);
                    } else {
                        holder.setImageByUrlWithLoadAndErrorAndEmptyForCacheInMemory(R.id.item_question_imageview, questionPicInfoModel.getPicUrl(), R.drawable.question_load_three_img, R.drawable.question_error_three_img, R.drawable.question_error_three_img, true);
                    }
                }
            }
        }, 200);
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toBigImageActivity(quesPicList, holder.getMPosition());
            }
        });
    }

    /**
     * Passes the whole image list as JSON together with the tapped position, so the full-size
     * screen can open at that image.
     */
    private void toBigImageActivity(List<QuestionPicInfoModel> quesPicList, int mPosition) {

        QuestionPicListModel questionPicListModel=new QuestionPicListModel();
        questionPicListModel.setPicList(quesPicList);
        Bundle bundle=new Bundle();
        bundle.putString("QUestionPicList",getJsonStringByObject(questionPicListModel));
        bundle.putInt("ImagePosition",mPosition);
        startNextActivity(bundle,BigImageActivity.class);
    }

    /**
     * The answer section shows in review, for type 5, in any search, and in collection or mistake
     * mode; it stays hidden only while a plain paper is being answered.
     */
    private boolean showBottom(int questionType) {
        return analysis()||questionType==5||(!notSearch())||(!noCollectionOrMistake());
    }

    private RecyclerView.Adapter getKnowAdapter(QuestionInfoModel model) {
        CommonAdapter<KnowledgeSearchPointListModel> mAdapter = new CommonAdapter<KnowledgeSearchPointListModel>(aty, R.layout.item_question_testcenter, model.getQuestionPointList()) {

            @Override
            public void convert(ViewHolder holder, final KnowledgeSearchPointListModel knowledgeInfoModel) {
                setKnowHolder(holder, knowledgeInfoModel);
            }
        };
        return mAdapter;
    }

    private void setKnowHolder(ViewHolder holder, final KnowledgeSearchPointListModel knowledgeInfoModel) {
        holder.setText(R.id.item_question_testcenter_tv,knowledgeInfoModel.getPointName());
        holder.setOnClickListener(R.id.item_question_testcenter_tv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                toSearchActivity(knowledgeInfoModel);
            }
        });
    }

    /**
     * If the knowledge search screen is already on the stack, this screen returns the point to it
     * with RESPONSE_CODE1 and closes, which avoids stacking a second copy. Otherwise it starts
     * that screen for a result.
     */
    private void toSearchActivity(KnowledgeSearchPointListModel knowledgeInfoModel) {
        Bundle bundle=new Bundle();
        bundle.putInt("PointId",knowledgeInfoModel.getPointId());
        bundle.putString("Title",knowledgeInfoModel.getPointName());
        bundle.putString("Key",knowledgeInfoModel.getPointName());
        if(KJActivityStack.create().findActivity(KnowledgeSearchTwoActivity.class)!=null){
            Intent intent=new Intent();
            intent.putExtras(bundle);
            setResult(RESPONSE_CODE1,intent);
            finish();
        }else{
            Intent intent=new Intent(aty,KnowledgeSearchTwoActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent,REQUEST_CODE);
        }
    }


    private void getQuestionTypeShow(QuestionInfoModel model) {
        setQuestionTypeShow(model.getQuestionTypeName());
    }

    private void setQuestionTypeShow(String questionTypeName) {
        questionTypeTv.setText(questionTypeName);
    }

    private CommonAdapter optionAdapter(final QuestionInfoModel questionInfoModel){
        CommonAdapter<OptionInfoModel> mAdapter = new CommonAdapter<OptionInfoModel>(aty, R.layout.item_option, questionInfoModel.getQuestionOptionList()) {

            @Override
            public void convert(ViewHolder holder, final OptionInfoModel optionInfoModel) {

                setOptionHolder(questionInfoModel, holder, optionInfoModel);

            }
        };
        return mAdapter;
    }

    /**
     * Types 2 and 4 let each option be toggled on and off; they also get the square option
     * background and the wrong-answer icon.
     */
    private boolean checkQuestionType(int questionType) {
        return questionType==2||questionType==4;
    }

    /**
     * While answering, only the user's choice is highlighted. In every other mode the correct
     * option is highlighted, and a wrong choice swaps its letter for the error icon in a separate
     * colour.
     */
    private void setOptionHolder(QuestionInfoModel questionInfoModel, ViewHolder holder, final OptionInfoModel optionInfoModel) {

        holder.setText(R.id.item_option_content_tv,optionInfoModel.getOptionContent());
        holder.setText(R.id.item_option_title_tv, optionInfoModel.getTitle());

        holder.getView(R.id.item_option_change_rl).setLayoutParams(getParam(holder.getView(R.id.item_option_change_rl),questionInfoModel.getQuestionType()));

        if(checkQuestionType(questionInfoModel.getQuestionType())) {
            holder.setViewBackgroundForDrawableId(R.id.item_option_title_tv,R.drawable.question_option_select_back);
            holder.setImageResource(R.id.item_option_error_img, R.drawable.icon_wrong_fang);
        }else{
            holder.setViewBackgroundForDrawableId(R.id.item_option_title_tv,R.drawable.question_option_radio_back);
            holder.setImageResource(R.id.item_option_error_img, R.drawable.item_option_error_icon);
        }
        if(!analysis()&&noCollectionOrMistake()&&notSearch()){
            holder.setViewShowOrGone(R.id.item_option_error_img, View.GONE);
            holder.setViewShowOrGone(R.id.item_option_title_tv, View.VISIBLE);
            if(optionInfoModel.isHasLastChoice()) {
                holder.getView(R.id.item_option_title_tv).setSelected(true);
                holder.setTextColor(R.id.item_option_title_tv, R.color.title_bg_common);
                holder.setTextColor(R.id.item_option_content_tv, R.color.title_bg_common);
            }else{
                holder.getView(R.id.item_option_title_tv).setSelected(false);
                holder.setTextColor(R.id.item_option_title_tv, R.color.live_item_time);
                holder.setTextColor(R.id.item_option_content_tv, R.color.live_item_time);
            }

        }else {
            holder.setViewShowOrGone(R.id.item_option_error_img, View.GONE);
            holder.setViewShowOrGone(R.id.item_option_title_tv, View.VISIBLE);

            if (optionInfoModel.isHasAnswer()) {
                holder.getView(R.id.item_option_title_tv).setSelected(true);
                holder.setTextColor(R.id.item_option_title_tv, R.color.title_bg_common);
                holder.setTextColor(R.id.item_option_content_tv, R.color.title_bg_common);
            }else if(optionInfoModel.isHasLastChoice()) {
                holder.setViewShowOrGone(R.id.item_option_error_img, View.VISIBLE);
                holder.setViewShowOrGone(R.id.item_option_title_tv, View.GONE);
                holder.setTextColor(R.id.item_option_content_tv, R.color.main_progress_text_color);
            }else{
                holder.getView(R.id.item_option_title_tv).setSelected(false);
                holder.setTextColor(R.id.item_option_title_tv, R.color.live_item_time);
                holder.setTextColor(R.id.item_option_content_tv, R.color.live_item_time);
            }
        }
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setOptionChange(viewPager.getCurrentItem(),optionInfoModel);
            }
        });
    }

    /**
     * Changes the option view's existing layout params in place: type 2 gets the 54 size and every
     * other type gets 58.
     */
    private ViewGroup.LayoutParams getParam(View view,int questionType){
        ViewGroup.LayoutParams params=view.getLayoutParams();
        if(questionType==2){
            params.height=getResources().getDimensionPixelSize(R.dimen.px_to_dip_54);
            params.width=getResources().getDimensionPixelSize(R.dimen.px_to_dip_54);
        }else{
            params.height=getResources().getDimensionPixelSize(R.dimen.px_to_dip_58);
            params.width=getResources().getDimensionPixelSize(R.dimen.px_to_dip_58);
        }
        return params;
    }

    /**
     * Works only while answering, which is when showBottom is false. Types 1 and 3 pick a single
     * option, and tapping an option already chosen changes nothing. Types 2 and 4 toggle the
     * option. The page's option list is found through the view tag that setQuestionShow set.
     */
    private void setOptionChange(int currentItem, OptionInfoModel optionInfoModel) {

        QuestionInfoModel questionInfoModel = questionInfoModelList.get(currentItem);
        if (!showBottom(questionInfoModel.getQuestionType())) {
            if (checkQustionTypeIsRadioOrJudgment(questionInfoModel)) {

                if (!optionInfoModel.isHasLastChoice()) {

                    // All other choices are cleared first, so a type 1 or 3 question never has two
                    // chosen options.
                    for (OptionInfoModel option : questionInfoModel.getQuestionOptionList()) {

                        option.setHasLastChoice(false);
                    }
                    optionInfoModel.setHasLastChoice(true);
                }
            } else if (checkQuestionType(questionInfoModel.getQuestionType())) {
                optionInfoModel.setHasLastChoice(optionInfoModel.isHasLastChoice() ? false : true);
            }

            View itemView = viewList.get(currentItem);
            MeasureRecyclerView rlv = (MeasureRecyclerView) itemView.getTag();
            rlv.getAdapter().notifyDataSetChanged();

            // A single-pick answer moves straight to the next page, and answering the last page
            // opens the answer sheet.
            if (checkQustionTypeIsRadioOrJudgment(questionInfoModel)) {

                if(viewPager.getCurrentItem()<(questionInfoModelList.size()-1)) {

                    setViewPagerChange(viewPager.getCurrentItem()+1);
                }else{

                    toAnswerSheetActivity();
                }
            }
        }
    }

    private boolean checkQustionTypeIsRadioOrJudgment(QuestionInfoModel questionInfoModel) {
        return questionInfoModel.getQuestionType()==1||questionInfoModel.getQuestionType()==3;
    }

    /**
     * Returns false so the touch is not consumed; the icon shows the pressed state on down, and
     * the answer sheet opens on up.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (v.getId()){
            case R.id.activity_question_answer_sheet_ll:

                setAnswerSheet(event);
                break;
        }
        return false;
    }

    private void setAnswerSheet(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                setAnswerSheetChange(true);
                break;
            case MotionEvent.ACTION_UP:
                setAnswerSheetChange(false);
                break;
        }
    }


    private void setAnswerSheetChange(boolean isTouching){

        if(isTouching){
            answerSheetImg.setImageResource(R.drawable.activity_question_answer_sheet_blue_icon);
        }else{
            answerSheetImg.setImageResource(R.drawable.activity_question_answer_sheet_hui_icon);
            toAnswerSheetActivity();

        }
    }

    /**
     * Updates examInfoModel to the current list, with the user's choices, before serialising it,
     * and passes the mode values so the answer sheet can open this screen in the same state.
     */
    private void toAnswerSheetActivity(){
        Intent intent=new Intent(aty,StatisticsActivity.class);
        Bundle bundle=new Bundle();
        examInfoModel.setQuestionList(questionInfoModelList);
        bundle.putString("QuestionList",getJsonStringByObject(examInfoModel));
        bundle.putInt("QuestionActivityType", titleType);
        bundle.putBoolean("IsAnalysis",analysis());
        bundle.putInt("QuestionRequestType",requestType);
        bundle.putInt("QuestionRequestId",keyId);
        intent.putExtras(bundle);
        startActivityForResult(intent,REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_CODE:

                getResponseCode(resultCode,data);
                break;
        }
    }

    /**
     * RESPONSE_CODE jumps to a page picked on the answer sheet. RESPONSE_CODE1 loads the questions
     * for a knowledge point chosen on the search screen.
     */
    private void getResponseCode(int resultCode, Intent data) {

        switch (resultCode){
            case RESPONSE_CODE:

                getResultIntent(data);
                break;
            case RESPONSE_CODE1:

                getSearchResult(data);
                break;
        }
    }

    /**
     * Takes the new point id and screen type from the result, reloads with flag 1, and updates the
     * title to match.
     */
    private void getSearchResult(Intent data) {

        if(data!=null){

            Bundle bundle=data.getExtras();
            if(bundle!=null){

                keyId=bundle.getInt("QuestionRequestId",0);
                titleType=bundle.getInt("QuestionActivityType");
                getQuestionFromSearch();
                initTitle();
            }
        }
    }

    private void getResultIntent(Intent data) {

        if(data!=null){

            Bundle bundle=data.getExtras();
            if(bundle!=null){

                // A missing index reads as 0, which opens the first page.
                int myIndex=bundle.getInt("QuestionIndex");
                setViewPagerChange(myIndex);
            }
        }
    }

    /**
     * Negative indexes are ignored; the pager itself handles indexes past the end.
     */
    private void setViewPagerChange(int index){
        if(index>=0) {
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * Daily practice is not submitted. It just finishes through toBack with KEYDOWN_BACK. Other
     * papers post the current answers with flag 5, and setSubmitPagerJson closes the screen when
     * the reply arrives.
     */
    private void submitExam(){

        if(isDate()){

            toBack(KEYDOWN_BACK);
        }else{
            showProDialog(getString(R.string.submit_pager));
            SubmitPagerEntity submitPagerEntity = new SubmitPagerEntity();
            submitPagerEntity.setCourseId(ShareInfoUtils.getCourseId(shareUtil));
            submitPagerEntity.setToken(ShareInfoUtils.getUserToken(shareUtil));
            submitPagerEntity.setKeyId(keyId);
            submitPagerEntity.setType(titleType);
            submitPagerEntity.setInstitutionId(ShareInfoUtils.getUserInstitutionId(shareUtil));
            submitPagerEntity.setPaperJson(getJsonStringByObject(examInfoModel.getPager(questionInfoModelList, false, 0)));
            setHttpParams(submitPagerEntity);
            setHttpParamsHead("https://api.quiz-app.example/api/TestPaper/SubmitPaper");
            webHttpconnection.jsonPostValueRemoveCache("https://api.quiz-app.example/api/TestPaper/SubmitPaper", httpParams,5);
        }

    }

    /**
     * Type 2 is sent when the question is already collected and 1 when it is not. The local flag
     * changes only after a successful reply with flag 2 comes back.
     */
    private void submitCollection(int position) {

        showProDialog();
        SubmitCollectionRequest submitCollectionRequest = new SubmitCollectionRequest();
        submitCollectionRequest.setToken(ShareInfoUtils.getUserToken(shareUtil));
        submitCollectionRequest.setType(questionInfoModelList.get(position).isHasCollection()?2:1);
        submitCollectionRequest.setCourseId(ShareInfoUtils.getCourseId(shareUtil));
        submitCollectionRequest.setQuestionSrcType(questionInfoModelList.get(position).getQuestionSrcType());
        submitCollectionRequest.setQuestionId(questionInfoModelList.get(position).getQuestionId());
        submitCollectionRequest.setKeyId(keyId);
        setHttpParams(submitCollectionRequest);
        setHttpParamsHead("https://api.quiz-app.example/api/Course/CollectedOrRemoveCollectedQuestion");
        webHttpconnection.jsonPostValueRemoveCache("https://api.quiz-app.example/api/Course/CollectedOrRemoveCollectedQuestion",httpParams,2);
    }
    /**
     * Removes the current page's question from the mistake list on the server; setMistakeJson
     * drops it from the local list when the reply with flag 3 succeeds.
     */
    private void delectMistakeRequest() {
        showProDialog(getString(R.string.delect_mistake_question));
        int position = viewPager.getCurrentItem();
        DelectMistakeRequest delectMistakeRequest = new DelectMistakeRequest();
        delectMistakeRequest.setToken(ShareInfoUtils.getUserToken(shareUtil));
        delectMistakeRequest.setCourseId(ShareInfoUtils.getCourseId(shareUtil));
        delectMistakeRequest.setQuestionSrcType(questionInfoModelList.get(position).getQuestionSrcType());
        delectMistakeRequest.setQuestionId(questionInfoModelList.get(position).getQuestionId());
        delectMistakeRequest.setKeyId(keyId);
        setHttpParams(delectMistakeRequest);
        setHttpParamsHead("https://api.quiz-app.example/api/Course/RemoveWrongQuestion");
        webHttpconnection.jsonPostValueRemoveCache("https://api.quiz-app.example/api/Course/RemoveWrongQuestion",httpParams,3);
    }

    /**
     * Sends keyId as the point id and loads with flag 1, which setQuestionList handles.
     */
    private void getQuestionFromSearch(){
        showProDialog();
        GetQuestionFromSearchResquest getQuestionFromSearchResquest = new GetQuestionFromSearchResquest();
        getQuestionFromSearchResquest.setToken(ShareInfoUtils.getUserToken(shareUtil));
        getQuestionFromSearchResquest.setPointId(keyId);
        setHttpParams(getQuestionFromSearchResquest);
        setHttpParamsHead("https://api.quiz-app.example/api/Course/GetMoreQuestionByPointId");
        webHttpconnection.jsonPostValueRemoveCache("https://api.quiz-app.example/api/Course/GetMoreQuestionByPointId",httpParams,1);
    }

    /**
     * Loads a paper by key id, request type and title type with flag 4, which setExamJson handles.
     */
    private void getQuestion(){
        showProDialog();
        GetQuestionResquest getQuestionResquest = new GetQuestionResquest();
        getQuestionResquest.setToken(ShareInfoUtils.getUserToken(shareUtil));
        getQuestionResquest.setCourseId(ShareInfoUtils.getCourseId(shareUtil));
        getQuestionResquest.setKeyId(keyId);
        getQuestionResquest.setShowType(requestType);
        getQuestionResquest.setType(titleType);
        setHttpParams(getQuestionResquest);
        setHttpParamsHead("https://api.quiz-app.example/api/TestPaper/GetPaperDetail");
        webHttpconnection.jsonPostValueRemoveCache("https://api.quiz-app.example/api/TestPaper/GetPaperDetail",httpParams,4);
    }

    /**
     * The code passes 4 whenever content is about to show, 1 for an empty list, 2 on a request
     * error and 3 for a failed or rejected reply; resetClick is attached for retrying.
     */
    private void setNoInfoShow(int type){
        NoInfoUtil.setNoInfoViewShow(infoRl,noInfoView,type,resetClick);
    }

    /**
     * A retry reloads the paper, or reloads by point id for knowledge search. A search that came
     * with a single question passed in has nothing to reload.
     */
    private View.OnClickListener resetClick=new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if(notSearch()) {
                getQuestion();
            }else{

                if(isKownSeach()){
                    getQuestionFromSearch();
                }
            }
        }
    };

    @Override
    public void requestJsonOnError(int flag) {
        super.requestJsonOnError(flag);
        // Only the two load requests, flags 1 and 4, switch to the error view; failed collect,
        // delete or submit requests leave the screen as it is.
        switch (flag){
            case 1:
            case 4:

                setNoInfoShow(2);
                break;
        }
    }

    @Override
    public void requestJsonOnSucceed(String response, int flag) {
        // For flag 4 the base handler runs after setExamJson instead of before it, as it does for
        // every other flag.
        if(flag != 4) {
            super.requestJsonOnSucceed(response, flag);
        }
        switch (flag){
            case 1:

                setQuestionList(response);
                break;
            case 2:

                setCollectionJson(response);
                break;
            case 3:

                setMistakeJson(response);
                break;
            case 4:
                setExamJson(response);
                super.requestJsonOnSucceed(response, flag);
                break;
            case 5:
                setSubmitPagerJson(response);
                break;
        }
    }

    /**
     * Shows the server message and then finishes whether or not the reply could be parsed.
     */
    private void setSubmitPagerJson(String response) {
        try {
            SubmitPagerResponse submitPagerResponse = (SubmitPagerResponse) getTByJsonString(response, SubmitPagerResponse.class);
            ToastorByShort(submitPagerResponse.getMessage());
        }catch (Exception e){
            e.printStackTrace();
        }
        finish();
    }

    private void setMistakeJson(String response) {

        SubmitCollectionResponse collectionResponse = (SubmitCollectionResponse) getTByJsonString(response, SubmitCollectionResponse.class);
        ToastorByShort(collectionResponse.getMessage());
        if(collectionResponse.isMsg()){

            setQuestionListChangeForMistakeOrCollection(collectionResponse.getInfo().getQuestionId());
        }
    }

    /**
     * Chooses which page to reopen before removing the question. Example: with 4 questions and the
     * last one (index 3) showing, index 2 is kept; with index 1 showing, index 1 is kept. When
     * only one question is left, removing it empties the list and the screen finishes.
     */
    private void setQuestionListChangeForMistakeOrCollection(int questionId){

        if(questionInfoModelList.size()>1) {

            myIndex = viewPager.getCurrentItem();

            if (viewPager.getCurrentItem() == (questionInfoModelList.size() - 1)) {

                myIndex = viewPager.getCurrentItem() - 1;
            }
        }

        // Leaving the loop right after the removal keeps the for-each from moving on and throwing
        // ConcurrentModificationException.
        for(QuestionInfoModel questionInfoModel:questionInfoModelList){

            if(questionInfoModel.getQuestionId()==questionId){
                questionInfoModelList.remove(questionInfoModel);
                break;
            }
        }

        if(checkQuestionListSize()){
                setViewPager();
        }else{

            finish();
        }
    }

    /**
     * Loads a paper reply: the list is replaced, the start page is set to the last answered
     * question, and the numbering is recomputed. An empty list shows state 1, and a rejected reply
     * or a failed result code shows state 3.
     */
    private void setExamJson(String response) {

        ExamResponse examResponse = (ExamResponse) getTByJsonString(response, ExamResponse.class);
        if(ResultCode.checkCode(examResponse.getResultCode(),aty)){
            if(examResponse.isMsg()){

                examInfoModel=examResponse.getInfo();

                if(examInfoModel.getQuestionList().size()!=0){
                    setNoInfoShow(4);
                    questionInfoModelList.clear();
                    questionInfoModelList.addAll(examInfoModel.getQuestionList());
                    myIndex=getIndex(examInfoModel.getLastQuestionId());
                    setExamDetailsShow(false);
                    setQuestionOption();
                    if(viewPagerRl.getVisibility()==View.VISIBLE) {
                        setViewPager();
                    }
                }else{
                    setNoInfoShow(1);
                }
            }else{
                setNoInfoShow(3);
            }
        }else{
            setNoInfoShow(3);
        }
    }

    /**
     * Returns the position of the question with that id, or 0 when no question matches, so the
     * paper then opens at its first page.
     */
    private int getIndex(int lastQuestionId) {
        for(int i=0;i<questionInfoModelList.size();i++){
            if(questionInfoModelList.get(i).getQuestionId()==lastQuestionId){
                return i;
            }
        }
        return 0;
    }
    private boolean checkQuestionListSize(){
        return questionInfoModelList.size()!=0;
    }

    /**
     * On success it flips the local collected flag and redraws the current page's heart, so the
     * next tap sends the opposite request type.
     */
    private void setCollectionJson(String response) {

        SubmitCollectionResponse collectionResponse = (SubmitCollectionResponse) getTByJsonString(response, SubmitCollectionResponse.class);
        ToastorByShort(collectionResponse.getMessage());
        if(collectionResponse.isMsg()){

            setQuestionListChangeForCollection(collectionResponse.getInfo().getQuestionId());
            setCollectionShow(viewPager.getCurrentItem());
        }
    }
    private void setQuestionListChangeForCollection(int questionId){
        for(QuestionInfoModel questionInfoModel:questionInfoModelList){

            if(questionInfoModel.getQuestionId()==questionId){
                questionInfoModel.setHasCollection(!questionInfoModel.isHasCollection());
                break;
            }
        }
    }

    /**
     * Handles the knowledge search reply. A null info or a null list shows state 3, and an empty
     * list shows state 1; otherwise the list is replaced and the pager is rebuilt from it.
     */
    private void setQuestionList(String response) {

        QuestionListResponse questionResponse = (QuestionListResponse) getTByJsonString(response, QuestionListResponse.class);
        if(ResultCode.checkCode(questionResponse.getResultCode(),aty)){
            if(questionResponse.isMsg()){
                if(questionInfoModelList==null){
                    questionInfoModelList=new ArrayList<>();
                }
                questionInfoModelList.clear();
                if(questionResponse.getInfo()!=null){
                    if(questionResponse.getInfo().getQuestionList()!=null){
                        if(questionResponse.getInfo().getQuestionList().size()!=0){

                            setNoInfoShow(4);
                            questionInfoModelList.addAll(questionResponse.getInfo().getQuestionList());
                            setExamDetailsShow(false);
                            initExamInfo();
                            setQuestionOption();
                            setViewPager();
                        }else{
                            setNoInfoShow(1);
                        }
                    }else{
                        setNoInfoShow(3);
                    }
                }else{
                    setNoInfoShow(3);
                }
            }else{
                setNoInfoShow(3);
            }
        }else{
            setNoInfoShow(3);
        }
    }

    /**
     * Holds the number of detail pages in the current list; setNumShow reads it to compute the
     * total, so it must be recounted after any change to the list.
     */
    int examDetailsCount=0;
    private void setQuestionOption(){
        // recount for the current list
        examDetailsCount=0;
        // Every real question stores how many detail pages come before it and its own number.
        // Example: for detail, question, question, detail, question, the numbers are 1, 2 and 3,
        // and the final count is 2.
        for(QuestionInfoModel model:questionInfoModelList){
            Log.d(TAG, "setQuestionOption: "+(questionInfoModelList.indexOf(model)+1));
            if(isExamDetails(model.getQuestionType())){
                examDetailsCount++;
            }else{
                model.setExamDetailsCount(examDetailsCount);
                model.setIndex(((questionInfoModelList.indexOf(model)+1))-examDetailsCount);
            }
        }
        if(examInfoModel == null) {
            examInfoModel = new ExamQuestionListModel();
        }
        examInfoModel.setExamDetailsAllCount(examDetailsCount);
    }

    /**
     * Serves the views prepared in viewList by position, with no view recycling; after the list
     * changes it is replaced in setViewPager instead of being notified.
     */
    class MyViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));

            return viewList.get(position);
        }
    }
}
