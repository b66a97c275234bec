/*
 * One course ware with id, name, a last-study flag and its list of CourseSectionInfoModel
 * sections, plus an Open flag with its own setter. The section list getter returns the stored
 * list, so edits made through it change this object.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;
import java.util.List;

public class CourseWareInfoModel implements Serializable {
    private int WareId;
    private String WareName;
    /**
     * Held apart from the sections' own IsLastStudy flags; nothing here keeps them in step.
     */
    private boolean HasLastStudy;
    private List<CourseSectionInfoModel> CourseSectionList;
    /**
     * Defaults to false until setOpen is called.
     */
    private boolean Open;

    public boolean isOpen() {
        return Open;
    }

    public void setOpen(boolean open) {
        Open = open;
    }

    public int getWareId() {
        return WareId;
    }

    public void setWareId(int wareId) {
        WareId = wareId;
    }

    public String getWareName() {
        return WareName;
    }

    public void setWareName(String wareName) {
        WareName = wareName;
    }

    public boolean isHasLastStudy() {
        return HasLastStudy;
    }

    public void setHasLastStudy(boolean hasLastStudy) {
        HasLastStudy = hasLastStudy;
    }

    public List<CourseSectionInfoModel> getCourseSectionList() {
        return CourseSectionList;
    }

    public void setCourseSectionList(List<CourseSectionInfoModel> courseSectionList) {
        CourseSectionList = courseSectionList;
    }
}
