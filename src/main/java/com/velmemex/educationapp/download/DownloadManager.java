/*
 * Keeps an in-memory list of ware downloads mirrored in a SQLite table and runs each download
 * through the xUtils HttpUtils downloader. The constructor loads every row and treats unfinished
 * ones as cancelled. addNewDownload and resumeDownload both go through start, which launches the
 * request and saves the record. ManagerCallBack wraps the UI callback: it records state and
 * progress, saves state changes, broadcasts start and finish to the ware list, then forwards each
 * event.
 */
package com.velmemex.educationapp.download;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.velmemex.educationapp.fragment.DemandTablesFragment;
import com.velmemex.educationapp.response.CourseSectionInfoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 课件下载管理：下载列表保存在 SQLite 中，每条下载由 HttpUtils 进行（支持断点续传），开始与完成时告诉课件列表
 */
public class DownloadManager {

    private static final String TABLE = "download";
    private List<DownloadInfo> downloadInfoList = new ArrayList<DownloadInfo>();
    private DownloadDbHelper dbHelper;
    private Context context;

    DownloadManager(Context context) {
        this.context = context;
        dbHelper = new DownloadDbHelper(context);
        // Reads every row in _id order during construction; a database error here is not caught
        // and reaches the caller.
        Cursor cursor = dbHelper.getReadableDatabase().query(TABLE, null, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            DownloadInfo info = new DownloadInfo();
            info.id = cursor.getLong(cursor.getColumnIndex("_id"));
            info.downloadUrl = cursor.getString(cursor.getColumnIndex("url"));
            info.fileName = cursor.getString(cursor.getColumnIndex("name"));
            info.fileSavePath = cursor.getString(cursor.getColumnIndex("path"));
            info.fileImage = cursor.getString(cursor.getColumnIndex("image"));
            info.teacherName = cursor.getString(cursor.getColumnIndex("teacher"));
            info.userID = cursor.getInt(cursor.getColumnIndex("user_id"));
            info.wareId = cursor.getInt(cursor.getColumnIndex("ware_id"));
            info.progress = cursor.getLong(cursor.getColumnIndex("progress"));
            info.fileLength = cursor.getLong(cursor.getColumnIndex("length"));
            info.autoResume = cursor.getInt(cursor.getColumnIndex("auto_resume")) == 1;
            info.autoRename = cursor.getInt(cursor.getColumnIndex("auto_rename")) == 1;
            // valueOf throws if the stored text is not a State name; save always writes name(), so
            // rows written here read back correctly.
            info.state = HttpHandler.State.valueOf(cursor.getString(cursor.getColumnIndex("state")));
            // 上次运行中未完成的下载已经中断
            if (info.state != HttpHandler.State.SUCCESS && info.state != HttpHandler.State.FAILURE) {
                info.state = HttpHandler.State.CANCELLED;
            }
            downloadInfoList.add(info);
        }
        cursor.close();
    }

    public List<DownloadInfo> getDownloadInfoList() {
        return downloadInfoList;
    }

    /**
     * 新建一条下载：文件地址取课件的 MP4Path，名称取课件名
     */
    public void addNewDownload(CourseSectionInfoModel model, String target, boolean autoResume, boolean autoRename,
                               RequestCallBack<File> callback, String courseImgUrl, int courseId, int userId,
                               String teacherName) throws DbException {
        DownloadInfo info = new DownloadInfo();
        info.downloadUrl = model.getMP4Path();
        info.fileName = model.getSectionName();
        info.fileSavePath = target;
        info.fileImage = courseImgUrl;
        info.teacherName = teacherName;
        info.userID = userId;
        info.wareId = model.getSectionId();
        info.autoResume = autoResume;
        info.autoRename = autoRename;
        // Added to the list before start, so the record is in the list even if start throws; the
        // row itself is inserted inside start.
        downloadInfoList.add(info);
        start(info, callback);
    }

    public void resumeDownload(DownloadInfo info, RequestCallBack<File> callback) throws DbException {
        start(info, callback);
    }

