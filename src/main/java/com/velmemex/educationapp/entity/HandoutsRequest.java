/*
 * Request body for the handouts of one section, with the session token.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class HandoutsRequest implements Serializable {
    private String Token;
    /**
     * Primitive int, so a missing section id is sent as 0.
     */
    private int SectionId;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int sectionId) {
        SectionId = sectionId;
    }
}
