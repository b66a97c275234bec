/*
 * Binds a list of course models into list rows, each showing the name, learner count, hours,
 * price, a cover image and a cart icon. getView reuses recycled rows through a ViewHolder kept as
 * the row's tag, then rebinds every view from the model at that position, including visibility and
 * click listeners, so nothing from a previous item carries over. Tapping the cover opens the video
 * screen with the course id, but only for items that are both auditions and have ware. Tapping the
 * cart icon hands the row position back to the owning fragment.
 */
package com.velmemex.educationapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.DemandVideoActivity;
import com.velmemex.educationapp.adapter.model.SelectCourseItemInfoModel;
import com.velmemex.educationapp.fragment.SelectFragment;

import java.util.List;

public class SelectAdapter extends BaseAdapter {

	private Context context;
	private SelectFragment selectFragment;
	private List<SelectCourseItemInfoModel> list;
	/**
	 * Built once in the constructor and shared by every row, so all covers use the same
	 * placeholder and caching settings.
	 */
	private DisplayImageOptions options;

	public SelectAdapter(Context context, List<SelectCourseItemInfoModel> list, SelectFragment selectFragment) {
		this.context = context;
		this.list = list;
		this.selectFragment = selectFragment;
		getOptions();
	}

	/**
	 * The default drawable shows while loading, on failure and for an empty URI.
	 * resetViewBeforeLoading clears a recycled row's old cover before the new one arrives, and
	 * images are cached both in memory and on disc.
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
		// The id is just the index, so ids shift whenever the list changes.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final SelectCourseItemInfoModel model = list.get(position);
		ViewHolder holder;

		// Only a freshly inflated row needs its child views looked up, because recycled rows
		// already carry their holder in the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_select_layout, null);

			holder.courseImg = (ImageView) convertView.findViewById(R.id.item_select_layout_img);
			holder.nameTv = (TextView) convertView.findViewById(R.id.item_select_layout_name_tv);
			holder.numTv = (TextView) convertView.findViewById(R.id.item_select_layout_num_tv);
			holder.hourTv = (TextView) convertView.findViewById(R.id.item_select_layout_hour_tv);
			holder.priceTv = (TextView) convertView.findViewById(R.id.item_select_layout_price_tv);
			holder.playImg = (ImageView) convertView.findViewById(R.id.item_select_layout_play_img);
			holder.listenImg = (ImageView) convertView.findViewById(R.id.can_lissten_img);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Both branches set visibility, because a recycled row may still show the previous item's
		// badge.
		if (model.isAuditions()) {
			holder.listenImg.setVisibility(View.VISIBLE);
		} else {
			holder.listenImg.setVisibility(View.GONE);
		}

		holder.nameTv.setText(model.getCourseName());
		holder.numTv.setText(model.getLearnNum() + "");
		holder.hourTv.setText(model.getCourseHours() + "课时");

		// An exact zero price shows a fixed label. Any other value prints the float as it is, for
		// example 12.5f becomes "12.5".
		if (model.getCoursePrice() == 0.0f) {
			holder.priceTv.setText("免费");
		} else {
			holder.priceTv.setText(model.getCoursePrice() + "");
		}

		// The icon reflects whether the course is already in the cart, and it is reset on every
		// bind.
		if (model.isHasInShoppingCar()) {
			holder.playImg.setImageResource(R.drawable.icon_02_s);
		} else {
			holder.playImg.setImageResource(R.drawable.icon_03_s);
		}

		ImageLoader.getInstance().displayImage(model.getCourseImg(), holder.courseImg, options);

		if (model.isAuditions() && model.isHasWare()) {
			holder.courseImg.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, DemandVideoActivity.class);
					intent.putExtra("courseId", model.getCourseId());
					context.startActivity(intent);
				}
			});
		} else {
			// recycled rows must not keep the previous item's listener
			holder.courseImg.setOnClickListener(null);
		}
		// This listener is replaced on every bind, so a recycled row reports its current position
		// rather than the one it had when it was created.
		holder.playImg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				selectFragment.submitCourseInShopping(position);
			}
		});

		return convertView;
	}

	class ViewHolder {
		ImageView courseImg;
		TextView nameTv;
		TextView numTv;
		TextView hourTv;
		TextView priceTv;
		ImageView playImg;
		ImageView listenImg;

	}
}
