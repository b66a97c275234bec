/*
 * Describes one course entry and is the element type of MainAllInfoEntity's history list. It holds
 * identity, name, teacher, path and time limit, plus progress counters for course wares and
 * learning time.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class MainCourseInfoEntity implements Serializable {
    private int CourseId;
    private String CourseName;
    private String TimeLimit;
    private String Path;
    private String TeacherName;
    /**
     * AllWaresCount and LearnedWareCount are stored separately, and nothing here keeps the learned
     * count at or below the total. A ratio such as 3 of 10 is only as consistent as the two values
     * set.
     */
    private int AllWaresCount;
    private int LearnedWareCount;
    /**
     * Unlike the other counts this is a String, so it comes back exactly as set and needs parsing
     * before use in arithmetic.
     */
    private String LearnPeopleCount;
    /**
     * LearnTotalTime and HasLearnTime are ints in whatever unit the setter received; no conversion
     * happens here.
     */
    private int LearnTotalTime;
    private int HasLearnTime;

    public int getLearnTotalTime() {
        return LearnTotalTime;
    }

    public void setLearnTotalTime(int learnTotalTime) {
        LearnTotalTime = learnTotalTime;
    }

    public int getHasLearnTime() {
        return HasLearnTime;
    }

    public void setHasLearnTime(int hasLearnTime) {
        HasLearnTime = hasLearnTime;
    }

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

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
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

    public String getLearnPeopleCount() {
        return LearnPeopleCount;
    }

    public void setLearnPeopleCount(String learnPeopleCount) {
        LearnPeopleCount = learnPeopleCount;
    }
}
