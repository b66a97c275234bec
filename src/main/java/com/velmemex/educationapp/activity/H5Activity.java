/*
 * Shows a web page whose address comes from the "H5ActivityUrl" extra. setRootView binds the view
 * and installs the web clients before initData loads the address, so the first load already uses
 * them. Links then stay inside this view.
 */
package com.velmemex.educationapp.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.HWebView;

/**
 * 首页轮播图的网页，地址为 H5ActivityUrl
 */
public class H5Activity extends BaseYActivity {

    private static final String MTA_NAME = "H5Activity";

    @BindView(R.id.h5_webview)
    HWebView mWebView;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_h5);
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_SHOW, R.color.title_bg_common);
        // Must run before loadUrl in initData so that the clients handle the first page.
        initWebView();
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // With no extras, nothing is loaded and the page stays blank.
        if (bundle != null) {
            mWebView.loadUrl(bundle.getString("H5ActivityUrl"));
        }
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

    private void initWebView() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation in this WebView
                // instead of passing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                //加载完成后再加载网络图片
                if (newProgress >= 100) {
                    // This only lifts an image block set on the view's settings, and it is lifted
                    // once progress reaches 100.
                    mWebView.getSettings().setBlockNetworkImage(false);
                }
            }
        });
    }
}
