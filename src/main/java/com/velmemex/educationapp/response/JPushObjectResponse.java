/*
 * Standalone serializable holder, not a BaseResponse, for a course id plus live-video details such
 * as the stream link, name, group id, live id and share link. Every field is a plain value with a
 * getter and setter. The doc comment's sample shows only CourseId.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class JPushObjectResponse implements Serializable {

    /**
     * CourseId : 167
     */

    private int CourseId;
    /**
     * The String fields stay null and the int fields stay 0 when the source supplies no value.
     */
    private String LiveVideoUrl;
    private String VideoLiveName;
    private String GroupId;
    private int VideoLiveId;
    private String ShareLinkUrl;
    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public String getLiveVideoUrl() {
        return LiveVideoUrl;
    }

    public void setLiveVideoUrl(String liveVideoUrl) {
        LiveVideoUrl = liveVideoUrl;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public int getVideoLiveId() {
        return VideoLiveId;
    }

    public void setVideoLiveId(int videoLiveId) {
        VideoLiveId = videoLiveId;
    }

    public String getShareLinkUrl() {
        return ShareLinkUrl;
    }

    public void setShareLinkUrl(String shareLinkUrl) {
        ShareLinkUrl = shareLinkUrl;
    }

    public String getVideoLiveName() {
        return VideoLiveName;
    }

    public void setVideoLiveName(String videoLiveName) {
        VideoLiveName = videoLiveName;
    }
}
