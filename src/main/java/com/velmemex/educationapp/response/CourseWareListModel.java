/*
 * Small payload of a course image URL and a HasLastStudy flag; despite its name it holds no list
 * of wares.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class CourseWareListModel implements Serializable {
    private String CourseImgUrl;
    private boolean HasLastStudy;

    public boolean isHasLastStudy() {
        return HasLastStudy;
    }

    public void setHasLastStudy(boolean hasLastStudy) {
        HasLastStudy = hasLastStudy;
    }

    public String getCourseImgUrl() {
        return CourseImgUrl;
    }

    public void setCourseImgUrl(String courseImgUrl) {
        CourseImgUrl = courseImgUrl;
    }
}
