/*
 * Video entry used by search results and by more-videos lists, holding a section id, a course
 * image path, a video name and a teacher name.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

/**
 * 搜索接口视频model
 * 更多视频model
 */
public class KnowledgeSearchVideoModel implements Serializable {
    /**
     * SectionId is an int, so it defaults to 0 when unset.
     */
    private int SectionId;
    /**
     * The three strings are stored and returned unchanged, so any may be null.
     */
    private String CourseImgPath;
    private String VideoName;
    private String TeacherName;

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int sectionId) {
        SectionId = sectionId;
    }

    public String getCourseImgPath() {
        return CourseImgPath;
    }

    public void setCourseImgPath(String courseImgPath) {
        CourseImgPath = courseImgPath;
    }

    public String getVideoName() {
        return VideoName;
    }

    public void setVideoName(String videoName) {
        VideoName = videoName;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }
}
