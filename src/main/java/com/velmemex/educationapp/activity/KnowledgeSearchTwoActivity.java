/*
 * Shows the content linked to one knowledge point: related videos, related handouts and a question
 * count, loaded by posting the point id. getBundleInfo reads PointId, Title and Key from a bundle
 * and starts getData. setJson then refills listVideo and listhandout and hands them to
 * KnowledgeSearchTwoAdapter, which calls onClickItem with a type code that picks the next screen.
 * The bundle path runs from the launching intent in initData, and again when QuestionActivity
 * returns RESPONSE_CODE1, which moves this screen to a new point and reloads it.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.KnowledgeSearchTwoAdapter;
import com.velmemex.educationapp.adapter.MultiItemTypeSupport;
import com.velmemex.educationapp.response.KnowledgeSearchHandoutsModel;
import com.velmemex.educationapp.response.KnowledgeSearchVideoModel;
import com.velmemex.educationapp.response.KnowledgeSerachTwoResponse;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.KJActivityStack;

/*
* 知识点二级页面
* */
public class KnowledgeSearchTwoActivity extends BaseYActivity implements KnowledgeSearchTwoAdapter.OnClick, MultiItemTypeSupport {
    private static final String TAG = "KnowledgeSearchTwoActiv";
    private static final String MTA_NAME = "KnowledgeSearchTwoActivity";

    @BindView(R.id.itleview)
    TitleView titleview;
    @BindView(R.id.knowledge_search_recyclerView_two)
    MySwipeRefreshLayout knowledgeSearchRecyclerViewTwo;
    @BindView(R.id.activity_knowledge_search_two_noinfoview)
    NoInfoView noInfoView;

    private List<KnowledgeSearchVideoModel> listVideo = new ArrayList<>();//视频
    private List<KnowledgeSearchHandoutsModel> listhandout = new ArrayList<>();//讲义
    /**
     * The point whose linked content is shown; it is sent as PointId and passed on to the next
     * screens.
     */
    private int knowledgeId = 0;//知识点id
    private String key = "";//搜索值
    /**
     * Takes the value from every accepted reply; at 0, choosing the question entry only shows a
     * toast.
     */
    private int questionCount = 0;//相关问题的数量

