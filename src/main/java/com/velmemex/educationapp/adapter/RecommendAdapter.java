/*
 * Binds a list of recommended courses to list rows, each showing a cover image, name, lesson count
 * and study figure, with a learn button that opens the video screen for that course. getView
 * inflates a row once, caches its child views in a ViewHolder stored as the row's tag, and reuses
 * them on later binds. Images load through one FinalBitmap instance created in the constructor and
 * shared by all rows.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.DemandVideoActivity;
import com.velmemex.educationapp.adapter.model.RecommendCourseInfoModel;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class RecommendAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Held by reference, not copied, so getCount, getItem and getView read the caller's list as it
	 * is at each call.
	 */
	private List<RecommendCourseInfoModel> list;
	private FinalBitmap finalBitmap;

	public RecommendAdapter(Context context, List<RecommendCourseInfoModel> tuijianList) {
		this.context = context;
		this.list = tuijianList;
		finalBitmap = FinalBitmap.create(context);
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
		// The position doubles as the id, so ids do not stay with an item when items are inserted
		// or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final RecommendCourseInfoModel model = list.get(position);
		ViewHolder holder;
		if (convertView == null) {
			// Inflated with no parent, so the row root's layout params are not resolved against
			// the ListView.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend_lv, null);
			holder = new ViewHolder();
			holder.courseImg = (ImageView) convertView.findViewById(R.id.item_recommend_lv_course_img);
			holder.nameTv = (TextView) convertView.findViewById(R.id.item_recammend_lv_name_tv);
			holder.hoursTv = (TextView) convertView.findViewById(R.id.item_recammend_lv_hours_tv);
			holder.numTv = (TextView) convertView.findViewById(R.id.item_recammend_lv_num_tv);
			holder.buyBtn = (Button) convertView.findViewById(R.id.item_recommend_lv_buy_btn);
			holder.learnBtn = (Button) convertView.findViewById(R.id.item_recommend_lv_learn_btn);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The buy button is hidden on every bind, reused rows included, so it never shows in this
		// list.
		holder.buyBtn.setVisibility(View.GONE);
		holder.nameTv.setText(model.courseName);
		holder.hoursTv.setText(model.courseWareNum + "课时");
		// courseStudyNum is shown with a percent sign here, while TuiJianCourseAdapter shows the
		// same field as a head count.
		holder.numTv.setText(model.courseStudyNum + "%");

		// These settings are applied to the shared loader on each bind, just before display
		// fetches model.courseImg into the possibly reused ImageView.
		finalBitmap.configMemoryCacheSize(7);
		finalBitmap.configBitmapLoadThreadSize(2);
		finalBitmap.display(holder.courseImg, model.courseImg);

		// A new listener is set on each bind so a recycled button launches the course of the row
		// it now shows, not the one it first held.
		holder.learnBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, DemandVideoActivity.class);
				// where is 4 here, the same value TuiJianCourseAdapter sends alongside courseId.
				intent.putExtra("where", 4);
				intent.putExtra("courseId", model.courseId);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	public class ViewHolder {
		ImageView courseImg;
		TextView nameTv, hoursTv, numTv;
		Button buyBtn, learnBtn;
	}

}
