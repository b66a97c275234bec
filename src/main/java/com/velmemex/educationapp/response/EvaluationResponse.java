/*
 * Reply carrying an EvaluationListModel as Info with the inherited code, flag and message.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class EvaluationResponse extends BaseResponse implements Serializable {
    private EvaluationListModel Info;

    public EvaluationListModel getInfo() {
        return Info;
    }

    public void setInfo(EvaluationListModel info) {
        Info = info;
    }
}
