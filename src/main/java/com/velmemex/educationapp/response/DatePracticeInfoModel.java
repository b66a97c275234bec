/*
 * One day's practice record: a numeric PerDayId, a people count and a date kept as strings, and an
 * IsPractice flag. Date is raw text, so no parsing, time zone handling or ordering happens here.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class DatePracticeInfoModel implements Serializable {
    private int PerDayId;
    private String PeopleCount;
    private String Date;
    /**
     * Accessors are isIsPractice and setIsPractice; false when unset.
     */
    private boolean IsPractice;

    public int getPerDayId() {
        return PerDayId;
    }

    public void setPerDayId(int perDayId) {
        PerDayId = perDayId;
    }

    public String getPeopleCount() {
        return PeopleCount;
    }

    public void setPeopleCount(String peopleCount) {
        PeopleCount = peopleCount;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public boolean isIsPractice() {
        return IsPractice;
    }

    public void setIsPractice(boolean practice) {
        IsPractice = practice;
    }
}
