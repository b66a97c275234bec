/*
 * Serializable record of one course in a mistake list: its id, name, a question count and the list
 * of wares under it, with plain accessors.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;
import java.util.List;

public class MistakeCourseModel implements Serializable {
    private int CourseId;
    private String CourseName;
    /**
     * Stored apart from WareList and never recomputed from the wares, so the two can disagree if
     * only one of them is set.
     */
    private int CourseQuestionsNum;
    private List<MistakeWareModel> WareList;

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

    public int getCourseQuestionsNum() {
        return CourseQuestionsNum;
    }

    public void setCourseQuestionsNum(int courseQuestionsNum) {
        CourseQuestionsNum = courseQuestionsNum;
    }

    public List<MistakeWareModel> getWareList() {
        return WareList;
    }

    public void setWareList(List<MistakeWareModel> wareList) {
        WareList = wareList;
    }
}
