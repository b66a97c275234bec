/*
 * Response envelope whose payload is an InterestCourseInfoEntity, held in a lowercase info field.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.InterestCourseInfoEntity;

import java.io.Serializable;

/**
 * 兴趣课程
 */

public class InterestCourseResponse extends BaseResponse implements Serializable {
    private InterestCourseInfoEntity info;

    public InterestCourseInfoEntity getInfo() {
        return info;
    }

    public void setInfo(InterestCourseInfoEntity info) {
        this.info = info;
    }
}
