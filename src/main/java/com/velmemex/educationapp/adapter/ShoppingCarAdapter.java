/*
 * Binds cart entries into rows with a title, ware count, date range, price, cover image, a
 * selection toggle and a delete button. getView reuses recycled rows through a ViewHolder tag and
 * rebinds all views and both listeners on each call. Selection and deletion are not applied here.
 * The toggle passes the entry's current click flag and the entry itself to the activity's
 * setSelectShow, and the delete button passes the row position to update. Any change to the list
 * or to the flag therefore happens in the activity, and rows show it only after they are rebound.
 */
package com.velmemex.educationapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.ShoppingCarActivity;
import com.velmemex.educationapp.adapter.model.SelectOtherCourseModel;

import java.util.List;

public class ShoppingCarAdapter extends BaseAdapter {
	private Context context;
	private List<SelectOtherCourseModel> list;
	private ShoppingCarActivity shoppingCarActivity;
	/**
	 * Built once in the constructor and shared by every row.
	 */
	private DisplayImageOptions options;

	public ShoppingCarAdapter(Context context, List<SelectOtherCourseModel> list,
			ShoppingCarActivity shoppingCarActivity) {
		this.context = context;
		this.list = list;
		this.shoppingCarActivity = shoppingCarActivity;
		getOptions();
	}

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
		// Ids equal indexes, so they do not stay stable when entries are removed.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// Declared final because both click listeners read this entry later.
		final SelectOtherCourseModel map = list.get(position);

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.shopping_car_layout_item, null);

			holder.titleTv = (TextView) convertView.findViewById(R.id.shopping_car_layout_item_title_tv);
			holder.hoursTv = (TextView) convertView.findViewById(R.id.shopping_car_layout_item_hours_tv);
			holder.timeTv = (TextView) convertView.findViewById(R.id.shopping_car_layout_item_time_tv);
			holder.priceTv = (TextView) convertView.findViewById(R.id.shopping_car_layout_item_price);
			holder.selectImgBtn = (ImageView) convertView.findViewById(R.id.shopping_car_layout_item_selest_img);
			holder.delectImgBtn = (ImageButton) convertView.findViewById(R.id.shopping_car_layout_item_other_mai_img);
			holder.courseImg = (ImageView) convertView.findViewById(R.id.shopping_car_layout_item_course_img);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.titleTv.setText(map.getCourseName());
		holder.hoursTv.setText(map.getCourseWareNum() + "课时");

		// Only the first ten characters of each time are kept. Both strings must therefore be
		// non-null and at least ten characters long, or substring throws.
		String begin = map.getBeginTime().substring(0, 10);
		String finish = map.getFinishTime().substring(0, 10);

		holder.timeTv.setText(begin + "~" + finish);
		holder.priceTv.setText(map.getCoursePrice() + "");

		ImageLoader.getInstance().displayImage(map.getCourseImg(), holder.courseImg, options);

		// The icon follows the entry's isclick flag, and setting it in both branches keeps
		// recycled rows from showing a stale state.
		if (map.isIsclick()) {
			holder.selectImgBtn.setImageResource(R.drawable.shoppingcart_select);
		} else {
			holder.selectImgBtn.setImageResource(R.drawable.shoppingcart_unselect);
		}

		holder.selectImgBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The flag is read when the toggle is tapped, not when the row is bound, so the
				// activity gets the value as it stands at that moment.
				shoppingCarActivity.setSelectShow(map.isIsclick(), map);
			}
		});

		holder.delectImgBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The position is captured on each bind, so it refers to the list as it was when
				// this row was last bound.
				shoppingCarActivity.update(position);

			}
		});

		return convertView;
	}

	public class ViewHolder {
		ImageView selectImgBtn;
		ImageButton delectImgBtn;
		TextView titleTv;
		TextView hoursTv;
		TextView timeTv;
		TextView priceTv;
		ImageView courseImg;
	}
}
