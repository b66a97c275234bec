/*
 * Describes a school: name, image and logo URLs, address, branch info, recommended subjects and an
 * introduction string. SchoolInfoResponse carries it as its payload.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;
import java.util.List;

public class SchoolInfoModel implements Serializable {
    /**
     * 学校名称
     */
    private String SchoolName;
    /**
     * 学校图片地址
     */
    private String SchoolImgUrl;
    /**
     * 校徽图片地址
     */
    private String SchoolLogoUrl;
    /**
     * 学校地址
     */
    private String SchoolAddress;
    /**
     * 分校信息
     */
    private String CountInfo;
    /**
     * 推荐课程
     */
    private List<SubjectInfoModel> RecommendSubjectList;
    /**
     * 学校Html
     */
    private String SchoolIntroduction;

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }

    public String getSchoolImgUrl() {
        return SchoolImgUrl;
    }

    public void setSchoolImgUrl(String schoolImgUrl) {
        SchoolImgUrl = schoolImgUrl;
    }

    public String getSchoolLogoUrl() {
        return SchoolLogoUrl;
    }

    public void setSchoolLogoUrl(String schoolLogoUrl) {
        SchoolLogoUrl = schoolLogoUrl;
    }

    public String getSchoolAddress() {
        return SchoolAddress;
    }

    public void setSchoolAddress(String schoolAddress) {
        SchoolAddress = schoolAddress;
    }

    /**
     * CountInfo is a String, so branch information comes back as text and must be parsed if a
     * caller wants a number.
     */
    public String getCountInfo() {
        return CountInfo;
    }

    public void setCountInfo(String countInfo) {
        CountInfo = countInfo;
    }

    /**
     * Returns the stored list reference, or null if it was never set, so an empty list and a
     * missing list are different states to a caller.
     */
    public List<SubjectInfoModel> getRecommendSubjectList() {
        return RecommendSubjectList;
    }

    public void setRecommendSubjectList(List<SubjectInfoModel> recommendSubjectList) {
        RecommendSubjectList = recommendSubjectList;
    }

    /**
     * Returns the introduction text exactly as stored. Any markup in it is neither escaped nor
     * parsed here, so a caller that renders it decides how it is treated.
     */
    public String getSchoolIntroduction() {
        return SchoolIntroduction;
    }

    public void setSchoolIntroduction(String schoolIntroduction) {
        SchoolIntroduction = schoolIntroduction;
    }
}
