/*
 * Feeds a two-level expandable list for exercise practice, where each group is a course and each
 * child is one of its wares. Child rows show the ware name, a progress bar of answered over total
 * questions, a completion rate, and an accuracy rate over the answered questions, each with one
 * decimal place. Tapping a child opens the practice screen for that ware and course when the
 * connectivity helper reports a network, and otherwise shows the no-internet toast.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.PracticeActivity;
import com.velmemex.educationapp.adapter.model.MyPracticeCourseModel;
import com.velmemex.educationapp.adapter.model.MyPracticeWareModel;

import java.text.DecimalFormat;
import java.util.List;

import org.selreza.com.cn.utils.Internet;

/**
 * 带二级目录的listview的适配器(节)
 * 
 */
public class SectionAdapter extends BaseExpandableListAdapter {

    /**
     * Child counts read each course's ware list size directly, so no course may have a null ware
     * list.
     */
    private List<MyPracticeCourseModel> list;
    private Context context;
    /**
     * Built once per adapter from the context and checked on each child tap.
     */
    private Internet internet;

    public SectionAdapter(Context context,
                          List<MyPracticeCourseModel> list) {
	this.context = context;
	this.list = list;
	internet = new Internet(context);
    }

    @Override
    public int getGroupCount() {
	return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
	return list.get(groupPosition).getWareList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
	return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
	return list.get(groupPosition).getWareList().get(childPosition);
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
	return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
	    View convertView, ViewGroup parent) {
	MyPracticeCourseModel map = list.get(groupPosition);
	ViewHolder holder = null;
	if (convertView == null) {
	    convertView = LayoutInflater.from(context).inflate(
		    R.layout.item_activity_section_exercise, null);
	    holder = new ViewHolder();
	    holder.nameTv = (TextView) convertView
		    .findViewById(R.id.item_activity_section_exercise_name_tv);
	    holder.showImg = (ImageView) convertView
		    .findViewById(R.id.item_activity_section_exercise_show_img);
	    convertView.setTag(holder);
	} else {
	    holder = (ViewHolder) convertView.getTag();
	}
	// Only the course name is bound on group rows; the show image keeps what the layout gives it.
	holder.nameTv.setText(map.getCourseName());
	return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition,
	    boolean isLastChild, View convertView, ViewGroup parent) {
	final MyPracticeWareModel map = list
		.get(groupPosition).getWareList().get(childPosition);
	ViewHolder holder = null;
	if (convertView == null) {
	    holder = new ViewHolder();
	    convertView = LayoutInflater.from(context).inflate(
		    R.layout.item_zhang_lv, null); // 章的布局
	    holder.zhangNameTv = (TextView) convertView
		    .findViewById(R.id.item_zhang_lv_name_tv);
	    holder.jinduPb = (ProgressBar) convertView
		    .findViewById(R.id.item_zhang_lv_pb);
	    holder.jixuTv = (TextView) convertView
		    .findViewById(R.id.item_zhang_lv_jixu_tv);
	    holder.wanchengTv = (TextView) convertView
		    .findViewById(R.id.item_zhang_lv_finish_tv);
	    holder.zhengqueTv = (TextView) convertView
		    .findViewById(R.id.item_zhang_lv_true_tv);
	    convertView.setTag(holder);
	} else {
	    holder = (ViewHolder) convertView.getTag();
	}
	holder.zhangNameTv.setText(map.getWareName());
	// The int counts become floats, so the rate divisions below are not integer divisions.
	float finish = Float.parseFloat("" + map.getFinishNum()); // 完成了多少道题
	float all = Float.parseFloat("" + map.getQuestionsNum()); // 一共多少道题
	float trueNum = Float.parseFloat("" + map.getTrueNum()); // 正确的题
	DecimalFormat df = new DecimalFormat("0.0"); // 格式化为保留一位小数
	// Float division by zero does not throw, so this is NaN when there are no questions, and the
	// all == 0 branch below keeps that from being shown. For example, 7 answered of 20 gives
	// 35.0%.
	double finishRate = (finish / all) * 100; // 完成率
	holder.jinduPb.setMax(map.getQuestionsNum()); // 一共多少道题
	holder.jinduPb.setProgress(map.getFinishNum()); // 完成了多少道题
	DecimalFormat df1 = new DecimalFormat("0.0"); // 格式化为保留一位小数
	if (all == 0) {
	    holder.wanchengTv.setText("完成率：0%");
	} else {
	    holder.wanchengTv.setText("完成率：" + df.format(finishRate) + "%");
	}
	// With nothing answered this is NaN or infinite, and the finish == 0 branch prints 0% instead.
	// For example, 5 correct of 7 answered gives 71.4%.
	double trueRate = (trueNum / finish) * 100; // 已完成题目中的正确率
	if (finish == 0) {
	    holder.zhengqueTv.setText("正确率：0%");
	} else {
	    holder.zhengqueTv.setText("正确率：" + df1.format(trueRate) + "%");
	}
	// A new listener replaces the one a recycled row carried, and it captures this row's ware and
	// group position.
	convertView.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		if (internet.isConnectingToInternet()) {
		    Intent intent = new Intent(context, PracticeActivity.class);
		    intent.putExtra("wareId", map.getWareId());
		    // The course id is looked up in the list at tap time, using the captured group
		    // position.
		    intent.putExtra("courseId",
			    list.get(groupPosition).getCourseId());
		    intent.putExtra("where", 1);
		    context.startActivity(intent);
		} else {
		    Toast.makeText(
			    context,
			    context.getResources().getString(
				    R.string.no_internet_toast_test),
			    Toast.LENGTH_SHORT).show();
		}
	    }
	});
	return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
	return true;
    }

    /**
     * Shared by group and child rows. nameTv and showImg belong to the group layout, and the other
     * fields to the child layout.
     */
    public class ViewHolder {
	public TextView nameTv;
	public ImageView showImg;
	TextView zhangNameTv, jixuTv, wanchengTv, zhengqueTv;
	ProgressBar jinduPb;
    }

}
