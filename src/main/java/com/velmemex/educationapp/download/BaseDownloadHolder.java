/*
 * Abstract RecyclerView row that stores the DownloadInfo given to update and immediately calls
 * refresh, so subclasses redraw from that stored record.
 */
package com.velmemex.educationapp.download;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 下载列表条目的基类：绑定一条 DownloadInfo，下载进度变化时由 DownloadRequestCallBack 调用 refresh()
 */
public abstract class BaseDownloadHolder extends RecyclerView.ViewHolder {

    protected DownloadInfo downloadInfo;

    public BaseDownloadHolder(View itemView) {
        super(itemView);
    }

    public void update(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
        refresh();
    }

    public abstract void refresh();
}
