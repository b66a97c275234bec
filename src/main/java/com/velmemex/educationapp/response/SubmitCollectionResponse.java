/*
 * Extends BaseResponse and adds a SubmitCollectionInfoModel as the payload.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class SubmitCollectionResponse extends BaseResponse implements Serializable {
    private SubmitCollectionInfoModel Info;

    public SubmitCollectionInfoModel getInfo() {
        return Info;
    }

    public void setInfo(SubmitCollectionInfoModel info) {
        Info = info;
    }
}
