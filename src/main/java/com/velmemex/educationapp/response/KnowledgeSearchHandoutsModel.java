/*
 * Lecture entry used by search results and by more-lectures lists, holding a section id, a lecture
 * title and a practice flag.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

/**
 * 搜索接口讲义model
 * 更多讲义model
 */
public class KnowledgeSearchHandoutsModel implements Serializable {
    /**
     * Defaults to false when the source omits it.
     */
    private boolean HasPractice;
    private int SectionId;
    private String LectureTitle;

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int sectionId) {
        SectionId = sectionId;
    }

    public String getLectureTitle() {
        return LectureTitle;
    }

    public void setLectureTitle(String lectureTitle) {
        LectureTitle = lectureTitle;
    }

    public boolean isHasPractice() {
        return HasPractice;
    }

    public void setHasPractice(boolean hasPractice) {
        HasPractice = hasPractice;
    }
}
