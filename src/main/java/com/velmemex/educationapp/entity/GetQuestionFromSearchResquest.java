/*
 * Request body for the questions under one point id, with the session token.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class GetQuestionFromSearchResquest implements Serializable {
    private String Token;
    /**
     * Unset, this goes out as 0.
     */
    private int PointId;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getPointId() {
        return PointId;
    }

    public void setPointId(int pointId) {
        PointId = pointId;
    }
}
