/*
 * Serializable request pairing a course id with a user id, both as int, so a field never set reads
 * 0 rather than null.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class DemandRequest implements Serializable {
    private int CourseId;
    private int UserId;

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
