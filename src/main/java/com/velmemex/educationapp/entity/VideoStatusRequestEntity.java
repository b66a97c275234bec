/*
 * Pairs a token with a section id for a request body; sectionId is lowercase unlike Token, and an
 * unset id reads 0.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class VideoStatusRequestEntity implements Serializable{

    private String Token;
    private int sectionId;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }
}
