/*
 * Carries a token, a course id, paging fields and an int Type. No field is validated, so a zero or
 * negative Page or PageSize is stored as given.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class TestPaperRequest implements Serializable {
    private String Token;
    private int CourseId;
    private int Page;
    private int PageSize;
    /**
     * The permitted values of Type are not defined in this class.
     */
    private int Type;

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

    public int getPage() {
        return Page;
    }

    public void setPage(int page) {
        Page = page;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
