/*
 * Response envelope whose Info payload is a CourseListInfo, stored and returned as given by its
 * accessor pair.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.CourseListInfo;

import java.io.Serializable;

public class GetCourseByDateResponse extends BaseResponse implements Serializable{
    private CourseListInfo Info;

    public CourseListInfo getInfo() {
        return Info;
    }

    public void setInfo(CourseListInfo Info) {
        this.Info = Info;
    }
}
