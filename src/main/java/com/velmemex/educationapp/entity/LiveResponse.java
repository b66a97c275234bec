/*
 * Response bean that adds one LiveInfo payload to the fields BaseResponse supplies; the payload is
 * null until set.
 */
package com.velmemex.educationapp.entity;

import com.velmemex.educationapp.response.BaseResponse;

import java.io.Serializable;

public class LiveResponse extends BaseResponse implements Serializable {
    private LiveInfo Info;


    public LiveInfo getInfo() {
        return Info;
    }

    public void setInfo(LiveInfo info) {
        Info = info;
    }
}
