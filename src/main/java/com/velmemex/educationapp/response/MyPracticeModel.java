/*
 * Response carrying a list of MyPracticeCourseModel entries in Info, extending BaseModel.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.adapter.model.MyPracticeCourseModel;

import java.io.Serializable;
import java.util.List;

public class MyPracticeModel extends BaseModel implements Serializable {

    private List<MyPracticeCourseModel> Info;

    /**
     * Returns the stored list itself, or null if setInfo was never called.
     */
    public List<MyPracticeCourseModel> getInfo() {
        return Info;
    }

    public void setInfo(List<MyPracticeCourseModel> info) {
        Info = info;
    }
}
