/*
 * Shows one lecture handout for a course section in a web view. Section id and title come from the
 * intent extras, and a posted request returns the lecture. Its H5 URL is loaded, and the page
 * switches between content, empty and error states through NoInfoUtil. Responses come back in
 * requestJsonOnSucceed, keyed by message flag 1 (fetch) or 2 (progress submit). The grasp button
 * submits learned progress and recolors itself, while the exercise and video buttons open other
 * screens with the section id. typeFlag is shared by the error callbacks and the retry button, and
 * decides whether a retry refetches data or reloads the page.
 */
package com.velmemex.educationapp.activity;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.HandoutsRequest;
import com.velmemex.educationapp.entity.SubmitHandoutsEntity;
import com.velmemex.educationapp.response.HandoutsResponse;
import com.velmemex.educationapp.response.SubmitHandoutsResponse;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.HWebView;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;

/**
 * 讲义
 */
public class HandoutsDetailsActivity extends BaseYActivity implements View.OnClickListener {

    /**
     * Page name used by both the begin and end page tracking calls in onResume and onPause, so the
     * two calls pair up.
     */
    private final static String MTA_NAME = "HandoutsDetailsActivity";
    private static final String TAG = "HandoutsDetailsActivity";

    /**
     * Stays 0 when no extras arrive; it is sent with the lecture request and forwarded to the
     * exercise and video screens.
     */
    private int sectionId = 0;
    /**
     * Set to 0 by request errors and to 1 by page load errors; onPageStarted also reads it, so a
     * page reload after a page error runs without the progress dialog.
     */
    private int typeFlag = 0;// 重试时的操作 0重新请求数据 1重新加载网页

    /**
     * Set true in initWebView; the chrome client clears it the first time progress reaches 100, so
     * images are unblocked only once.
     */
    private boolean blockLoadingNetworkImage = false;

    /**
     * Null until a successful lecture response; the exercise and video handlers check for null,
     * and submit is reached only after canSubmit has checked it.
     */
    private HandoutsResponse.InfoEntity handoutInfo = null;
    private String webViewUrl;

