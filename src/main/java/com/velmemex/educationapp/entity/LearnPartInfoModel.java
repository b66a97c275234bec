/*
 * Describes one section of a chapter: its id and name, an int progress value, and text fields for
 * hours learned and people count.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class LearnPartInfoModel implements Serializable {
    private int SectionId;
    private String SectionName;
    /**
     * A plain int with no clamping, so this class enforces no range such as 0 to 100.
     */
    private int LearnProgress;
    /**
     * LearnedHour and PeopleCount are strings, so a caller must parse them before doing any
     * arithmetic with them.
     */
    private String LearnedHour;
    private String PeopleCount;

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

    public int getLearnProgress() {
        return LearnProgress;
    }

    public void setLearnProgress(int learnProgress) {
        LearnProgress = learnProgress;
    }

    public String getLearnedHour() {
        return LearnedHour;
    }

    public void setLearnedHour(String learnedHour) {
        LearnedHour = learnedHour;
    }

    public String getPeopleCount() {
        return PeopleCount;
    }

    public void setPeopleCount(String peopleCount) {
        PeopleCount = peopleCount;
    }
}
