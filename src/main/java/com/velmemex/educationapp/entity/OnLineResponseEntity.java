/*
 * Carries a single teacher-online flag. It is a primitive boolean, so an unset value reads as
 * false rather than null.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class OnLineResponseEntity implements Serializable {
    private boolean TeacherOnlineSatus;

    public boolean isTeacherOnlineSatus() {
        return TeacherOnlineSatus;
    }

    public void setTeacherOnlineSatus(boolean teacherOnlineSatus) {
        TeacherOnlineSatus = teacherOnlineSatus;
    }
}
