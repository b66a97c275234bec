/*
 * Gathers the main-screen data in one object: counts of unread messages, answers and practice
 * days, a right-rate string, and lists of classes, banners and history courses. MainResponse
 * carries it as its payload.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;
import java.util.List;

public class MainAllInfoEntity implements Serializable {
    /**
     * The int counters read zero until set, so a zero cannot be told apart from a value that was
     * never provided.
     */
    private int NoReadMessageCount;
    private int AnswersCount;
    private int PracticeDays;
    /**
     * Kept as a String rather than a number, so callers get the text as set and must parse it
     * before using it in arithmetic.
     */
    private String RightRate;
    /**
     * Each list stays null until its setter is called. The getters return the stored reference
     * itself, so changes made through it show up in this object.
     */
    private List<ClassInfoEntity> UserClassList;
    private List<MainBannerInfoEntity> AppBannerList;
    private List<MainCourseInfoEntity> HistoryList;

    public int getNoReadMessageCount() {
        return NoReadMessageCount;
    }

    public void setNoReadMessageCount(int noReadMessageCount) {
        NoReadMessageCount = noReadMessageCount;
    }

    public int getAnswersCount() {
        return AnswersCount;
    }

    public void setAnswersCount(int answersCount) {
        AnswersCount = answersCount;
    }

    public int getPracticeDays() {
        return PracticeDays;
    }

    public void setPracticeDays(int practiceDays) {
        PracticeDays = practiceDays;
    }

    public String getRightRate() {
        return RightRate;
    }

    public void setRightRate(String rightRate) {
        RightRate = rightRate;
    }

    public List<ClassInfoEntity> getUserClassList() {
        return UserClassList;
    }

    public void setUserClassList(List<ClassInfoEntity> userClassList) {
        UserClassList = userClassList;
    }

    public List<MainBannerInfoEntity> getAppBannerList() {
        return AppBannerList;
    }

    public void setAppBannerList(List<MainBannerInfoEntity> appBannerList) {
        AppBannerList = appBannerList;
    }

    public List<MainCourseInfoEntity> getHistoryList() {
        return HistoryList;
    }

    public void setHistoryList(List<MainCourseInfoEntity> historyList) {
        HistoryList = historyList;
    }
}
