/*
 * Serializable record of one practice course: its id, name and list of MyPracticeWareModel
 * entries, with plain accessors.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;
import java.util.List;

public class MyPracticeCourseModel implements Serializable {
    private int CourseId;
    private String CourseName;
    /**
     * Stored by reference and null until set, so callers should check it before iterating.
     */
    private List<MyPracticeWareModel> WareList;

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

    public List<MyPracticeWareModel> getWareList() {
        return WareList;
    }

    public void setWareList(List<MyPracticeWareModel> wareList) {
        WareList = wareList;
    }
}
