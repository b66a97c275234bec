/*
 * Reads today's year, month and day from Calendar. Also builds the 6x7 day grid a month calendar
 * shows, filling the edges with days from the neighbouring months.
 */
package com.velmemex.educationapp.utils;

import java.util.Calendar;

/**
 * 日期工具：当前年、月、日，以及签到日历的月份网格
 */
public class DateUtil {

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * @return 当前月份，1-12
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentMonthDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 6行7列的月份网格（周日在前）：第一行前面补上月末的日期，最后补下月初的日期
     *
     * @param month 1-12
     */
    public static int[][] getMonthNumFromDate(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so this is the number of leading cells
        // before day 1. It is 0 when the month starts on a Sunday.
        int firstWeekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Steps back one month to get the previous month's length for the leading cells; January
        // rolls back to the previous December.
        calendar.add(Calendar.MONTH, -1);
        int lastMonthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int[][] dateNum = new int[6][7];
        for (int i = 0; i < 42; i++) {
            // Example: a month starting on Wednesday (3) after a 31-day month. Cell 0 gives -2,
            // plus 31 makes 29, so the first row reads 29, 30, 31, 1, 2, 3, 4.
            int day = i - firstWeekDay + 1;
            if (day < 1) {
                day += lastMonthDays;
            } else if (day > days) {
                day -= days;
            }
            dateNum[i / 7][i % 7] = day;
        }
        return dateNum;
    }
}
