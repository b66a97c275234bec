/*
 * Holds one calendar day as two strings, a full date and a short Date, together with a hasLive
 * flag that marks whether the day carries a live course; toString prints all three fields.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

/**
 * 日期，可能有课程
 *
 *
 */
public class DateInfoModel implements Serializable {
    private String allDate;
    private String Date;
    private boolean hasLive;

    public String getAllDate() {
        return allDate;
    }

    public void setAllDate(String allDate) {
        this.allDate = allDate;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public boolean isHasLive() {
        return hasLive;
    }

    public void setHasLive(boolean hasLive) {
        this.hasLive = hasLive;
    }

    /**
     * The string fields are wrapped in quotes in the output, so a null field prints as null inside
     * quotes.
     */
    @Override
    public String toString() {
        return "DateInfoModel{" +
                "allDate='" + allDate + '\'' +
                ", Date='" + Date + '\'' +
                ", hasLive=" + hasLive +
                '}';
    }
}
