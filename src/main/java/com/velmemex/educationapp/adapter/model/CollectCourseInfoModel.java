/*
 * Serializable record of one collected course: its id, name, question count and the list of its
 * wares, read and written through plain accessors.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;
import java.util.List;

public class CollectCourseInfoModel implements Serializable {
    private int CourseId;
    private String CourseName;
    private int CourseQuestionNum;
    /**
     * Stored and returned by reference, so a caller that changes the list changes this object; it
     * stays null until set.
     */
    private List<CollectWareInfoModel> CourseWare;

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public int getCourseQuestionNum() {
        return CourseQuestionNum;
    }

    public void setCourseQuestionNum(int courseQuestionNum) {
        CourseQuestionNum = courseQuestionNum;
    }

    public List<CollectWareInfoModel> getCourseWare() {
        return CourseWare;
    }

    public void setCourseWare(List<CollectWareInfoModel> courseWare) {
        CourseWare = courseWare;
    }
}
