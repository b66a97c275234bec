/*
 * Describes an on-demand course for playback: its price as a string, an audition flag, a
 * LastStudyType flag, and the list of DemandCourseWareInfoModel items that make up the course.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;
import java.util.List;

/**
 * 点播播放实体类
 *
 *
 */
public class DemandCourseInfoModel implements Serializable {
    /**
     * Kept as a string, so no numeric parsing or currency handling happens here.
     */
    private String CoursePrice;
    private boolean IsAudition;
    /**
     * Despite the Type suffix, this is a boolean.
     */
    private boolean LastStudyType;
    private List<DemandCourseWareInfoModel> CourseWareList;

    public String getCoursePrice() {
        return CoursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        CoursePrice = coursePrice;
    }

    public boolean isIsAudition() {
        return IsAudition;
    }

    public void setIsAudition(boolean isAudition) {
        IsAudition = isAudition;
    }

    public boolean isLastStudyType() {
        return LastStudyType;
    }

    public void setLastStudyType(boolean lastStudyType) {
        LastStudyType = lastStudyType;
    }

    public List<DemandCourseWareInfoModel> getCourseWareList() {
        return CourseWareList;
    }

    public void setCourseWareList(List<DemandCourseWareInfoModel> courseWareList) {
        CourseWareList = courseWareList;
    }
}
