/*
 * Binds a flat list of live courses to rows showing the name, teacher, time and one action icon,
 * and routes taps on that icon. The icon and the tap outcome depend on whether the session has
 * started, whether the course is bought, and whether it is already reserved. A started, bought
 * course opens the live video screen. A bought course that has not started passes the row position
 * to the owning fragment's submitReserve. An unbought course only shows a toast.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.LiveVideoActivity;
import com.velmemex.educationapp.adapter.model.LiveByCourseCourseInfoModel;
import com.velmemex.educationapp.fragment.OrderByCourseFragment;

import java.util.List;

public class OrderByCourseAdaper extends BaseAdapter {

	private List<LiveByCourseCourseInfoModel> list;
	private LayoutInflater inflater;
	/**
	 * Receives reserve requests as a row position, so it must resolve that position against the
	 * same list this adapter holds.
	 */
	private OrderByCourseFragment orderByCourseFragment;
	private Context context;

	public OrderByCourseAdaper(Context context,
			List<LiveByCourseCourseInfoModel> showCourseList,
			OrderByCourseFragment orderByCourseFragment) {
		this.context = context;
		this.list = showCourseList;
		this.orderByCourseFragment = orderByCourseFragment;
		// Created once from the context and reused for every row inflation.
		inflater = LayoutInflater.from(context);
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewholder;
		final LiveByCourseCourseInfoModel courseModel = list.get(position);
		if (convertView == null) {
			viewholder = new ViewHolder();
			convertView = inflater.inflate(R.layout.order_bycourse_item, null);
			viewholder.iv_course_img = (ImageView) convertView
					.findViewById(R.id.iv_course_img);
			viewholder.iv_order = (ImageView) convertView
					.findViewById(R.id.iv_order);
			viewholder.tv_course_name = (TextView) convertView
					.findViewById(R.id.tv_course_name);
			viewholder.tv_techer_name = (TextView) convertView
					.findViewById(R.id.tv_techer_name);
			viewholder.tv_time = (TextView) convertView
					.findViewById(R.id.tv_time);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		viewholder.tv_course_name.setText(courseModel.getCourseName());
		viewholder.tv_techer_name.setText(courseModel.getTeacherName());
		viewholder.tv_time.setText(courseModel.getCourseTime());
		// A started session shows the play icon whatever its reserve state. Otherwise the icon
		// reflects whether the course is already reserved.
		if (courseModel.isIsStarted()) { // 已开始
			viewholder.iv_order.setImageResource(R.drawable.icon_play_s);
		} else { // 未开始
			if (!courseModel.isIsReserve()) {
				viewholder.iv_order.setImageResource(R.drawable.icon03); // 预约按钮
			} else {
				viewholder.iv_order.setImageResource(R.drawable.icon04); // 已预约按钮
			}
		}
		// A new listener is set on every bind, replacing any left on a recycled row, and it
		// captures this row's model and position. The started and bought flags are read when the
		// icon is tapped, not when the row is bound.
		viewholder.iv_order.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (courseModel.isIsStarted()) {
					if (courseModel.isIsBuy()) {
						Intent intent = new Intent(context,
								LiveVideoActivity.class);
						intent.putExtra("videoId", courseModel.getVideoId());
						intent.putExtra("courseId", courseModel.getCourseId());
						context.startActivity(intent);
					} else {
						Toast.makeText(context, "您还未购买该课程，请购买后观看直播", Toast.LENGTH_SHORT).show();
					}
				} else {
					if (courseModel.isIsBuy()) {
						orderByCourseFragment.submitReserve(position);
					} else {
						Toast.makeText(context, "还未购买该直播课程，不能进行预约", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});

		return convertView;
	}

	class ViewHolder {
		ImageView iv_course_img, iv_order;
		TextView tv_course_name, tv_techer_name, tv_time;
	}

}
