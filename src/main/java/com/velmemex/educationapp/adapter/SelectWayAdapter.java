/*
 * Lists the sort options in the course-selection popup, with one simple_list_item_1 row per
 * SelectWayModel showing getWayName. Ids equal positions and the list is the caller's own, so a
 * selected position maps directly to its entry.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmemex.educationapp.adapter.model.SelectWayModel;

import java.util.List;

/**
 * 选课页弹出框里的排序方式列表
 */
public class SelectWayAdapter extends BaseAdapter {

    private Context context;
    private List<SelectWayModel> list;

    public SelectWayAdapter(Context context, List<SelectWayModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // parent is passed with attachToRoot false so the row gets the list's layout params
            // without being attached here.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(list.get(position).getWayName());
        return convertView;
    }
}
