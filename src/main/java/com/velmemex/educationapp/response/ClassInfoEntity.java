/*
 * Serializable model of one class: its id and name, two display flags and its list of
 * LearnCourseInfoModel courses.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.LearnCourseInfoModel;
import java.io.Serializable;
import java.util.List;

/**
 * 班级及其课程；IsShow为当前班级，Show为选择界面上的展开状态
 */
public class ClassInfoEntity implements Serializable {
    private int ClassId;
    private String ClassName;
    private boolean IsShow;
    private boolean Show;
    private List<LearnCourseInfoModel> CourseList;

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    /**
     * The accessors isIsShow and isShow differ by one word; isShow reads Show, not IsShow, so
     * mixing them up swaps the two flags.
     */
    public boolean isIsShow() {
        return IsShow;
    }

    public void setIsShow(boolean isShow) {
        IsShow = isShow;
    }

    public boolean isShow() {
        return Show;
    }

    public void setShow(boolean show) {
        Show = show;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object; it is null
     * until setCourseList runs.
     */
    public List<LearnCourseInfoModel> getCourseList() {
        return CourseList;
    }

    public void setCourseList(List<LearnCourseInfoModel> courseList) {
        CourseList = courseList;
    }
}
