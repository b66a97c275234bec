/*
 * Shows one knowledge point's paged list of either videos or handouts, depending on the "Type"
 * extra, and opens the detail screen for a tapped row. The base class's lifecycle hooks drive the
 * setup: setRootView binds the views, initData creates the lists and reads the extras, and
 * initWidget builds the adapter and requests page 1. Each request goes out from getData with
 * message flag 1. The reply comes back through requestJsonOnSucceed to setJson, which appends rows
 * to the same list object the adapter holds. Pull-to-refresh starts again from page 1, and
 * scrolling requests the next page while the server reports one.
 */
package com.velmemex.educationapp.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.MultiItemTypeSupport;
import com.velmemex.educationapp.adapter.MyHasLoadMoreAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.KnowedgeSearchThreeRequest;
import com.velmemex.educationapp.response.KnowledgeSearchHandoutsModel;
import com.velmemex.educationapp.response.KnowledgeSearchThreeResponse;
import com.velmemex.educationapp.response.KnowledgeSearchVideoModel;
import com.velmemex.educationapp.utils.ImageLoaderUtil;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.selreza.com.cn.utils.StringUtils;

/**
 * 知识点笔记  知识点视频列表
 */
public class KnowedgeSearchThreeActivity extends BaseYActivity
        implements MultiItemTypeSupport, SwipeRefreshLayout.OnRefreshListener, MySwipeRefreshLayout.MyScollListener {
    /**
     * The same name is passed to the statistics begin and end calls in onResume and onPause, so
     * time on this screen is counted under one page name.
     */
    private static final String MTA_NAME = "KnowedgeSearchThreeActivity";
    private static final String TAG = "KnowedgeSearchThreeActi";
    @BindView(R.id.itleview)
    TitleView itleview;
    @BindView(R.id.knowledge_search_recyclerView_three)
    MySwipeRefreshLayout knowledgeSearchRecyclerViewThree;
    @BindView(R.id.knowledge_search_three_no_info_nv)
    NoInfoView knowledgeSearchThreeNoInfoNv;

    /**标识页码**/
    private int pageNum =1;
    /**是否有下一页面**/
    private boolean isLoadMore = false;

    /**知识点标记的类型,视频和笔记**/
    private int type=0;
    /**相关数量**/
    private int pageSize =10;

    /**知识点ID**/
    private int pointId =0;

    /**
     * The search keyword from the "Key" extra. It is only used to mark matches in row titles and
     * is never sent with the request.
     */
    private String key = "";
    /**
     * Built once in initAdapter around VideoList or LectureList, so appending to that list and
     * calling notifyDataSetChanged is enough to update the screen.
     */
    private MyHasLoadMoreAdapter hasLoadMoreAdapter = null;
    /**
     * These lists are created once and afterwards only cleared or appended to, never reassigned,
     * because the adapter keeps the original reference.
     */
    private List<KnowledgeSearchVideoModel> VideoList;
    private List<KnowledgeSearchHandoutsModel> LectureList;


    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_knowledge_three);
        // Binding must follow setContentView so the annotated ids exist in the inflated layout.
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_SHOW,R.color.title_bg_common);
    }

    @Override
    public void initData() {
        super.initData();
        initList();
        // initAdapter branches on type, so these extras have to be read before initWidget builds
        // the adapter.
        initIntent();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initView();
        // First request, with pageNum still at 1.
        getData();
    }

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

    /**
     * 初始化数据开始
     */
    private void initList() {
        VideoList = new ArrayList<KnowledgeSearchVideoModel>();
        LectureList = new ArrayList<KnowledgeSearchHandoutsModel>();
    }

    /**
     * 初始化View
     */
    private void initView() {
        knowledgeSearchRecyclerViewThree.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // A pull gesture calls onRefresh, and scrolling calls myScroll to load the next page.
        knowledgeSearchRecyclerViewThree.setInRefreshListener(this);
        knowledgeSearchRecyclerViewThree.setMyScollListener(this);

        initAdapter();
    }

    /**
     * 获取传进来的值
     */
    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing extras keep the defaults: type 0 (video) and pointId 0. A missing "Key"
            // leaves key null.
            type = bundle.getInt("Type",0);
            pointId = bundle.getInt("PointId",0);
            key = bundle.getString("Key");
        }
    }

    private void initAdapter() {
        // Type 0 gets the video adapter; every other value gets the handout adapter.
        switch (type){
           case 0:
               hasLoadMoreAdapter =
                       new MyHasLoadMoreAdapter<KnowledgeSearchVideoModel>(aty, VideoList, KnowedgeSearchThreeActivity.this) {
                           @Override
                           protected void loadMoreConvert(ViewHolder holder ,KnowledgeSearchVideoModel knowledgeSearchVideoModel) {
                               setVideoHoler(holder,knowledgeSearchVideoModel);
                           }
                       };
               break;
           default:
               hasLoadMoreAdapter =
                       new MyHasLoadMoreAdapter<KnowledgeSearchHandoutsModel>(aty, LectureList, KnowedgeSearchThreeActivity.this) {
                           @Override
                           protected void loadMoreConvert(ViewHolder holder ,KnowledgeSearchHandoutsModel knowledgeSearchHandoutsModel) {
                               setHandoutsHoler(holder,knowledgeSearchHandoutsModel);
                           }
                       };
               break;
       }
        knowledgeSearchRecyclerViewThree.setAdapter(hasLoadMoreAdapter);
    }

    private void setVideoHoler(ViewHolder holder ,KnowledgeSearchVideoModel knowledgeSearchVideoModel){
        ImageView imageView = (ImageView) holder.getView(R.id.konwledge_video_img);
        ImageLoader.getInstance().displayImage(knowledgeSearchVideoModel.getCourseImgPath(), imageView ,
                ImageLoaderUtil.getDefaultOptionsWithPic(R.drawable.course_empty_big));
        // The title is passed together with key and the key_color string, and the result is set as
        // HTML text.
        holder.setTextHtml(R.id.konwledge_video_name, StringUtils.matcherSearchTitle(knowledgeSearchVideoModel.getVideoName(), key ,
                getResources().getString(R.string.key_color)));
        holder.setText(R.id.konwledge_video_person, getString(R.string.teacher) + knowledgeSearchVideoModel.getTeacherName());
        holder.getView(R.id.knowledge_search_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's position indexes into VideoList inside toNextActivity.
                toNextActivity(holder.getMPosition());
            }
        });
    }



    private void setHandoutsHoler(ViewHolder holder ,KnowledgeSearchHandoutsModel knowledgeSearchHandoutsModel){
        holder.setTextHtml(R.id.handout_name, StringUtils.matcherSearchTitle(knowledgeSearchHandoutsModel.getLectureTitle(), key ,
                getResources().getString(R.string.key_color)));
        holder.getView(R.id.knowledge_search_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNextActivity(holder.getMPosition());
            }
        });

    }

    /**
     * Type 0 opens DemandActivity with a course id and the row's section id. Type 1 opens
     * HandoutsDetailsActivity with the row's title and section id. Any other type leaves clazz
     * null, so nothing starts.
     */
    private void toNextActivity(int position){
        Bundle bundle = new Bundle();
        Class<?> clazz = null;
      switch (type){
          case 0:
              // The course id comes from shareUtil, not from the tapped row.
              bundle.putInt("CourseId", ShareInfoUtils.getCourseId(shareUtil));
              bundle.putInt("SectionId", VideoList.get(position).getSectionId());
              clazz = DemandActivity.class;
              break;
          case 1:
              bundle.putString("TitleContent", LectureList.get(position).getLectureTitle());
              bundle.putInt("SectionId", LectureList.get(position).getSectionId());
              clazz = HandoutsDetailsActivity.class;
              break;
      }
      if(clazz != null){
          startNextActivity(bundle, clazz);
      }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // A pull is ignored while a load-more request is in flight, so pages from the two requests
        // do not interleave.
        if (knowledgeSearchRecyclerViewThree.getLoading() == false) {
            knowledgeSearchRecyclerViewThree.setIsRefreshing(true);
            pageNum = 1;
            // Both lists are emptied and the adapter is notified, so old rows disappear before the
            // page 1 reply arrives.
            VideoList.clear();
            LectureList.clear();
            hasLoadMoreAdapter.notifyDataSetChanged();
            getData();
        }
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void myScroll() {
        // The next page is requested only if the last reply reported one and no load or refresh is
        // running. For example, after page 1 with hasNextPage true, pageNum becomes 2 and the
        // loading flag blocks repeat calls until the reply clears it.
        if (isLoadMore == true && knowledgeSearchRecyclerViewThree.getLoading() == false
                && knowledgeSearchRecyclerViewThree.getIsRefreshing() == false) {
            pageNum++;
            knowledgeSearchRecyclerViewThree.setLoading(true);
            getData();
        }
    }

    /**
     * 设置刷新状态或者加载状态
     */
    private void setRefreshOrLoad() {
        // Called on both success and error, so the spinner or footer stops either way.
        if (knowledgeSearchRecyclerViewThree.getIsRefreshing()) {
            knowledgeSearchRecyclerViewThree.setIsRefreshing(false);
        }
        if (knowledgeSearchRecyclerViewThree.getLoading()) {
            knowledgeSearchRecyclerViewThree.setLoading(false);
        }
    }

    @Override
    public int getLayoutId(int itemType) {
        // Item type 0 uses the row layout matching type, and item type 1 is the load-more footer.
        // Any other value returns 0.
        int layout = 0;
        switch (itemType) {
            case 0:
                switch (type){
                 case 0:
                     layout =  R.layout.item_knowledge_search_video;
                     break;
                 default:
                     layout =  R.layout.item_knowledge_search_handouts;
                     break;
                }
                break;
            case 1:
                layout = R.layout.load_more;
                break;
        }
        return layout;
    }

    @Override
    public int getItemViewType(int position, Object o) {
        // The adapter decides which positions are data rows and which is the footer.
        return hasLoadMoreAdapter.getItemViewType(position);
    }

    private void getData() {
        String url ;
        // Only the endpoint differs by type; the request body is the same for both.
        if(type == 0){
            url = "http://appapi.example/api/Course/GetMoreVideoByPointId";
        }else {
            url = "http://appapi.example/api/Course/GetMoreLectureByPointId";
        }
        showProDialog();
        setHttpParamsHead(url);
        KnowedgeSearchThreeRequest knowedgeSearchThreeRequest = new KnowedgeSearchThreeRequest();
        knowedgeSearchThreeRequest.setPointId(pointId);
        knowedgeSearchThreeRequest.setPageNum(pageNum);
        knowedgeSearchThreeRequest.setPageSize(pageSize);
        setHttpParams(knowedgeSearchThreeRequest);
        // Flag 1 is what requestJsonOnSucceed matches to route the reply into setJson.
        webHttpconnection.jsonPostValueRemoveCache(url, httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        // Indicators are cleared before parsing, so they stop even if the reply is rejected.
        setRefreshOrLoad();
        switch (msgFlag){
            case 1:
                setJson(json);
                break;
        }
    }

    /**
     * 解析返回的列表数据
     * @param json
     */
    private void setJson(String json) {
        // An empty body changes neither the lists nor the status view.
        if (!TextUtils.isEmpty(json)) {
            KnowledgeSearchThreeResponse knowledgeSearchThreeResponse = getTByJsonString(json, KnowledgeSearchThreeResponse.class);
            // Success requires a parsed object, a result code accepted by ResultCode.checkCode,
            // and isMsg true. Anything else sets status 3.
            if (null != knowledgeSearchThreeResponse && ResultCode.checkCode(knowledgeSearchThreeResponse.getResultCode(), KnowedgeSearchThreeActivity.this)
                    && knowledgeSearchThreeResponse.isMsg()) {
                setShowStaute(4);
                // Stored for myScroll's check and also handed to the adapter.
                isLoadMore = knowledgeSearchThreeResponse.getInfo().isHasNextPage();
                hasLoadMoreAdapter.setHasNextPage(isLoadMore);
                addDataToAdapter(knowledgeSearchThreeResponse);
            }else {
                setShowStaute(3);
            }
        }
    }

    private void addDataToAdapter( KnowledgeSearchThreeResponse knowledgeSearchThreeResponse){
        switch (type){
            case 0:
                List<KnowledgeSearchVideoModel> knowledgeSearchVideoModel = knowledgeSearchThreeResponse.getInfo().getVideoList();
                // A non-empty page is appended. A null or empty list sets status 1 through
                // setShowStaute, whichever page was requested.
                if (knowledgeSearchVideoModel != null && knowledgeSearchVideoModel.size() > 0) {
                    VideoList.addAll(knowledgeSearchVideoModel);
                    // Example: page 1 returns 10 videos with hasNextPage true; the size reaches
                    // 10, so setLoadMore(false) is called before the notify.
                    if (VideoList.size() >= 10 && isLoadMore) {
                        hasLoadMoreAdapter.setLoadMore(false);
                    }
                    hasLoadMoreAdapter.notifyDataSetChanged();
                    setShowStaute(4);
                }else {
                    setShowStaute(1);
                }
                break;
            // Only case 1 is handled here; other type values append nothing.
            case 1:
                List<KnowledgeSearchHandoutsModel> knowledgeSearchHandoutsModels = knowledgeSearchThreeResponse.getInfo().getLectureList();
                if (knowledgeSearchHandoutsModels != null && knowledgeSearchHandoutsModels.size() > 0) {
                    LectureList.addAll(knowledgeSearchHandoutsModels);
                    if (LectureList.size() >= 10 && isLoadMore) {
                        hasLoadMoreAdapter.setLoadMore(false);
                    }
                    hasLoadMoreAdapter.notifyDataSetChanged();
                    setShowStaute(4);
                }else {
                    setShowStaute(1);
                }
                break;
        }

    }

    @Override
    public void requestJsonOnError(int msgFlag) {
        super.requestJsonOnError(msgFlag);
        setRefreshOrLoad();
        // Any failed request sets status 2, after the indicators are stopped.
        setShowStaute(2);
    }

    /**
     * 设置缺省页的显示
     * @param type
     */
    private void setShowStaute(int type){
        // The parameter shadows the field type. Here it is the status code as callers pass it: 1
        // for an empty page, 2 for a request error, 3 for a rejected reply, and 4 for data shown.
        NoInfoUtil.setNoInfoViewShow(knowledgeSearchRecyclerViewThree, knowledgeSearchThreeNoInfoNv, type ,this);
    }

    /**
     * 当界面中有可点击的view的时候走这个方法
     * @param v
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.no_info_layout_reset_tv:
                // The retry resends the current pageNum without clearing the lists.
                getData();
                break;
        }
    }
}
