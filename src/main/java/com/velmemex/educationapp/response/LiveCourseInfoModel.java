/*
 * Serializable summary of one course for listing. It holds an id, a name, a duration text, a
 * teacher text, an image link, a hot-course flag and a people count. The doc comment's sample
 * shows the duration as free text in hours and minutes and the teacher field as comma-separated
 * text.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class LiveCourseInfoModel implements Serializable {

    /**
     * CourseId : 13
     * CourseName : 化学课 化学课
     * TimeLimit : 0小时36分钟
     * TeacherName : 老师1,人民币
     * IsHotCourse : true
     * PeopleCount : 123
     */

    private int CourseId;
    private String CourseName;
    /**
     * TimeLimit and TeacherName are display strings stored as received; nothing here splits or
     * converts them.
     */
    private String TimeLimit;
    private String TeacherName;
    private String ImgUrl;
    /**
     * Defaults to false; its getter is named isIsHotCourse, so any code or mapping that looks the
     * getter up by name must use that exact form.
     */
    private boolean IsHotCourse;
    /**
     * Plain int count, defaulting to 0 when the source omits it.
     */
    private int PeopleCount;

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

    public String getTimeLimit() {
        return TimeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        TimeLimit = timeLimit;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public boolean isIsHotCourse() {
        return IsHotCourse;
    }

    public void setIsHotCourse(boolean isHotCourse) {
        IsHotCourse = isHotCourse;
    }

    public int getPeopleCount() {
        return PeopleCount;
    }

    public void setPeopleCount(int peopleCount) {
        PeopleCount = peopleCount;
    }
}
