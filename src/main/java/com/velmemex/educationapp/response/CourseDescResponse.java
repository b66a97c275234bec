/*
 * Reply carrying one CourseDescInfoModel as Info, plus the code, flag and message inherited from
 * BaseResponse.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class CourseDescResponse extends BaseResponse implements Serializable {
    private CourseDescInfoModel Info;

    public CourseDescInfoModel getInfo() {
        return Info;
    }

    public void setInfo(CourseDescInfoModel info) {
        Info = info;
    }
}
