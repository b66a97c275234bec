/*
 * Holds one course entry: id, name, two image URLs, begin, finish and time-limit texts, teacher
 * name, several counts and a selection flag. The counts mix types: AllWaresCount,
 * LearnedWareCount, LearnCount and TotalNum are ints, while LearnPeopleCount is a String.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class CourseInfoModel implements Serializable {
    private int CourseId;
    private String CourseName;
    /**
     * Two image URL fields sit side by side; nothing here relates ImgUrlForShow to ImgUrl, so
     * callers choose which one to use.
     */
    private String ImgUrlForShow;
    private String ImgUrl;
    /**
     * Kept as raw strings; no format or ordering between begin and finish is enforced.
     */
    private String BeginTime;
    private String FinishTime;
    private String TimeLimit;
    private String TeacherName;
    /**
     * Both ware counts default to 0, and no check keeps LearnedWareCount at or below
     * AllWaresCount.
     */
    private int AllWaresCount;
    private int LearnedWareCount;
    private int LearnCount;
    /**
     * Text rather than an int, unlike the other counts in this class.
     */
    private String LearnPeopleCount;
    private int TotalNum;
    /**
     * Lower-case field unlike the rest; its accessors are isSelected() and setSelected(), and it
     * stays false until a caller sets it.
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

    public String getImgUrlForShow() {
        return ImgUrlForShow;
    }

    public void setImgUrlForShow(String imgUrlForShow) {
        ImgUrlForShow = imgUrlForShow;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getFinishTime() {
        return FinishTime;
    }

    public void setFinishTime(String finishTime) {
        FinishTime = finishTime;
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

    public int getLearnCount() {
        return LearnCount;
    }

    public void setLearnCount(int learnCount) {
        LearnCount = learnCount;
    }

    public String getLearnPeopleCount() {
        return LearnPeopleCount;
    }

    public void setLearnPeopleCount(String learnPeopleCount) {
        LearnPeopleCount = learnPeopleCount;
    }

    public int getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(int totalNum) {
        TotalNum = totalNum;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
