/*
 * Creates a fixed number of CalendarView pages that share one callback, and keeps the array so
 * they can all be reset to today together.
 */
package com.velmemex.educationapp.caledar;

import android.content.Context;

import java.util.List;

/**
 * 创建供ViewPager循环使用的一组日历View
 */
public class CalendarViewBuilder {

    private CalendarView[] calendarViews;

    /**
     * @param dates 有直播的日期，日历暂不标出
     */
    public CalendarView[] createMassCalendarViews(Context context, int count, CalendarView.CallBack callBack,
                                                  List<?> dates) {
        // Replaces any earlier array, so backTodayCalendarViews only reaches the views from the
        // latest call.
        calendarViews = new CalendarView[count];
        for (int i = 0; i < count; i++) {
            calendarViews[i] = new CalendarView(context, callBack);
        }
        return calendarViews;
    }

    /**
     * 所有日历回到本月并选中今天
     */
    public void backTodayCalendarViews() {
        if (calendarViews != null) {
            for (CalendarView calendarView : calendarViews) {
                calendarView.backToday();
            }
        }
    }
}
