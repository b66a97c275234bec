/*
 * Carries a token and a course section id; the id reads as 0 and the token as null until they are
 * set.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class SectionIdModel implements Serializable {
    private String Token;
    private int CourseSectionId;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getCourseSectionId() {
        return CourseSectionId;
    }

    public void setCourseSectionId(int courseSectionId) {
        CourseSectionId = courseSectionId;
    }
}
