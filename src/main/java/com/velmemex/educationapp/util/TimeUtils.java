/*
 * Formats the current moment, in the default time zone, as a 14-digit timestamp string.
 */
package com.velmemex.educationapp.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具
 */
public class TimeUtils {

    /**
     * 当前时间，精确到秒，如20170512093005
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }
}
