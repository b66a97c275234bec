/*
 * Describes a single live video entry, despite the plural name, with its display fields, teacher
 * details, status code, share link and the LiveStudent entries attached to it.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveVideoList implements Serializable{
    private int LiveId;
    /**
     * The accessors are isPublicClass and setPublicClass, so bean tools see the property as
     * "publicClass"; the value is false until set.
     */
    private boolean IsPublicClass;
    private String ImgUrl;
    private int CourseId;
    private String SectionTopMessage;
    private String TeacherImg;
    private String TeacherName;
    private int TeacherType;
    /**
     * Time, VideoName and Path are free text, stored and returned as set without parsing or format
     * checks.
     */
    private String Time;
    private String VideoName;
    private String Path;
    /**
     * Text, and independent of StudentsList, so it can state one count while the list holds a
     * different number of entries; nothing here ties the two together.
     */
    private String PeopleCount;
    /**
     * An int status code that defaults to 0, with no meaning defined in this class.
     */
    private int LiveStatus;
    private String ShareLinkUrl;
    /**
     * Typed as ArrayList, so setStudentsList accepts only an ArrayList, not any List. The list is
     * stored and returned by reference and is null until set.
     */
    private ArrayList<LiveStudent> StudentsList;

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

    public String getSectionTopMessage() {
        return SectionTopMessage;
    }

    public void setSectionTopMessage(String sectionTopMessage) {
        SectionTopMessage = sectionTopMessage;
    }

    public int getLiveStatus() {
        return LiveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        LiveStatus = liveStatus;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public boolean isPublicClass() {
        return IsPublicClass;
    }

    public void setPublicClass(boolean publicClass) {
        IsPublicClass = publicClass;
    }

    public int getLiveId() {
        return LiveId;
    }

    public void setLiveId(int liveId) {
        LiveId = liveId;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public String getPeopleCount() {
        return PeopleCount;
    }

    public void setPeopleCount(String peopleCount) {
        PeopleCount = peopleCount;
    }

    public ArrayList<LiveStudent> getStudentsList() {
        return StudentsList;
    }

    public void setStudentsList(ArrayList<LiveStudent> studentsList) {
        StudentsList = studentsList;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getVideoName() {
        return VideoName;
    }

    public void setVideoName(String videoName) {
        VideoName = videoName;
    }

    public String getShareLinkUrl() {
        return ShareLinkUrl;
    }

    public void setShareLinkUrl(String shareLinkUrl) {
        ShareLinkUrl = shareLinkUrl;
    }
}
