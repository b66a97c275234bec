/*
 * Paged request for the evaluations of one course, with the session token.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class GetEvaluationListEntity implements Serializable {
    private int CourseId;
    private int PageSize;
    /**
     * The page index and page size are passed through unchanged. Which value counts as the first
     * page is not decided here.
     */
    private int PageNum;
    private String Token;

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getPageNum() {
        return PageNum;
    }

    public void setPageNum(int pageNum) {
        PageNum = pageNum;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