    private void start(DownloadInfo info, RequestCallBack<File> callback) throws DbException {
        // Uses a new HttpUtils for each start; the new ManagerCallBack is what this handler
        // reports to, which is how isCurrent later recognises callbacks from an older handler.
        info.handler = new HttpUtils().download(info.downloadUrl, info.fileSavePath, info.autoResume, info.autoRename,
                new ManagerCallBack(info, callback));
        // The state is read right after starting and saved at once, which inserts the row on the
        // first start (id 0) and updates it on later resumes.
        info.state = info.handler.getState();
        save(info);
    }

    /**
     * 暂停一条下载（已完成的不受影响）
     */
    public void stopDownload(DownloadInfo info) throws DbException {
        // A finished download keeps SUCCESS; cancelling it would mark it as resumable.
        if (info.state == HttpHandler.State.SUCCESS) {
            return;
        }
        if (info.handler != null) {
            info.handler.cancel();
        }
        // Set here as well as in onCancelled, so the record reads CANCELLED even when there is no
        // handler, for example after a restart.
        info.state = HttpHandler.State.CANCELLED;
        save(info);
    }

    public void stopAllDownload(List<DownloadInfo> list) throws DbException {
        for (DownloadInfo info : list) {
            stopDownload(info);
        }
    }

    /**
     * 继续所有暂停或失败的下载
     */
    public void resumeAllDownload(List<DownloadInfo> list) throws DbException {
        for (DownloadInfo info : list) {
            if (info.state == HttpHandler.State.CANCELLED || info.state == HttpHandler.State.FAILURE) {
                // Each resumed download gets a new DownloadRequestCallBack rather than the
                // callback it had before.
                resumeDownload(info, new DownloadRequestCallBack());
            }
        }
    }

