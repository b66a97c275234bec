/*
 * Carries the fields of one live-video push: numeric live and course ids, plus the group id,
 * stream address, share link and display name, all kept as given. Nothing is parsed or checked, so
 * unset strings are null and unset ids are 0.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class PushEntity implements Serializable {

    /**
     * VideoLiveId : 77
     * CourseId : 3243
     * GroupId : GROUP_ID_PLACEHOLDER
     * LiveVideoUrl : LIVE_VIDEO_KEY_PLACEHOLDER
     * ShareLinkUrl : http://share.example/Course/CourseDetail/3243
     * VideoLiveName : 自动化测试直播
     */

    private int VideoLiveId;
    private int CourseId;
    /**
     * GroupId is text, unlike the two numeric ids, so it keeps any non-digit characters exactly as
     * sent.
     */
    private String GroupId;
    private String LiveVideoUrl;
    private String ShareLinkUrl;
    private String VideoLiveName;

    public int getVideoLiveId() {
        return VideoLiveId;
    }

    /**
     * The setters in this class assign through this because each parameter has the same
     * capitalised name as its field and would otherwise shadow it.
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

    public void setVideoLiveName(String VideoLiveName) {
        this.VideoLiveName = VideoLiveName;
    }
}
