/*
 * Describes one course entry for a list: its id and name, a show flag, a last flag and an int
 * position.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class LearnCourseInfoModel implements Serializable {
    private int CourseId;
    private String CourseName;
    /**
     * The accessors are isIsShow and setIsShow, so the bean property name is "isShow"; the value
     * is false until set.
     */
    private boolean IsShow;
    /**
     * Last and Index are set separately, and nothing here ties Last to the entry whose Index is
     * the final position.
     */
    private boolean Last;
    private int Index;

    public boolean isIsShow() {
        return IsShow;
    }

    public void setIsShow(boolean show) {
        IsShow = show;
    }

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

    public boolean isLast() {
        return Last;
    }

    public void setLast(boolean last) {
        Last = last;
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }
}
