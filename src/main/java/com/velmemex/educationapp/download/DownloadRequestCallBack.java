/*
 * Turns every download callback from xUtils into one refresh of the list row stored in the
 * request's user tag. Start, progress, success, failure and cancel all redraw the row. The
 * callback carries no download data to the row itself.
 */
package com.velmemex.educationapp.download;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 下载状态变化时刷新 userTag 中（WeakReference）的列表条目
 */
public class DownloadRequestCallBack extends RequestCallBack<File> {

    /**
     * Returns without effect when no tag was set or the holder has already been collected. A
     * download whose row has left the screen keeps running with nothing to redraw.
     */
    @SuppressWarnings("unchecked")
    private void refreshListItem() {
        if (getUserTag() == null) {
            return;
        }
        // The tag must be a WeakReference to a BaseDownloadHolder. Any other tag type throws
        // ClassCastException here, because the cast is unchecked.
        BaseDownloadHolder holder = ((WeakReference<BaseDownloadHolder>) getUserTag()).get();
        if (holder != null) {
            holder.refresh();
        }
    }

    @Override
    public void onStart() {
        refreshListItem();
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        refreshListItem();
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        refreshListItem();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        refreshListItem();
    }

    @Override
    public void onCancelled() {
        refreshListItem();
    }
}
