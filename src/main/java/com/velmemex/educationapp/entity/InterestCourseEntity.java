package com.velmemex.educationapp.entity;

import java.io.Serializable;

/**
 * Describes one course entry for a selectable list: identity and display fields, counts of learned
 * and total wares, and a selection flag.
 */
public class InterestCourseEntity implements Serializable {
    private int CourseId;
    private String CourseName;
    private String ImgUrl;
    /**
     * Kept as text; it is not parsed into a date or a duration here.
     */
    private String TimeLimit;
    private String TeacherName;
    /**
     * LearnedWareCount and AllWaresCount are independent ints, and nothing keeps learned at or
     * below total or guards a zero total. A caller that computes progress as learned / total, for
     * example 3 of 12 giving 25 percent, must handle AllWaresCount 0 itself.
     */
    private int LearnedWareCount;
    private int AllWaresCount;
    /**
     * Starts false. Its accessors are isSelected and setSelected, so bean tools see the property
     * as "selected", not "isSelected".
     */
    private boolean isSelected;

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

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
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

    public int getAllWaresCount() {
        return AllWaresCount;
    }

    public void setAllWaresCount(int allWaresCount) {
        AllWaresCount = allWaresCount;
    }

    public int getLearnedWareCount() {
        return LearnedWareCount;
    }

    public void setLearnedWareCount(int learnedWareCount) {
        LearnedWareCount = learnedWareCount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