    @BindView(R.id.titleview)
    TitleView titleview;
    @BindView(R.id.webview)
    HWebView mWebView;
    @BindView(R.id.webview_error)
    NoInfoView webviewError;
    @BindView(R.id.tv_grasp)
    TextView tvGrasp;
    @BindView(R.id.tv_exercise)
    TextView tvExercise;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_handouts_details);
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_SHOW, R.color.title_bg_common);
        // Web contents debugging is switched on only for debuggable builds; the API exists from
        // KitKat on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            HWebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        // Runs after ButterKnife.bind, so mWebView is already bound when the clients are attached.
        initWebView();

    }

    @Override
    public void initData() {
        super.initData();
        initIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //页面统计
        StatService.trackBeginPage(this, MTA_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //页面统计
        StatService.trackEndPage(this, MTA_NAME);
    }

    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is sent, sectionId stays 0 and the title is not set.
        if (bundle != null) {
            sectionId = bundle.getInt("SectionId");
            titleview.setTitleTv(bundle.getString("TitleContent"));
            getData();
        }

    }

    /**
     * 获取数据
     */
    private void getData() {
        showProDialog();
        setHttpParamsHead("https://appapi.courses.example/api/Course/GetLecture");
        HandoutsRequest handoutsRequest = new HandoutsRequest();
        handoutsRequest.setToken(ShareInfoUtils.getUserToken(shareUtil));
        handoutsRequest.setSectionId(sectionId);
        setHttpParams(handoutsRequest);
        // Message flag 1 routes the response to setJson through requestJsonOnSucceed.
        webHttpconnection.jsonPostValueRemoveCache("https://appapi.courses.example/api/Course/GetLecture", httpParams, 1);
    }


    /**
     * 当前讲义是否需要提交
     *
     * @return true可以提交
     */
    private boolean canSubmit() {
        // True only for a loaded lecture that is not yet learned and has a non-empty URL, so a tap
        // after a successful submit sends nothing.
        if (handoutInfo != null && !handoutInfo.isHasLearned() && !TextUtils.isEmpty(handoutInfo.getLectureH5Url())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 提交当前讲义
     */
    private void submit() {
        showProDialog(getString(R.string.submit_handouts));
        SubmitHandoutsEntity submitHandoutsEntity = new SubmitHandoutsEntity();
        submitHandoutsEntity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        submitHandoutsEntity.setLectureId(handoutInfo.getLectureId());
        setHttpParamsHead("https://appapi.courses.example/api/Course/SubmitLectureProgress");
        setHttpParams(submitHandoutsEntity);
        // Message flag 2 routes the response to setSubmitJson.
        webHttpconnection.jsonPostValueRemoveCache("https://appapi.courses.example/api/Course/SubmitLectureProgress", httpParams, 2);
    }


    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        // Flags match those passed in getData and submit; any other flag is ignored here.
        switch (msgFlag) {
            case 1:

                setJson(json);
                break;
            case 2:

                setSubmitJson(json);
                break;
        }

    }

    private void setSubmitJson(String json) {
        SubmitHandoutsResponse submitHandoutsResponse = (SubmitHandoutsResponse) getTByJsonString(json, SubmitHandoutsResponse.class);
        // The local learned flag and the color change only when the result code passes and msg is
        // true; otherwise canSubmit stays true and the user can tap again.
        if (ResultCode.checkCode(submitHandoutsResponse.getResultCode(), aty)) {
            if (submitHandoutsResponse.isMsg()) {
                setTextShow(true);
                handoutInfo.setHasLearned(true);
            }
        }
    }


    /**
     * 设置数据显示
     */
    private void setJson(String json) {
        // An empty response leaves the page state unchanged.
        if (!TextUtils.isEmpty(json)) {
            HandoutsResponse handoutsResponse = (HandoutsResponse) getTByJsonString(json, HandoutsResponse.class);
            // A null parse result, a rejected result code or a false msg all lead to state 3.
            if (handoutsResponse != null && ResultCode.checkCode(handoutsResponse.getResultCode(), HandoutsDetailsActivity.this)
                    && handoutsResponse.isMsg()) {
                handoutInfo = handoutsResponse.getInfo();
                webViewUrl = handoutInfo.getLectureH5Url();

                // A lecture with an empty URL gets state 6 and loads nothing, but the grasp color
                // is still set from its learned flag.
                if (!TextUtils.isEmpty(webViewUrl)) {
                    setShowStaute(4);
                    mWebView.loadUrl(webViewUrl);
                } else {
                    setShowStaute(6);
                }
                setTextShow(handoutInfo.isHasLearned());

            } else {
                setShowStaute(3);
            }
        }


    }

    private void setTextShow(boolean hasLearned){
        // Learned lectures use the title bar color, others the main text color.
        if (hasLearned){
            tvGrasp.setTextColor(getResources().getColor(R.color.title_bg_common));
        }else {
            tvGrasp.setTextColor(getResources().getColor(R.color.main_text_color));
        }
    }

    @Override
    public void requestJsonOnError(int msgFlag) {
        super.requestJsonOnError(msgFlag);
        // Any failed request, fetch or submit alike, shows state 2 and makes the next retry
        // refetch the lecture.
        setShowStaute(2);
        typeFlag = 0;
    }


    /**
     * 初始化webview
     */
    private void initWebView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mWebView.setLayerType(View.LAYER_TYPE_NONE, null);
        // Lets onProgressChanged call setBlockNetworkImage(false) once the first load completes.
        blockLoadingNetworkImage = true;

        mWebView.setWebViewClient(new HWebViewClient());
        mWebView.setWebChromeClient(new HWebViewChromeClient());
        // Returning true consumes long presses, so the web view's default long-press handling does
        // not run.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    @OnClick({R.id.no_info_layout_reset_tv, R.id.tv_exercise, R.id.tv_grasp, R.id.tv_video})
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Stays null for retry and grasp clicks and when a check fails, so only exercise and video
        // clicks with a loaded lecture start a new screen.
        Class<?> cls = null;
        switch (v.getId()) {
            case R.id.no_info_layout_reset_tv:
                // typeFlag 0 repeats the lecture request; otherwise state 4 is shown and the
                // current page reloads.
                if (typeFlag == 0) {
                    getData();
                } else {
                    setShowStaute(4);
                    mWebView.reload();
                }

                break;
            case R.id.tv_exercise:

                // Without practice a short toast is shown instead of opening the question screen.
                if (handoutInfo != null && handoutInfo.isHasPractice()) {
                    bundle.putInt("QuestionActivityType", QuestionActivity.WARE_TYPE);
                    bundle.putInt("QuestionRequestId", sectionId);
                    cls = QuestionActivity.class;
                } else {
                    ToastorByShort(R.string.no_practice);
                }

                break;
            case R.id.tv_grasp:
                if (canSubmit()) {
                    submit();
                }

                break;
            case R.id.tv_video:
                if (handoutInfo != null) {
                    // The course id comes from shared preferences and the section id from this
                    // screen's intent.
                    bundle.putInt("CourseId", ShareInfoUtils.getCourseId(shareUtil));
                    bundle.putInt("SectionId", sectionId);
                    cls = DemandActivity.class;
                }
                break;

        }
        if (cls != null) {
            startNextActivity(bundle, cls);
        }
    }

    /**
     * 设置页面显示状态
     */
    private void setShowStaute(int staute) {
        // Every page state change goes through this single call, which is given both the web view
        // and the error view.
        NoInfoUtil.setNoInfoViewShow(mWebView, webviewError, staute, HandoutsDetailsActivity.this);
    }

    /**
     * The three JavaScript dialog overrides only call the default behavior; progress handling is
     * the only added logic.
     */
    class HWebViewChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress of 100 or more marks a finished load; the flag check keeps the unblock to
            // the first one.
            if (newProgress >= 100 && blockLoadingNetworkImage) {
                mWebView.getSettings().setBlockNetworkImage(false);
                blockLoadingNetworkImage = false;
            }
        }
    }

    class HWebViewClient extends WebViewClient {

        /**
         * Set in onPageStarted and subtracted in onPageFinished to get the load duration.
         */
        long millis;

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded into this same web view, and returning true tells the web
            // view the URL has been handled.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            millis = System.currentTimeMillis();
            // Each page start makes the web view visible, including reloads from the retry button.
            mWebView.setVisibility(View.VISIBLE);
            if (typeFlag == 0) {
                showProDialog();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dissmissProDialog();
            long loadDuration = System.currentTimeMillis() - millis;
            // Automatic image loading is switched on after a finished page if it was off.
            if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            }

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            dissmissProDialog();
            // Page errors show state 2 and switch the retry button to reloading the page.
            setShowStaute(2);
            typeFlag = 1;

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // A certificate error dismisses the dialog and cancels the load; no error state is
            // shown and typeFlag is left as it was.
            dissmissProDialog();
            handler.cancel();
        }
    }


}
