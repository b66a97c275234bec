/*
 * Wraps one OnLineResponseEntity as the Info payload of a BaseResponse. Info stays null until
 * setInfo is called, so readers must check it first.
 */
package com.velmemex.educationapp.entity;

import com.velmemex.educationapp.response.BaseResponse;

import java.io.Serializable;

public class OnLineResponse extends BaseResponse implements Serializable {

    private OnLineResponseEntity Info;

    public OnLineResponseEntity getInfo() {
        return Info;
    }

    public void setInfo(OnLineResponseEntity info) {
        Info = info;
    }
}
