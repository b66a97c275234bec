/*
 * Holds one courseware entry for practice: its id, its name and the number of questions it
 * contains, with plain accessors and no checks.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

/**
 * 色标-强化练习课件实体类
 *
 *
 */
public class CollectWareInfoModel implements Serializable {
    private int CourseWareId;
    private String CourseWareName;
    /**
     * Stored as given; nothing here ties this count to the size of any question list.
     */
    private int CourseWareQuestionNum;

    public int getCourseWareId() {
        return CourseWareId;
    }

    public void setCourseWareId(int courseWareId) {
        CourseWareId = courseWareId;
    }

    public String getCourseWareName() {
        return CourseWareName;
    }

    public void setCourseWareName(String courseWareName) {
        CourseWareName = courseWareName;
    }

    public int getCourseWareQuestionNum() {
        return CourseWareQuestionNum;
    }

    public void setCourseWareQuestionNum(int courseWareQuestionNum) {
        CourseWareQuestionNum = courseWareQuestionNum;
    }
}
