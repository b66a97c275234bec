package com.velmemex.educationapp.response;

import java.io.Serializable;

public class CourseResponse extends BaseResponse implements Serializable {
    /**
     * Null until set. Holds the course page and its paging flag.
     */
    private CourseListModel Info;

    public CourseListModel getInfo() {
        return Info;
    }

    public void setInfo(CourseListModel info) {
        Info = info;
    }
}
