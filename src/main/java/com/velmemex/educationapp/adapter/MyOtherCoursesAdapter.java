/*
 * Binds MyCourseInfoModel courses to rows with a title, a whole-number hour count, a cover image,
 * a progress bar and a percentage label. Tapping a course's learn area opens DemandVideoActivity
 * for it, but only while the device reports a connection. MyOtherCourseLvAdapter creates a new
 * instance on each tap to fill a class's nested list. Each row's views come from a ViewHolder kept
 * in the view's tag.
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
import android.widget.Toast;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.DemandVideoActivity;
import com.velmemex.educationapp.adapter.model.MyCourseInfoModel;
import org.selreza.com.cn.utils.Internet;

import java.text.DecimalFormat;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class MyOtherCoursesAdapter extends BaseAdapter{
	private List<MyCourseInfoModel> courseList;
	private Context ctx;
	private FinalBitmap finalBitmap;
	/**
	 * Created once per adapter and consulted at tap time, not when the row is bound.
	 */
	private Internet internet;


	public MyOtherCoursesAdapter(Context ctx ,List<MyCourseInfoModel> list){
		courseList = list;
		this.ctx = ctx;
		finalBitmap = FinalBitmap.create(ctx);
		internet = new Internet(ctx);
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MyCourseInfoModel map = courseList.get(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(ctx).inflate(
					R.layout.item_fragment_my_course_other, null);
			holder = new ViewHolder();
			holder.titleTv = (TextView) convertView
					.findViewById(R.id.my_other_title_tv);
			holder.hoursTv = (TextView) convertView
					.findViewById(R.id.my_other_hours_tv);
			holder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.my_other_pb);
			holder.jinduTv = (TextView) convertView
					.findViewById(R.id.my_other_pb_tv);
			holder.learnLl = (LinearLayout) convertView
					.findViewById(R.id.my_other_ll2);
			holder.courseImg = (ImageView) convertView
					.findViewById(R.id.my_other_img1);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.titleTv.setText(map.courseName);
		DecimalFormat df1 = new DecimalFormat("0");
		// Pattern "0" prints the hours without decimals, so 12.6 hours shows as 13课时.
		holder.hoursTv.setText(df1
				.format(map.courseHours)
				+ "课时");

		// Bar values are ints, so fractions are dropped: 7.5 learned of 20 hours draws as 7 of 20,
		// while the label below uses the full values and reads 37.5%.
		int learnedTime = (int) map.courseProgress;
		int allTime = (int) map.courseHours;
		// Max is set before progress so the progress is not clamped to a max left over from the
		// recycled bar.
		holder.progressBar.setMax(allTime);
		holder.progressBar.setProgress(learnedTime);
		// Unlike MyCourseJXJYAdapter, no cache or thread settings are applied before displaying
		// the cover.
		finalBitmap.display(holder.courseImg, map.courseImg);
		double jindu = map.courseProgress / map.courseHours * 100;

		DecimalFormat df = new DecimalFormat("0.0");
		holder.jinduTv.setText(df.format(jindu) + "%");
		holder.learnLl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The connection is checked on every tap. When offline, a long toast with the
				// no-internet string appears and no activity is started.
				if(internet.isConnectingToInternet()){
				Intent toCourse = new Intent(ctx, DemandVideoActivity.class);
				toCourse.putExtra("courseId", map.courseId);
				// A where value of 1 goes with the course id, while MyCourseJXJYAdapter sends 3.
				toCourse.putExtra("where", 1);
				ctx.startActivity(toCourse);
				}else{
					Toast.makeText(ctx, ctx.getResources().getString(R.string.no_internet_toast_test), Toast.LENGTH_LONG).show();
				}
			}
		});

		return convertView;
	}

	/**
	 * Holds the six child views of one row, and an instance lives in that row's tag.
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
