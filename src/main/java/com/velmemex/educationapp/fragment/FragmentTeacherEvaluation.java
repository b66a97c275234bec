/*
 * Lists the evaluations for the course of the host LiveVideoActivity, reusing the course
 * evaluation layout. onResume requests page 1 with flag 1. mHandler is registered as the pull
 * listener of scrollView and turns message 10032 into a request for the next page while
 * hasNextPage holds. requestJsonOnSucceed reads the flag-1 reply and updates the count, average
 * star and page flag. setEvaluationList then replaces or appends rows and sets the list height to
 * the sum of its rows. The button row opens EvaluationActivity with the course id.
 */
package com.velmemex.educationapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.PullToRefreshLayout;
import com.velmemex.educationapp.View.PullableScrollView;
import com.velmemex.educationapp.activity.EvaluationActivity;
import com.velmemex.educationapp.activity.LiveVideoActivity;
import com.velmemex.educationapp.adapter.EvaluationAdapter;
import com.velmemex.educationapp.adapter.model.EduEvaluationModel;
import com.velmemex.educationapp.adapter.model.EduEvaluationUserInfoModel;
import com.velmemex.educationapp.response.EvaluationAllModel;
import zrc.widget.ZrcListView;

import java.util.ArrayList;
import java.util.List;

import org.selreza.com.cn.BaseV4Fragment;

/**
 * 直播互动详情评论列表页面
 */
public class FragmentTeacherEvaluation extends BaseV4Fragment {
    @Bind(R.id.fragment_evalucation_ll)
    LinearLayout btnLl;
    @Bind(R.id.evalucation_lv)
    ZrcListView zrcListView;
    @Bind(R.id.frag_course_evaluation_num)
    TextView numTv;
    @Bind(R.id.frag_course_evaluation_ratingbar)
    RatingBar roomRatingBarSmall;
    @Bind(R.id.fragment_evalucation_ratingbar)
    RatingBar ratingBar;
    @Bind(R.id.frag_course_eva_sl)
    PullToRefreshLayout scrollView;
    @Bind(R.id.pullableScrollView)
    PullableScrollView pullableScrollView;

    /**
     * Static, so all instances share it, and it is separate from the star field of the course
     * evaluation fragment; onResume copies it into ratingBar.
     */
    public static int star = 0;
    private LiveVideoActivity liveVideoActivity;
    /**
     * Page number sent with each request, starting at 1 and reset there on every resume.
     */
    private int page = 1;
    private boolean hasNextPage = false;
    private List<EduEvaluationUserInfoModel> evaluationList = new ArrayList<EduEvaluationUserInfoModel>();
    /**
     * Set just before a pull request and cleared when its flag-1 reply is handled; while set, the
     * reply ends the pull and adds to the rows.
     */
    private boolean noFirst = false;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10032:
                    // After page 1 with more pages, a pull makes page 2 and requests it; when the
                    // reply said no more pages, the pull ends with state 2 and no request is made.
                    if (hasNextPage) {
                        page++;
                        noFirst = true;
                        initData();
                    } else {
                        scrollView.refreshFinish(2);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host activity makes this cast throw; courseId for each request and for the
        // button comes from here.
        liveVideoActivity = (LiveVideoActivity) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Uses the course evaluation layout, so the ids match the ones in the course evaluation
        // fragment.
        View viewRoot = inflater.inflate(R.layout.fragment_course_evaluation, null);
        ButterKnife.bind(this, viewRoot);
        scrollView.setOnRefreshListener(mHandler);

        return viewRoot;
    }

    @Override
    public void onResume() {
        // Every resume loads page 1 again, which replaces the rows.
        super.onResume();
        page = 1;
        /**
         * 网络接口
         * 获取课程评价列表
         */
        initData();
        ratingBar.setProgress(star);
    }

    /**
     * Shows a progress dialog, puts the course id and page into the inherited httpParams and posts
     * with flag 1.
     */
    private void initData() {
        uihelp.buildProgressDialog("加载中...");
        httpParams.put("CourseId", String.valueOf(liveVideoActivity.courseId));
        httpParams.put("Page", String.valueOf(page));
        webHttpconnection.postValueRemoveCache("http://api.edu.example/api/evaluation/getEvaluation", httpParams, 1);
    }

    @OnClick(R.id.fragment_evalucation_ll)
    public void btnClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_evalucation_ll:
                Intent i = new Intent(getActivity(), EvaluationActivity.class);
                i.putExtra("CourseId", liveVideoActivity.courseId);
                startActivity(i);
                break;
            default:
                break;
        }
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        switch (msgFlag) {
            case 1:
                EvaluationAllModel evaluationAllModel = (EvaluationAllModel) getTByJsonString(
                        json.toString(), EvaluationAllModel.class);
                // A reply with isMsg false leaves every row in place and only ends a waiting pull,
                // with state 1.
                if (evaluationAllModel.isMsg()) {
                    if (noFirst) {
                        scrollView.refreshFinish(0);
                    }
                    EduEvaluationModel eduEvaluationModel = evaluationAllModel.getInfo();
                    hasNextPage = eduEvaluationModel.isHasNextPage();
                    setEvaluationList(eduEvaluationModel);
                } else {
                    if (noFirst) {
                        scrollView.refreshFinish(1);
                    }
                }
                // Cleared on both outcomes so the next resume load replaces rows instead of
                // appending.
                noFirst = false;
                break;
            default:
                break;
        }
    }

    /**
     * 设置评价列表
     *
     * @param eduEvaluationModel
     */
    private void setEvaluationList(EduEvaluationModel eduEvaluationModel) {
        // For 7 evaluations this shows (7份评价).
        numTv.setText("(" + eduEvaluationModel.getEvaluationCount() + "份评价)");
        roomRatingBarSmall.setProgress(eduEvaluationModel.getEvaluationAvgStar());

        // An empty page changes neither the rows nor the list height.
        if (eduEvaluationModel.getEduEvaluationUserInfoList().size() != 0) {
            if (!noFirst) {
                evaluationList.clear();
            }
            evaluationList.addAll(eduEvaluationModel.getEduEvaluationUserInfoList());
            // A new adapter is made over the full list on each reply, and the height is measured
            // from it.
            EvaluationAdapter evaluationAdapter = new EvaluationAdapter(getActivity(), evaluationList);
            zrcListView.setAdapter(evaluationAdapter);
            setListViewHight(evaluationList, evaluationAdapter);
        }
    }

    /**
     * Each row is built with no view to reuse and measured with unspecified specs; rows of 100,
     * 140 and 120 px give a height of 360.
     */
    private void setListViewHight(List<EduEvaluationUserInfoModel> evaluationList, EvaluationAdapter evaluationAdapter) {
        int totalHeight = 0;
        for (int i = 0; i < evaluationList.size(); i++) {
            View listItem = evaluationAdapter.getView(i, null, zrcListView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = zrcListView.getLayoutParams();
        params.height = totalHeight;
        zrcListView.setLayoutParams(params);
    }

}
