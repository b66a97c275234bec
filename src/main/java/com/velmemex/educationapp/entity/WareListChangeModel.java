/*
 * Bundles a chapter's name, id and last-study flag with its list of DemandWareInfoModel entries,
 * all through plain accessors.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;
import java.util.List;

public class WareListChangeModel implements Serializable {

    private String ChapterName;
    private int ChapterId;
    private boolean ChapterIsLastStudy;
    /**
     * Stored and handed back by reference with no copy; it is null until setChapterList is called,
     * so iterate only after a null check.
     */
    private List<DemandWareInfoModel> ChapterList;

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String chapterName) {
        ChapterName = chapterName;
    }

    public int getChapterId() {
        return ChapterId;
    }

    public void setChapterId(int chapterId) {
        ChapterId = chapterId;
    }

    public boolean isChapterIsLastStudy() {
        return ChapterIsLastStudy;
    }

    public void setChapterIsLastStudy(boolean chapterIsLastStudy) {
        ChapterIsLastStudy = chapterIsLastStudy;
    }

    public List<DemandWareInfoModel> getChapterList() {
        return ChapterList;
    }

    public void setChapterList(List<DemandWareInfoModel> chapterList) {
        ChapterList = chapterList;
    }
}
