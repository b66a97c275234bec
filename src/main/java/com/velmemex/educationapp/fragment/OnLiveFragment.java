/*
 * Shows a paged list of live-video entries, loaded from the server by page number and bound into a
 * recycler view that ends in a load-more footer row. Loading only happens when both this fragment
 * and its enclosing pager are visible; otherwise needLoad records that a reload is owed, and
 * setShow or onResume pays it off. Pull-to-refresh, the retry click and a class-change broadcast
 * all restart at page 1, while scrolling to the end asks for the next page. Every request goes out
 * with message flag 1, and the success and error callbacks use that flag to route the response
 * into the list or into the no-info view.
 */
package com.velmemex.educationapp.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.LiveActivity;
import com.velmemex.educationapp.adapter.HasLoadMoreAdapter;
import com.velmemex.educationapp.adapter.MultiItemTypeSupport;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.LiveRequestEntity;
import com.velmemex.educationapp.entity.LiveResponse;
import com.velmemex.educationapp.entity.LiveStudent;
import com.velmemex.educationapp.entity.LiveVideoList;
import com.velmemex.educationapp.utils.BroadcaseUtils;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.NoInfoView;

import java.util.ArrayList;

import org.selreza.com.cn.BaseFragment;

/**
 * 正在直播
 */
public class OnLiveFragment extends BaseFragment implements MySwipeRefreshLayout.MyScollListener{

    private static final String TAG = "OnLiveFragment";
    private static final String MTA_NAME = "OnLiveFragment";

    private boolean hasNextPage;
    /**
     * True only while a next-page request is in flight; it keeps the progress dialog from showing
     * and tells the error path to roll the page number back.
     */
    private boolean isLoadMore;//是否加载更多

    private HasLoadMoreAdapter<LiveVideoList> mAdapter;
    private ArrayList<LiveVideoList> lives = new ArrayList<>();

    @BindView(R.id.on_live_recycler)
    MySwipeRefreshLayout mRecyclerView;
    @BindView(R.id.fragment_syllabus_no_info_nv)
    NoInfoView noInfoView;

    private boolean isShow;//此Fragment是否显示
    private boolean parentShow;//ViewPager是否可见
    /**
     * Set when a reload was asked for while the fragment or its parent was hidden, so the next
     * setShow with both visible sends the request.
     */
    private boolean needLoad;//请求标记

    private int pageNum = 1, pageSize = 10;//当前页，每页总数
    private boolean isOrder;//是否是预约

    private ClassIdReceiver classIdReceiver;
    private int classId;

    /**
     * Called by the owner when visibility changes; a pending reload is sent only when this page
     * and its parent are both visible, and needLoad is cleared first so the same reload is not
     * sent twice.
     */
    public void setShow(boolean thisShow, boolean parentShow) {
        isShow = thisShow;
        this.parentShow = parentShow;
        if (isShow && needLoad && parentShow) {
            needLoad = false;
            pageNum = 1;
            sendHttpRequest();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        classIdReceiver = new ClassIdReceiver();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_on_live, null);
        ButterKnife.bind(this, rootView);
        mRecyclerView.setFocusable(false);
        initWidget();
        return rootView;
    }

    @Override
    public void onResume() {
        // Each resume registers the class-change receiver and each pause unregisters it, so the
        // two must stay paired or the unregister call will hit a receiver that is not registered.
        super.onResume();
        StatService.trackBeginPage(mContext, MTA_NAME);
        setBroadcase(true);
        if (parentShow && isShow) {
            pageNum = 1;
            sendHttpRequest();
        } else {
            needLoad = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.trackEndPage(mContext, MTA_NAME);
        setBroadcase(false);
    }

    /**
     * Listens only for the "ChangeClass" action; registering again without a matching unregister
     * would add a second registration.
     */
    private void setBroadcase(boolean start) {
        if (start) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ChangeClass");
            mContext.registerReceiver(classIdReceiver, intentFilter);
        } else {
            mContext.unregisterReceiver(classIdReceiver);
        }
    }

