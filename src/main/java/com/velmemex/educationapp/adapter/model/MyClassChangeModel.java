/*
 * Serializable grouping of a class name with its list of MyCourseChangeModel entries; the list is
 * stored and returned by reference and stays null until set.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;
import java.util.List;

public class MyClassChangeModel implements Serializable {
    private String ClassName;
    private List<MyCourseChangeModel> CourseList;

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public List<MyCourseChangeModel> getCourseList() {
        return CourseList;
    }

    public void setCourseList(List<MyCourseChangeModel> courseList) {
        CourseList = courseList;
    }
}
