/*
 * Serializable record of one live course on the home page, pairing a video id with a course id,
 * plus the teacher, a time span and three status flags, all set and read through plain accessors.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

/**
 * 首页直播课
 */
public class HomeLiveInfoModel implements Serializable {
    private int VideoId;
    private int CourseId;
    private String CourseName;
    private String TeacherName;
    /**
     * Kept as a preformatted String; nothing here parses or checks it.
     */
    private String TimeSpan;
    private boolean IsStarted;
    private boolean IsBuy;
    private boolean IsBooking;

    public int getVideoId() {
        return VideoId;
    }

    public void setVideoId(int videoId) {
        VideoId = videoId;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getTimeSpan() {
        return TimeSpan;
    }

    public void setTimeSpan(String timeSpan) {
        TimeSpan = timeSpan;
    }

    public boolean isIsStarted() {
        return IsStarted;
    }

    public void setIsStarted(boolean isStarted) {
        IsStarted = isStarted;
    }

    public boolean isIsBuy() {
        return IsBuy;
    }

    public void setIsBuy(boolean isBuy) {
        IsBuy = isBuy;
    }

    /**
     * Unlike isIsStarted and isIsBuy, this getter drops the repeated Is prefix, while its setter
     * keeps it as setIsBooking.
     */
    public boolean isBooking() {
        return IsBooking;
    }

    public void setIsBooking(boolean isBooking) {
        IsBooking = isBooking;
    }
}
