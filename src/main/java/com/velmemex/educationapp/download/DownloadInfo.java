/*
 * Package-private fields that only code in this package can fill and change, with public getters
 * for reading and no setters.
 */
package com.velmemex.educationapp.download;

import com.lidroid.xutils.http.HttpHandler;

import java.io.File;

/**
 * 一条课件下载记录。由 DownloadManager 创建、更新并存入数据库；handler 只在本次运行中存在
 */
public class DownloadInfo {

    /**
     * Row id in the download table; 0 means the record has not been inserted yet, which save uses
     * to choose between insert and update.
     */
    long id;
    HttpHandler<File> handler;
    /**
     * Persisted by enum name; it stays null until a download starts or the record is loaded.
     */
    HttpHandler.State state;
    String downloadUrl;
    String fileName;
    String fileSavePath;
    String fileImage;
    String teacherName;
    int userID;
    int wareId;
    long progress;
    long fileLength;
    boolean autoResume;
    boolean autoRename;

    public HttpHandler<File> getHandler() {
        return handler;
    }

    public HttpHandler.State getState() {
        return state;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    /**
     * @return 课程封面图地址
     */
    public String getFileImage() {
        return fileImage;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getUserID() {
        return userID;
    }

    /**
     * @return 课件（小节）id
     */
    public int getWareId() {
        return wareId;
    }

    public long getProgress() {
        return progress;
    }

    public long getFileLength() {
        return fileLength;
    }
}
