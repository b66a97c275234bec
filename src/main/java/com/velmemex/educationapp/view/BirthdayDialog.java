/*
 * Inflates the birthday picker view, starts its DatePicker at the stored birthday and exposes the
 * picker and label through static fields so the confirm listener can read them. onCreateView calls
 * initCalendar first, which loads the saved birthday string from shared preferences and parses it,
 * falling back to today's date when parsing fails.
 */
package com.velmemex.educationapp.view;

import android.content.Context;
import android.support.v4.view.LayoutInflaterFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.selreza.com.cn.utils.SharedPreferencesUtil;

public abstract class BirthdayDialog implements LayoutInflaterFactory {
    /**
     * These static fields hold the views from the most recent onCreateView call, and each new call
     * overwrites them.
     */
    public static TextView birthdayTv;
    public static DatePicker birthdayDp;
    private static Calendar calendar;

    /**
     * The view parameter is not used; the returned view comes from a fresh inflation of
     * dialog_date_layout.
     */
    public static View onCreateView(View view, Context context, View.OnClickListener listener) {
        View view1 = LayoutInflater.from(context).inflate(R.layout.dialog_date_layout, null);
        TextView submitTv = view1.findViewById(R.id.dialog_date_layout_sure_tv);
        birthdayTv = view1.findViewById(R.id.dialog_date_layout_birthday_tv);
        birthdayDp = view1.findViewById(R.id.dialog_date_layout_birthday_dp);
        initCalendar(context);
        // Calendar.MONTH is zero-based like DatePicker's month, so a stored "1990/05/17" opens the
        // picker at year 1990, month index 4, day 17.
        birthdayDp.init(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                    }
                });
        // The caller's listener handles confirmation and reads the chosen date from birthdayDp.
        submitTv.setOnClickListener(listener);
        return view1;
    }

    private static void initCalendar(Context context) {
        // Set to the current time first so the picker still has a valid date when the stored
        // string does not parse.
        calendar = Calendar.getInstance();
        SharedPreferencesUtil shareUtil = new SharedPreferencesUtil(context);
        String birthdayStr = ShareInfoUtils.getUserBirthday(shareUtil);
        try {
            // The stored birthday must match the year/month/day pattern with slashes, for example
            // "2001/12/03".
            SimpleDateFormat formater = new SimpleDateFormat("yyyy/MM/dd");
            Date date = formater.parse(birthdayStr);
            calendar = Calendar.getInstance();
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
