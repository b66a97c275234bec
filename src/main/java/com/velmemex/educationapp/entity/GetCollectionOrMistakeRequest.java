/*
 * Request body for fetching either the collection or the mistake list of one course, chosen by
 * Type.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class GetCollectionOrMistakeRequest implements Serializable {
    private String Token;
    private int CourseId;
    /**
     * No check is made on Type, so any int is sent unchanged, and 0 is sent when it is unset.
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

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
