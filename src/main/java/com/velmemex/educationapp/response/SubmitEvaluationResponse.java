/*
 * Extends BaseResponse and adds a plain String payload.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class SubmitEvaluationResponse extends BaseResponse implements Serializable {
    private String Info;

    public String getInfo() {
        return Info;
    }

    public void setInfo(String info) {
        Info = info;
    }
}
