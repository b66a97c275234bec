/*
 * One point on a learning curve: a date label and its value.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class LearnCurveListBean implements Serializable {
    private String Date;
    /**
     * The value is a float, so fractional counts such as 2.5 are kept.
     */
    private float DataCount;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public float getDataCount() {
        return DataCount;
    }

    public void setDataCount(float dataCount) {
        DataCount = dataCount;
    }
}
