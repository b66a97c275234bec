/*
 * Binds a list of course models into display-only rows showing the name, learner count, hours,
 * price, cover image and a download counter. getView inflates a row only when no recycled view is
 * supplied, caching its child views in a ViewHolder stored as the tag. It then rebinds every field
 * from the model at that position. No click listeners are attached, so these rows only present
 * data.
 */
package com.velmemex.educationapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.model.SelectCourseItemInfoModel;

import java.util.List;

public class SelectMyAdapter extends BaseAdapter {

	private Context context;
	private List<SelectCourseItemInfoModel> list;
	/**
	 * Built once in the constructor and shared by all rows.
	 */
	private DisplayImageOptions options;

	public SelectMyAdapter(Context context, List<SelectCourseItemInfoModel> list) {
		this.context = context;
		this.list = list;
		getOptions();
	}

	/**
	 * Uses the default drawable while loading, on failure and for an empty URI. It clears a reused
	 * row's old image first, caches in memory and on disc, and scales exactly.
	 */
	private void getOptions() {
		options = new DisplayImageOptions.Builder().resetViewBeforeLoading(true).cacheInMemory(true)
				.showImageOnFail(R.drawable.img_default).showImageOnLoading(R.drawable.img_default)
				.showImageForEmptyUri(R.drawable.img_default).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY).build();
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

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectCourseItemInfoModel model = list.get(position);
		ViewHolder holder;

		// Child views are looked up only for new rows, and recycled rows reuse the holder from
		// their tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_select_my_layout, null);

			holder.courseImg = (ImageView) convertView.findViewById(R.id.item_select_my_layout_img);
			holder.nameTv = (TextView) convertView.findViewById(R.id.item_select_my_layout_name_tv);
			holder.numTv = (TextView) convertView.findViewById(R.id.item_select_my_layout_num_tv);
			holder.hourTv = (TextView) convertView.findViewById(R.id.item_select_my_layout_hour_tv);
			holder.priceTv = (TextView) convertView.findViewById(R.id.item_select_my_layout_price_tv);
			holder.hasDownNum = (TextView) convertView.findViewById(R.id.has_selected_has_download_num_tv);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The counter is hidden when nothing has been downloaded. Setting visibility in both
		// branches stops a recycled row from keeping the previous item's state.
		if (model.getHasDownWareNum() != 0) {
			holder.hasDownNum.setVisibility(View.VISIBLE);
		} else {
			holder.hasDownNum.setVisibility(View.GONE);
		}

		// The text is set even when the counter is hidden, as the downloaded count over the total
		// ware count. For example, 3 downloaded of 10 gives "3/10" after the fixed prefix.
		holder.hasDownNum.setText("已下" + model.getHasDownWareNum() + "/" + model.getWareNum());

		holder.nameTv.setText(model.getCourseName());
		holder.numTv.setText(model.getLearnNum() + "");
		holder.hourTv.setText(model.getCourseHours() + "课时");

		// A zero price prints a fixed label instead of "0.0".
		if (model.getCoursePrice() == 0.0f) {
			holder.priceTv.setText("免费");
		} else {
			holder.priceTv.setText(model.getCoursePrice() + "");
		}

		ImageLoader.getInstance().displayImage(model.getCourseImg(), holder.courseImg, options);

		return convertView;
	}

	class ViewHolder {
		ImageView courseImg;
		TextView nameTv;
		TextView numTv;
		TextView hourTv;
		TextView priceTv;
		TextView hasDownNum;
	}
}
