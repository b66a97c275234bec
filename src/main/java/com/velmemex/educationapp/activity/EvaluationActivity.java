/*
 * Lets the user rate a course with stars and a short text, submits the evaluation and closes on
 * success. The course ID comes from the launching intent's extras, the rating bar keeps star
 * current, and a text watcher shows the typed length. Submit posts course ID, user token, star and
 * text with flag 1; an accepted reply returns the star count with result code 10002 and finishes.
 * The close image or a touch outside also closes it.
 */
package com.velmemex.educationapp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.EvaluationSubmitRequest;
import com.velmemex.educationapp.response.SubmitEvaluationResponse;
import com.velmemex.educationapp.utils.KeyBoardUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;

@SuppressLint("NewApi")
public class EvaluationActivity extends BaseYActivity {
    /**
     * Read from the CourseId extra in initData; the launching intent must carry extras.
     */
    private int courseId;
    private static final String TAG = "EvaluationActivity";
    @BindView(R.id.evaluation_speed_tv)
    TextView numTv;
    @BindView(R.id.activity_evaluation_close_img)
    ImageView closeImg;
    @BindView(R.id.evaluation_course_dialog_submit)
    TextView submitTv;
    @BindView(R.id.evaluation_course_dialog_edit)
    EditText contentEt;
    @BindView(R.id.evaluation_course_dialog_roomRatingBar)
    RatingBar roomRatingBar;
    private static final String MTA_NAME = "EvaluationActivity";
    /**
     * Starts at 5, so a submit without touching the bar sends 5; ChangeListener overwrites it.
     */
    private int star=5;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_evalucation);
        ButterKnife.bind(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // A touch outside the window finishes the activity.
        setFinishOnTouchOutside(true);
        setView();
    }

    @Override
    public void initData() {
        super.initData();
        getIntentInfo();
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

    private void setView() {
        contentEt.addTextChangedListener(new textListener());
        roomRatingBar.setProgress(5);
        roomRatingBar.setOnRatingBarChangeListener(new ChangeListener());
    }


    private void getIntentInfo() {
        Intent intent = getIntent();
        courseId = intent.getExtras().getInt("CourseId");
    }

    @OnClick({R.id.evaluation_course_dialog_submit, R.id.activity_evaluation_close_img})
    public void btnClick(View v) {
        // The keyboard is hidden before either button acts.
        KeyBoardUtil.hideKeyboard(aty);
        switch (v.getId()) {
            case R.id.evaluation_course_dialog_submit:
                subEvaluation();
                break;
            case R.id.activity_evaluation_close_img:
                finish();
                break;
        }
    }


    /**
     * 提交评价
     */
    private void subEvaluation() {
        setHttpParamsHead("http://appapi.learning-platform.example/api/Course/CommitCourseEvaluation");
        EvaluationSubmitRequest evaluationSubmitRequest = new EvaluationSubmitRequest();
        evaluationSubmitRequest.setCourseId(courseId);
        evaluationSubmitRequest.setToken(ShareInfoUtils.getUserToken(shareUtil));
        evaluationSubmitRequest.setStars(star);
        evaluationSubmitRequest.setContent(contentEt.getText().toString());
        setHttpParams(evaluationSubmitRequest);
        // Flag 1 is the one requestJsonOnSucceed routes to setJson.
        webHttpconnection.jsonPostValueRemoveCache("http://appapi.learning-platform.example/api/Course/CommitCourseEvaluation", httpParams, 1);
    }

    /**
     * 获取json
     */
    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        switch (msgFlag) {
            case 1:
                setJson(json);
                break;
        }
    }

    /**
     * 设置json
     */
    private void setJson(String json) {
        SubmitEvaluationResponse submitEvaluationResponse = getTByJsonString(json, SubmitEvaluationResponse.class);
        // checkCode must accept the result code first; only then does isMsg choose between
        // returning a result and a toast with the server's message.
        int resultCode = submitEvaluationResponse.getResultCode();
        if (ResultCode.checkCode(resultCode, aty)) {
            if (submitEvaluationResponse.isMsg()) {
                goBack();
            } else {
                ToastorByShort(submitEvaluationResponse.getMessage());
            }
        }
    }

    /**
     * 设置返回数据
     */
    private void goBack() {
        Bundle bundle = new Bundle();
        // The star count travels back under StarsCount with result code 10002.
        bundle.putInt("StarsCount", star);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(10002, intent);
        finish();
    }

    /**
     * 字数的监听
     */
    class textListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the current length over 50, e.g. 12 typed characters give 12/50; this only
            // counts, no limit is set here.
            numTv.setText(contentEt.getText().toString().length() + "/50");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    class ChangeListener implements RatingBar.OnRatingBarChangeListener {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // The float rating is truncated, so 3.5 becomes 3.
            star = (int) rating;
        }
    }
}
