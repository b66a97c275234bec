/*
 * Holds one page of live course entries, a flag saying whether more pages exist, and a token
 * string. LiveCourseResponse carries it as its payload.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;
import java.util.List;

public class LiveCourseListModel implements Serializable {
    /**
     * Reads false until set, so a caller that pages on this flag stops after the current page.
     */
    private boolean HasNextPage;
    private String Token;
    private List<LiveCourseInfoModel> LiveCourseList;

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        HasNextPage = hasNextPage;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public List<LiveCourseInfoModel> getLiveCourseList() {
        return LiveCourseList;
    }

    public void setLiveCourseList(List<LiveCourseInfoModel> liveCourseList) {
        LiveCourseList = liveCourseList;
    }
}
