/*
 * Holds one process-wide DownloadManager in a static field. The first request for it also starts
 * this service, so downloads outlive the screen that began them. When the system destroys the
 * service, every download the manager lists is stopped first.
 */
package com.velmemex.educationapp.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.lidroid.xutils.exception.DbException;

/**
 * 持有唯一的 DownloadManager，下载在页面关闭后继续；服务结束时暂停所有下载
 */
public class DownloadService extends Service {

    private static DownloadManager downloadManager;

    /**
     * Only the first call creates the manager and starts the service; later calls return the same
     * instance.
     */
    public static DownloadManager getDownloadManager(Context context) {
        if (downloadManager == null) {
            // The application context is used so the manager holds no reference to the calling
            // activity.
            downloadManager = new DownloadManager(context.getApplicationContext());
            context.startService(new Intent(context, DownloadService.class));
        }
        return downloadManager;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so it returns no binder.
        return null;
    }

    @Override
    public void onDestroy() {
        if (downloadManager != null) {
            try {
                // A DbException while reading or stopping the list is only printed;
                // super.onDestroy still runs either way.
                downloadManager.stopAllDownload(downloadManager.getDownloadInfoList());
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }
}
