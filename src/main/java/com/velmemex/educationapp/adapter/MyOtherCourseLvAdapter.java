/*
 * Lists course classes, each row showing a class name, a description and an expandable nested
 * ZrcListView of that class's courses. Tapping a row's show area builds a MyOtherCoursesAdapter
 * over generalCourseList and sizes the nested list through MyOtherCourseActivity when that list is
 * non-empty. The tap then toggles the row between expanded and collapsed, with both images
 * selected while expanded. The static holder is written on every getView call, so it points at the
 * last row bound by any instance.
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
import com.velmemex.educationapp.activity.MyOtherCourseActivity;
import com.velmemex.educationapp.adapter.model.MyCourseClassInfoModel;

import java.util.List;

import zrc.widget.ZrcListView;

public class MyOtherCourseLvAdapter extends BaseAdapter {
	private List<MyCourseClassInfoModel> list;
	private Context context;

	/**
	 * Shared by all instances, since it is static, and reassigned for every row, so after binding
	 * it refers to the last row's views.
	 */
	public static ViewHolder holder;

	public MyOtherCourseLvAdapter(Context context,
			List<MyCourseClassInfoModel> list) {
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
		final MyCourseClassInfoModel map = list.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_activity_select_other_course_layout, null);
			holder.nameTv = (TextView) convertView
					.findViewById(R.id.item_activity_select_other_course_layout_classname_tv);
			holder.descTv = (TextView) convertView
					.findViewById(R.id.item_activity_other_course_layout_classdesc_tv);
			holder.showLl = (LinearLayout) convertView.findViewById(R.id.ll2);
			holder.buyImg = (ImageView) convertView
					.findViewById(R.id.buy_img);
			holder.bookImg = (ImageView) convertView
					.findViewById(R.id.item_activity_select_other_course_layout_book_img);
			// The nested course list travels with the row when it is recycled and is filled only
			// when the row is tapped.
			holder.courseLv = (ZrcListView) convertView
					.findViewById(R.id.item_activity_select_other_course_layout_lv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.nameTv.setText(map.className);
		holder.descTv.setText(map.describe);
		// a bound row starts collapsed, whatever state the recycled view had
		holder.courseLv.setVisibility(View.GONE);
		holder.buyImg.setSelected(false);
		holder.bookImg.setSelected(false);
		// the listener keeps this row's holder, not the shared static one
		final ViewHolder holder2 = holder;
		holder2.showLl.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {

				// The height helper runs only for a non-empty course list. An empty one still gets
				// an adapter and expands with no rows.
				if(map.generalCourseList.size()!=0){
					MyOtherCourseActivity.setListViewHeightBasedOnChildren(
							holder2.courseLv, map.generalCourseList);
				}
				// A new adapter is built on every tap, so the nested list shows generalCourseList
				// as it is at that moment.
				MyOtherCoursesAdapter courseAdapter = new MyOtherCoursesAdapter(context,map.generalCourseList);
				holder2.courseLv.setAdapter(courseAdapter);
				// Visibility serves as the expanded flag: GONE means collapsed, so this tap
				// expands the row and selects both images, and otherwise it collapses the row and
				// clears them.
				if(holder2.courseLv.getVisibility()==View.GONE){
					holder2.buyImg.setSelected(true);
					holder2.bookImg.setSelected(true);
					holder2.courseLv.setVisibility(View.VISIBLE);
				}else{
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
