/*
 * Extends BaseResponse and adds a MarkModel as the payload.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.MarkModel;

public class PassStateResponse extends BaseResponse {
    private MarkModel Info;

    public MarkModel getInfo() {
        return Info;
    }

    public void setInfo(MarkModel info) {
        Info = info;
    }
}
