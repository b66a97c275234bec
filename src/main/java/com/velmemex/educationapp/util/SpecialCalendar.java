/*
 * Month-grid arithmetic for a calendar view: the current year, month and day, leap years, month
 * lengths, the weekday of a month's first and last day, and how many week rows a month spans.
 * Months are 1-based throughout.
 */
package com.velmemex.educationapp.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日历计算：星期从周日(0)到周六(6)
 */
public class SpecialCalendar {

    /**
     * Captured once when the object is created, so getNowYear, getNowMonth and getNowDay keep
     * returning that moment, while getNowDate formats a fresh Date on each call.
     */
    private Calendar now = Calendar.getInstance();

    public String getNowDate() {
        return new SimpleDateFormat("yyyy-M-d").format(new Date());
    }

    public int getNowYear() {
        return now.get(Calendar.YEAR);
    }

    public int getNowMonth() {
        return now.get(Calendar.MONTH) + 1;
    }

    public int getNowDay() {
        return now.get(Calendar.DAY_OF_MONTH);
    }

    public boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /**
     * Any month other than 2, 4, 6, 9 and 11 falls to 31, including out-of-range values.
     */
    public int getDaysOfMonth(boolean isLeapyear, int month) {
        switch (month) {
        case 2:
            return isLeapyear ? 29 : 28;
        case 4:
        case 6:
        case 9:
        case 11:
            return 30;
        default:
            return 31;
        }
    }

    /**
     * 某月1号是星期几
     */
    public int getWeekdayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0 to 6.
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 某月最后一天是星期几
     */
    public int getLastDayOfWeek(int year, int month) {
        // e.g. a 31-day month starting on Wednesday (3): (3 + 31 - 1) % 7 = 5, Friday.
        return (getWeekdayOfMonth(year, month) + getDaysOfMonth(isLeapYear(year), month) - 1) % 7;
    }

    /**
     * 某月占几周
     */
    public int getWeeksOfMonth(int year, int month) {
        int cells = getWeekdayOfMonth(year, month) + getDaysOfMonth(isLeapYear(year), month);
        // Ceiling division of leading blanks plus days: a month starting at 6 with 31 days gives
        // 37 cells, and (37 + 6) / 7 = 6 rows.
        return (cells + 6) / 7;
    }

    public int getWeeksOfMonth() {
        return getWeeksOfMonth(getNowYear(), getNowMonth());
    }
}
