/*
 * Request bean that adds an int class id and a token to BaseRequest; it holds the same two values
 * as LearnCurveEntity, but in a separate class.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class MainRequest extends BaseRequest implements Serializable {
    private int ClassId;
    private String Token;

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
