/*
 * Extends the base activity's view setup with shared helpers for the older pages. setRootView
 * fills mContext, a preferences helper and a network helper. getOptions builds image display
 * settings for subclasses.
 */
package com.velmemex.educationapp.activity;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import org.selreza.com.cn.BaseActivity;
import org.selreza.com.cn.utils.Internet;
import org.selreza.com.cn.utils.SharedPreferencesUtil;

/**
 * 旧版页面的基类: 在 BaseActivity 之上加上 mContext, sharedPreferencesUtil, internet 和图片显示选项
 */
public abstract class BaseTPActivity extends BaseActivity {

    protected Context mContext;
    protected SharedPreferencesUtil sharedPreferencesUtil;
    protected Internet internet;

    @Override
    public void setRootView() {
        super.setRootView();
        mContext = this;
        sharedPreferencesUtil = new SharedPreferencesUtil(this);
        internet = new Internet(this);
    }

    /**
     * 加载中显示 loadingRes, 没有地址或加载失败时显示 errorRes
     */
    protected DisplayImageOptions getOptions(int loadingRes, int errorRes) {
        // An empty URI and a failed load both show errorRes, and loaded images are cached in
        // memory and on disk.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingRes)
                .showImageForEmptyUri(errorRes)
                .showImageOnFail(errorRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }
}