    private void initWidget() {
        mRecyclerView.setAdapter(getMyAdapter());
        mRecyclerView.setRefreshColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mRecyclerView.setRefreshEnabled(true);
        mRecyclerView.setScrollBareFadeDuration(4000);
        mRecyclerView.setMyScollListener(this);
        mRecyclerView.setInRefreshListener(myRefreshListener());
    }

    /**
     * A pull gesture turns the refreshing flag on before the request, so sendHttpRequest skips the
     * progress dialog and setRefreshdown later turns the indicator off.
     */
    private SwipeRefreshLayout.OnRefreshListener myRefreshListener() {
        SwipeRefreshLayout.OnRefreshListener myListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mRecyclerView.setIsRefreshing(true);
                mAdapter.setLoadMore(true);
                pageNum = 1;
                sendHttpRequest();
            }
        };
        return myListener;
    }

    private RecyclerView.Adapter getMyAdapter() {
        // The adapter shares the lives list with this fragment; setLiveJson changes that list in
        // place and then calls notifyDataSetChanged.
        mAdapter = new HasLoadMoreAdapter<LiveVideoList>(getActivity(), lives,
                multiItemTypeSupport) {
            @Override
            public void convert(ViewHolder holder, LiveVideoList liveVideoList) {
                setHolder(holder, liveVideoList);
            }
        };
        return mAdapter;
    }

    /**
     * Item type 0 is a video row and anything else is the footer; the footer shows a spinner with
     * "loading" text when another page exists, otherwise the no-more text alone.
     */
    private void setHolder(ViewHolder holder, LiveVideoList liveVideo) {
        if (mAdapter.getItemType(holder.getMPosition()) == 0) {
            holder.setText(R.id.live_item_title_tv, liveVideo.getVideoName());
            holder.setText(R.id.live_item_teacher_tv, getString(R.string
                    .fragment_live_item_teacher) + liveVideo.getTeacherName());
            holder.setText(R.id.live_item_looking_num_tv, liveVideo.getPeopleCount());
            holder.setText(R.id.live_item_time_tv, liveVideo.getTime());
            // The status label set here is then replaced by the open-class label for public
            // classes, or the label view is hidden otherwise.
            setLiveType(holder, liveVideo.getLiveStatus());
            if (liveVideo.isPublicClass()) {
                holder.setText(R.id.live_item_type_tv, getString(R.string
                        .fragment_live_item_open));
            } else {
                holder.setViewShowOrGone(R.id.live_item_type_tv, View.GONE);
            }

            setScribeShow(holder,liveVideo);

            // Viewer avatars show only for status 1 (live); for other statuses the avatar row is
            // hidden, so a recycled holder does not keep another row's avatars.
            if (liveVideo.getLiveStatus() == 1) {
                setUserHeadImg(holder, liveVideo.getStudentsList());
            } else {
                holder.setViewShowOrGone(R.id.live_item_no_looking_rl, View.GONE);
            }
            holder.setImageByUrlWithLoadAndErrorAndEmpty(R.id.liveitem_img_iv, liveVideo.getImgUrl
                            (), R.drawable.course_loading,
                    R.drawable.course_error_big, R.drawable.course_empty_big);
            setToNextClick(holder, liveVideo);
        } else {
            if (hasNextPage) {
                holder.setViewShowOrGone(R.id.load_more_progressbar, View.VISIBLE);
                holder.setText(R.id.load_more_text_tv, getString(R.string.load_more_ing));
            } else {
                holder.setViewShowOrGone(R.id.load_more_progressbar, View.GONE);
                holder.setText(R.id.load_more_text_tv, getString(R.string.load_more_no));
            }
        }
    }

    /***
     * 设置预约按钮文字
     */
    private void setScribeShow(ViewHolder holder, LiveVideoList liveVideo) {
        if(liveVideo.getLiveStatus()==0){
            holder.setText(R.id.live_item_book_btn,getString(R.string.fragment_live_item_notstart));
        }else if(liveVideo.getLiveStatus()==1){
            holder.setText(R.id.live_item_book_btn,getString(R.string.fragment_live_item_liveing));
        }else{
            holder.setText(R.id.live_item_book_btn,getString(R.string.fragment_live_item_live_end));
        }
    }

    /**
     * Only the play icon starts the live screen; taps elsewhere on the row are not handled here.
     */
    private void setToNextClick(final ViewHolder holder, final LiveVideoList liveVideo) {
        holder.setOnClickListener(R.id.live_item_play_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toLiveActivity(liveVideo);
            }
        });
    }

    /**
     * 跳转到直播
     */
    private void toLiveActivity(LiveVideoList liveVideo) {
        // The bundle keys and value types here are what the live screen reads back, so renaming
        // one on either side breaks that hand-off.
        Bundle bundle = new Bundle();
        bundle.putInt("CourseId",liveVideo.getCourseId());
        bundle.putInt("LiveId", liveVideo.getLiveId());
        bundle.putString("LivePath", liveVideo.getPath());
        bundle.putString("ShareLink",liveVideo.getShareLinkUrl());
        bundle.putString("LiveName",liveVideo.getVideoName());
        bundle.putInt("LiveStatus",liveVideo.getLiveStatus());
        bundle.putString("TopTeacherImg", liveVideo.getTeacherImg());
        bundle.putString("TopTeacherName",getTopTeacherName(liveVideo));
        bundle.putString("TopMessage",liveVideo.getSectionTopMessage());
        bundle.putString("LiveTime",liveVideo.getTime());
        startNextActivity(bundle, LiveActivity.class);
    }

    /**
     * Returns an empty name whenever the section top message is empty; otherwise teacher type 0
     * gets the teacher prefix and any other type the assistant prefix.
     */
    private String getTopTeacherName(LiveVideoList liveVideo) {
        if(!liveVideo.getSectionTopMessage().isEmpty()){
            if(liveVideo.getTeacherType()==0){
                return getString(R.string.live_teacher_left)+liveVideo.getTeacherName();
            }else{
                return getString(R.string.live_assistant_left)+liveVideo.getTeacherName();
            }
        }
        return "";
    }

    /**
     * Fills avatars from the right: one student uses icon 3, two use icons 3 and 2, three use all
     * three. Each case also sets visibility on the icons it leaves empty, because the holder may
     * be reused from a row with more avatars.
     */
    private void setUserHeadImg(ViewHolder holder, ArrayList<LiveStudent> studentsList) {
        holder.setViewShowOrGone(R.id.live_item_no_looking_rl, View.VISIBLE);
        switch (studentsList.size()) {
            // An empty list hides the row again right after it was made visible above.
            case 0:
                holder.setViewShowOrGone(R.id.live_item_no_looking_rl, View.GONE);
                break;
            case 1:
                holder.setViewShowOrGone(R.id.live_item_icon_3, View.VISIBLE);
                holder.setImageByUrlWithLoadAndError(R.id.live_item_icon_3, studentsList.get(0).getUserHeadUrl(),
                        R.drawable.loading, R.drawable.head_default);
                holder.setViewShowOrGone(R.id.live_item_icon_2, View.GONE);
                holder.setViewShowOrGone(R.id.live_item_icon_1, View.GONE);
                break;
            case 2:
                holder.setViewShowOrGone(R.id.live_item_icon_2, View.VISIBLE);
                holder.setViewShowOrGone(R.id.live_item_icon_3, View.VISIBLE);
                holder.setImageByUrlWithLoadAndError(R.id.live_item_icon_3, studentsList.get(0).getUserHeadUrl(),
                        R.drawable.loading, R.drawable.head_default);
                holder.setImageByUrlWithLoadAndError(R.id.live_item_icon_2, studentsList.get(1).getUserHeadUrl(),
                        R.drawable.loading, R.drawable.head_default);
                holder.setViewShowOrGone(R.id.live_item_icon_1, View.GONE);
                break;
            case 3:
                holder.setViewShowOrGone(R.id.live_item_icon_1, View.VISIBLE);
                holder.setViewShowOrGone(R.id.live_item_icon_2, View.VISIBLE);
                holder.setViewShowOrGone(R.id.live_item_icon_3, View.VISIBLE);
                holder.setImageByUrlWithLoadAndError(R.id.live_item_icon_3, studentsList.get(0).getUserHeadUrl(),
                        R.drawable.loading, R.drawable.head_default);
                holder.setImageByUrlWithLoadAndError(R.id.live_item_icon_2, studentsList.get(1).getUserHeadUrl(),
                        R.drawable.loading, R.drawable.head_default);
                holder.setImageByUrlWithLoadAndError(R.id.live_item_icon_1, studentsList.get(2).getUserHeadUrl(),
                        R.drawable.loading, R.drawable.head_default);
                break;
        }
    }

    /**
     * 0、未开始；1、直播中；2、直播结束
     */
    private void setLiveType(ViewHolder holder, int type) {
        // Codes 0, 1 and 2 map to not-started, live and ended; any other code leaves the label
        // text as it was.
        switch (type) {
            case 0:
                holder.setText(R.id.live_item_type_tv, getString(R.string.fragment_live_item_notstart));
                break;
            case 1:
                holder.setText(R.id.live_item_type_tv, getString(R.string.fragment_live_item_liveing));
                break;
            case 2:
                holder.setText(R.id.live_item_type_tv, getString(R.string.fragment_live_item_live_end));
                break;
        }
    }

    /**
     * Scroll-to-end callback from the refresh layout. It only fetches when the last response
     * reported a next page, and the increment is undone in requestJsonOnError if the request
     * fails.
     */
    @Override
    public void myScroll() {
        if (hasNextPage) {
            mRecyclerView.setLoading(true);
            isLoadMore = true;
            pageNum++;
            sendHttpRequest();
        }
    }

    public void sendHttpRequest() {
        // The blocking progress dialog is shown only for a first or reset load on a visible page,
        // not when a swipe or footer indicator already shows that loading is in progress.
        if (!mRecyclerView.getIsRefreshing() && !isLoadMore &&parentShow &&isShow){
            showProDialog();
        }

        LiveRequestEntity liveRequestEntity = new LiveRequestEntity();
        liveRequestEntity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        // The class id comes from shared preferences, so a class change takes effect by reloading
        // rather than by changing a field here.
        liveRequestEntity.setClassId(ShareInfoUtils.getClassId(shareUtil));
        liveRequestEntity.setPageNum(pageNum);
        liveRequestEntity.setPageSize(pageSize);
        // Type 1 is passed with every request from this list, and flag 1 on the post call is the
        // value matched in both response callbacks.
        liveRequestEntity.setType(1);
        setHttpParamsHead("https://appapi.lessonhost.example/api/User/GetVideos");
        setHttpParams(liveRequestEntity);
        Log.d(TAG, "sendHttpRequest: " + httpParams.getJsonParams());
        webHttpconnection.jsonPostValueRemoveCache("https://appapi.lessonhost.example/api/User/GetVideos", httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        // Refresh and load-more indicators are stopped before the flag is checked, so they end
        // even for a flag this class does not handle.
        setRefreshdown();
        switch (msgFlag) {
            case 1:
                super.requestJsonOnSucceed(json, msgFlag);
                Log.i(TAG, "getlivelist: " + json);
                setLiveJson(json);
                break;
        }
    }

    private void setRefreshdown() {
        if (mRecyclerView.getIsRefreshing()) {
            mRecyclerView.setIsRefreshing(false);
        }
        if (mRecyclerView.getLoading()) {
            mRecyclerView.setLoading(false);
        }
    }

    @Override
    public void requestJsonOnError(int msgFlag) {
        super.requestJsonOnError(msgFlag);
        setRefreshdown();
        switch (msgFlag) {
            case 1:
                // Undoes the page increment from myScroll; for example a failed request for page 3
                // puts pageNum back to 2, so the next scroll asks for page 3 again.
                if (isLoadMore) {
                    pageNum--;
                    isLoadMore = false;
                }
                // Mode 2 is the network-error state of the no-info view; resetClick retries from
                // page 1.
                NoInfoUtil.setNoInfoViewShow(mRecyclerView, noInfoView, 2, resetClick);
                break;
        }
    }

    private void setLiveJson(String json) {
        LiveResponse liveInfo = (LiveResponse) getTByJsonString(json, LiveResponse.class);
        // Cleared before the result code is checked, so a rejected or empty response still lets
        // the next request show the dialog again.
        isLoadMore = false;
        if (ResultCode.checkCode(liveInfo.getResultCode(), mContext)) {
            if (liveInfo.isMsg()) {
                hasNextPage = liveInfo.getInfo().getHasNextPage();
                // Page 1 replaces the list and later pages append, which is why every reset path
                // sets pageNum to 1 before requesting.
                if (pageNum == 1) {
                    lives.clear();
                }
                lives.addAll(liveInfo.getInfo().getVideoList());
                // Mode 1 is the empty state and mode 4 shows the list; the decision uses the whole
                // accumulated list, not just this page.
                if (lives.size() == 0) {
                    NoInfoUtil.setNoInfoViewShow(mRecyclerView, noInfoView, 1, resetClick);
                } else {
                    NoInfoUtil.setNoInfoViewShow(mRecyclerView, noInfoView, 4, resetClick);
                }
                // With 10 items and a next page this passes false; with 8 items and no next page
                // it passes true. Passing more than one page of items also gives false.
                if (lives.size() > pageSize || liveInfo.getInfo().getHasNextPage()) {
                    mAdapter.setLoadMore(false);
                } else {
                    mAdapter.setLoadMore(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            NoInfoUtil.setNoInfoViewShow(mRecyclerView, noInfoView, 3, resetClick);
        }
    }

    /**
     * Item type 1 uses the footer layout and every other type the video-item layout.
     */
    MultiItemTypeSupport multiItemTypeSupport = new MultiItemTypeSupport() {
        @Override
        public int getLayoutId(int itemType) {
            int i = R.layout.fragment_live_item;
            switch (itemType) {
                case 1:
                    i = R.layout.load_more;
                    break;
            }
            return i;
        }

        @Override
        public int getItemViewType(int position, Object o) {
            // Only the last position is the footer, and only when the adapter reports one more
            // item than the list holds. With 10 videos and an item count of 11, position 10 gives
            // 1; if the counts are equal, every position is a video.
            if (mAdapter.getItemCount() - position == 1 && mAdapter.getItemCount() == lives.size() + 1) {
                return 1;
            } else {
                return 0;
            }
        }
    };

    /**
     * A missing flag reads as 0 from the bundle and is ignored unless it equals the change-class
     * constant. When it matches and the page is hidden, the reload is deferred through needLoad.
     */
    private void getIntentInfo(Intent intent) {
        Bundle budle = intent.getExtras();
        if (budle != null) {
            int flag = budle.getInt("ChangeClassFlag");
            switch (flag) {
                case BroadcaseUtils.CHANGE_CLASS_FLAG:
                    if (isShow && parentShow) {
                        pageNum = 1;
                        sendHttpRequest();
                    } else {
                        needLoad = true;
                    }
                    break;
            }
        }
    }

    public class ClassIdReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            getIntentInfo(intent);
        }
    }

    /**
     * Retry handler given to the no-info view in every mode; it reloads from the first page.
     */
    private View.OnClickListener resetClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pageNum = 1;
            sendHttpRequest();
        }
    };
}
