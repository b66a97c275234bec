/*
 * Extends BaseResponse and adds a SchoolInfoModel as the payload.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class SchoolInfoResponse extends BaseResponse implements Serializable {
    private SchoolInfoModel Info;

    public SchoolInfoModel getInfo() {
        return Info;
    }

    public void setInfo(SchoolInfoModel info) {
        Info = info;
    }
}
