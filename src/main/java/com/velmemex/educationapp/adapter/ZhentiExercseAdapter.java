/*
 * Lists exam entries as rows with the course name, exam name, a fixed icon and a fixed button
 * label. Each bind attaches a listener to the button. If the device reports a connection when
 * tapped, it starts the mock exam screen with the exam id, the row's course id and a where value
 * of 1; otherwise it shows a toast. The connectivity helper is created once in the constructor
 * from the same context and is checked at tap time, not at bind time.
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
import android.widget.TextView;
import android.widget.Toast;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.MockExamActivity;
import com.velmemex.educationapp.adapter.model.ZhenTiExamInfoModel;

import java.util.List;

import org.selreza.com.cn.utils.Internet;

public class ZhentiExercseAdapter extends BaseAdapter {

	private Context context;
	private List<ZhenTiExamInfoModel> list;
	private Internet internet;
	/**
	 * Holds only the course id of the most recently bound row.
	 */
	private int CousrseId;

	public ZhentiExercseAdapter(Context context, List<ZhenTiExamInfoModel> list) {

		this.context = context;
		this.list = list;
		internet = new Internet(context);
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
		final ZhenTiExamInfoModel map = list.get(position);

		// Recycled rows keep their holder in the tag, so only new rows look up their child views.
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_zhenti_exercise, null);
			holder = new ViewHolder();

			holder.item_zhenti_subject_tv = (TextView) convertView.findViewById(R.id.item_zhenti_subject_tv);
			holder.item_zhenti_name_tv = (TextView) convertView.findViewById(R.id.item_zhenti_name_tv);
			holder.item_zhenti_img = (ImageView) convertView.findViewById(R.id.item_zhenti_img);
			holder.item_zhenti_entertest = (TextView) convertView.findViewById(R.id.item_zhenti_entertest);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		CousrseId = map.getCousrseId();
		// the field is overwritten by every bound row, so keep this row's course id
		final int itemCourseId = CousrseId;

		holder.item_zhenti_subject_tv.setText(map.getCourseName());
		holder.item_zhenti_name_tv.setText(map.getExamName());
		// The icon and label are the same for every row, so they are reset on each bind without
		// reading the model.
		holder.item_zhenti_img.setImageResource(R.drawable.icon_kaoshi);
		holder.item_zhenti_entertest.setText("参与考试");
		holder.item_zhenti_entertest.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Checked on every tap, so a connection lost after the list was shown still stops
				// the exam from starting.
				if (internet.isConnectingToInternet()) {
					Intent intent = new Intent();
					intent.setClass(context, MockExamActivity.class);
					intent.putExtra("examId", map.getExamId());
					intent.putExtra("CousrseId", itemCourseId);
					intent.putExtra("where", 1);
					context.startActivity(intent);
				} else {
					// The message comes from a string resource rather than literal text.
					Toast.makeText(context, context.getResources().getString(R.string.no_internet_toast_test),
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		return convertView;
	}

	public class ViewHolder {
		TextView item_zhenti_subject_tv;
		TextView item_zhenti_name_tv;
		ImageView item_zhenti_img;
		TextView item_zhenti_entertest;
	}

}
