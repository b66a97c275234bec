/*
 * Fills the question-number grid of the answer report, with one cell per ExamQuestionModel. Each
 * cell shows its 1-based number. It gets a blue background when isTrue holds and a red one
 * otherwise. There is no neutral state, so every question shows as either right or wrong. Clicking
 * a cell passes its model to ExamReportActivity.toThisQuestion.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.ExamReportActivity;
import com.velmemex.educationapp.adapter.model.ExamQuestionModel;

import java.util.List;

/**
 * 答题报告的题号格子: 答对的是蓝色, 答错的是红色, 点击回到这道题
 */
public class ExamReportAdapter extends BaseAdapter {

    private Context context;
    private List<ExamQuestionModel> list;
    private ExamReportActivity activity;

    public ExamReportAdapter(Context context, List<ExamQuestionModel> list, ExamReportActivity activity) {
        this.context = context;
        this.list = list;
        this.activity = activity;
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
        final ExamQuestionModel model = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView numTv = (TextView) convertView.findViewById(android.R.id.text1);
        // Position 0 shows "1". The number comes from list order, not from any id in the model.
        numTv.setText(String.valueOf(position + 1));
        numTv.setBackgroundResource(model.isTrue() ? R.drawable.item_question_blue_back : R.drawable.item_option_red_back);
        // The listener is reattached on each bind because grid cells are recycled. Without this, a
        // reused cell would open the question it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.toThisQuestion(model);
            }
        });
        return convertView;
    }
}
