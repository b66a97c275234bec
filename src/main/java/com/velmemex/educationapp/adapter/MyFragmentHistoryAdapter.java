/*
 * Drives an expandable list of study history. Each HistoryInfoChangeModel is a group headed by its
 * study day, and its course list supplies the children. Group and child ids are positions and
 * hasStableIds is false, so ids carry no identity across data changes. Child rows show the course
 * name above a line that joins study time, a learned-type label and a number or time. Children
 * report as not selectable.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.velmemex.educationapp.adapter.model.HistoryInfoChangeModel;
import com.velmemex.educationapp.adapter.model.HistoryInfoCourseModel;

import java.util.List;

/**
 * 学习历史: 按学习日分组, 每组是当天学过的课程 (视频/阶段练习/考试)
 */
public class MyFragmentHistoryAdapter extends BaseExpandableListAdapter {

    /**
     * Indexed by getLearnedType: 0 gives "视频", 1 gives "阶段练习" and 2 gives "考试". Any other value
     * throws ArrayIndexOutOfBoundsException during binding.
     */
    private static final String[] LEARNED_TYPES = {"视频", "阶段练习", "考试"};

    private Context context;
    private List<HistoryInfoChangeModel> list;

    public MyFragmentHistoryAdapter(Context context, List<HistoryInfoChangeModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Read fresh from the group's course list each time, so a group with an empty list shows
        // no children.
        return list.get(groupPosition).getCourseList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getCourseList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(list.get(groupPosition).getStudyDay());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HistoryInfoCourseModel model = list.get(groupPosition).getCourseList().get(childPosition);
        if (convertView == null) {
            // The second line is time, two spaces, label, two spaces, then getNumOrTime. For
            // example, type 2 with time "10:00" and value "90" shows "10:00  考试  90".
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(model.getCourseName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(model.getStudyTime() + "  " + LEARNED_TYPES[model.getLearnedType()] + "  " + model.getNumOrTime());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
