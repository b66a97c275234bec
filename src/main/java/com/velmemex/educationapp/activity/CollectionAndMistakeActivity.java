/*
 * Serves one screen for both the user's collected questions and their mistaken questions, chosen
 * by an int read from the launching intent. On each resume it posts that type with the user token
 * and course id, then parses the reply into three lists: chapter practice, stage exams and mock
 * exams. These lists feed RecyclerViews whose adapters are built once over those same list
 * objects. Each section header folds or opens its list, and a chain of view tags links each list
 * container to a divider and an arrow icon so the icon follows the fold state. Tapping an entry
 * opens QuestionActivity with the section or paper id.
 */
package com.velmemex.educationapp.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.ExamInfoModel;
import com.velmemex.educationapp.entity.GetCollectionOrMistakeRequest;
import com.velmemex.educationapp.entity.PartInfoModel;
import com.velmemex.educationapp.entity.WareInfoModel;
import com.velmemex.educationapp.response.CollectionAndMistakeResponse;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseYActivity, which supplies aty, shareUtil, webHttpconnection, httpParams, the
 * progress dialog and the JSON callbacks used below.
 */
public class CollectionAndMistakeActivity extends BaseYActivity {

    //我的收藏 我的错题 公用
    private static final String TAG = "CollectionAndMistakeAct";
    @BindView(R.id.activity_collection_titleview)
    TitleView titleView;//标题
    @BindView(R.id.activity_collection_slv)
    MainObservableScrollView scrollView;
    @BindView(R.id.activity_collection_noinfoview)
    NoInfoView noInfoView;

    /**
     * Each of the three sections has the same six views: the whole block, the clickable header,
     * the arrow image, a divider, the folding list container and the list itself.
     */
    @BindView(R.id.activity_collection_ware_ll)
    LinearLayout wareLl;//讲座练习整块布局
    @BindView(R.id.activity_collection_ware_click_rl)
    RelativeLayout wareClickRl;
    @BindView(R.id.activity_collection_ware_down_img)
    ImageView wareDownImg;
    @BindView(R.id.activity_collection_ware_view)
    View wareView;
    @BindView(R.id.activity_collection_ware_recycleview_ll)
    LinearLayout wareRecycleViewLl;
    @BindView(R.id.activity_collection_ware_rlv)
    MeasureRecyclerView wareRecycleView;//讲座练习内容

    @BindView(R.id.activity_collection_exam_ll)
    LinearLayout examLl;//阶段测试练习整块布局
    @BindView(R.id.activity_collection_exam_click_rl)
    RelativeLayout examClickRl;
    @BindView(R.id.activity_collection_exam_dowm_img)
    ImageView examDownImg;
    @BindView(R.id.activity_collection_exam_view)
    View examView;
    @BindView(R.id.activity_collection_exam_recycleview_ll)
    LinearLayout examRecycleViewLl;
    @BindView(R.id.activity_collection_exam_rlv)
    MeasureRecyclerView examRecycleView;//阶段测试练习内容

    @BindView(R.id.activity_collection_mock_ll)
    LinearLayout mockLl;//模拟考试整块布局
    @BindView(R.id.activity_collection_mock_click_rl)
    RelativeLayout mockClickRl;
    @BindView(R.id.activity_collection_mock_dowm_img)
    ImageView mockDownImg;
    @BindView(R.id.activity_collection_mock_view)
    View mockView;
    @BindView(R.id.activity_collection_mock_recycleview_ll)
    LinearLayout mockRecycleViewLl;
    @BindView(R.id.activity_collection_mock_rlv)
    MeasureRecyclerView mockRecycleView;//模拟考试内容

    //章节练习列表
    private List<WareInfoModel> wareInfoModelList;
    //阶段测试列表
    private List<ExamInfoModel> examInfoModelList;
    //模拟考试列表
    private List<ExamInfoModel> mockExamList;
    //3我的收藏4我的错题
    private int type;
    //适配器
    private CommonAdapter wareAdapter, examAdapter, mockAdapter;
    private static final String MTA_NAME = "CollectionAndMistakeActivity";

