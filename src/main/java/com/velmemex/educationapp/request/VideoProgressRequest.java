/*
 * Carries user, course and courseware ids, a finished flag and a playback speed, all as strings.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class VideoProgressRequest implements Serializable {
    /**
     * 用户ID
     */
    private String UserId;
    /**
     * 课程ID
     */
    private String  CourseId;
    /**
     * 是否学完
     */
    private String IsFinished;
    /**
     * 课件ID
     */
    private String WareId;
    
    /**
     * 视频速率
     */
    private String VideoSpeed;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    /**
     * IsFinished and VideoSpeed are strings as well, so callers pass the flag and the speed as
     * text. Nothing here parses or range-checks them, and unset fields stay null.
     */
    public String getIsFinished() {
        return IsFinished;
    }

    public void setIsFinished(String isFinished) {
        IsFinished = isFinished;
    }

    public String getWareId() {
        return WareId;
    }

    public void setWareId(String wareId) {
        WareId = wareId;
    }

    public String getVideoSpeed() {
        return VideoSpeed;
    }

    public void setVideoSpeed(String videoSpeed) {
        VideoSpeed = videoSpeed;
    }

}
