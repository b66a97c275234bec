/*
 * Describes one row of a test list: a name, an ownership flag, date and month texts, and two
 * position flags. All date parts are kept as separate strings exactly as given; nothing here
 * parses them or keeps them consistent with each other.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class TestListBean implements Serializable{

    private boolean IsMy;
    private String Date;
    private String TestName;
    private String Month;
    private String MonthDay;
    private String MonthForEnglish;
    /**
     * Unlike the capitalised fields, these two start with a lowercase is, so their accessors are
     * isHead()/setHead() and isLast()/setLast(); both stay false until a caller sets them.
     */
    private boolean isHead;
    private boolean isLast;

    public String getMonthForEnglish() {
        return MonthForEnglish;
    }

    public void setMonthForEnglish(String monthForEnglish) {
        MonthForEnglish = monthForEnglish;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getMonthDay() {
        return MonthDay;
    }

    public void setMonthDay(String monthDay) {
        MonthDay = monthDay;
    }

    public String getTestName() {
        return TestName;
    }

    public void setTestName(String TestName) {
        this.TestName = TestName;
    }

    public boolean isIsMy() {
        return IsMy;
    }

    public void setIsMy(boolean IsMy) {
        this.IsMy = IsMy;
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public boolean isHead() {
        return isHead;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }
}
