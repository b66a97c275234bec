/*
 * Shows live course sessions with teacher photo, course name, teacher name and start time, plus a
 * play icon while a session is running. Begin and end times are compared with the current time as
 * strings, which orders them correctly only if they use the same fixed-width "yyyy-MM-dd HH:mm:ss"
 * layout as the formatter. Tapping the icon routes by purchase state and time: unbought courses go
 * to the LiveListActivity dialog, and bought ones get a toast before start or after end, otherwise
 * opening LiveVideoActivity.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.LiveListActivity;
import com.velmemex.educationapp.activity.LiveVideoActivity;
import com.velmemex.educationapp.adapter.model.LiveCourseInfoModel;
import com.velmemex.educationapp.util.ImageDispose;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ZhiboAdapter extends BaseAdapter {

	private List<LiveCourseInfoModel> list;
	/**
	 * Held only so rows for unbought courses can call showNoBuyDialog on it.
	 */
	private LiveListActivity liveListActivity;
	private Context context;

	public ZhiboAdapter(List<LiveCourseInfoModel> liveList, Context context, LiveListActivity liveListActivity) {
		this.list = liveList;
		this.context = context;
		this.liveListActivity = liveListActivity;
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
		final LiveCourseInfoModel model = list.get(position);
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_fragment_home_listview, null);
			holder.bofangImg = (ImageView) convertView.findViewById(R.id.item_fragment_home_listview_img);
			holder.teacherImg = (RoundedImageView) convertView.findViewById(R.id.item_fragment_home_listview_teacher_rimg);
			holder.titleTv = (TextView) convertView.findViewById(R.id.item_fragment_home_listview_title_tv);
			holder.teacherTv = (TextView) convertView.findViewById(R.id.item_fragment_home_listview_teacher_tv);
			holder.timeTv = (TextView) convertView.findViewById(R.id.item_fragment_home_listview_time_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageDispose.getImageToView(model.TeacherImg, context, holder.teacherImg);
		holder.titleTv.setText(model.CourseName);
		holder.teacherTv.setText(model.TeacherName);
		// BeginTime is shown as stored, with no reformatting.
		holder.timeTv.setText(model.BeginTime);

		final Date currentTime = new Date();
		// Formats in the device's default time zone, so stored times must be in that zone for the
		// comparisons to hold.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// dateString is fixed when the row is bound. The click handler takes its own time, so it
		// judges against click time, not bind time.
		final String dateString = formatter.format(currentTime);
		// Both bounds are strict: if BeginTime equals the current second, no icon shows yet.
		if ((model.BeginTime).compareTo(dateString) < 0 && (model.EndTime).compareTo(dateString) > 0) {
			holder.bofangImg.setImageResource(R.drawable.play);
		} else {
			// Clearing the drawable keeps a reused row from showing an icon left over from an
			// earlier running session.
			holder.bofangImg.setImageDrawable(null);
		}
		// The icon is tappable even when it shows nothing, so taps outside the live window still
		// reach the toasts below.
		holder.bofangImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String clickString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
				if (model.IsBuy) {
					// Unlike the bind check, the start bound is not strict here: a click in the
					// exact BeginTime second falls through and launches playback.
					if ((model.BeginTime).compareTo(clickString) > 0) {
						Toast.makeText(context, "直播还未开始", Toast.LENGTH_LONG).show();
					} else {
						// A click at or after EndTime, compared as strings, shows the finished
						// toast instead of playing.
						if ((model.EndTime).compareTo(clickString) > 0) {
							Intent intent = new Intent(context, LiveVideoActivity.class);
							intent.putExtra("courseId", model.CourseId);
							intent.putExtra("videoId", model.VideoId);
							context.startActivity(intent);
						} else {
							Toast.makeText(context, "直播已经完成", Toast.LENGTH_LONG).show();
						}
					}
				} else {
					liveListActivity.showNoBuyDialog();
				}
			}
		});
		return convertView;
	}

	public class ViewHolder {
		ImageView bofangImg;
		RoundedImageView teacherImg;
		TextView titleTv, teacherTv, timeTv;
	}

}
