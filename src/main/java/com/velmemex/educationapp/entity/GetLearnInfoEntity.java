/*
 * Request body for one course's learning info, keyed by course id and session token.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class GetLearnInfoEntity implements Serializable {
    private String Token;
    /**
     * Defaults to 0 when never set.
     */
    private int CourseId;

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
}
