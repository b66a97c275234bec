/*
 * Binds HistoryLearnInfoModel entries to rows of a learning history list, showing a time taken
 * from StudyTime, the course name, and an icon and label chosen by CourseStyle. Rows are recycled
 * through a ViewHolder kept in each view's tag.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.model.HistoryLearnInfoModel;

import java.util.List;

public class MyHistoryAdapter extends BaseAdapter {
	private Context context;
	private List<HistoryLearnInfoModel> list;

	public MyHistoryAdapter(Context context, List<HistoryLearnInfoModel> list) {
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
		final HistoryLearnInfoModel map = list.get(position);
		ViewHolder holder;

		// A row is inflated only when none is recycled, and the holder caches its four child views
		// for later reuse.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_my_history_lv, null);
			holder.timeTv = (TextView) convertView
					.findViewById(R.id.item_my_history_lv_time_tv);
			holder.typeImg = (ImageView) convertView
					.findViewById(R.id.item_my_history_lv_img);
			holder.nameTv = (TextView) convertView
					.findViewById(R.id.item_my_history_lv_name_tv);
			holder.typeTv = (TextView) convertView
					.findViewById(R.id.item_my_history_lv_type_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Drops the first 11 characters of StudyTime and shows the rest, so StudyTime must be at
		// least 11 characters long or substring throws StringIndexOutOfBoundsException.
		String time = map.StudyTime.substring(11);
		holder.timeTv.setText(time);
		holder.nameTv.setText(map.CourseName);
		// Only the exact styles 学习, 练习 and 模拟 set the icon and label. Any other value leaves
		// whatever icon and label the recycled view last showed.
		if (map.CourseStyle.equals("学习")) {
			holder.typeImg.setImageResource(R.drawable.ic_book2);
			holder.typeTv.setText("学习");
		} else if (map.CourseStyle.equals("练习")) {
			holder.typeImg.setImageResource(R.drawable.ic_pen2);
			holder.typeTv.setText("练习");
		} else if (map.CourseStyle.equals("模拟")) {
			holder.typeImg.setImageResource(R.drawable.ic_write2);
			holder.typeTv.setText("模拟");
		}
		return convertView;
	}

	/**
	 * Caches the four child views of one history row.
	 */
	public class ViewHolder {
		TextView timeTv;
		ImageView typeImg;
		TextView nameTv;
		TextView typeTv;
	}
}
