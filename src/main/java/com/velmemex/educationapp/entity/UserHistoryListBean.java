/*
 * Groups the HistoryListBean entries of one study day under a StudyDay label held as a String; the
 * list is null until setHistoryList is called.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;
import java.util.List;

public class UserHistoryListBean implements Serializable {
    private String StudyDay;
    private List<HistoryListBean> HistoryList;

    public String getStudyDay() {
        return StudyDay;
    }

    public void setStudyDay(String studyDay) {
        StudyDay = studyDay;
    }

    public List<HistoryListBean> getHistoryList() {
        return HistoryList;
    }

    public void setHistoryList(List<HistoryListBean> historyList) {
        HistoryList = historyList;
    }
}
