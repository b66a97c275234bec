package com.velmemex.educationapp.entity;

import java.io.Serializable;

/**
 * Describes one live session tied to a course: its live id, name and time, the course and group
 * ids, a video address and a share link.
 */
public class LiveCourseModel implements Serializable {

    /**
     * VideoLiveId and CourseId are ints that default to 0, while GroupId is a string that defaults
     * to null.
     */
    private int VideoLiveId;
    private String VideoLiveName;
    /**
     * Free text; it is not parsed or compared here.
     */
    private String LiveTime;
    private int CourseId;
    private String GroupId;
    /**
     * Both addresses are stored exactly as set, with no format check.
     */
    private String LiveVideoUrl;
    private String ShareLinkUrl;

    public int getVideoLiveId() {
        return VideoLiveId;
    }

    /**
     * Each setter assigns its argument directly, so a null string simply replaces the old value.
     */
    public void setVideoLiveId(int VideoLiveId) {
        this.VideoLiveId = VideoLiveId;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int CourseId) {
        this.CourseId = CourseId;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String GroupId) {
        this.GroupId = GroupId;
    }

    public String getLiveVideoUrl() {
        return LiveVideoUrl;
    }

    public void setLiveVideoUrl(String LiveVideoUrl) {
        this.LiveVideoUrl = LiveVideoUrl;
    }

    public String getShareLinkUrl() {
        return ShareLinkUrl;
    }

    public void setShareLinkUrl(String ShareLinkUrl) {
        this.ShareLinkUrl = ShareLinkUrl;
    }

    public String getVideoLiveName() {
        return VideoLiveName;
    }

    public void setVideoLiveName(String videoLiveName) {
        VideoLiveName = videoLiveName;
    }

    public String getLiveTime() {
        return LiveTime;
    }

    public void setLiveTime(String liveTime) {
        LiveTime = liveTime;
    }
}
