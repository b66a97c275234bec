/*
 * Carries a token, a course id, the search text QuestionStr and paging fields; unlike
 * TestPaperRequest, the page number field is named PageNum.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class TitleSrearchRequest implements Serializable {
    private String Token;
    private int CourseId;
    /**
     * QuestionStr is stored as given: null or empty text is not rejected here.
     */
    private String QuestionStr;
    /**
     * PageNum and PageSize read as 0 until set and accept any int.
     */
    private int PageNum;
    private int PageSize;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public String getQuestionStr() {
        return QuestionStr;
    }

    public void setQuestionStr(String questionStr) {
        QuestionStr = questionStr;
    }

    public int getPageNum() {
        return PageNum;
    }

    public void setPageNum(int pageNum) {
        PageNum = pageNum;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }
}
