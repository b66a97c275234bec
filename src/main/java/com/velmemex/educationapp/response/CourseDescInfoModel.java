/*
 * Holds course detail values for display: id, name, the teacher's head image URL, name and
 * description, the course description and two counts. Only CourseId is numeric; PeopleCount and
 * StudentAndCourseCount are kept as strings, so callers get text, not numbers they could compare
 * or add.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class CourseDescInfoModel implements Serializable {
    /**
     * Stays 0 when never set, since int fields default to zero.
     */
    private int CourseId;
    private String CourseName;
    /**
     * Kept as a String, so turning it into a number, if ever needed, is left to the caller and
     * fails on non-numeric text.
     */
    private String PeopleCount;
    private String TeacherHeadUrl;
    private String TeacherName;
    private String StudentAndCourseCount;
    private String TeacherDesc;
    private String CourseDesc;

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

    public String getPeopleCount() {
        return PeopleCount;
    }

    public void setPeopleCount(String peopleCount) {
        PeopleCount = peopleCount;
    }

    public String getTeacherHeadUrl() {
        return TeacherHeadUrl;
    }

    public void setTeacherHeadUrl(String teacherHeadUrl) {
        TeacherHeadUrl = teacherHeadUrl;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getStudentAndCourseCount() {
        return StudentAndCourseCount;
    }

    public void setStudentAndCourseCount(String studentAndCourseCount) {
        StudentAndCourseCount = studentAndCourseCount;
    }

    public String getTeacherDesc() {
        return TeacherDesc;
    }

    public void setTeacherDesc(String teacherDesc) {
        TeacherDesc = teacherDesc;
    }

    public String getCourseDesc() {
        return CourseDesc;
    }

    public void setCourseDesc(String courseDesc) {
        CourseDesc = courseDesc;
    }
}
