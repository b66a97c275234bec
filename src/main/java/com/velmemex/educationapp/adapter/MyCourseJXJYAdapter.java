/*
 * Binds each MyCourseInfoModel in the list to a course row showing the title, a whole-number hour
 * count, a cover image, a progress bar and a percentage label. Tapping a row's learn area opens
 * DemandVideoActivity for that course. getView inflates a row only when no recycled view is
 * offered. Otherwise it reuses the ViewHolder stored in the view's tag, so every field is rebound
 * on each call.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.DemandVideoActivity;
import com.velmemex.educationapp.adapter.model.MyCourseInfoModel;

import java.text.DecimalFormat;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class MyCourseJXJYAdapter extends BaseAdapter {
	private List<MyCourseInfoModel> courseList;
	private Context ctx;
	/**
	 * One image loader per adapter, created from the context and reused for every row.
	 */
	private FinalBitmap finalBitmap;
	public MyCourseJXJYAdapter(Context ctx ,List<MyCourseInfoModel> list){
		courseList = list;
		this.ctx = ctx;
		finalBitmap = FinalBitmap.create(ctx);
	}
	@Override
	public int getCount() {
		return courseList.size();
	}

	@Override
	public Object getItem(int position) {
		return courseList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position is also the id, so an id stays tied to a course only while the list
		// order is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MyCourseInfoModel map = courseList.get(position);
		ViewHolder holder;
		// The row is inflated without a parent, and the holder caches the six child lookups so
		// recycled rows skip findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(ctx).inflate(
					R.layout.item_fragment_my_course_jxjy, null);
			holder = new ViewHolder();
			holder.titleTv = (TextView) convertView
					.findViewById(R.id.my_jxjy_title_tv);
			holder.hoursTv = (TextView) convertView
					.findViewById(R.id.my_jxjy_hours_tv);
			holder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.my_jxjy_pb);
			holder.jinduTv = (TextView) convertView
					.findViewById(R.id.my_jxjy_pb_tv);
			holder.learnLl = (LinearLayout) convertView
					.findViewById(R.id.my_jxjy_ll2);
			holder.courseImg = (ImageView) convertView
					.findViewById(R.id.my_jxjy_img1);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.titleTv.setText(map.courseName);
		DecimalFormat df1 = new DecimalFormat("0");
		// Pattern "0" prints the hours with no decimals, so 12.6 hours reads as 13课时.
		holder.hoursTv.setText(df1.format(map.courseHours) + "课时");
		// ProgressBar takes ints, so the casts drop any fraction: 3.5 learned of 10 hours draws as
		// 3 of 10.
		int learnedTime = (int) map.courseProgress;
		int allTime = (int) map.courseHours;
		// Max is set before progress so the new progress is not clamped to the max the recycled
		// bar had before.
		holder.progressBar.setMax(allTime);
		holder.progressBar.setProgress(learnedTime);
		// Cache and thread settings are applied before each display call, which loads
		// map.courseImg into the row's image view.
		finalBitmap.configMemoryCacheSize(7);
		finalBitmap.configBitmapLoadThreadSize(2);
		finalBitmap.display(holder.courseImg, map.courseImg);
		// The label uses the values before the casts, so 3.5 of 10 hours reads 35.0% while the bar
		// shows 3 of 10.
		double jindu = map.courseProgress / map.courseHours * 100;

		DecimalFormat df = new DecimalFormat("0.0");
		holder.jinduTv.setText(df.format(jindu) + "%");
		// A new listener replaces the recycled row's old one and captures this row's model, so a
		// tap opens the course that is currently shown.
		holder.learnLl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent toCourse = new Intent(ctx, DemandVideoActivity.class);
				toCourse.putExtra("courseId", map.courseId);
				// Sends the course id with a where value of 3, while MyOtherCoursesAdapter sends
				// 1.
				toCourse.putExtra("where", 3);
				ctx.startActivity(toCourse);
			}
		});

		return convertView;
	}

	/**
	 * Holds the six child views of one inflated row, and an instance lives in that row's tag.
	 */
	public class ViewHolder {
		LinearLayout learnLl;
		ProgressBar progressBar;
		TextView jinduTv;
		TextView titleTv;
		TextView hoursTv;
		ImageView courseImg;
	}

}
