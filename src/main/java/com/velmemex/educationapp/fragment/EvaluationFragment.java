/*
 * Shows a course's evaluations: two rating bars, a total count and a paged list fetched ten at a
 * time by a JSON POST whose reply comes back through requestJsonOnSucceed or requestJsonOnError
 * under flag 1. The page field and mList are shared state: a page-1 request clears the list, while
 * scrolling to the bottom raises page and appends the next batch. Tapping the header opens
 * EvaluationActivity for a result, or TouristModeActivity for tourists, and a RESPONSE_CODE reply
 * updates the big rating bar and reloads from page 1. A receiver registered between onStart and
 * onStop switches courseId and reloads when a matching broadcast arrives.
 */
package com.velmemex.educationapp.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.EvaluationActivity;
import com.velmemex.educationapp.activity.TouristModeActivity;
import com.velmemex.educationapp.adapter.HasLoadMoreAdapter;
import com.velmemex.educationapp.adapter.MultiItemTypeSupport;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.GetEvaluationListEntity;
import com.velmemex.educationapp.response.EvaluationInfoModel;
import com.velmemex.educationapp.response.EvaluationListModel;
import com.velmemex.educationapp.response.EvaluationResponse;
import com.velmemex.educationapp.response.JPushObjectResponse;
import com.velmemex.educationapp.response.JPushResponse;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.MyScrollview;
import com.velmemex.educationapp.view.NoInfoView;

import java.util.ArrayList;
import java.util.List;

import org.selreza.com.cn.BaseV4Fragment;

public class EvaluationFragment extends BaseV4Fragment {
    private static final String TAG = "EvaluationFragment";
    private static final String MTA_NAME = "EvaluationFragment";
    /**
     * REQUEST_CODE pairs startActivityForResult with onActivityResult; RESPONSE_CODE is the result
     * code the started activity must return for the list to refresh.
     */
    public static final int REQUEST_CODE = 10001;
    public static final int RESPONSE_CODE = 10002;

    @BindView(R.id.fragment_demand_evaluation_scll)
    MyScrollview myScrollview;
    @BindView(R.id.fragment_demand_evaluation_rlv)
    MeasureRecyclerView recyclerView;
    @BindView(R.id.fragment_demand_evaluation_big_rb)
    RatingBar bigRatingBar;
    @BindView(R.id.fragment_demand_evaluation_small_bar)
    RatingBar smallBar;
    @BindView(R.id.fragment_demand_evaluation_count_tv)
    TextView allCountTv;
    @BindView(R.id.fragment_demand_evaluation_no_view)
    NoInfoView noInfoView;

    private HasLoadMoreAdapter hasLoadMoreAdapter;
    private List<EvaluationInfoModel> mList;
    private int page;
    private boolean hasNextPage;
    private EvaluationBroadcase evaluationBroadcase;
    private int courseId;
    /**
     * Set true in onAttach and never cleared; it only gates showing the error view in
     * requestJsonOnError.
     */
    private boolean hasAttached;
    private int count = 0;

    /**
     * courseId goes both into the field and into the arguments Bundle, because a fragment the
     * system recreates through its no-argument constructor keeps only its arguments, and onCreate
     * reads the id back from them.
     */
    public static EvaluationFragment getInstance(int courseId) {
        EvaluationFragment evaluationFragment = new EvaluationFragment();
        evaluationFragment.courseId = courseId;
        Bundle args = new Bundle();
        args.putInt("courseId", courseId);
        evaluationFragment.setArguments(args);
        return evaluationFragment;
    }

