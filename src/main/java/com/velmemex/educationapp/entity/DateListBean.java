/*
 * Serializable wrapper for a single int Date, whose encoding this class does not fix.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class DateListBean implements Serializable {
    private int Date;

    public int getDate() {
        return Date;
    }

    public void setDate(int Date) {
        this.Date = Date;
    }
}
