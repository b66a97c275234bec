/*
 * Holds a course's ware list together with the teacher name, a course image URL and the
 * HasLastStudy flag. WareResponse carries it as its payload.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;
import java.util.List;

public class WareListModel implements Serializable {
    private String TeacherName;
    private String CourseImgUrl;
    /**
     * Reads false until set, so a caller cannot tell an explicit false from a value that was never
     * provided.
     */
    private boolean HasLastStudy;
    private List<CourseWareInfoModel> WareList;


    public List<CourseWareInfoModel> getWareList() {
        return WareList;
    }

    public void setWareList(List<CourseWareInfoModel> wareList) {
        WareList = wareList;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getCourseImgUrl() {
        return CourseImgUrl;
    }

    public void setCourseImgUrl(String courseImgUrl) {
        CourseImgUrl = courseImgUrl;
    }

    public boolean isHasLastStudy() {
        return HasLastStudy;
    }

    public void setHasLastStudy(boolean hasLastStudy) {
        HasLastStudy = hasLastStudy;
    }
}
