/*
 * Adds a single Mark string to whatever EntityWithPhone already carries. Mark stays null until it
 * is set.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class PwdEntityWithPhone1 extends EntityWithPhone implements Serializable {

    /**
     * Mark : MARK_PLACEHOLDER
     */

    private String Mark;

    public String getMark() {
        return Mark;
    }

    public void setMark(String mark) {
        Mark = mark;
    }
}
