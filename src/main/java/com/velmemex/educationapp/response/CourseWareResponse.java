/*
 * Reply carrying a CourseWareListModel as Info along with the inherited code, flag and message.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class CourseWareResponse extends BaseResponse implements Serializable {
    private CourseWareListModel Info;

    public CourseWareListModel getInfo() {
        return Info;
    }

    public void setInfo(CourseWareListModel info) {
        Info = info;
    }
}
