/*
 * Response wrapping a single DemandCourseInfoModel in Info, extending BaseModel.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.adapter.model.DemandCourseInfoModel;

import java.io.Serializable;

public class DemandCourseModel extends BaseModel implements Serializable {
    /**
     * Java serialization of this object also needs DemandCourseInfoModel to be serializable, or
     * writing it throws NotSerializableException.
     */
    private DemandCourseInfoModel Info;

    public DemandCourseInfoModel getInfo() {
        return Info;
    }

    public void setInfo(DemandCourseInfoModel info) {
        Info = info;
    }
}