    /**
     * 删除下载记录（正在下载的先停止），文件由调用方删除
     */
    public void removeDownload(DownloadInfo info) throws DbException {
        if (info.handler != null) {
            info.handler.cancel();
        }
        // The list entry goes first; if the delete then throws, the row is still in the table and
        // comes back on the next load.
        downloadInfoList.remove(info);
        try {
            dbHelper.getWritableDatabase().delete(TABLE, "_id = ?", new String[]{String.valueOf(info.id)});
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    /**
     * Writes every column from the record; progress and length only reach the table here, so a
     * restart restores the values from the last save.
     */
    private void save(DownloadInfo info) throws DbException {
        ContentValues values = new ContentValues();
        values.put("url", info.downloadUrl);
        values.put("name", info.fileName);
        values.put("path", info.fileSavePath);
        values.put("image", info.fileImage);
        values.put("teacher", info.teacherName);
        values.put("user_id", info.userID);
        values.put("ware_id", info.wareId);
        values.put("progress", info.progress);
        values.put("length", info.fileLength);
        values.put("auto_resume", info.autoResume ? 1 : 0);
        values.put("auto_rename", info.autoRename ? 1 : 0);
        values.put("state", info.state.name());
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // The id returned by insert is kept, so later saves update the same row.
            if (info.id == 0) {
                info.id = db.insert(TABLE, null, values);
            } else {
                db.update(TABLE, values, "_id = ?", new String[]{String.valueOf(info.id)});
            }
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    /**
     * 告诉课件列表（DemandTablesFragment）一条下载开始（FLAG5）或完成（FLAG6，带文件路径）
     */
    private void tellWareList(int flag, DownloadInfo info) {
        // setPackage limits the broadcast to this app; receivers match on the action defined in
        // DemandTablesFragment, and the path is attached for both flags.
        Intent intent = new Intent(DemandTablesFragment.FRAGMENT_TO_ACTIVITY_ACTION).setPackage(context.getPackageName());
        intent.putExtra("Flag", flag);
        intent.putExtra("WareId", info.wareId);
        intent.putExtra("LocalPath", info.fileSavePath);
        context.sendBroadcast(intent);
    }

    /**
     * 更新下载记录后把回调转给界面的回调（baseCallBack），userTag 也存在 baseCallBack 上
     */
    public class ManagerCallBack extends RequestCallBack<File> {

        /**
         * The record this callback updates; after a pause and a resume, several callbacks can
         * point at the same record.
         */
        private DownloadInfo downloadInfo;
        private RequestCallBack<File> baseCallBack;

        private ManagerCallBack(DownloadInfo downloadInfo, RequestCallBack<File> baseCallBack) {
            this.downloadInfo = downloadInfo;
            this.baseCallBack = baseCallBack;
        }

        public RequestCallBack<File> getBaseCallBack() {
            return baseCallBack;
        }

        public void setBaseCallBack(RequestCallBack<File> baseCallBack) {
            this.baseCallBack = baseCallBack;
        }

        @Override
        public Object getUserTag() {
            // The tag lives on the wrapped callback, so reading or setting it here uses the UI
            // callback's tag; with no base callback, a tag that is set is dropped.
            return baseCallBack == null ? null : baseCallBack.getUserTag();
        }

        @Override
        public void setUserTag(Object userTag) {
            if (baseCallBack != null) {
                baseCallBack.setUserTag(userTag);
            }
        }

        /**
         * 暂停后又继续时，旧下载迟到的回调不再改动记录
         */
        private boolean isCurrent() {
            // A record with no handler accepts every callback; otherwise only the callback of its
            // latest handler counts.
            return downloadInfo.handler == null || downloadInfo.handler.getRequestCallBack() == this;
        }

        /**
         * Ignores stale callbacks, then saves; a DbException is printed rather than rethrown, so
         * the download goes on while the table may lag behind memory.
         */
        private void changeState(HttpHandler.State state) {
            if (!isCurrent()) {
                return;
            }
            downloadInfo.state = state;
            try {
                save(downloadInfo);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onStart() {
            changeState(HttpHandler.State.STARTED);
            // The broadcast and the forwarding happen even for a stale callback; only the record
            // update is skipped.
            tellWareList(DemandTablesFragment.FLAG5, downloadInfo);
            if (baseCallBack != null) {
                baseCallBack.onStart();
            }
        }

        @Override
        public void onLoading(long total, long current, boolean isUploading) {
            // Progress after a pause is ignored, so a late event cannot turn CANCELLED back into
            // LOADING; the values are kept in memory only and reach the table at the next save.
            if (!isCurrent() || downloadInfo.state == HttpHandler.State.CANCELLED) {
                return;
            }
            downloadInfo.state = HttpHandler.State.LOADING;
            downloadInfo.fileLength = total;
            downloadInfo.progress = current;
            if (baseCallBack != null) {
                baseCallBack.onLoading(total, current, isUploading);
            }
        }

        @Override
        public void onSuccess(ResponseInfo<File> responseInfo) {
            if (isCurrent()) {
                // Completes the progress before the SUCCESS save writes it; for example, a total
                // of 5000 with a last current of 4800 becomes progress 5000.
                downloadInfo.progress = downloadInfo.fileLength;
            }
            changeState(HttpHandler.State.SUCCESS);
            tellWareList(DemandTablesFragment.FLAG6, downloadInfo);
            if (baseCallBack != null) {
                baseCallBack.onSuccess(responseInfo);
            }
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            changeState(HttpHandler.State.FAILURE);
            if (baseCallBack != null) {
                baseCallBack.onFailure(error, msg);
            }
        }

        @Override
        public void onCancelled() {
            changeState(HttpHandler.State.CANCELLED);
            if (baseCallBack != null) {
                baseCallBack.onCancelled();
            }
        }
    }

    private static class DownloadDbHelper extends SQLiteOpenHelper {

        DownloadDbHelper(Context context) {
            // Opens download.db at version 1; onUpgrade does nothing, so raising the version
            // leaves the existing table as it is.
            super(context, "download.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // These column names must match the ones read in the constructor and written in save;
            // SQLite assigns _id.
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, name TEXT,"
                    + " path TEXT, image TEXT, teacher TEXT, user_id INTEGER, ware_id INTEGER, progress INTEGER,"
                    + " length INTEGER, auto_resume INTEGER, auto_rename INTEGER, state TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
