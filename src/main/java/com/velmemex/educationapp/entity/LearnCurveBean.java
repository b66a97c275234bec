package com.velmemex.educationapp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Gathers a learner's summary figures (answer count, correct rate, time span, video length and
 * share link) together with one list of UserHistoryListBean and one list of GraphsListBean.
 */
public class LearnCurveBean implements Serializable {
    private int AnswersCount;
    /**
     * Kept as the text supplied; nothing here parses it or checks it against AnswersCount.
     */
    private String CorrectRate;
    /**
     * TimeSpan and VideoLong are also free text, and this class enforces no unit on either.
     */
    private String TimeSpan;
    private String ShareLinkUrl;
    private String VideoLong;
    /**
     * Both lists are stored and returned by reference and are null until set. Iterating an unset
     * list throws NullPointerException, so callers should check first.
     */
    private List<UserHistoryListBean> UserHistoryList;
    private List<GraphsListBean> GraphsList;

    public String getShareLinkUrl() {
        return ShareLinkUrl;
    }

    public void setShareLinkUrl(String shareLinkUrl) {
        ShareLinkUrl = shareLinkUrl;
    }

    public String getVideoLong() {
        return VideoLong;
    }

    public void setVideoLong(String videoLong) {
        VideoLong = videoLong;
    }

    public int getAnswersCount() {
        return AnswersCount;
    }

    public void setAnswersCount(int AnswersCount) {
        this.AnswersCount = AnswersCount;
    }

    public String getCorrectRate() {
        return CorrectRate;
    }

    public void setCorrectRate(String CorrectRate) {
        this.CorrectRate = CorrectRate;
    }

    public String getTimeSpan() {
        return TimeSpan;
    }

    public void setTimeSpan(String TimeSpan) {
        this.TimeSpan = TimeSpan;
    }

    public List<UserHistoryListBean> getUserHistoryList() {
        return UserHistoryList;
    }

    public void setUserHistoryList(List<UserHistoryListBean> UserHistoryList) {
        this.UserHistoryList = UserHistoryList;
    }

    public List<GraphsListBean> getGraphsList() {
        return GraphsList;
    }

    public void setGraphsList(List<GraphsListBean> GraphsList) {
        this.GraphsList = GraphsList;
    }
}
