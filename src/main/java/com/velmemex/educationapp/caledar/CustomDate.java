/*
 * Mutable holder with public fields, no validation and no equals, so code compares year, month and
 * day directly.
 */
package com.velmemex.educationapp.caledar;

/**
 * 日期：年、月（1-12）、日
 */
public class CustomDate {

    public int year;
    public int month;
    public int day;

    public CustomDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
