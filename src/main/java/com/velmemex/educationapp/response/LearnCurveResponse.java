/*
 * Response envelope whose Info payload is a LearnCurveBean holding the line-chart data.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.LearnCurveBean;

import java.io.Serializable;

/**
 * 折线统计图
 */

public class LearnCurveResponse extends BaseResponse implements Serializable {

    private LearnCurveBean Info;

    public LearnCurveBean getInfo() {
        return Info;
    }

    public void setInfo(LearnCurveBean Info) {
        this.Info = Info;
    }
}
