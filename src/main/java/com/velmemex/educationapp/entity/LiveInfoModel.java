package com.velmemex.educationapp.entity;

import java.io.Serializable;

/**
 * Describes a live session for display: its identity and share link, the course it belongs to, a
 * section heading message, teacher details, and an int live status.
 */
public class LiveInfoModel implements Serializable {
    private int VideoLiveId;
    private String VideoLiveName;
    private String ShareLinkUrl;
    private int CourseId;
    /**
     * Free text, stored and returned as set.
     */
    private String SectionTopMessage;
    private String TeacherName;
    private String TeacherImg;
    /**
     * TeacherType and LiveStatus are raw int codes that default to 0. This class defines no
     * meaning for any value, so code that branches on them must use the same codes as whoever sets
     * them.
     */
    private int TeacherType;
    private int LiveStatus;

    /**
     * Several of these fields also appear in LiveStatusModel and LiveVideoList, but the classes
     * share no base type, so a value set on one object is not seen by the others.
     */
    public int getLiveStatus() {
        return LiveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        LiveStatus = liveStatus;
    }

    public int getVideoLiveId() {
        return VideoLiveId;
    }

    public void setVideoLiveId(int videoLiveId) {
        VideoLiveId = videoLiveId;
    }

    public String getVideoLiveName() {
        return VideoLiveName;
    }

    public void setVideoLiveName(String videoLiveName) {
        VideoLiveName = videoLiveName;
    }

    public String getShareLinkUrl() {
        return ShareLinkUrl;
    }

    public void setShareLinkUrl(String shareLinkUrl) {
        ShareLinkUrl = shareLinkUrl;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public String getSectionTopMessage() {
        return SectionTopMessage;
    }

    public void setSectionTopMessage(String sectionTopMessage) {
        SectionTopMessage = sectionTopMessage;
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
}
