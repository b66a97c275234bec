/*
 * Wrapper holding the list of CourseListBean entries for one response.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;
import java.util.List;

public class CourseListInfo implements Serializable {
    /**
     * The list stays null until it is set, so readers must check for null before iterating.
     */
    private List<CourseListBean> CourseList;

    public List<CourseListBean> getCourseList() {
        return CourseList;
    }

    public void setCourseList(List<CourseListBean> courseList) {
        CourseList = courseList;
    }
}
