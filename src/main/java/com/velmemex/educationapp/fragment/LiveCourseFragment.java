/*
 * Shows a paged list of live courses for one live id in a pull-to-refresh list that ends in a
 * load-more row. Each request posts the user token, liveId, a page size of 10 and the current
 * pageNum, and the base class answers through requestJsonOnSucceed or requestJsonOnError with flag
 * 1. Pulling down resets pageNum to 1, scrolling on while hasNextPage is set asks for the next
 * page, and setList either replaces or extends mList, which was passed to the adapter when it was
 * built. While the fragment is resumed, a receiver for the "MyLive" action reloads page 1 for the
 * live id carried in a flag 20003 push.
 */
package com.velmemex.educationapp.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.HasLoadMoreAdapter;
import com.velmemex.educationapp.adapter.MultiItemTypeSupport;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.GetLiveCourseRequest;
import com.velmemex.educationapp.response.JPushObjectResponse;
import com.velmemex.educationapp.response.JPushResponse;
import com.velmemex.educationapp.response.LiveCourseInfoModel;
import com.velmemex.educationapp.response.LiveCourseListModel;
import com.velmemex.educationapp.response.LiveCourseResponse;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.NoInfoView;

import java.util.ArrayList;
import java.util.List;

import org.selreza.com.cn.BaseV4Fragment;

/**
 * setSwipe registers this fragment as the layout's scroll listener, so the layout calls myScroll
 * to ask for the next page.
 */
public class LiveCourseFragment extends BaseV4Fragment implements MySwipeRefreshLayout.MyScollListener {

    @BindView(R.id.fragment_recommand_mysrl)
    MySwipeRefreshLayout mySwipeRefreshLayout;
    @BindView(R.id.fragment_recommand_nv)
    NoInfoView noInfoView;
    @BindView(R.id.fragment_recommand_list_rl)
    RelativeLayout listRl;

    private static final String MTA_NAME = "LiveCourseFragment";
    private static final String TAG = "LiveCourseFragment";

    /**
     * Must exist before getAdapter runs, because the adapter is built with this list and setList
     * later changes it in place before notifying.
     */
    private List<LiveCourseInfoModel> mList;
    /**
     * pageNum counts from 1; liveId comes from getInstance or the arguments and can later be
     * replaced by a push in setChange.
     */
    private int pageNum, liveId;
    /**
     * Taken from the last response; it gates myScroll and picks the text of the load-more row.
     */
    private boolean hasNextPage;
    private HasLoadMoreAdapter hasLoadMoreAdapter;

    /**
     * 广播
     */
    private LiveCourseBroadcase liveCourseBroadcase;

