/*
 * Extends BaseResponse and adds a LiveCourseListModel as the payload.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class LiveCourseResponse extends BaseResponse implements Serializable {
    private LiveCourseListModel Info;

    public LiveCourseListModel getInfo() {
        return Info;
    }

    public void setInfo(LiveCourseListModel info) {
        Info = info;
    }
}
