/*
 * Shows the current section's handout page in a WebView, or an empty state when there is none. A
 * receiver created in onCreate is registered in onStart and unregistered in onStop. Each broadcast
 * that carries a CourseSectionInfoModel under "WareModel" updates webUrl, and the page reloads
 * only when that address changes. onCreateView shows whatever webUrl holds at that moment, so a
 * rebuilt view picks up the last section received.
 */
package com.velmemex.educationapp.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.response.CourseSectionInfoModel;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.view.NoInfoView;

import org.selreza.com.cn.BaseV4Fragment;

/**
 * 课件讲义：显示当前小节的讲义网页（PdfH5Url），没有讲义时显示无数据
 * 当前小节从 DemandActivity 和 DemandTablesFragment 的 "FragmentToActivity" 广播中取得
 */
public class DemandWebFragment extends BaseV4Fragment {

    /**
     * Page name passed to StatService; tracking begins in onResume and ends in onPause, so each
     * visible period counts as one tracked span.
     */
    private static final String TAG = "DemandWebFragment";

    WebView mWebView;
    NoInfoView noInfoView;

    /**
     * Created once in onCreate, so the same instance is both registered and unregistered.
     */
    private MyBroadcastReceiver myBroadcastReceiver;
    //当前显示的讲义地址
    private String webUrl = "";

    /**
     * Returns a new fragment on each call, with no arguments.
     */
    public static DemandWebFragment getInstance() {
        return new DemandWebFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myBroadcastReceiver = new MyBroadcastReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_demand_web, null);
        ButterKnife.bind(this, view);
        initWebView();
        // On first creation webUrl is "" and the empty state shows; after a view rebuild, the last
        // received address is loaded again.
        setWebShow(webUrl);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.trackBeginPage(mContext, TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.trackEndPage(mContext, TAG);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because the receiver is active only between onStart and onStop, broadcasts sent while
        // the fragment is stopped are missed and webUrl keeps its last value.
        setBroad(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        setBroad(false);
    }

    /**
     * 注册或注销广播接收者
     */
    private void setBroad(boolean setOrUnreg) {
        if (setOrUnreg) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(DemandTablesFragment.FRAGMENT_TO_ACTIVITY_ACTION);
            // From API 33 the receiver is registered as not exported, so broadcasts from other
            // apps do not reach it; older versions use the plain call.
            if (Build.VERSION.SDK_INT >= 33) {
                mContext.registerReceiver(myBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(myBroadcastReceiver, intentFilter);
            }
        } else {
            // Unregistering a receiver that is not registered throws IllegalArgumentException, so
            // this relies on onStart and onStop strictly alternating.
            mContext.unregisterReceiver(myBroadcastReceiver);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Followed links load in this same WebView; returning true tells WebView that the
                // app has handled the navigation.
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * 显示讲义，地址为空时显示无数据
     */
    private void setWebShow(String url) {
        // A null or empty address never reaches loadUrl; each branch passes its own code to
        // NoInfoUtil.
        if (TextUtils.isEmpty(url)) {
            NoInfoUtil.setNoInfoViewShow(mWebView, noInfoView, 6, null);
        } else {
            NoInfoUtil.setNoInfoViewShow(mWebView, noInfoView, 4, null);
            mWebView.loadUrl(url);
        }
    }

    /**
     * 接受广播
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // Broadcasts without extras, or without a "WareModel" model, leave the current page
            // untouched.
            if (bundle == null) {
                return;
            }
            CourseSectionInfoModel model = (CourseSectionInfoModel) bundle.getSerializable("WareModel");
            if (model == null) {
                return;
            }
            // A null address becomes "", so the equals call below cannot throw and a section
            // without handouts switches to the empty state.
            String url = model.getPdfH5Url() == null ? "" : model.getPdfH5Url();
            //换了小节才重新加载
            if (!url.equals(webUrl)) {
                // Example: if webUrl is "a", another "a" does nothing, while a null address sets
                // webUrl to "" and shows the empty state.
                webUrl = url;
                // Without a view only webUrl changes, and onCreateView shows it later.
                if (mWebView != null) {
                    setWebShow(webUrl);
                }
            }
        }
    }

}
