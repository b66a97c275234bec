/*
 * Static helpers for weekday names and today's weekday, indexed so that getWeekDay() - 1 picks the
 * matching name.
 */
package com.velmemex.educationapp.caledar;

import java.util.Calendar;

/**
 * 日历用的日期工具
 */
public class DateUtil {

    /* 下标 0 为周日，与 getWeekDay() - 1 对应 */
    public static String[] weekName = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * @return 今天是星期几：1 周日 … 7 周六
     */
    public static int getWeekDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }
}
