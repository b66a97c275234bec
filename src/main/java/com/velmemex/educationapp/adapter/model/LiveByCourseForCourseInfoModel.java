/*
 * Serializable pair of a course id and a course name, used as the list element of
 * LiveByCourseForClassInfoModel, with plain accessors and no checks.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

public class LiveByCourseForCourseInfoModel implements Serializable {
    private int CourseId;
    private String CourseName;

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
}
