/*
 * Describes one courseware item of an on-demand course: its id, name, video URL, features text,
 * the teacher's image, name and description, and an audition flag. It also carries plain flags for
 * playing, practice, last-studied and download state, plus an MP4Path string. Each of these is set
 * only through its own setter, and nothing here keeps them consistent with one another.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

/**
 * 点播播放课件实体类
 *
 *
 */
public class DemandCourseWareInfoModel implements Serializable {
    private int CourseWareId;
    private String CourseWareName;
    private String VideoUrl;
    private String CourseFeatures;
    /**
     * Starts false. Callers set it to mark an item as playing, and nothing here clears it on other
     * items.
     */
    private boolean isPlay;
    private boolean HasPractice;
    /**
     * Despite the Id suffix, this is a boolean flag and not an id.
     */
    private boolean IsLastStudyWareId;

    private String TeacherImg;// 讲师头像
    private String TeacherName;// 讲师姓名
    private String TeacherDescription;// 名师课程课件中讲师介绍

    private boolean IsAudition; // 是否可以试听

    /**
     * Stored as given, with no check on existence or format.
     */
    private String MP4Path;
    /**
     * isDownload and hasDownload are two separate flags with separate setters; setting one never
     * changes the other.
     */
    private boolean isDownload;
    private boolean hasDownload;

    public boolean isHasDownload() {
        return hasDownload;
    }

    public void setHasDownload(boolean hasDownload) {
        this.hasDownload = hasDownload;
    }

    /**
     * The getter and setter names differ in form here (isDownload versus setIsDownload), so any
     * code that pairs accessors by name must account for the mismatch.
     */
    public boolean isDownload() {
        return isDownload;
    }

    public void setIsDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }

    public String getMP4Path() {
        return MP4Path;
    }

    public void setMP4Path(String MP4Path) {
        this.MP4Path = MP4Path;
    }

    public int getCourseWareId() {
        return CourseWareId;
    }

    public void setCourseWareId(int courseWareId) {
        CourseWareId = courseWareId;
    }

    public String getCourseWareName() {
        return CourseWareName;
    }

    public void setCourseWareName(String courseWareName) {
        CourseWareName = courseWareName;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    public String getCourseFeatures() {
        return CourseFeatures;
    }

    public void setCourseFeatures(String courseFeatures) {
        CourseFeatures = courseFeatures;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public boolean isHasPractice() {
        return HasPractice;
    }

    public void setHasPractice(boolean hasPractice) {
        HasPractice = hasPractice;
    }

    public boolean isIsLastStudyWareId() {
        return IsLastStudyWareId;
    }

    public void setIsLastStudyWareId(boolean isLastStudyWareId) {
        IsLastStudyWareId = isLastStudyWareId;
    }

    public String getTeacherImg() {
        return TeacherImg;
    }

    public void setTeacherImg(String teacherImg) {
        TeacherImg = teacherImg;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getTeacherDescription() {
        return TeacherDescription;
    }

    public void setTeacherDescription(String teacherDescription) {
        TeacherDescription = teacherDescription;
    }

    public boolean isIsAudition() {
        return IsAudition;
    }

    public void setIsAudition(boolean isAudition) {
        IsAudition = isAudition;
    }
}
