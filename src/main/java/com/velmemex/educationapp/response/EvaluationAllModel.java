/*
 * Response wrapping one EduEvaluationModel in Info, on top of BaseModel.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.adapter.model.EduEvaluationModel;

import java.io.Serializable;

public class EvaluationAllModel extends BaseModel implements Serializable {
    /**
     * Stays null until setInfo is called.
     */
    private EduEvaluationModel Info;

    public EduEvaluationModel getInfo() {
        return Info;
    }

    public void setInfo(EduEvaluationModel info) {
        Info = info;
    }
}
