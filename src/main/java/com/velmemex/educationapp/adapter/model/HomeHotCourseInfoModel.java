/*
 * Serializable record of one hot course shown on the home page: id, name, teacher, image and three
 * flags, exposed through plain accessors with no validation.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

public class HomeHotCourseInfoModel implements Serializable {
    private int CourseId;
    private String CourseName;
    private String TeacherName;
    private String CourseImg;
    /**
     * Stored on its own; nothing here keeps it consistent with any ware data.
     */
    private boolean HasWare;
    private boolean IsSelected;
    private boolean IsAudition;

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

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getCourseImg() {
        return CourseImg;
    }

    public void setCourseImg(String courseImg) {
        CourseImg = courseImg;
    }

    public boolean isHasWare() {
        return HasWare;
    }

    public void setHasWare(boolean hasWare) {
        HasWare = hasWare;
    }

    /**
     * The accessor names repeat the Is prefix of the fields (isIsSelected, isIsAudition), so
     * callers must use those exact names.
     */
    public boolean isIsSelected() {
        return IsSelected;
    }

    public void setIsSelected(boolean isSelected) {
        IsSelected = isSelected;
    }

    public boolean isIsAudition() {
        return IsAudition;
    }

    public void setIsAudition(boolean isAudition) {
        IsAudition = isAudition;
    }
}
