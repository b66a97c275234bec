/*
 * Builds the seven day cells of one Sunday-to-Saturday row from year, month and week in the
 * constructor. It keeps each cell's year, month and day so that callers can turn a tapped position
 * back into a full date. getView draws the day numbers and highlights selectPosition,
 * setSeclection moves that highlight, and getTodayPosition reports where today fell.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.model.LiveDateModel;

import java.util.Calendar;
import java.util.List;

/**
 * 一周的日期条 (周日到周六). week 是该月的第几周, 第一周和最后一周含相邻月份的日子.
 * weeksNum, isStart 可由 year/month/week 算出; dateList 的 LiveDateModel 没有日期字段, 不用于显示.
 */
public class DateAdapter extends BaseAdapter {

    private Context context;
    private Resources res;
    private int[] years = new int[7];
    private int[] months = new int[7];
    private String[] dayNumbers = new String[7];
    private int todayPosition;
    private int selectPosition;

    public DateAdapter(Context context, Resources res, int year, int month, int week, int weeksNum,
                       int selectPosition, boolean isStart, List<LiveDateModel> dateList) {
        this.context = context;
        this.res = res;
        this.selectPosition = selectPosition;
        this.todayPosition = selectPosition;
        Calendar today = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.clear();
        // month is taken as 1-based and turned into Calendar's 0-based month. clear() comes first
        // and drops the time of day, so only the date is set.
        day.set(year, month - 1, 1);
        // 本月1号之前属于第一周的天数
        day.add(Calendar.DAY_OF_MONTH, 7 * (week - 1) - (day.get(Calendar.DAY_OF_WEEK) - 1));
        for (int i = 0; i < 7; i++) {
            // Kept per cell because edge weeks cross month boundaries, and a January first week
            // can hold days of the previous year.
            years[i] = day.get(Calendar.YEAR);
            months[i] = day.get(Calendar.MONTH) + 1;
            dayNumbers[i] = String.valueOf(day.get(Calendar.DAY_OF_MONTH));
            // Compared by year and day of year, so the time of day does not matter.
            if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                todayPosition = i;
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    public int getCount() {
        return dayNumbers.length;
    }

    @Override
    public Object getItem(int position) {
        return dayNumbers[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when one is given; only new cells get centered gravity.
        TextView dayTv = (TextView) convertView;
        if (dayTv == null) {
            dayTv = new TextView(context);
            dayTv.setGravity(Gravity.CENTER);
        }
        dayTv.setText(dayNumbers[position]);
        if (position == selectPosition) {
            dayTv.setBackgroundColor(res.getColor(R.color.top_title_back1));
            dayTv.setTextColor(res.getColor(R.color.white));
        } else {
            dayTv.setBackgroundColor(res.getColor(R.color.transparent));
            dayTv.setTextColor(res.getColor(R.color.black));
        }
        return dayTv;
    }

    public String[] getDayNumbers() {
        // Returns the internal array itself, so changes made by the caller show up in the cells.
        return dayNumbers;
    }

    /**
     * 今天在这一周里的位置; 今天不在这一周时为传入的选中位置
     */
    public int getTodayPosition() {
        return todayPosition;
    }

    /**
     * Only stores the index; the highlight moves when the list next calls getView.
     */
    public void setSeclection(int position) {
        selectPosition = position;
    }

    public int getCurrentYear(int position) {
        return years[position];
    }

    public int getCurrentMonth(int position) {
        return months[position];
    }
}
