/*
 * Response wrapping one PlanInfoModel in Info, extending BaseModel.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.adapter.model.PlanInfoModel;

import java.io.Serializable;

public class PlanInfoResponse extends BaseModel implements Serializable {

    /**
     * Null until setInfo runs.
     */
    private PlanInfoModel Info;

    public PlanInfoModel getInfo() {
        return Info;
    }

    public void setInfo(PlanInfoModel info) {
        Info = info;
    }
}
