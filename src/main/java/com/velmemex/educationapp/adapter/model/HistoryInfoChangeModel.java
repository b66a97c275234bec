/*
 * Groups study history entries under a StudyDay string as a list of HistoryInfoCourseModel; both
 * are stored as given, and the list has no empty default.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;
import java.util.List;

/**
 * 历史记录，按月
 *
 *
 */
public class HistoryInfoChangeModel implements Serializable {
    private String StudyDay;
    private List<HistoryInfoCourseModel> CourseList;

    public String getStudyDay() {
        return StudyDay;
    }

    public void setStudyDay(String studyDay) {
        StudyDay = studyDay;
    }

    public List<HistoryInfoCourseModel> getCourseList() {
        return CourseList;
    }

    public void setCourseList(List<HistoryInfoCourseModel> courseList) {
        CourseList = courseList;
    }
}
