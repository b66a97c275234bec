package com.velmemex.educationapp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Describes one chapter with its own progress figures and the LearnPartInfoModel sections it
 * contains, forming a two-level chapter and section tree.
 */
public class LearnWareInfoModel implements Serializable {
    /**
     * False by default and set by callers; nothing here checks that only one chapter in a list is
     * marked first.
     */
    private boolean First;
    private int ChapterId;
    private String ChapterName;
    /**
     * Chapter progress is stored on its own, not computed from SectionList, so the two can
     * disagree unless whoever fills them keeps them in step.
     */
    private int LearnProgress;
    private String LearnedHour;
    private String PeopleCount;
    /**
     * Held by reference and null until set. An empty list iterates nothing, while a null list
     * throws NullPointerException when iterated.
     */
    private List<LearnPartInfoModel> SectionList;

    public boolean isFirst() {
        return First;
    }

    public void setFirst(boolean first) {
        First = first;
    }

    public int getChapterId() {
        return ChapterId;
    }

    public void setChapterId(int chapterId) {
        ChapterId = chapterId;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String chapterName) {
        ChapterName = chapterName;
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

    public List<LearnPartInfoModel> getSectionList() {
        return SectionList;
    }

    public void setSectionList(List<LearnPartInfoModel> sectionList) {
        SectionList = sectionList;
    }
}
