/*
 * Describes the status of a live session: a status code and content text, the session's name, id
 * and time, its course, teacher details and a share link.
 */
package com.velmemex.educationapp.entity;

/**
 * Unlike the other beans here, it does not implement Serializable, so Java serialization of it, or
 * of any Serializable object holding it, fails with NotSerializableException.
 */
public class LiveStatusModel {

    /**
     * An int code that reads 0 if never set; the class attaches no meaning to any particular
     * value.
     */
    private int LiveStatus;
    /**
     * Content, like the other string fields, stays null until it is set.
     */
    private String Content;
    private String LiveName;
    private int LiveId;
    private String LiveTime;
    private int CourseId;
    private String TeacherName;
    private String TeacherImg;
    /**
     * TeacherType is another bare int code with no range check, stored exactly as passed.
     */
    private int TeacherType;
    private String ShareLinkUrl;

    public int getLiveStatus() {
        return LiveStatus;
    }

    public void setLiveStatus(int LiveStatus) {
        this.LiveStatus = LiveStatus;
    }

    public String getLiveName() {
        return LiveName;
    }

    public void setLiveName(String LiveName) {
        this.LiveName = LiveName;
    }

    public int getLiveId() {
        return LiveId;
    }

    public void setLiveId(int LiveId) {
        this.LiveId = LiveId;
    }

    public String getLiveTime() {
        return LiveTime;
    }

    public void setLiveTime(String LiveTime) {
        this.LiveTime = LiveTime;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int CourseId) {
        this.CourseId = CourseId;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getTeacherImg() {
        return TeacherImg;
    }

    public void setTeacherImg(String teacherImg) {
        TeacherImg = teacherImg;
    }

    public int getTeacherType() {
        return TeacherType;
    }

    public void setTeacherType(int teacherType) {
        TeacherType = teacherType;
    }

    public String getShareLinkUrl() {
        return ShareLinkUrl;
    }

    public void setShareLinkUrl(String ShareLinkUrl) {
        this.ShareLinkUrl = ShareLinkUrl;
    }


    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
