/*
 * Shows the courses chosen for an order confirmation as rows of image, name and price, read
 * directly from the list given to the constructor. Rows are recycled through a holder and rebound
 * on every call. Images load through the shared ImageLoader singleton with one option set built
 * once.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.model.SelectOtherCourseModel;

import java.util.List;

/***
 * 订单确认适配器
 */

public class OrderConfimAdapter extends BaseAdapter {
	/**
	 * Each element becomes one row, in list order.
	 */
	private List<SelectOtherCourseModel> confimList;
	private DisplayImageOptions options;
	private Context context;

	public OrderConfimAdapter(List<SelectOtherCourseModel> confimList,
			Context context) {
		super();
		this.confimList = confimList;
		this.context = context;
		getOptions();
	}

	/**
	 * This set also shows the default drawable while an image loads, so a recycled row shows the
	 * placeholder rather than a stale image. The same drawable covers empty URLs and failed loads.
	 */
	private void getOptions() {
		options = new DisplayImageOptions.Builder().resetViewBeforeLoading(true)
				.cacheInMemory(true).showImageOnFail(R.drawable.img_default)
				.showImageOnLoading(R.drawable.img_default)
				.showImageForEmptyUri(R.drawable.img_default).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY).build();
	}

	@Override
	public int getCount() {
		return confimList.size();
	}

	@Override
	public Object getItem(int position) {
		return confimList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context,
					R.layout.listitem_order_confim, null);
			holder.courseImg = (ImageView) convertView
					.findViewById(R.id.courseLogo);
			holder.coursePrice = (TextView) convertView
					.findViewById(R.id.coursePrice);
			holder.courseName = (TextView) convertView
					.findViewById(R.id.courseName);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The model is read after the view is obtained, so new and recycled rows are bound the
		// same way.
		SelectOtherCourseModel courseModel = confimList.get(position);
		holder.courseName.setText(courseModel.getCourseName());
		// Appending an empty string turns the price into a String whatever its type, so setText
		// always receives text.
		holder.coursePrice.setText(courseModel.getCoursePrice() + "");
		ImageLoader.getInstance().displayImage(courseModel.getCourseImg(),
				holder.courseImg, options);
		return convertView;
	}

	class ViewHolder {
		ImageView courseImg;
		TextView coursePrice;
		TextView courseName;
	}
}
