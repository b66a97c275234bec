/*
 * Carries a token together with one class id and one course id, all stored as given without
 * checks.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class SubmitClassAndCourseEntity implements Serializable {

    /**
     * Token : TOKEN_PLACEHOLDER
     * ClassId : 1
     * CourseId : 1
     */

    private String Token;
    /**
     * Both ids are primitive ints, so an unset id reads as 0 rather than as missing.
     */
    private int ClassId;
    private int CourseId;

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

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }
}
