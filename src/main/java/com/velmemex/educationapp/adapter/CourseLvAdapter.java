/*
 * Lists courses for selection and keeps them in step with a shared cart,
 * ShoppingList.selectedList. getView reuses rows through ViewHolder, binds the course text and
 * image, then works out each row's checked state from the cart. A tap adds the item to the cart or
 * removes it, then calls SelectJXJYcourseActivity.setShoppingTv so that screen can update its cart
 * display. The course list is held by reference.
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
import com.velmemex.educationapp.activity.SelectJXJYcourseActivity;
import com.velmemex.educationapp.adapter.model.SelectOtherCourseModel;
import com.velmemex.educationapp.util.ShoppingList;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class CourseLvAdapter extends BaseAdapter {
	private List<SelectOtherCourseModel> courseList;
	private Context ctx;
	private FinalBitmap finalBitmap;

	public CourseLvAdapter(Context ctx, List<SelectOtherCourseModel> courseList) {
		this.courseList = courseList;
		this.ctx = ctx;

		// One FinalBitmap per adapter loads the course images into the row image views
		// asynchronously.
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final SelectOtherCourseModel map = courseList.get(position);
		final ViewHolder finalHolder;
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(ctx).inflate(
					R.layout.item_fragment_select_jxjy, null);
			holder = new ViewHolder();
			holder.titleTv = (TextView) convertView.findViewById(R.id.title_tv);
			holder.hoursTv = (TextView) convertView.findViewById(R.id.hours_tv);
			holder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
			holder.numTv = (TextView) convertView.findViewById(R.id.num_tv);
			holder.priceTv = (TextView) convertView.findViewById(R.id.price_tv);
			holder.selectImg = (ImageView) convertView.findViewById(R.id.mai_img);
			holder.buyTv = (TextView) convertView.findViewById(R.id.mai_tv);
			holder.courseImg = (ImageView) convertView.findViewById(R.id.img1);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.titleTv.setText(map.CourseName);
		holder.hoursTv.setText(map.CourseWareNum + "课时");
		// Only the first ten characters of each time are shown. A value shorter than ten
		// characters throws StringIndexOutOfBoundsException.
		String begin = map.BeginTime.substring(0, 10);
		String finish = map.FinishTime.substring(0, 10);
		holder.timeTv.setText(begin + "~" + finish);
		holder.numTv.setText("学习人数：" + map.CourseStudyNum);
		holder.priceTv.setText(map.coursePrice + "");
		finalBitmap.configMemoryCacheSize(7);
		finalBitmap.configBitmapLoadThreadSize(2);
		finalBitmap.display(holder.courseImg, map.CourseImg);
		// inList is true when any cart entry has the same CourseId. The match is by id, not by
		// object.
		boolean inList = false;
		if (ShoppingList.selectedList.size()!=0) {
			for (int j = 0; j < ShoppingList.selectedList.size(); j++) {

				if (map.CourseId == ShoppingList.selectedList.get(j).CourseId) {
					
					holder.selectImg.setSelected(true);
					inList = true;
				}
			}
		}
		// IsSelect marks a course that is already chosen. Its image is checked and disabled, so it
		// cannot be toggled whatever the cart holds. In the other case both the image and the
		// label follow inList.
		if (map.IsSelect) {
			holder.selectImg.setSelected(true);
			holder.selectImg.setEnabled(false);
			holder.buyTv.setText("已选");
			holder.buyTv.setTextColor(ctx.getResources().getColor(
					R.color.top_title_back1));
		} else {
			holder.selectImg.setSelected(inList);
			holder.selectImg.setEnabled(true);
			holder.buyTv.setText(inList ? "已选" : "选购");
			holder.buyTv.setTextColor(ctx.getResources().getColor(
					R.color.top_title_back1));
		}

		finalHolder = holder;

	
		// A new listener is set on every bind, so a reused row acts on the course it now shows,
		// not the one it was first inflated for.
		finalHolder.selectImg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// isclick is the per-item toggle flag: true means this tap removes the item from
				// the cart, and false means it adds it. The image and label are updated directly,
				// so the list does not need a full refresh.
				if (map.isclick) {
					map.isclick = false;
					finalHolder.selectImg.setSelected(false);
					finalHolder.buyTv.setText("选购");
					finalHolder.buyTv.setTextColor(ctx.getResources().getColor(
							R.color.top_title_back1));
					ShoppingList.selectedList.remove(map);
					
					
				} else {
					map.isclick = true;
					finalHolder.selectImg.setSelected(true);
					finalHolder.buyTv.setText("已选");
					finalHolder.buyTv.setTextColor(ctx.getResources().getColor(
							R.color.top_title_back1));
					ShoppingList.selectedList.add(map);
				}
				SelectJXJYcourseActivity.setShoppingTv();
			}
		});
		return convertView;
	}

	public class ViewHolder {
		TextView titleTv;
		TextView hoursTv;
		TextView timeTv;
		TextView numTv;
		TextView priceTv;
		ImageView selectImg;
		TextView buyTv;
		ImageView courseImg;
	}

}
