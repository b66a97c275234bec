/*
 * Builds the birthday picker view: it inflates the date layout, publishes its text view and date
 * picker through static fields, starts the picker at today's date, and calls
 * USerLoginInfoActivity.setText() once at build time and again on every date change.
 */
package com.velmemex.educationapp.util;

import android.content.Context;
import android.support.v4.view.LayoutInflaterFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.USerLoginInfoActivity;
import com.velmemex.educationapp.activity.UserInfoActivity;

import java.util.Calendar;

/**
 * 生日选择dialog
 */
public abstract class BirthdayDialog implements LayoutInflaterFactory {

    public static TextView birthdayTv;
    public static DatePicker birthdayDp;

    public static View onCreateView(View view, Context context, View.OnClickListener ClickListener) {
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_date_layout, null);

        TextView cancel_Tv = (TextView) mView.findViewById(R.id.dialog_date_layout_sure_tv);
        // Each call overwrites these static fields, so they always point at the most recently
        // inflated view, and both are assigned before setText() is first called.
        birthdayTv = (TextView) mView.findViewById(R.id.dialog_date_layout_birthday_tv);
        birthdayDp = (DatePicker) mView.findViewById(R.id.dialog_date_layout_birthday_dp);
        USerLoginInfoActivity.setText();
        Calendar c = Calendar.getInstance();
        // Calendar months start at 0, which matches the monthOfYear value DatePicker uses.
        birthdayDp.init(c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH),new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                USerLoginInfoActivity.setText();
            }
        });
        cancel_Tv.setOnClickListener(ClickListener);
        return mView;
    }

}
