/*
 * Paged request for the courses under one live id, with the session token.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class GetLiveCourseRequest implements Serializable {
    private String Token;
    /**
     * Primitive int; an unset id is sent as 0.
     */
    private int LiveId;
    private int PageSize;
    private int PageNum;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getLiveId() {
        return LiveId;
    }

    public void setLiveId(int liveId) {
        LiveId = liveId;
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
}
