package com.velmemex.educationapp.response;

import java.io.Serializable;

public class CourseResponse extends BaseResponse implements Serializable {
    /**
     * The id of the course or live the reply is about; every caller compares it with an int id.
     */
    private int Info;

    public int getInfo() {
        return Info;
    }

    public void setInfo(int info) {
        Info = info;
    }
}
