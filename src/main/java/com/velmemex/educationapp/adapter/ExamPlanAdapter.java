/*
 * Feeds an ExpandableListView from a list of month models, each with its own list of day plans.
 * Groups are months, labeled with the month number plus "月", and children are the plans. Counts
 * and rows are read from the nested lists on every call, so every month model needs a non-null
 * plan list.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.model.PlanForDayInfoModel;
import com.velmemex.educationapp.adapter.model.PlanForMonthInfoModel;

import java.util.List;

/**
 * 考试计划: 按月分组, 每组是当月的考试 (开始/结束日期, 类别, 考试名)
 */
public class ExamPlanAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<PlanForMonthInfoModel> list;

    public ExamPlanAdapter(Context context, List<PlanForMonthInfoModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).getPlanForDayList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getPlanForDayList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups; hasStableIds returning false tells the list not to rely
        // on them.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Uses the platform's one-line expandable item layout, whose text1 holds the label;
            // for example, month 3 shows "3月".
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(list.get(groupPosition).getMonthNum() + "月");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        PlanForDayInfoModel model = list.get(groupPosition).getPlanForDayList().get(childPosition);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_exam_plan_child, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_exam_plan_child_tvNum1)).setText(String.valueOf(model.getExamStartTime()));
        ((TextView) convertView.findViewById(R.id.item_exam_plan_child_tvNum2)).setText(String.valueOf(model.getExamEndTime()));
        ((TextView) convertView.findViewById(R.id.item_exam_plan_child_tvDate1)).setText(model.getBeginWeek());
        ((TextView) convertView.findViewById(R.id.item_exam_plan_child_tvDate2)).setText(model.getEndWeek());
        ((TextView) convertView.findViewById(R.id.item_exam_plan_child_tvTag1)).setText(model.getCategoryName());
        ((TextView) convertView.findViewById(R.id.item_exam_plan_child_tvTitle1)).setText(model.getExamName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable, so they do not react to clicks as selections.
        return false;
    }
}
