/*
 * Groups several class and course lists: all classes, the classes to show, the classes not shown,
 * and the learning courses. Each list is set and returned independently, by reference.
 */
package com.velmemex.educationapp.entity;

import com.velmemex.educationapp.response.ClassInfoEntity;

import java.io.Serializable;
import java.util.List;

public class SaveClassEntity implements Serializable {

    /**
     * No method here derives showClassList or unShowClassList from AllClassList, so keeping the
     * three in step is up to the caller. Each list is null until it is set.
     */
    private List<ClassInfoEntity> showClassList;
    private List<ClassInfoEntity> AllClassList;
    private List<ClassInfoEntity> unShowClassList;
    private List<LearnCourseInfoModel> CourseList;


    public List<LearnCourseInfoModel> getCourseList() {
        return CourseList;
    }

    public void setCourseList(List<LearnCourseInfoModel> courseList) {
        CourseList = courseList;
    }

    public List<ClassInfoEntity> getUnShowClassList() {
        return unShowClassList;
    }

    public void setUnShowClassList(List<ClassInfoEntity> unShowClassList) {
        this.unShowClassList = unShowClassList;
    }

    public List<ClassInfoEntity> getAllClassList() {
        return AllClassList;
    }

    public void setAllClassList(List<ClassInfoEntity> allClassList) {
        AllClassList = allClassList;
    }

    public List<ClassInfoEntity> getShowClassList() {
        return showClassList;
    }

    public void setShowClassList(List<ClassInfoEntity> showClassList) {
        this.showClassList = showClassList;
    }
}
