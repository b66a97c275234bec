/*
 * Describes one section by its int id and its name, together with its question count.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class PartInfoModel implements Serializable {
    private int SectionId;
    private String SectionName;
    /**
     * The count is kept as text, so parse it before any arithmetic; parsing a null or non-numeric
     * value would fail.
     */
    private String QuestionCount;

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int sectionId) {
        SectionId = sectionId;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public String getQuestionCount() {
        return QuestionCount;
    }

    public void setQuestionCount(String questionCount) {
        QuestionCount = questionCount;
    }
}
