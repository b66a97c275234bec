/*
 * WebView subclass that applies one fixed set of settings from every constructor: JavaScript, file
 * access, zoom, DOM storage, databases and caching are enabled, and the app's version name is
 * appended to the user agent. Long presses are consumed so the page gets no default long-press
 * handling.
 */
package com.velmemex.educationapp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.selreza.com.cn.utils.AppUtil;

public class HWebView extends WebView {

    private Context mContext;

    public HWebView(Context context) {
        super(context);
        initWebViewSeting(context);
    }

    public HWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebViewSeting(context);
    }

    public HWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebViewSeting(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSeting(Context context) {
        WebSettings ws = this.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setAllowFileAccess(true);
        ws.setGeolocationEnabled(true);
        ws.setBuiltInZoomControls(true);
        ws.setSupportZoom(true);
        // The suffix is appended right after the default agent string, giving for version 2.1 an
        // agent ending in "kkb-app-agent/2.1".
        ws.setUserAgentString(
                ws.getUserAgentString() + "kkb-app-agent/" + AppUtil.getPackageInfo(context).versionName);

        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setDefaultTextEncodingName("utf-8");
        ws.setAppCacheEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        // Wide viewport with overview mode makes pages lay out for their declared width and start
        // zoomed out to fit the screen.
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存模式
        // Network images are blocked, so remote images stay unloaded until this flag is cleared
        // elsewhere.
        ws.setBlockNetworkImage(true);
        ws.setAppCacheEnabled(true);
        // 提高渲染的优先级
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 仅在 API 19 及以上自动加载图片
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            ws.setLoadsImagesAutomatically(true);
        } else {
            ws.setLoadsImagesAutomatically(false);
        }
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        // With multiple-window support on, links that open new windows go to the WebChromeClient's
        // onCreateWindow rather than loading in this view.
        ws.setSupportMultipleWindows(true);
        ws.setAppCacheMaxSize(Long.MAX_VALUE);// 设置Application Caches
        // 缓存大小
        ws.setPluginState(WebSettings.PluginState.ON);
        // Returning true consumes every long click, which stops the WebView's default long-press
        // behavior such as text selection.
        this.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }
}
