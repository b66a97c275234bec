/*
 * Holds one school entry with accessors only and no checks. Ids and counts are ints, name,
 * distance and image address are strings, and it also has a recommend flag and the school's
 * IndustryListBean list.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;
import java.util.List;

public class SchoolListBean implements Serializable {
    private int SchoolId;
    private String SchoolName;
    /**
     * Distance is kept as text; no unit or number format is fixed here.
     */
    private String Distance;
    private int StudentNum;
    private String SchoolImgUrl;
    private boolean IsCommend;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * getIndustryList; the field stays null until set.
     */
    private List<IndustryListBean> IndustryList;

    public int getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(int schoolId) {
        SchoolId = schoolId;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public int getStudentNum() {
        return StudentNum;
    }

    public void setStudentNum(int studentNum) {
        StudentNum = studentNum;
    }

    public String getSchoolImgUrl() {
        return SchoolImgUrl;
    }

    public void setSchoolImgUrl(String schoolImgUrl) {
        SchoolImgUrl = schoolImgUrl;
    }

    /**
     * The getter for IsCommend is named isIsCommend; the value is false until set.
     */
    public boolean isIsCommend() {
        return IsCommend;
    }

    public void setIsCommend(boolean isCommend) {
        IsCommend = isCommend;
    }

    public List<IndustryListBean> getIndustryList() {
        return IndustryList;
    }

    public void setIndustryList(List<IndustryListBean> industryList) {
        IndustryList = industryList;
    }
}
