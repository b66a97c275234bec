/*
 * Holds one study history entry: the course name, a learned-type code, a NumOrTime string and the
 * last video study time.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

/**
 * 历史记录，按月，课件实体类
 *
 *
 */
public class HistoryInfoCourseModel implements Serializable {
    private String CourseName;
    /**
     * Stored as a raw int; no check limits it to the listed codes.
     */
    private int LearnedType; // 0=视频,1=阶段练习,2=考试
    /**
     * Held as a single string whatever the LearnedType is, so its meaning depends on that type,
     * and no parsing happens here.
     */
    private String NumOrTime; // 时间
    private String StudyTime; // 视频学习日最后一次更新时间

    public String getStudyTime() {
        return StudyTime;
    }

    public void setStudyTime(String studyTime) {
        StudyTime = studyTime;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public int getLearnedType() {
        return LearnedType;
    }

    public void setLearnedType(int learnedType) {
        LearnedType = learnedType;
    }

    public String getNumOrTime() {
        return NumOrTime;
    }

    public void setNumOrTime(String numOrTime) {
        NumOrTime = numOrTime;
    }
}
