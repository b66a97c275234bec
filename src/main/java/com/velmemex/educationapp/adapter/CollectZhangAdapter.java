/*
 * Turns a list of CollectWareInfoModel into two-line rows: the ware name on top and, below it, the
 * question count followed by "道".
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmemex.educationapp.adapter.model.CollectWareInfoModel;

import java.util.List;

/**
 * 收藏: 一门课程下各章节的收藏题数 (courseId: 所属课程, 旧版没有按章节打开题目的页面, 不用)
 */
public class CollectZhangAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, so the count and the rows follow whatever this list holds when the list
     * view asks.
     */
    private List<CollectWareInfoModel> list;

    public CollectZhangAdapter(Context context, List<CollectWareInfoModel> list, int courseId) {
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
        // Ids are just positions, so they do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectWareInfoModel model = list.get(position);
        if (convertView == null) {
            // Inflated only when no recycled row is given. Both text views are always overwritten,
            // so no old values remain.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(model.getCourseWareName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(model.getCourseWareQuestionNum() + "道");
        return convertView;
    }
}
