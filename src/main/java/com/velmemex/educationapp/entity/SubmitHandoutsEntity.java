/*
 * Carries a token and a lecture id; LectureId reads as 0 and Token as null until set.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class SubmitHandoutsEntity implements Serializable {
    private String Token;
    private int LectureId;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getLectureId() {
        return LectureId;
    }

    public void setLectureId(int lectureId) {
        LectureId = lectureId;
    }
}
