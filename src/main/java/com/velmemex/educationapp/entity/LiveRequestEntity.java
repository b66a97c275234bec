/*
 * Paged request for items under one class id, filtered by Type, with the session token.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class LiveRequestEntity implements Serializable {
    private String Token;
    /**
     * The ints default to 0; the class does no validation.
     */
    private int ClassId;
    private int PageNum;
    private int PageSize;
    /**
     * Type is passed through as any int.
     */
    private int Type;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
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

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
