/*
 * Fills grid cells with recommended courses, showing cover image, title, learner count and lesson
 * count; tapping anywhere on a cell opens the video screen for that course. Cells are inflated
 * once and their child views cached in a ViewHolder kept as the view tag. Images go through
 * ImageDispose rather than a loader held by the adapter.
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

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.DemandVideoActivity;
import com.velmemex.educationapp.adapter.model.RecommendCourseInfoModel;
import com.velmemex.educationapp.util.ImageDispose;

import java.util.List;

public class TuiJianCourseAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Held by reference, so the adapter always reads the caller's current list.
	 */
	private List<RecommendCourseInfoModel> list;

	public TuiJianCourseAdapter(Context context, List<RecommendCourseInfoModel> list) {
		super();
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
		// Position is used as the id, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final RecommendCourseInfoModel model = list.get(position);
		ViewHolder holder;
		if (convertView == null) {
			// Only a null convertView inflates a new cell; otherwise the tag already holds the
			// cached views.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_fragment_home_gv, null);
			holder = new ViewHolder();
			holder.coverImg = (ImageView) convertView.findViewById(R.id.item_fragment_home_gv_cover_img);
			holder.titleTv = (TextView) convertView.findViewById(R.id.item_fragment_home_gv_title_tv);
			holder.numTv = (TextView) convertView.findViewById(R.id.item_fragment_home_gv_num_tv);
			holder.hoursTv = (TextView) convertView.findViewById(R.id.item_fragment_home_gv_hours_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageDispose.getImageToView(model.courseImg, context,
				holder.coverImg);
		holder.titleTv.setText(model.courseName);
		// Counts are joined with unit suffixes, e.g. courseStudyNum 120 and courseWareNum 8 give
		// "120人" and "8课时".
		holder.numTv.setText(model.courseStudyNum + "人");
		holder.hoursTv.setText(model.courseWareNum + "课时");
		// The listener sits on the whole cell and is replaced on every bind, so a reused cell
		// opens the course it currently shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, DemandVideoActivity.class);
				intent.putExtra("courseId", model.courseId);
				intent.putExtra("where", 4);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	public class ViewHolder {
		ImageView coverImg;
		TextView titleTv, numTv, hoursTv;
	}

}
