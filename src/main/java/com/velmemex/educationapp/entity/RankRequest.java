/*
 * Carries a token and a class id; an unset ClassId reads as 0, while an unset Token reads as null.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class RankRequest implements Serializable {
    private String Token;
    private int ClassId;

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
}
