/*
 * Holds one study-history record as four get/set properties (a study time, a course name, an int
 * type code and a text count-or-duration), with no logic beyond storing and returning them.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class HistoryListBean implements Serializable {

    private String StudyTime;
    private String CourseName;
    /**
     * Stays 0 until it is set; the code gives the int codes no meaning and no range check.
     */
    private int LearnedType;
    /**
     * Text, so any number or time it holds is not parsed or checked here.
     */
    private String NumOrTime;

    public String getStudyTime() {
        return StudyTime;
    }

    public void setStudyTime(String StudyTime) {
        this.StudyTime = StudyTime;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String CourseName) {
        this.CourseName = CourseName;
    }

    public int getLearnedType() {
        return LearnedType;
    }

    public void setLearnedType(int LearnedType) {
        this.LearnedType = LearnedType;
    }

    public String getNumOrTime() {
        return NumOrTime;
    }

    public void setNumOrTime(String NumOrTime) {
        this.NumOrTime = NumOrTime;
    }
}
