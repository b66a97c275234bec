/*
 * Describes a training institution: an id, display and English names, an image reference, course
 * and study counts, and a download flag. Each field is set and read as-is through its accessors;
 * nothing checks one value or derives it from another.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class TrainingInstitutionModel implements Serializable{

    private String EnglishName;
    private String Name;
    private int TrainingInstitutionId;
    private String OriginalImg;
    /**
     * Both counts are Strings, not numbers, so they are held ready for display and callers must
     * parse them before comparing or summing.
     */
    private String CourseCountStr;
    private String StudyCountStr;
    /**
     * Defaults to false, so an instance whose flag was never set reports downloading as not
     * allowed.
     */
    private boolean CanDownloadVideo;

    public int getTrainingInstitutionId() {
        return TrainingInstitutionId;
    }

    public void setTrainingInstitutionId(int TrainingInstitutionId) {
        this.TrainingInstitutionId = TrainingInstitutionId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getEnglishName() {
        return EnglishName;
    }

    public void setEnglishName(String EnglishName) {
        this.EnglishName = EnglishName;
    }

    public String getOriginalImg() {
        return OriginalImg;
    }

    public void setOriginalImg(String OriginalImg) {
        this.OriginalImg = OriginalImg;
    }

    public String getCourseCountStr() {
        return CourseCountStr;
    }

    public void setCourseCountStr(String CourseCountStr) {
        this.CourseCountStr = CourseCountStr;
    }

    public String getStudyCountStr() {
        return StudyCountStr;
    }

    public void setStudyCountStr(String StudyCountStr) {
        this.StudyCountStr = StudyCountStr;
    }

    public boolean isCanDownloadVideo() {
        return CanDownloadVideo;
    }

    public void setCanDownloadVideo(boolean CanDownloadVideo) {
        this.CanDownloadVideo = CanDownloadVideo;
    }
}
