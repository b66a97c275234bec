/*
 * Lists scheduled exams as two-line rows built from each TestingInfoModel. The exam name goes on
 * top. Below it are the category, the current day and whether the exam is under way. Rows are
 * inflated once and rebound when reused.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmemex.educationapp.adapter.model.TestingInfoModel;

import java.util.List;

/**
 * 考试计划: 正在进行或即将开始的考试
 */
public class TestingAdapter extends BaseAdapter {

    private Context context;
    private List<TestingInfoModel> list;

    public TestingAdapter(Context context, List<TestingInfoModel> list) {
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
        TestingInfoModel model = list.get(position);
        if (convertView == null) {
            // The parts of the second line are joined with two spaces. isStarted true ends the
            // line with "  考试进行中", and false ends it with "  考试未开始".
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(model.getExamName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(model.getCategoryName() + "  "
                + model.getCurrDay() + (model.isStarted() ? "  考试进行中" : "  考试未开始"));
        return convertView;
    }
}
