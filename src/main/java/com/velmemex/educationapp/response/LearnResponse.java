/*
 * Response envelope whose Info payload is a LearnCourseResponse with the course, chapters and
 * progress.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

/**
 * 学习首页
 */
public class LearnResponse extends BaseResponse implements Serializable {
    private LearnCourseResponse Info;

    public LearnCourseResponse getInfo() {
        return Info;
    }

    public void setInfo(LearnCourseResponse info) {
        Info = info;
    }
}
