/*
 * Request bean that adds a token and an int class id to whatever BaseRequest defines, so all of
 * them serialize as one object.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class LearnCurveEntity extends BaseRequest implements Serializable {
    /**
     * Spelled in lower case here while ClassId is capitalised; the accessors are getToken and
     * setToken either way.
     */
    private String token;
    private int ClassId;

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