    /**
     * The id is also put in the arguments, because a fragment the system recreates keeps its
     * arguments but not its fields.
     */
    public static LiveCourseFragment getInstance(int liveId) {
        LiveCourseFragment liveCourseFragment = new LiveCourseFragment();
        liveCourseFragment.liveId = liveId;
        Bundle args = new Bundle();
        args.putInt("liveId", liveId);
        liveCourseFragment.setArguments(args);
        return liveCourseFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The field's own value is the default, so it is kept when the key is missing.
            liveId = getArguments().getInt("liveId", liveId);
        }
        // One instance is kept so that onPause unregisters the same receiver that onResume
        // registered.
        liveCourseBroadcase = new LiveCourseBroadcase();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: the list and page number first, then the adapter that uses them, then
        // the listeners, and only then the first request.
        View rootView = inflater.inflate(R.layout.fragment_recommand, null);
        ButterKnife.bind(this, rootView);
        mList = new ArrayList<>();
        pageNum = 1;
        getAdapter();
        setAdapter();
        setSwipe();
        initData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.trackBeginPage(mContext, MTA_NAME);
        // Registration is paired with the unregister in onPause, since unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        setBroadcase(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.trackEndPage(mContext, MTA_NAME);
        setBroadcase(false);
    }

    /**
     * 设置广播
     */
    private void setBroadcase(boolean isReg) {
        if (isReg) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("MyLive");
            // From Android 13 on, the receiver is registered as not exported, so other apps cannot
            // deliver "MyLive" to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mContext.registerReceiver(liveCourseBroadcase, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(liveCourseBroadcase, intentFilter);
            }
        } else {
            mContext.unregisterReceiver(liveCourseBroadcase);
        }
    }

    /**
     * 设置刷新
     */
    private void setSwipe() {
        mySwipeRefreshLayout.setRefreshColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mySwipeRefreshLayout.setRefreshEnabled(true);
        mySwipeRefreshLayout.setScrollBareFadeDuration(4000);
        mySwipeRefreshLayout.setMyScollListener(this);
        mySwipeRefreshLayout.setInRefreshListener(myRefreshListener());
    }

    private void setAdapter() {
        mySwipeRefreshLayout.setAdapter(hasLoadMoreAdapter);
    }

    /**
     * 获取直播列表
     */
    private void initData() {
        setHttpParamsHead("http://api.learning.example/api/Course/GetLiveCourseList");
        GetLiveCourseRequest getLiveCourseRequest = new GetLiveCourseRequest();
        getLiveCourseRequest.setToken(ShareInfoUtils.getUserToken(shareUtil));
        getLiveCourseRequest.setLiveId(liveId);
        // This page size matches the limit of 10 that setList checks.
        getLiveCourseRequest.setPageSize(10);
        getLiveCourseRequest.setPageNum(pageNum);
        setHttpParams(getLiveCourseRequest);
        Log.i(TAG, "initData: " + httpParams.getJsonParams());
        // Flag 1 tags this request in both callbacks; the first page, later pages, retries and
        // pushes all reuse it.
        webHttpconnection.jsonPostValueRemoveCache("http://api.learning.example/api/Course/GetLiveCourseList", httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        // The refresh spinner and the loading state are cleared on every reply, before its content
        // is handled.
        setRefreshDown();
        switch (msgFlag) {
            case 1:
                setJson(json);
                break;
        }
    }

    @Override
    public void requestJsonOnError(int msgFlag) {
        super.requestJsonOnError(msgFlag);
        setRefreshDown();
        switch (msgFlag) {
            case 1:
                // Mode 2 shows the error view, and resetClick lets the user retry.
                NoInfoUtil.setNoInfoViewShow(listRl, noInfoView, 2, resetClick);
                break;
        }
    }

    private void setJson(String json) {
        LiveCourseResponse liveCourseResponse = (LiveCourseResponse) getTByJsonString(json, LiveCourseResponse.class);
        // If the code passes but isMsg is false, the list and views are left unchanged.
        if (ResultCode.checkCode(liveCourseResponse.getResultCode(), mContext)) {
            if (liveCourseResponse.isMsg()) {
                LiveCourseListModel liveCourseListModel = liveCourseResponse.getInfo();
                setList(liveCourseListModel);
            }
        } else {
            // Mode 3 is used when the result code check fails.
            NoInfoUtil.setNoInfoViewShow(listRl, noInfoView, 3, resetClick);
        }
    }

    private void setRefreshDown() {
        if (mySwipeRefreshLayout.getIsRefreshing()) {
            mySwipeRefreshLayout.setIsRefreshing(false);
        }
        if (mySwipeRefreshLayout.getLoading()) {
            mySwipeRefreshLayout.setLoading(false);
        }
    }

    private void setList(LiveCourseListModel liveCourseListModel) {
        hasNextPage = liveCourseListModel.isHasNextPage();
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Page 1 replaces the list and later pages append: 10 rows plus a second page of 7 gives
        // 17.
        if (pageNum == 1) {
            mList.clear();
        }
        mList.addAll(liveCourseListModel.getLiveCourseList());
        // Mode 1 shows the empty view and mode 4 shows the list.
        if (mList.size() == 0) {
            NoInfoUtil.setNoInfoViewShow(listRl, noInfoView, 1, resetClick);
        } else {
            NoInfoUtil.setNoInfoViewShow(listRl, noInfoView, 4, resetClick);
        }
        // Trace: a first page of 6 rows with no next page sets true; 17 rows with no next page, or
        // any list while hasNextPage is true, sets false.
        if (mList.size() <= 10 && !hasNextPage) {
            hasLoadMoreAdapter.setLoadMore(true);
        } else {
            hasLoadMoreAdapter.setLoadMore(false);
        }
        hasLoadMoreAdapter.notifyDataSetChanged();
    }

    private void getAdapter() {
        hasLoadMoreAdapter = new HasLoadMoreAdapter<LiveCourseInfoModel>(mContext, mList, multiItemTypeSupport) {
            @Override
            public void convert(ViewHolder holder, LiveCourseInfoModel model) {
                setHolder(holder, model);
            }
        };
    }

    private void setHolder(ViewHolder holder, LiveCourseInfoModel model) {
        // The type is read for the holder's position: 0 is a course row, and anything else is the
        // load-more row.
        if (hasLoadMoreAdapter.getItemType(holder.getMPosition()) == 0) {
            holder.setImageByUrlWithLoadAndErrorAndEmpty(R.id.item_fragment_live_course_img, model.getImgUrl(), R.drawable.course_loading, R.drawable.course_error_big, R.drawable.course_empty_big);
            if (model.isIsHotCourse()) {
                holder.setViewShowOrGone(R.id.item_fragment_live_hot_img, View.VISIBLE);
            } else {
                holder.setViewShowOrGone(R.id.item_fragment_live_hot_img, View.GONE);
            }
            holder.setText(R.id.item_fragment_live_time_tv, model.getTimeLimit());
            holder.setText(R.id.item_fragment_live_name_tv, model.getCourseName());
            holder.setText(R.id.item_fragment_live_teacher_name_tv, getString(R.string.teacher) + model.getTeacherName());
            // The count is followed by a suffix string, while the teacher name comes after a
            // prefix string.
            holder.setText(R.id.item_fragment_live_people_count_tv, model.getPeopleCount() + getString(R.string.people_count));
        } else {
            // While more pages remain, the row shows a progress bar and the loading text;
            // otherwise the progress bar is hidden and the no-more text is shown.
            if (hasNextPage) {
                holder.setViewShowOrGone(R.id.load_more_progressbar, View.VISIBLE);
                holder.setText(R.id.load_more_text_tv, getString(R.string.load_more_ing));
            } else {
                holder.setViewShowOrGone(R.id.load_more_progressbar, View.GONE);
                holder.setText(R.id.load_more_text_tv, getString(R.string.load_more_no));
            }
        }
    }

    @Override
    public void myScroll() {
        // Once the last page has loaded, no further request is sent; pageNum is raised before
        // initData so that the request asks for the next page.
        if (hasNextPage) {
            mySwipeRefreshLayout.setLoading(true);
            pageNum++;
            initData();
        }
    }

    MultiItemTypeSupport multiItemTypeSupport = new MultiItemTypeSupport() {
        @Override
        public int getLayoutId(int itemType) {
            // Any type other than 0 or 1 falls back to the course row layout.
            int id = R.layout.item_fragment_live_course;
            switch (itemType) {
                case 0:
                    id = R.layout.item_fragment_live_course;
                    break;
                case 1:
                    id = R.layout.load_more;
                    break;
            }
            return id;
        }

        @Override
        public int getItemViewType(int position, Object o) {
            // 最后一项且列表之外多出一项时为加载更多
            if (hasLoadMoreAdapter.getItemCount() - position == 1 && hasLoadMoreAdapter.getItemCount() == mList.size() + 1) {
                return 1;
            } else {
                return 0;
            }
        }
    };

    private SwipeRefreshLayout.OnRefreshListener myRefreshListener() {
        SwipeRefreshLayout.OnRefreshListener myListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes setList clear the old rows instead of appending to
                // them.
                mySwipeRefreshLayout.setIsRefreshing(true);
                pageNum = 1;
                initData();
            }
        };
        return myListener;
    }

    private View.OnClickListener resetClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A retry reuses the current pageNum and liveId, so it repeats the request that
            // failed.
            initData();
        }
    };

    /**
     * 广播
     */
    class LiveCourseBroadcase extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            // Bundle.getInt returns 0 when "Flag" is missing, so such broadcasts and any flag
            // other than 20003 are ignored.
            switch (bundle.getInt("Flag")) {
                case 20003:
                    setChange(bundle);
                    break;
            }
        }

    }

    private void setChange(Bundle bundle) {
        if (bundle != null) {
            // The push arrives as a Serializable; its object name field holds JSON that is parsed
            // into JPushObjectResponse, and either step ends the handling if it yields null.
            JPushResponse jpushResponse = (JPushResponse) bundle.getSerializable("JPushResponse");
            if (jpushResponse == null) {
                return;
            }
            JPushObjectResponse object = (JPushObjectResponse) getTByJsonString(jpushResponse.getObjectName(), JPushObjectResponse.class);
            if (object == null) {
                return;
            }
            // From here on, refreshes, paging and retries use the pushed live id, and the list
            // starts again from page 1.
            liveId = object.getVideoLiveId();
            pageNum = 1;
            initData();
        }
    }

}
