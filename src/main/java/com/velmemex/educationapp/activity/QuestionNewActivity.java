/*
 * Shows the questions of an exam paper one per page in a ViewPager and controls how the screen is
 * left. initData creates the empty lists, attaches the adapter and page listener, and then reads
 * the launching Intent's extras. These extras set the source type, analysis mode, request type and
 * key id, decide whether a sliding right menu is attached, and for screens that are neither search
 * nor analysis they send the paper request. The answer comes back through requestJsonOnSucceed
 * with flag 4; it is parsed into questionInfoModelList and numbered by setQuestionOption, and then
 * setViewPager inflates up to LOAD_SIZE pages. Back actions pass through setBack, which may show a
 * submit dialog instead of closing.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.GetQuestionResquest;
import com.velmemex.educationapp.entity.QuestionInfoModel;
import com.velmemex.educationapp.response.ExamQuestionListModel;
import com.velmemex.educationapp.response.ExamResponse;
import com.velmemex.educationapp.utils.IntToLetterUtil;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MViewPager;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.KJActivityStack;
import org.selreza.com.cn.utils.CommonDialog;
import org.selreza.com.cn.utils.SlidingMenu.SlidingMenu;

public class QuestionNewActivity extends BaseYActivity {

    @BindView(R.id.activity_question_titleview)
    TitleView titleView;
    //列表完成显示
    @BindView(R.id.activity_question_info_rl)
    RelativeLayout infoRl;
    //网络请求显示
    @BindView(R.id.activity_question_noinfoview)
    NoInfoView noInfoView;

    //试题列表
    @BindView(R.id.activity_question_choose_tv)
    TextView questionTypeTv;
    //试题数量
    @BindView(R.id.activity_question_num_rl)
    RelativeLayout questionNumRl;
    @BindView(R.id.activity_question_nownum_tv)
    TextView nowNumTv;
    @BindView(R.id.activity_question_allnum_tv)
    TextView allNumTv;
    //ViewPagerRl
    @BindView(R.id.activity_question_question_vp_rl)
    RelativeLayout viewPagerRl;
    @BindView(R.id.activity_question_vp)
    MViewPager viewPager;

    //收藏
    @BindView(R.id.activity_question_collection_ll)
    LinearLayout collectionLl;
    @BindView(R.id.activity_question_collection_img)
    ImageView collectionImg;
    @BindView(R.id.activity_question_collection_tv)
    TextView collectionTv;
    //提交试卷
    @BindView(R.id.activity_question_answer_sheet_ll)
    LinearLayout answerSheetLl;
    @BindView(R.id.activity_question_answer_sheet_img)
    ImageView answerSheetImg;
    @BindView(R.id.activity_question_answer_sheet_tv)
    TextView answerSheetTv;
    //删除
    @BindView(R.id.activity_question_mistake_click_ll)
    LinearLayout delectLl;
    //底部
    @BindView(R.id.activity_question_bottom_ll)
    LinearLayout bottomLl;

    /**
     * Questions from the latest successful paper response; it is cleared and refilled on each
     * success.
     */
    private List<QuestionInfoModel> questionInfoModelList;
    /**
     * One inflated page per shown question, never more than LOAD_SIZE; the adapter reads this list
     * directly, so any change needs notifyDataSetChanged.
     */
    private List<View> viewList;

    /***数据来源 =1 模拟、=2真题、=3试题练习、=4日模考*/
    public static final int MOCK_TYPE = 1, ZHENTI_TYPE = 2, WARE_TYPE = 3, DATE_TYPE = 4,SEARCH_TYPE=5,SEASCH_QUESTION_TYPE=6;
    /*每次最多加载的题数*/
    public static final int LOAD_SIZE = 20;
    //返回方式：=1点击返回，=2返回键
    public static final int RIGHT_BACK = 1, KEYDOWN_BACK = 2;
    //练习类型标识
    private int titleType;
    //是否是解析
    private boolean isAnalysis = false;
    //收藏和背题：ShowType =1收藏，=2错题
    public static final int COLLECTION_TYPE = 1, MISTAKE_TYPE = 2;
    //请求类型
    private int requestType;
    private int keyId;

    private MyViewPagerAdapter myViewPagerAdapter;
    //当前位置
    private int myIndex = 0;

    public static final String TAG = "QuestionActivity";
    private CommonDialog commonDialog;


    public static final int REQUEST_CODE = 10001;
    public static final int RESPONSE_CODE = 10002;
    public static final int RESPONSE_CODE1 = 10003;
    /**
     * Set in the page-scroll listener so that its last-page branch runs at most once for this
     * activity.
     */
    private boolean hasCreate;
    private static final String MTA_NAME = "QuestionActivity";

    /**
     * Created only when needAddRightMenu holds; every use below is behind the same check, because
     * it stays null otherwise.
     */
    private SlidingMenu menu = null;
    /**
     * The page last selected or set, compared with viewList.size() - 1 to detect the last inflated
     * page.
     */
    private int lastPositin = 0;


    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_question);
        // Must come after setContentView so the bound ids resolve in the inflated layout.
        ButterKnife.bind(this);
    }


    @Override
    public void initData() {
        super.initData();
        // getList must run first: initViewPager hands viewList to the adapter, and initIntent may
        // start the request whose answer fills both lists.
        getList();
        initViewPager();
        initIntent();
    }

    private void initViewPager() {
        if (myViewPagerAdapter == null) {
            myViewPagerAdapter = new MyViewPagerAdapter();
        }
        viewPager.setAdapter(myViewPagerAdapter);

        viewPager.addOnPageChangeListener(myPageChangeListener);
    }

    private void getList() {
        questionInfoModelList = new ArrayList<>();
        viewList = new ArrayList<>();
    }



    private void initIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras the screen falls back to WARE_TYPE, attaches no menu and sends no
        // request, so the pager stays empty.
        if (bundle != null) {
            titleType = bundle.getInt("QuestionActivityType");
            isAnalysis = bundle.getBoolean("IsAnalysis", false);
            requestType = bundle.getInt("QuestionRequestType", 0);
            keyId = bundle.getInt("QuestionRequestId", 0);
            initRightMenuView();
            getBundleInfo(bundle);
        } else {
            titleType = WARE_TYPE;
        }

    }

    private void getBundleInfo(Bundle bundle) {
        // Only non-search screens send the request here, and only outside analysis mode;
        // SEARCH_TYPE currently does nothing at this point.
        if (notSearch()) {
            if(!analysis()) {
               getQuestion();
            }
        } else if (isKownSeach()) {//已知搜索

        }
    }

    private void initRightMenuView() {
        if (needAddRightMenu()) {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            menu = new SlidingMenu(this);
            menu.setMode(1);
            menu.setTouchModeAbove(2);
            menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
            menu.attachToActivity(this, 0);
            menu.setMenu(R.layout.question_right_menu);
            // goOnTv and the back text belong to the menu layout, so they are looked up only after
            // setMenu has added it.
            goOnTv = (TextView) findViewById(R.id.question_right_menu_goon_tv);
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

    private boolean isKownSeach() {
        return titleType == SEARCH_TYPE;
    }

    private boolean needAddRightMenu() {

        // In analysis mode the menu is added for non-search screens; otherwise it is added only
        // for collection or mistake requests. Example: isAnalysis false with requestType 1 gives
        // true, and with requestType 0 gives false.
        return  analysis() ? notSearch() : !noCollectionOrMistake();
    }

    /***是否是解析*/
    private boolean analysis() {
        return isAnalysis;
    }

    /***不是搜索类型*/
    private boolean notSearch() {
        return titleType != SEARCH_TYPE && titleType != SEASCH_QUESTION_TYPE;
    }

    /***不是收藏或错题*/
    private boolean noCollectionOrMistake() {
        return requestType != COLLECTION_TYPE && requestType != MISTAKE_TYPE;
    }

    private boolean isDate() {
        return titleType == DATE_TYPE;
    }

    private boolean isWarePractice() {
        return titleType == WARE_TYPE;
    }

    /***非实题*/
    private boolean isExamDetails(int questionType) {
        // Entries of type 0 are not counted as questions: they are left out of numbering and the
        // total.
        return questionType == 0;
    }

    /**
     * @param type =1点击返回，=2返回键
     * */
    private void setBack(int type) {
        // The dialog appears only when all of these hold: not a search, not collection or mistake,
        // not analysis, questions loaded, and the answer area visible. In every other case the
        // screen goes straight to toBack with the same type.
        if (notSearch()) {
            if(noCollectionOrMistake()) {
                if(!analysis()) {
                    if (questionInfoModelList.size() != 0) {//不为空时，弹出对话框
                        if(viewPagerRl.getVisibility() == View.VISIBLE) {//在答题区
                            showDialog();//弹出对话框
                            return;
                        }
                    }
                }
            }
        }
        toBack(type);
    }

    /***下一题*/
    private void toDoNext() {
        // Does nothing until a paper response has set examInfoModel.
        if (examInfoModel == null) {
            return;
        }
        keyId = examInfoModel.getNextKeyId();

        if (noCollectionOrMistake()) {
            // Collection and mistake screens keep their analysis flag; all others leave analysis
            // mode for the next paper.
            isAnalysis = false;
           }
    }



    private void showDialog() {
        // The dialog is built once and reused; each call resets its texts and listeners, so
        // repeated back presses do not stack new dialogs.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(aty);
        }
        commonDialog.show();
        // Daily mock papers (DATE_TYPE) get their own prompt text.
        if(isDate()) {
            commonDialog.setCancel(true, getString(R.string.date_jiaojuan_dialog));
        }else {
            commonDialog.setCancel(true, getString(R.string.jiaojuan_dialog));
        }
        commonDialog.goneProgress();
        // Neither the back key nor a touch outside closes the dialog; only its two buttons do.
        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setDialog_text(getString(R.string.submit));
        commonDialog.setcancelDialog_text(getString(R.string.cancel));
        commonDialog.setCancelBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonDialog.dismiss();
            }
        });
        commonDialog.setBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonDialog.dismiss();
            }
        });
    }



    private void toBack(int type) {
        // Type 1 is the on-screen back (RIGHT_BACK). For DATE_TYPE, DailyPracticeActivity is
        // opened only if it is not already on the KJActivityStack. For WARE_TYPE outside
        // collection or mistake requests, the screen returns to MainActivity. The back key (type
        // 2) only finishes.
        if(isDate() && type == 1) {
            if(KJActivityStack.create().findActivity(DailyPracticeActivity.class) == null) {
                startNextActivity(DailyPracticeActivity.class);
            }
        }else {
            if(type == 1 && isWarePractice() && noCollectionOrMistake()) {// 主界面
                startNextActivity(MainActivity.class);
            }
        }
        finish();
    }

    /***无数据显示NoInfoUtil旁边的按钮重新加载数据
     * @param type 1-暂无数据,2-网络错误,3-服务器错误,4-有数据
     * */
    private void setNoInfoShow(int type) {
        // resetClick is passed as the retry action shown beside the message.
        NoInfoUtil.setNoInfoViewShow(infoRl, noInfoView, type,
                resetClick);
    }

    /**设置viewPager*/
    private void setViewPager() {
        // Order matters: the pages must be inflated before notifyDataSetChanged, and the current
        // item must be set before the count is shown for it.
        initList();
        myViewPagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(myIndex, false);
        lastPositin = myIndex;
        setNumShow(myIndex);
        if(needAddRightMenu()) {
            // With at most one page, the menu gets the same touch mode that onPageSelected gives
            // the last page.
            if (viewList.size() <= 1) {
                menu.setTouchModeAbove(1);
            } else {
                menu.setTouchModeAbove(2);
            }
        }
    }

    private void initList() {
        viewList.clear();
        int addCount;//最多加载20道题
        // Example: 35 questions inflate 20 pages and 12 inflate 12; questions past LOAD_SIZE get
        // no page.
        if(questionInfoModelList.size() <= LOAD_SIZE) {
            addCount = questionInfoModelList.size();
        }else {
            addCount = LOAD_SIZE;
        }
        for(int i = 0;i < addCount;i++) {
            // Inflated without a parent; the adapter adds each view to the pager when its page is
            // instantiated.
            View view = LayoutInflater.from(aty).inflate(R.layout.item_question, null);
            viewList.add(view);
        }
    }
     /**设置 试题数量
     * @param index 当前位置
     * */
    private void setNumShow(int index) {
        // index must be inside questionInfoModelList; this is only reached after a non-empty
        // response. The total counts only real questions: 30 entries with 2 of type 0 show the
        // separator followed by 28.
        if(isExamDetails(questionInfoModelList.get(index).getQuestionType())) {
            setQustionCuontTvShow(false);
        }else {
            setQustionCuontTvShow(true);
            allNumTv.setText(getString(R.string.xiegang) + (questionInfoModelList.size()
                    - examDetailsCount));
        }
    }

    /**设置 试题数量*/
    private void setQustionCuontTvShow(boolean b) {
        if(b) {
            allNumTv.setVisibility(View.VISIBLE);
            nowNumTv.setVisibility(View.VISIBLE);
        }else {
            allNumTv.setVisibility(View.GONE);
            nowNumTv.setVisibility(View.GONE);
        }
    }

    /***请求试卷详细*/
    private void getQuestion() {
        // The result comes back through requestJsonOnSucceed or requestJsonOnError with flag 4,
        // the value passed to the post call below.
        showProDialog();
        GetQuestionResquest getQuestionResquest=new GetQuestionResquest();
        getQuestionResquest.setToken(ShareInfoUtils.getUserToken(shareUtil));
        getQuestionResquest.setCourseId(ShareInfoUtils.getCourseId(shareUtil));
        getQuestionResquest.setKeyId(keyId);
        getQuestionResquest.setShowType(requestType);
        getQuestionResquest.setType(titleType);
        setHttpParams(getQuestionResquest);
        setHttpParamsHead("http://app.example/api/TestPaper/GetPaperDetail");
        webHttpconnection.jsonPostValueRemoveCache("http://app.example/api/TestPaper/GetPaperDetail", httpParams, 4);
    }

    @Override
    public void requestJsonOnError(int msgFlag) {
        super.requestJsonOnError(msgFlag);
        // Flags 1 and 4 both show the network-error view; other flags get only the base handling.
        switch (msgFlag){
            case 1:
            case 4:
                setNoInfoShow(2);
                break;
        }
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        // For flag 4 the base handler runs after setExamJson rather than before, so this screen's
        // parsing and view setup happen first.
        if(msgFlag!=4){
            super.requestJsonOnSucceed(json,msgFlag);
        }
        switch (msgFlag) {
            case 4://获得试卷详细成功
                setExamJson(json);
                super.requestJsonOnSucceed(json,msgFlag);
                break;
        }
    }

    /***得到实体类*/
    private ExamQuestionListModel examInfoModel;
    private void setExamJson(String json) {
        ExamResponse examResponse= (ExamResponse) getTByJsonString(json,ExamResponse.class);
        // A code rejected by ResultCode.checkCode or a false msg shows the server-error view; an
        // empty question list shows the no-data view.
        if(ResultCode.checkCode(examResponse.getResultCode(), aty) && examResponse.isMsg()) {
                examInfoModel = examResponse.getInfo();
                if(examInfoModel.getQuestionList().size() != 0) {
                    setNoInfoShow(4);
                    questionInfoModelList.clear();
                    questionInfoModelList.addAll(examInfoModel.getQuestionList());
                    // Opens on the question the server reports as last answered, or on the first
                    // question when that id is not in the list.
                    myIndex = getIndex(examInfoModel.getLastQuestionId());
                    //设置非实体类
                    setQuestionOption();
                    setExamDetailsShow(false);
                }else {
                    //暂无数据
                    setNoInfoShow(1);
                }
        }else {
            setNoInfoShow(3);
        }
    }

    /**
     * Linear search by question id; returns 0 when nothing matches, including for an empty list.
     */
    private int getIndex(int lastQuestionId) {
        int i=0;
        for(;i<questionInfoModelList.size();i++) {
            if(questionInfoModelList.get(i).getQuestionId() == lastQuestionId) {
                return i;
            }
        }
        return 0;
    }

    private void setExamDetailsShow(boolean isShow) {
        if(isShow) {
            // true hides the pager and the counter; this screen only calls it with false, which
            // also rebuilds the pages.
            viewPagerRl.setVisibility(View.GONE);
            questionNumRl.setVisibility(View.GONE);
        }else {
            viewPagerRl.setVisibility(View.VISIBLE);
            questionNumRl.setVisibility(View.VISIBLE);
            setViewPager();
        }
    }

     /**
      * Accumulated by setQuestionOption and subtracted from the list size in setNumShow.
      */
     int examDetailsCount = 0;
    /***统计非实题数量，并为实题设置序号和选项字母*/
    private void setQuestionOption() {
        for(int j = 0;j < questionInfoModelList.size();j++) {
            QuestionInfoModel model = questionInfoModelList.get(j);
            if(isExamDetails(model.getQuestionType())) {
                // Each real question stores how many type-0 entries come before it and gets a
                // 1-based number that skips them. Example: types [0, 1, 1, 0, 1] give the numbers
                // 1, 2 and 3 at positions 1, 2 and 4.
                examDetailsCount ++;
            }else {
                model.setExamDetailsCount(examDetailsCount);
                model.setIndex(j + 1 - examDetailsCount);
                if(model.getQuestionOptionList().size() != 0) {
                    for(int i = 0;i < model.getQuestionOptionList().size();i++) {
                        // Options are titled by their position through
                        // IntToLetterUtil.getCapitalLetter, with the first option at position 0.
                        model.getQuestionOptionList().get(i).setTitle(IntToLetterUtil.getCapitalLetter(i));
                    }
                }
            }
        }
        // examInfoModel is normally set by setExamJson before this runs; the fallback makes sure
        // the total count still has a place to be stored.
        if(examInfoModel == null) {
            examInfoModel = new ExamQuestionListModel();
        }
        examInfoModel.setExamDetailsAllCount(examDetailsCount);
    }



    /** 监听 */
     private View.OnClickListener backClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            setBack(RIGHT_BACK);
        }
    };

     private View.OnClickListener resetClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Retry fetches the paper again only on non-search screens.
            if(notSearch()) {
                getQuestion();
            }else if(isKownSeach()) {
            }
        }
    };

     private TextView goOnTv;
     private ViewPager.OnPageChangeListener myPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i2) {
        }

        @Override
        public void onPageSelected(int position) {
            lastPositin = position;


            if(needAddRightMenu()) {
                // The touch mode changes when the last inflated page is selected and changes back
                // on any other page.
                if(lastPositin == viewList.size() - 1) {
                    menu.setTouchModeAbove(1);
                }else {
                    menu.setTouchModeAbove(2);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            if(notSearch()) {
                if (noCollectionOrMistake()) {
                    if (!analysis()) {
                            // Only a drag in which getLastx exceeds getCurx by more than 25 is
                            // considered.
                            if (viewPager.getLastx() - viewPager.getCurx() > 25) {

                                //各类型最后一题
                                if (lastPositin == viewList.size() - 1) {
                                    // i == 1 is ViewPager.SCROLL_STATE_DRAGGING; hasCreate is set
                                    // only while StatisticsActivity is not on the stack.
                                    if (i == 1 && !hasCreate) {
                                        if (KJActivityStack.create().findActivity(
                                                StatisticsActivity.class) == null) {
                                            hasCreate = true;
                                        }
                                    }
                                }
                            }
                    }
                }
            }
        }
    };

    /**类 ViewPager*/
    class MyViewPagerAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            // The page count follows viewList, not the question list, so it is capped at
            // LOAD_SIZE.
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The pages are the views themselves, so the object returned by instantiateItem is
            // matched by identity.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removal only detaches the view; it stays in viewList and is added again when the
            // page is instantiated again.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            viewGroup.addView(viewList.get(position));
            return viewList.get(position);
        }
    }
}
