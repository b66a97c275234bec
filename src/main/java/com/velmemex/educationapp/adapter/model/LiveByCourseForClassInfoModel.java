/*
 * Serializable grouping of one class name with the list of its courses, each a
 * LiveByCourseForCourseInfoModel.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;
import java.util.List;

public class LiveByCourseForClassInfoModel implements Serializable {
    private String ClassName;
    /**
     * Held by reference and null until set; the getter returns this same list.
     */
    private List<LiveByCourseForCourseInfoModel> CourseList;

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public List<LiveByCourseForCourseInfoModel> getCourseList() {
        return CourseList;
    }

    public void setCourseList(List<LiveByCourseForCourseInfoModel> courseList) {
        CourseList = courseList;
    }
}
