/*
 * Groups one chapter's id, name, question count text and first flag with its list of PartInfoModel
 * sections, all behind plain accessors.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;
import java.util.List;

public class WareInfoModel implements Serializable{

    private int ChapterId;
    private String ChapterName;
    private String QuestionCount;
    /**
     * The setter stores and the getter returns the same list reference, so edits made through
     * either are shared; it stays null until set, so callers must check before iterating.
     */
    private List<PartInfoModel> SectionModelList ;
    private boolean IsFirst;

    public boolean isIsFirst() {
        return IsFirst;
    }

    public void setIsFirst(boolean IsFirst) {
        this.IsFirst = IsFirst;
    }

    public int getChapterId() {
        return ChapterId;
    }

    public void setChapterId(int ChapterId) {
        this.ChapterId = ChapterId;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String ChapterName) {
        this.ChapterName = ChapterName;
    }

    public String getQuestionCount() {
        return QuestionCount;
    }

    public void setQuestionCount(String QuestionCount) {
        this.QuestionCount = QuestionCount;
    }

    public List<PartInfoModel> getSectionModelList() {
        return SectionModelList;
    }

    public void setSectionModelList(List<PartInfoModel> SectionModelList) {
        this.SectionModelList = SectionModelList;
    }

}
