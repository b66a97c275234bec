/*
 * Wraps one int mark, which is 0 until set and has no range check.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class MarkModel implements Serializable {
    private int Mark;

    public int getMark() {
        return Mark;
    }

    public void setMark(int Mark) {
        this.Mark = Mark;
    }
}