    private InputMethodManager manager;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hasAttached = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If the key is absent, the value already in the field is kept.
            courseId = getArguments().getInt("courseId", courseId);
        }
        // Created once so that the same instance is registered in onStart and unregistered in
        // onStop.
        evaluationBroadcase = new EvaluationBroadcase();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_demand_evaluation, null);
        ButterKnife.bind(this, rootView);

        manager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        page = 1;


        recyclerView.setFocusable(false);
        // mList must exist before initView, because the adapter wraps this same list object; later
        // loads change it in place instead of replacing it.
        mList = new ArrayList<>();

        initView();

        initData();


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.trackBeginPage(mContext, MTA_NAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.trackEndPage(mContext, MTA_NAME);

    }

    @Override
    public void onStart() {
        super.onStart();
        setBroadcase(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        setBroadcase(false);
    }

    /**
     * Registration must stay paired with onStart and onStop, since unregisterReceiver throws for a
     * receiver that is not currently registered.
     */
    private void setBroadcase(boolean state) {
        if (state) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("MyLive");
            // From API 33 a receiver registered at runtime must state whether it is exported;
            // RECEIVER_NOT_EXPORTED limits delivery of "MyLive" to broadcasts sent from this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mContext.registerReceiver(evaluationBroadcase, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(evaluationBroadcase, filter);
            }
        } else {
            mContext.unregisterReceiver(evaluationBroadcase);
        }
    }

    @OnClick({R.id.fragment_demand_evaluation_click_ll})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_demand_evaluation_click_ll:
                toNextActivityWithResult();
                break;
        }
    }

    private void toNextActivityWithResult() {
        // Tourists are sent to TouristModeActivity without a request code, so no result comes back
        // for them.
        if (isTourist()) {
            startNextActivity(TouristModeActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("CourseId", courseId);
            Intent intent = new Intent(mContext, EvaluationActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }


    private boolean isTourist() {
        return ShareInfoUtils.getIsTourist(shareUtil);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                setResult(resultCode, data);
                break;

        }
    }

    private void setResult(int resultCode, Intent data) {
        switch (resultCode) {
            case RESPONSE_CODE:
                // Expects data to carry extras holding "StarsCount", which becomes the big bar's
                // progress; page returns to 1 so the reload replaces the list instead of appending
                // to it.
                setBigRatingBarShow(data.getExtras().getInt("StarsCount"));
                page = 1;
                getEvaluationList();
                break;
        }
    }

    private void setBigRatingBarShow(int anInt) {
        bigRatingBar.setProgress(anInt);
    }


    private void initView() {
        myScrollview.setOnScrollToBottomLintener(onScrollToBottomListener);
        // A grid with one column, so items stack as a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(getMyAdapter());
    }

    private void initData() {
        getEvaluationList();
    }

    private HasLoadMoreAdapter getMyAdapter() {
        hasLoadMoreAdapter = new HasLoadMoreAdapter<EvaluationInfoModel>(mContext, mList, multiItemTypeSupport) {
            @Override
            public void convert(ViewHolder holder, EvaluationInfoModel evaluationInfoModel) {
                setHolder(holder, evaluationInfoModel);
            }
        };
        return hasLoadMoreAdapter;
    }


    // item type 0: evaluation content, 1: load-more footer
    MultiItemTypeSupport multiItemTypeSupport = new MultiItemTypeSupport() {
        @Override
        public int getLayoutId(int itemType) {
            int layoutId = R.layout.item_fragment_evaluation;
            switch (itemType) {
                case 1:
                    layoutId = R.layout.load_more;
                    break;
            }
            return layoutId;
        }

        @Override
        public int getItemViewType(int position, Object o) {
            int itemType = 0;
            // The last position is the footer only when the adapter holds exactly one more item
            // than mList. Example: 10 evaluations plus a footer give a count of 11, so position 10
            // yields 11 - 10 = 1 and type 1, while positions 0 to 9 stay type 0.
            if (hasLoadMoreAdapter.getItemCount() - position == 1 && hasLoadMoreAdapter.getItemCount() == mList.size() + 1) {
                itemType = 1;
            }
            return itemType;
        }
    };

    private void setHolder(ViewHolder holder, EvaluationInfoModel evaluationInfoModel) {
        // Type 0 binds an evaluation row; any other type binds the load-more footer.
        if (hasLoadMoreAdapter.getItemType(holder.getMPosition()) == 0) {
            // Holders are recycled, so the content view is hidden first; otherwise an empty
            // comment would still show a previous item's text.
            holder.setViewShowOrGone(R.id.item_fragment_evaluation_content_tv, View.GONE);
            if (!evaluationInfoModel.getContent().equals("")) {
                //如果评论不为空
                holder.setViewShowOrGone(R.id.item_fragment_evaluation_content_tv, View.VISIBLE);
                holder.setText(R.id.item_fragment_evaluation_content_tv, evaluationInfoModel.getContent());
            }
            holder.setImageByUrlWithLoadAndError(R.id.item_fragment_evaluation_rimg, evaluationInfoModel.getHeadImgUrl(), R.drawable.head_default, R.drawable.head_default);
            holder.setText(R.id.item_fragment_evaluation_name_tv, evaluationInfoModel.getUserName());
            holder.setText(R.id.item_fragment_evaluation_progress_tv, getString(R.string.learn_progress) + evaluationInfoModel.getLearnProgress());
            holder.setText(R.id.item_fragment_evaluation_time_tv, evaluationInfoModel.getAssessTime());
        } else {
            // The footer reflects hasNextPage from the latest response: a spinner with loading
            // text while more pages exist, otherwise the no-more text with the spinner hidden.
            if (hasNextPage) {
                holder.setViewShowOrGone(R.id.load_more_progressbar, View.VISIBLE);
                holder.setText(R.id.load_more_text_tv, getString(R.string.load_more_ing));
            } else {
                holder.setViewShowOrGone(R.id.load_more_progressbar, View.GONE);
                holder.setText(R.id.load_more_text_tv, getString(R.string.load_more_no));
            }
        }
    }

    MyScrollview.OnScrollToBottomListener onScrollToBottomListener = new MyScrollview.OnScrollToBottomListener() {
        @Override
        public void onScrollBottomListener(boolean islast) {
            // Each bottom event with hasNextPage true raises page by one and sends one request.
            // Example: after page 1 returns 10 items with hasNextPage true, reaching the bottom
            // requests page 2, whose items are appended to make 20.
            if (islast) {
                if (hasNextPage) {
                    page++;
                    initData();
                }
            }
        }
    };

    private void getEvaluationList() {
        setHttpParamsHead("https://api.learning.example/api/Course/GetCourseEvaluationList");
        GetEvaluationListEntity entity = new GetEvaluationListEntity();
        entity.setCourseId(courseId);
        // The page size of 10 matches the size check in setInfoShow.
        entity.setPageSize(10);
        entity.setPageNum(page);
        entity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        setHttpParams(entity);
        // Flag 1 ties this request to the case 1 branches of requestJsonOnSucceed and
        // requestJsonOnError.
        webHttpconnection.jsonPostValueRemoveCache("https://api.learning.example/api/Course/GetCourseEvaluationList", httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String jsonResult, int msgFlag) {
        super.requestJsonOnSucceed(jsonResult, msgFlag);
        switch (msgFlag) {
            case 1:
                setJson(jsonResult);
                break;
        }
    }

    @Override
    public void requestJsonOnError(int msgFlag) {
        super.requestJsonOnError(msgFlag);
        switch (msgFlag) {
            case 1:
                // Only touches the views once onAttach has run.
                if (hasAttached) {
                    NoInfoUtil.setNoInfoViewShow(recyclerView, noInfoView, 2, resetClick);
                }
                break;
        }

    }

    @SuppressWarnings("unchecked")
    private void setJson(String jsonResult) {
        EvaluationResponse evaluationResponse = (EvaluationResponse) getTByJsonString(jsonResult, EvaluationResponse.class);
        // When the code check passes but isMsg is false, the list and views stay as they are; only
        // a failed code switches to the no-info view.
        if (ResultCode.checkCode(evaluationResponse.getResultCode(), mContext)) {
            if (evaluationResponse.isMsg()) {
                EvaluationListModel evaluationListModel = evaluationResponse.getInfo();
                setInfoShow(evaluationListModel);
            }
        } else {
            NoInfoUtil.setNoInfoViewShow(recyclerView, noInfoView, 3, resetClick);
        }
    }

    private void setInfoShow(EvaluationListModel evaluationListModel) {
        hasNextPage = evaluationListModel.isHasNextPage();
        smallBar.setProgress(evaluationListModel.getAllEvaluation());
        // The rating bar, count and hasNextPage are taken from every response, whatever page it is
        // for.
        allCountTv.setText(evaluationListModel.getEvaluationCount());
        // Page 1 replaces the list; any later page is appended to what is already loaded.
        if (page == 1) {
            mList.clear();
        }
        mList.addAll(evaluationListModel.getCourseEvaluationList());

        // An empty result after merging shows the no-info view with mode 1; otherwise mode 4 is
        // used and the adapter is refreshed.
        if (mList.size() == 0) {
            NoInfoUtil.setNoInfoViewShow(recyclerView, noInfoView, 1, resetClick);
        } else {
            NoInfoUtil.setNoInfoViewShow(recyclerView, noInfoView, 4, resetClick);
            // setLoadMore receives true only when there are ten or fewer items and no next page.
            // Example: a first page of 7 items with hasNextPage false passes true, while 20 loaded
            // items pass false.
            if (mList.size() <= 10 && !hasNextPage) {
                hasLoadMoreAdapter.setLoadMore(true);
            } else {
                hasLoadMoreAdapter.setLoadMore(false);
            }
            hasLoadMoreAdapter.notifyDataSetChanged();
        }

    }

    private View.OnClickListener resetClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The retry handler given to every no-info view restarts from page 1 so the reload
            // replaces the list.
            page = 1;
            getEvaluationList();
        }
    };

    /**
     * Silently ignores a missing bundle, a missing JPushResponse or a payload that does not parse.
     * Otherwise it switches this fragment to the pushed course and reloads from page 1.
     */
    private void setChange(Bundle bundle) {
        if (bundle != null) {
            JPushResponse jPushResponse = (JPushResponse) bundle.getSerializable("JPushResponse");
            if (jPushResponse == null) {
                return;
            }
            // The object name of the push is itself a JSON string, parsed here to obtain the
            // course id.
            JPushObjectResponse jPushObjectResponse = (JPushObjectResponse) getTByJsonString(jPushResponse.getObjectName(), JPushObjectResponse.class);
            if (jPushObjectResponse == null) {
                return;
            }
            courseId = jPushObjectResponse.getCourseId();
            page = 1;
            initData();
        }
    }

    class EvaluationBroadcase extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            // Only Flag 20003 acts; any other flag, or a missing one read as 0, is ignored.
            switch (bundle.getInt("Flag")) {
                case 20003:
                    setChange(bundle);
                    break;
            }
        }
    }

}
