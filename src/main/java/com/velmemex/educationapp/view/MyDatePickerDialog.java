/*
 * Date picker dialog that rebuilds its title from the year, month and day each time the picked
 * date changes, joining the numbers with string resources.
 */
package com.velmemex.educationapp.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.velmemex.educationapp.R;

/**
 * 日期选择对话框：标题随所选日期更新（年月日），选中的日期由调用方从 getDatePicker() 读取
 */
public class MyDatePickerDialog extends DatePickerDialog {

    public MyDatePickerDialog(Context context, int theme, OnDateSetListener listener, int year,
                              int monthOfYear, int dayOfMonth) {
        super(context, theme, listener, year, monthOfYear, dayOfMonth);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
        super.onDateChanged(view, year, month, dayOfMonth);
        Context context = getContext();
        // DatePicker months count from 0, so one is added for display: month 0 is shown as 1 and
        // month 11 as 12.
        setTitle(year + context.getString(R.string.year) + (month + 1)
                + context.getString(R.string.month) + dayOfMonth + context.getString(R.string.day));
    }
}