    private KnowledgeSearchTwoAdapter knowledgeSearchTwoAdapter;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_knowledge_search_two);
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_SHOW, R.color.title_bg_common);

        knowledgeSearchRecyclerViewTwo.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
    }

    /**
     * Sets the id, title and key from the bundle and fetches at once. A null bundle keeps the
     * previous values and sends no request.
     */
    private void getBundleInfo(Bundle bundle) {
        if (bundle != null) {
            knowledgeId = bundle.getInt("PointId");
            titleview.setTitleTv(bundle.getString("Title"));
            key = bundle.getString("Key");
            getData();
        }
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        getBundleInfo(bundle);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Pull-to-refresh is off; data is reloaded only by a retry or by a result from
        // QuestionActivity.
        knowledgeSearchRecyclerViewTwo.setRefreshEnabled(false);
        // The activity is both the adapter's context and its OnClick listener, so taps arrive in
        // onClickItem.
        knowledgeSearchTwoAdapter = new KnowledgeSearchTwoAdapter(this, this);
        knowledgeSearchRecyclerViewTwo.setAdapter(knowledgeSearchTwoAdapter);
        setAdapterKey();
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

    private void setAdapterKey() {
        // Gives the adapter whatever key is held now; getInfo calls this again after a new bundle
        // changes it.
        knowledgeSearchTwoAdapter.setKey(key);
    }

    /*
    * 通知适配器刷新
    * */
    private void setAdapterUpdate() {
        knowledgeSearchTwoAdapter.notifyDataSetChanged();
    }

    private void getData() {
        showProDialog();
        setHttpParamsHead("https://api.courses.example/api/Course/PointSearchResult");
        // The body is built by string concatenation, so id 12 gives {"PointId":12}. msgFlag 1
        // routes the reply to setJson.
        String json = "{\"PointId\":" + knowledgeId + "}";
        httpParams.putJsonParams(json);
        webHttpconnection.jsonPostValueRemoveCache("https://api.courses.example/api/Course/PointSearchResult", httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        switch (msgFlag) {
            case 1:
                setJson(json);
                break;
        }
    }

    private void setJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            KnowledgeSerachTwoResponse knowledgeSerachTwoResponse = (KnowledgeSerachTwoResponse) getTByJsonString(json, KnowledgeSerachTwoResponse.class);
            // A reply is accepted only when it parsed, ResultCode.checkCode passes and isMsg is
            // true. Otherwise, and also for an empty body, no-info state 3 is shown.
            if (knowledgeSerachTwoResponse != null && ResultCode.checkCode(knowledgeSerachTwoResponse.getResultCode(), this) && knowledgeSerachTwoResponse.isMsg()) {
                setNoShow(4);
                // listVideo and listhandout are refilled for the point just loaded, and a null list
                // from the server leaves them empty.
                listVideo.clear();
                listhandout.clear();
                if (knowledgeSerachTwoResponse.getInfo().getAboutVideoList() != null) {
                    listVideo.addAll(knowledgeSerachTwoResponse.getInfo().getAboutVideoList());
                }
                if (knowledgeSerachTwoResponse.getInfo().getAboutLectureList() != null) {
                    listhandout.addAll(knowledgeSerachTwoResponse.getInfo().getAboutLectureList());
                }
                // The field always takes the new count, but the adapter is told only when the
                // count is positive. toQuestionActivity therefore sees 0 even if the adapter was
                // given an earlier count.
                questionCount = knowledgeSerachTwoResponse.getInfo().getQuestionCount();
                if (questionCount > 0) {
                    knowledgeSearchTwoAdapter.setQuestionCount(questionCount);
                }
                knowledgeSearchTwoAdapter.updataMockEcemData(listVideo, listhandout);

            } else {
                setNoShow(3);
            }
        } else {
            setNoShow(3);
        }
    }

    @Override
    public void requestJsonOnError(int msgFlag) {
        super.requestJsonOnError(msgFlag);
        // On a network failure state 2 is shown, and resetClick retries the same point.
        setNoShow(2);
    }

    @Override
    public void onClickItem(int position, int type) {
        Bundle bundle = new Bundle();
        int kType = 0;
        Class<?> nextClass = null;
        switch (type) {
            case 0:
                toQuestionActivity(bundle);
                break;
            case 1:
                if (listVideo != null && listVideo.size() > 0) {
                    // Video and handout lists share KnowedgeSearchThreeActivity, which tells them
                    // apart by Type 0 or 1.
                    nextClass = KnowedgeSearchThreeActivity.class;
                    kType = 0;
                    bundle.putInt("PointId", knowledgeId);
                } else {
                    ToastorByShort(R.string.no_video_toast);
                }

                break;
            case 2:
                nextClass = DemandActivity.class;
                bundle.putInt("CourseId", ShareInfoUtils.getCourseId(shareUtil));
                // position indexes listVideo directly, so the adapter must report it relative to
                // that list; Type stays 0 here.
                bundle.putInt("SectionId", listVideo.get(position).getSectionId());
                break;
            case 3:
                if (listhandout != null && listhandout.size() > 0) {
                    nextClass = KnowedgeSearchThreeActivity.class;
                    kType = 1;
                    bundle.putInt("PointId", knowledgeId);
                } else {
                    ToastorByShort(R.string.no_handouts_toast);
                }

                break;
            case 4:
                nextClass = HandoutsDetailsActivity.class;
                // position indexes listhandout directly, as in case 2; Type stays 0.
                bundle.putString("TitleContent", listhandout.get(position).getLectureTitle());
                bundle.putInt("SectionId", listhandout.get(position).getSectionId());
                break;
        }
        bundle.putString("Key", key);
        bundle.putInt("Type", kType);
        if (nextClass != null) {
            startNextActivity(bundle, nextClass);
        }

    }

    private void toQuestionActivity(Bundle bundle) {
        // Without a positive questionCount only a toast is shown.
        if (questionCount > 0) {
            // A QuestionActivity already on the stack gets these extras through its RESPONSE_CODE1, and
            // this screen finishes. Otherwise a new one is started with its REQUEST_CODE, which
            // onActivityResult listens for.
            bundle.putInt("QuestionActivityType", QuestionActivity.SEARCH_TYPE);//  相关问题
            bundle.putInt("QuestionRequestId", knowledgeId);//知识点ID
            if (KJActivityStack.create().findActivity(QuestionActivity.class) != null) {
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(QuestionActivity.RESPONSE_CODE1, intent);
                finish();
            } else {
                Intent intent = new Intent(aty, QuestionActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, QuestionActivity.REQUEST_CODE);
            }
        } else {
            ToastorByShort(R.string.no_question_toast);
        }
    }

    @Override
    public int getLayoutId(int itemType) {
        // There are six item types, 0 to 5, and the last is the load-more footer; any other type
        // gives 0.
        int res = 0;
        switch (itemType) {
            case 0:
                res = R.layout.item_knowledge_search_topic_more;
                break;
            case 1:
                res = R.layout.item_knowledge_search_video_more;
                break;
            case 2:
                res = R.layout.item_knowledge_search_video;
                break;
            case 3:
                res = R.layout.item_knowledge_search_handout_more;
                break;
            case 4:
                res = R.layout.item_knowledge_search_handouts;
                break;
            case 5:
                res = R.layout.load_more;
                break;


        }
        return res;
    }

    @Override
    public int getItemViewType(int position, Object item) {
        return knowledgeSearchTwoAdapter.getItemViewType(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_CODE together with RESPONSE_CODE1 is acted on; other results are ignored.
        switch (requestCode) {
            case QuestionActivity.REQUEST_CODE:
                getIntentInfo(resultCode, data);
                break;
        }
    }

    private void getIntentInfo(int resultCode, Intent data) {
        switch (resultCode) {
            case QuestionActivity.RESPONSE_CODE1:
                getInfo(data);
                break;
        }
    }

    private void getInfo(Intent data) {
        // The returned point replaces the current one. getBundleInfo refetches, then the adapter
        // gets the new key and redraws before the new reply arrives.
        if (data != null) {
            Bundle bundle = data.getExtras();
            getBundleInfo(bundle);
            setAdapterKey();
            setAdapterUpdate();
        }
    }

    private void setNoShow(int type) {
        // Passes the recycler view, noInfoView and resetClick to NoInfoUtil with the given state.
        NoInfoUtil.setNoInfoViewShow(knowledgeSearchRecyclerViewTwo, noInfoView, type, resetClick);
    }

    //重新请求页面数据
    private View.OnClickListener resetClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A retry posts the current knowledgeId again.
            getData();
        }
    };


}
