/*
 * Wraps a SignDateList as the payload of a BaseResponse. The field is named info in lower case,
 * unlike the Info field of the other response wrappers.
 */
package com.velmemex.educationapp.entity;

import com.velmemex.educationapp.response.BaseResponse;

import java.io.Serializable;

public class SignDateInfo extends BaseResponse implements Serializable {
    private SignDateList info;

    public SignDateList getInfo() {
        return info;
    }

    public void setInfo(SignDateList info) {
        this.info = info;
    }
}