    /**
     * ButterKnife.bind has to follow setContentView, because it looks up the bound views in the
     * layout just set.
     */
    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_HIDE);
    }

    /**
     * The lists created by initList are handed to the adapters in initView, so initData has to run
     * before initWidget.
     */
    @Override
    public void initData() {
        super.initData();
        intiIntent();
        initList();
    }

    /**
     * setTag runs before setTitleContent and initView; setImageViewShow and setImageChange later
     * cast the tags it stores. setTitleContent reads the type that intiIntent already filled in.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        setTag();
        setTitleContent();
        initView();
    }

    /**
     * Reloads the lists on every resume, including when the user comes back from QuestionActivity.
     * The page tracking begun here is ended in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, "CollectionAndMistakeActivity");
        getMyList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, "CollectionAndMistakeActivity");
    }

    /**
     * When there are no extras, type stays 0, so no title is set and the request sends 0 as its
     * type.
     */
    private void intiIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("CollectionActivityType");
        }
    }

    /**
     * Only 3 and 4 change the title; any other value keeps the title the layout provides.
     */
    private void setTitleContent() {
        switch (type) {
            case 3:
                titleView.setTitleTv(getString(R.string.conllection_title));
                break;
            case 4:
                titleView.setTitleTv(getString(R.string.mistake_title));
                break;
            default:
                break;
        }
    }

    /**
     * Builds a two-step tag chain per section: list container, then divider view, then arrow
     * ImageView. setImageViewShow follows the first link and setImageChange the second, so both
     * casts depend on this exact chain.
     */
    private void setTag() {
        wareRecycleViewLl.setTag(wareView);
        examRecycleViewLl.setTag(examView);
        mockRecycleViewLl.setTag(mockView);
        wareView.setTag(wareDownImg);
        examView.setTag(examDownImg);
        mockView.setTag(mockDownImg);
    }

    /**
     * Each RecyclerView gets its own layout manager from getLayoutManager, since one LayoutManager
     * instance cannot be attached to two RecyclerViews.
     */
    private void initView() {
        wareRecycleView.setFocusable(false);
        examRecycleView.setFocusable(false);
        mockRecycleView.setFocusable(false);
        wareRecycleView.setLayoutManager(getLayoutManager());
        examRecycleView.setLayoutManager(getLayoutManager());
        mockRecycleView.setLayoutManager(getLayoutManager());
        // The three adapters are built over the list fields. setListJson refills those same lists
        // in place and calls notifyDataSetChanged rather than creating new adapters.
        wareRecycleView.setAdapter(getWareAdapter());
        examRecycleView.setAdapter(getExamAdapter(examInfoModelList));
        mockRecycleView.setAdapter(getMockAdapter(mockExamList));
    }

    private void initList() {
        wareInfoModelList = new ArrayList<>();
        examInfoModelList = new ArrayList<>();
        mockExamList = new ArrayList<>();
    }

    /**
     * Hides a whole section when its list is empty: size 0 gives GONE, and size 2 gives VISIBLE.
     */
    private void setViewShow(LinearLayout ll, int size) {
        if (size == 0) {
            ll.setVisibility(View.GONE);
        } else {
            ll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ButterKnife routes the three header clicks here, and the view id picks which single section
     * container is toggled.
     */
    @OnClick({R.id.activity_collection_ware_click_rl, R.id.activity_collection_exam_click_rl,
            R.id.activity_collection_mock_click_rl})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.activity_collection_ware_click_rl:
                setViewShowOrGone(wareRecycleViewLl);
                break;
            case R.id.activity_collection_exam_click_rl:
                setViewShowOrGone(examRecycleViewLl);
                break;
            case R.id.activity_collection_mock_click_rl:
                setViewShowOrGone(mockRecycleViewLl);
                break;
            default:
                break;
        }
    }

    //显示隐藏
    private void setViewShowOrGone(LinearLayout ll) {
        // Any state other than GONE, including INVISIBLE, counts as shown here and becomes GONE.
        if (ll.getVisibility() == View.GONE) {
            ll.setVisibility(View.VISIBLE);
        } else {
            ll.setVisibility(View.GONE);
        }
        //设置折叠按钮图标
        setImageViewShow(ll);
    }


    //设置折叠按钮图标
    private void setImageViewShow(LinearLayout ll) {
        // Reads the divider stored by setTag; the divider is shown when the list is folded and
        // hidden when it is open. The arrow then follows the divider: list VISIBLE gives divider
        // GONE, so isUp is true and the up icon shows; list GONE gives divider VISIBLE and the
        // down icon.
        View view = (View) ll.getTag();
        if (view != null) {
            //如果是隐藏
            if (ll.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
        setImageChange(view, view.getVisibility() == View.GONE);
    }

    //设置照片更换
    private void setImageChange(View view, boolean isUp) {
        // The ImageView is the divider's tag from setTag; isUp true selects the up icon and false
        // selects the down icon.
        ImageView img = (ImageView) view.getTag();
        if (isUp) {
            img.setImageResource(R.drawable.activity_collection_up_icon);
        } else {
            img.setImageResource(R.drawable.activifty_collection_down_icon);
        }
    }

    //----------章节练习数据填写----------
    private GridLayoutManager getLayoutManager() {
        // A span count of 1 makes the grid a single-column list, and a new instance is returned on
        // each call so no two RecyclerViews share one.
        return new GridLayoutManager(aty, 1);
    }

    private CommonAdapter getWareAdapter() {
        // Built once over wareInfoModelList; each chapter row nests its own list of sections.
        wareAdapter = new CommonAdapter<WareInfoModel>(aty, R.layout.item_collection_first, wareInfoModelList) {
            @Override
            public void convert(final ViewHolder holder, final WareInfoModel wareInfoModel) {
                setWareHolder(holder, wareInfoModel);
            }
        };
        return wareAdapter;
    }

    private void setWareHolder(final ViewHolder holder, final WareInfoModel wareInfoModel) {
        // Every bind gives the nested list a fresh layout manager and adapter over this chapter's
        // section list, so its rows always match the model bound here.
        final MeasureRecyclerView recycleView = holder.getView(R.id.item_collection_first_rlv);
        recycleView.setFocusable(false);
        recycleView.setLayoutManager(getLayoutManager());
        recycleView.setAdapter(getPartAdapter(wareInfoModel.getSectionModelList()));
        //判断是否是第一个
        if (wareInfoModel.isIsFirst()) {
            // Only the chapter flagged by setListFirst starts expanded, with its divider
            // INVISIBLE; every other chapter starts folded. This runs on every bind, so a row that
            // the user toggled goes back to this default whenever it is bound again.
            holder.setViewShowOrGone(R.id.item_collection_first_view, View.INVISIBLE);
            recycleView.setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.item_collection_first_img, R.drawable.icon_zhankai_blue);
        } else {
            holder.setViewShowOrGone(R.id.item_collection_first_view, View.VISIBLE);
            recycleView.setVisibility(View.GONE);
            holder.setImageResource(R.id.item_collection_first_img, R.drawable.icon_shouqi_blue);
        }

        holder.setText(R.id.item_collection_first_name_tv, wareInfoModel.getChapterName());
        holder.setText(R.id.item_collection_first_num_tv, wareInfoModel.getQuestionCount());
        // The header click toggles only this row's nested list and keeps the icon in step: open
        // shows icon_zhankai_blue, and folded shows icon_shouqi_blue.
        holder.setOnClickListener(R.id.item_collection_first_click_rl, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断前面图标
                if (recycleView.getVisibility() == View.VISIBLE) {
                    recycleView.setVisibility(View.GONE);
                    holder.setImageResource(R.id.item_collection_first_img, R.drawable.icon_shouqi_blue);
                } else {
                    recycleView.setVisibility(View.VISIBLE);
                    holder.setImageResource(R.id.item_collection_first_img, R.drawable.icon_zhankai_blue);
                }
            }
        });
    }

    private CommonAdapter getPartAdapter(List<PartInfoModel> list) {
        // Unlike the three section adapters, this one is not kept in a field; a new one is made on
        // each chapter bind and is reachable only through the nested RecyclerView.
        CommonAdapter<PartInfoModel> adapter = new CommonAdapter<PartInfoModel>(aty, R.layout.item_collection_second, list) {
            @Override
            public void convert(ViewHolder holder, final PartInfoModel partInfoModel) {
                setPartHolder(holder, partInfoModel);
            }
        };
        return adapter;
    }

    private void setPartHolder(ViewHolder holder, final PartInfoModel partInfoModel) {
        holder.setText(R.id.item_collection_second_name_tv, partInfoModel.getSectionName());
        holder.setText(R.id.item_collection_second_num_tv, partInfoModel.getQuestionCount());
        holder.setOnClickListener(R.id.item_collection_second_click_tv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Section rows open QuestionActivity with title type 3 and the section id; stage
                // exam rows pass 2 and mock rows pass 1.
                toPracticeActivity(partInfoModel.getSectionId(), 3);
            }
        });
    }

    //-----------阶段考试和模拟考试数据填写----------
    //阶段考试
    private CommonAdapter getExamAdapter(List<ExamInfoModel> list) {
        // The exam and mock adapters share item_collection_first and setExamAndMockHolder, and
        // differ only in the titleType: 2 here and 1 in getMockAdapter.
        examAdapter = new CommonAdapter<ExamInfoModel>(aty, R.layout.item_collection_first, list) {
            @Override
            public void convert(ViewHolder holder, final ExamInfoModel examInfoModel) {
                setExamAndMockHolder(holder, examInfoModel, 2);
            }
        };
        return examAdapter;
    }

    private CommonAdapter getMockAdapter(List<ExamInfoModel> list) {
        mockAdapter = new CommonAdapter<ExamInfoModel>(aty, R.layout.item_collection_first, list) {
            @Override
            public void convert(ViewHolder holder, final ExamInfoModel examInfoModel) {
                setExamAndMockHolder(holder, examInfoModel, 1);
            }
        };
        return mockAdapter;
    }


    private void setExamAndMockHolder(ViewHolder holder, final ExamInfoModel examInfoModel, final int titleType) {
        //判断是否是第一个
        if (examInfoModel.isIsFirst()) {
            // Uses the same first-row rule as chapters, but exam rows have no nested list, so only
            // the divider changes.
            holder.setViewShowOrGone(R.id.item_collection_first_view, View.INVISIBLE);
        } else {
            holder.setViewShowOrGone(R.id.item_collection_first_view, View.VISIBLE);
        }
        //题目名称
        holder.setText(R.id.item_collection_first_name_tv, examInfoModel.getTestPaperName());
        holder.setText(R.id.item_collection_first_num_tv, examInfoModel.getQuestionCount());

        // Exam rows make this click text VISIBLE explicitly; setWareHolder never sets it.
        holder.setViewShowOrGone(R.id.item_collection_first_click_tv, View.VISIBLE);
        holder.setOnClickListener(R.id.item_collection_first_click_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPracticeActivity(examInfoModel.getTestPaperId(), titleType);
            }
        });
    }

    //跳转到练习页面
    private void toPracticeActivity(int requestId, int titleType) {
        // requestModel is 2 on the mistakes page (type 4) and 1 otherwise. For example, type 3
        // with a mock paper sends QuestionActivityType 1, the paper id, and QuestionRequestType 1.
        int requestModel = 1;
        if (type == 4) {
            requestModel = 2;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("QuestionActivityType", titleType);
        bundle.putInt("QuestionRequestId", requestId);
        bundle.putInt("QuestionRequestType", requestModel);
        startNextActivity(bundle, QuestionActivity.class);
    }

    //获取我的收藏或我的错题列表
    private void getMyList() {
        // Flag 1 passed to the POST is how requestJsonOnSucceed and requestJsonOnError recognise
        // this reply. The same address is given to the header set-up and to the POST, and
        // request.type carries the page type so one endpoint serves both pages.
        showProDialog();
        GetCollectionOrMistakeRequest request = new GetCollectionOrMistakeRequest();
        request.setToken(ShareInfoUtils.getUserToken(shareUtil));
        request.setCourseId(ShareInfoUtils.getCourseId(shareUtil));
        request.setType(type);
        setHttpParamsHead("https://appapi.learning.example/api/User/GetUserCollectAndWrongList");
        setHttpParams(request);
        webHttpconnection.jsonPostValueRemoveCache("https://appapi.learning.example/api/User/GetUserCollectAndWrongList", httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String responseString, int flagId) {
        super.requestJsonOnSucceed(responseString, flagId);
        // Only flag 1, the list request, is handled; other flags get just the base class call
        // above.
        switch (flagId) {
            case 1:
                setListJson(responseString);
                break;
            default:
                break;

        }
    }

    //解析列表数据
    private void setListJson(String string) {
        // The data is used only when ResultCode.checkCode accepts the code and isMsg is true;
        // otherwise the no-info view gets mode 3. The lists are cleared first, so a reload
        // replaces entries instead of appending duplicates.
        CollectionAndMistakeResponse response = getTByJsonString(string, CollectionAndMistakeResponse.class);
        if (ResultCode.checkCode(response.getResultCode(), aty) && response.isMsg()) {
            clearList();
            wareInfoModelList.addAll(response.getInfo().getPracticeModelList());
            examInfoModelList.addAll(response.getInfo().getExamList());
            mockExamList.addAll(response.getInfo().getTestList());
            // Mode 1 is shown only when all three lists are empty. If any list has entries, mode 4
            // is set, the first items are flagged and all three adapters are refreshed.
            if (!checkWareList(wareInfoModelList)
                    && !checkExamAndMockList(examInfoModelList)
                    && !checkExamAndMockList(mockExamList)) {
                NoInfoUtil.setNoInfoViewShow(scrollView, noInfoView, 1, resetClick);
            } else {
                NoInfoUtil.setNoInfoViewShow(scrollView, noInfoView, 4, resetClick);
                setListFirst();
                wareAdapter.notifyDataSetChanged();
                examAdapter.notifyDataSetChanged();
                mockAdapter.notifyDataSetChanged();
            }
        } else {
            NoInfoUtil.setNoInfoViewShow(scrollView, noInfoView, 3, resetClick);
        }
    }

    //重新获取
    private View.OnClickListener resetClick = new View.OnClickListener() {
        // Passed to every NoInfoUtil call, so the retry action reruns getMyList with the same
        // type.
        @Override
        public void onClick(View view) {
            getMyList();
        }
    };


    @Override
    public void requestJsonOnError(int flagId) {
        super.requestJsonOnError(flagId);
        // A failed list request shows mode 2 with the same retry listener.
        switch (flagId) {
            case 1:
                NoInfoUtil.setNoInfoViewShow(scrollView, noInfoView, 2, resetClick);
                break;
            default:
                break;
        }
    }

    //判断是否是第一个并显示
    private void setListFirst() {
        // Flags the first entry of each non-empty list so it binds as the expanded, divider-less
        // row, then hides empty sections. This has to happen before notifyDataSetChanged, which is
        // the order setListJson uses.
        if (checkWareList(wareInfoModelList)) {
            wareInfoModelList.get(0).setIsFirst(true);
        }
        if (checkExamAndMockList(examInfoModelList)) {
            examInfoModelList.get(0).setIsFirst(true);
        }
        if (checkExamAndMockList(mockExamList)) {
            mockExamList.get(0).setIsFirst(true);
        }

        setViewShow(wareLl, wareInfoModelList.size());
        setViewShow(examLl, examInfoModelList.size());
        setViewShow(mockLl, mockExamList.size());
        setRecycleViewShow();
    }

    //默认展开第一个一级类目
    private void setRecycleViewShow() {
        // Opens one section: the first non-empty one in the order chapters, exams, mock. The else
        // branch needs no check, because setListJson calls this only when some list has entries,
        // so if the first two lists are empty the mock list is not. Sections not chosen keep their
        // previous fold state.
        if (checkWareList(wareInfoModelList)) {
            wareRecycleViewLl.setVisibility(View.VISIBLE);
            setImageViewShow(wareRecycleViewLl);
        } else if (checkExamAndMockList(examInfoModelList)) {
            examRecycleViewLl.setVisibility(View.VISIBLE);
            setImageViewShow(examRecycleViewLl);
        } else {
            mockRecycleViewLl.setVisibility(View.VISIBLE);
            setImageViewShow(mockRecycleViewLl);
        }
    }

    /**
     * Both checks count a list as having content when its size is not 0; there are two only
     * because the element types differ.
     */
    private boolean checkWareList(List<WareInfoModel> list) {
        return list.size() != 0;
    }

    private boolean checkExamAndMockList(List<ExamInfoModel> list) {
        return list.size() != 0;
    }

    private void clearList() {
        wareInfoModelList.clear();
        examInfoModelList.clear();
        mockExamList.clear();
    }

}
