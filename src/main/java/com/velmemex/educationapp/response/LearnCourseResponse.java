/*
 * Learning home page data: a course name, chapter list, progress value and two hour figures.
 * LearnResponse carries it as its Info payload, and unlike the envelopes it does not extend
 * BaseResponse.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.LearnWareInfoModel;

import java.io.Serializable;
import java.util.List;

/**
 * 学习首页
 */

public class LearnCourseResponse implements Serializable {
    private List<LearnWareInfoModel> ChapterList;
    /**
     * Held as an int, defaulting to 0; nothing here checks its range.
     */
    private int LearnProgress;
    private String CourseName;
    /**
     * Both hour figures are Strings, so any number format is whatever the source sends, and they
     * are not compared or computed here.
     */
    private String AlreadyLearned;  //已学习多少小时
    private String TotalLearnHour;  //总时长

    public List<LearnWareInfoModel> getChapterList() {
        return ChapterList;
    }

    public void setChapterList(List<LearnWareInfoModel> chapterList) {
        ChapterList = chapterList;
    }

    public int getLearnProgress() {
        return LearnProgress;
    }

    public void setLearnProgress(int learnProgress) {
        LearnProgress = learnProgress;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getAlreadyLearned() {
        return AlreadyLearned;
    }

    public void setAlreadyLearned(String alreadyLearned) {
        AlreadyLearned = alreadyLearned;
    }

    public String getTotalLearnHour() {
        return TotalLearnHour;
    }

    public void setTotalLearnHour(String totalLearnHour) {
        TotalLearnHour = totalLearnHour;
    }
}
