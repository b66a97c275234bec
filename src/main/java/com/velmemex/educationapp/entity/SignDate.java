/*
 * Holds a single int Day, which is 0 when never set.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class SignDate implements Serializable {
    private int Day;

    public int getDay() {
        return Day;
    }

    public void setDay(int day) {
        Day = day;
    }
}
