/*
 * Wraps a RankEntity as the Info payload of a BaseResponse. Info is null until it is set, so
 * readers must check it first.
 */
package com.velmemex.educationapp.entity;

import com.velmemex.educationapp.response.BaseResponse;

import java.io.Serializable;

public class RankingResponse extends BaseResponse implements Serializable {
    private RankEntity Info;

    public RankEntity getInfo() {
        return Info;
    }

    public void setInfo(RankEntity info) {
        Info = info;
    }
}
