/*
 * Gives a list-style widget twelve text rows from a list of month strings. Each position wraps
 * modulo the list size, so a shorter list repeats. Converted views are reused through a tag that
 * holds their TextView.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmemex.educationapp.R;

import java.util.List;

/**
 * 指导页Adapter
 */
public class MonthAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> months; // 月

    public MonthAdapter(Context mContext, List<String> months) {
        this.mContext = mContext;
        this.months = months;
    }

    @Override
    public int getCount() {
        // Always 12, whatever the list size; an empty list makes every modulo below throw
        // ArithmeticException.
        return 12;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final ViewHolderMonth viewHolder;
        if (view == null) {
            viewHolder = new ViewHolderMonth();

            view = LayoutInflater.from(mContext).inflate(
                    R.layout.guide_item, null);
            viewHolder.txt_month = (TextView) view
                    .findViewById(R.id.icon);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderMonth) view.getTag();
        }

        // Example: with six entries, position 7 shows entry 1, and getItemId returns 1 for it too.
        viewHolder.txt_month.setText(String.valueOf(months.get(position
                % months.size())));

        return view;
    }

    @Override
    public Object getItem(int position) {
        return months.get(position % months.size());
    }

    @Override
    public long getItemId(int position) {
        return position % months.size();
    }

    public class ViewHolderMonth {
        public TextView txt_month;
    }
}
