/*
 * Lists course categories, each row showing a class name, a memo and an expandable nested
 * ZrcListView of its CategoryCourseList. A tap on the show area stores that list in courseList,
 * sizes the nested list through SelectOtherCourseActivity, builds an OtherCoursesAdapter into the
 * static courseAdapter, and toggles the row open or closed. Any instance can overwrite both static
 * fields: holder on each bind and courseAdapter on each tap.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.SelectOtherCourseActivity;
import com.velmemex.educationapp.adapter.model.SelectOtherCourseClassModel;
import com.velmemex.educationapp.adapter.model.SelectOtherCourseModel;

import java.util.ArrayList;
import java.util.List;

import zrc.widget.ZrcListView;

public class OtherCourseLvAdapter extends BaseAdapter {
	private List<SelectOtherCourseClassModel> list;
	private Context context;

	/**
	 * Starts empty and is replaced by the tapped row's CategoryCourseList, so it holds the list of
	 * the last row tapped.
	 */
	private List<SelectOtherCourseModel> courseList = new ArrayList<SelectOtherCourseModel>();
	/**
	 * Static, so it is shared by every instance, and after binding it points at the last row
	 * bound.
	 */
	public static ViewHolder holder;
	/**
	 * Static, and it holds the adapter built by the most recent tap in any row, including a tap
	 * that collapsed its row.
	 */
	public static OtherCoursesAdapter courseAdapter;

	public OtherCourseLvAdapter(Context context,
			List<SelectOtherCourseClassModel> list) {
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
		final SelectOtherCourseClassModel map = list.get(position);

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_activity_select_other_course_layout, null);
			holder.nameTv = (TextView) convertView
					.findViewById(R.id.item_activity_select_other_course_layout_classname_tv);
			holder.descTv = (TextView) convertView
					.findViewById(R.id.item_activity_other_course_layout_classdesc_tv);
			holder.showLl = (LinearLayout) convertView.findViewById(R.id.ll2);
			holder.buyImg = (ImageView) convertView.findViewById(R.id.buy_img);
			holder.bookImg = (ImageView) convertView
					.findViewById(R.id.item_activity_select_other_course_layout_book_img);
			holder.courseLv = (ZrcListView) convertView
					.findViewById(R.id.item_activity_select_other_course_layout_lv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.nameTv.setText(map.ClassName);
		holder.descTv.setText(map.ClassMemo);
		// Binding resets the row to collapsed with both images unselected, because a recycled view
		// may have been left expanded.
		holder.buyImg.setSelected(false);
		holder.bookImg.setSelected(false);
		holder.courseLv.setVisibility(View.GONE);
		// the listener keeps this row's holder, not the shared static one
		final ViewHolder holder2 = holder;
		holder2.showLl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				courseList = map.CategoryCourseList;

				// Unlike MyOtherCourseLvAdapter, sizing runs here even when the course list is
				// empty.
				SelectOtherCourseActivity.setListViewHeightBasedOnChildren(
						courseList, holder2.courseLv);
				courseAdapter = new OtherCoursesAdapter(
						context, courseList);

				holder2.courseLv.setAdapter(courseAdapter);

				// GONE marks a collapsed row. The tap then expands it, selects both images and
				// removes the nested list's dividers, and otherwise it collapses the row and
				// clears the images.
				if (holder2.courseLv.getVisibility() == View.GONE) {
					holder2.buyImg.setSelected(true);
					holder2.bookImg.setSelected(true);
					holder2.courseLv.setVisibility(View.VISIBLE);
					holder2.courseLv.setDivider(null);
				} else {
					holder2.buyImg.setSelected(false);
					holder2.bookImg.setSelected(false);
					holder2.courseLv.setVisibility(View.GONE);
				}

			}
		});
		return convertView;
	}

	/**
	 * Caches one row's views. courseLv is public, unlike the other fields.
	 */
	public class ViewHolder {
		TextView nameTv;
		TextView descTv;
		ImageView buyImg;
		ImageView bookImg;
		public ZrcListView courseLv;
		LinearLayout showLl;
	}
}
