/*
 * Binds SelectOtherCourseModel courses to selectable rows with a title, a courseware count, a date
 * range, a learner count, a price and a cover image. It also lets the user add or remove a course
 * from the shared ShoppingList.selectedList. Courses with IsSelect set show as already chosen,
 * with a disabled add image. Other courses show a selected image when a list entry has the same
 * CourseId. Each tap flips the model's isclick flag, updates the shared list and the image, and
 * then asks the hosting SelectOtherCourseActivity to refresh its shopping label.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.SelectOtherCourseActivity;
import com.velmemex.educationapp.adapter.model.SelectOtherCourseModel;
import com.velmemex.educationapp.util.ShoppingList;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class OtherCoursesAdapter extends BaseAdapter {
	private List<SelectOtherCourseModel> list;
	private Context context;
	private FinalBitmap finalBitmap;

	public OtherCoursesAdapter(Context context,
			List<SelectOtherCourseModel> list) {
		this.context = context;
		this.list = list;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final SelectOtherCourseModel map = list.get(position);
		ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.select_other_course_item, null);
			holder.titleTv = (TextView) convertView
					.findViewById(R.id.other_title_tv);
			holder.hoursTv = (TextView) convertView
					.findViewById(R.id.other_hours_tv);
			holder.timeTv = (TextView) convertView
					.findViewById(R.id.other_time_tv);
			holder.numTv = (TextView) convertView
					.findViewById(R.id.other_num_tv);
			holder.priceTv = (TextView) convertView
					.findViewById(R.id.other_price_tv);
			holder.addImg = (ImageView) convertView
					.findViewById(R.id.other_mai_img);
			holder.courseImg = (ImageView) convertView
					.findViewById(R.id.other_img1);
			holder.buyTv = (TextView) convertView.findViewById(R.id.other_mai_tv);
			holder.titleLl = (LinearLayout) convertView.findViewById(R.id.ll1);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		
		holder.titleTv.setText(map.CourseName);
		holder.hoursTv.setText(map.CourseWareNum + "课时");
		// Keeps the first ten characters of each time, so BeginTime and FinishTime must each be at
		// least ten characters long or substring throws.
		String begin = map.BeginTime.substring(0, 10);
		String finish = map.FinishTime.substring(0, 10);
		holder.timeTv.setText(begin + "~" + finish);
		holder.numTv.setText("学习人数：" + map.CourseStudyNum);
		holder.priceTv.setText(map.coursePrice+"");
		// Cache and thread settings are applied before every display call, which loads CourseImg
		// into the row's image view.
		finalBitmap.configMemoryCacheSize(7);
		finalBitmap.configBitmapLoadThreadSize(2);
		finalBitmap.display(holder.courseImg, map.CourseImg);
		
		// Scans the whole shared list with no early exit, comparing CourseId with ==. inList ends
		// true if any entry matches this course.
		boolean inList = false;
		if(ShoppingList.selectedList.size()!=0){
			for(int i=0;i<ShoppingList.selectedList.size();i++){
				if(ShoppingList.selectedList.get(i).CourseId == map.CourseId){
					inList = true;
					holder.addImg.setSelected(true);
				}
			}
		}		
		System.out.println(map.IsSelect);
		// IsSelect overrides the list check: the image is forced selected and disabled, and the
		// label reads 已选. Otherwise the image follows inList, is enabled, and the label reads 选购
		// in red.
		if(map.IsSelect){
			holder.addImg.setSelected(true);
			holder.addImg.setEnabled(false);

			holder.buyTv.setText("已选");
			holder.buyTv.setTextColor(context.getResources().getColor(R.color.top_title_back1));
		}else{
			holder.addImg.setSelected(inList);
			holder.addImg.setEnabled(true);
			holder.buyTv.setText("选购");
			holder.buyTv.setTextColor(context.getResources().getColor(R.color.red));
		}

		final ViewHolder holder1 = holder;
		holder.addImg.setOnClickListener(new OnClickListener() {

			// The adapter's context must be a SelectOtherCourseActivity, because each tap ends by
			// casting it to call setShoppingTv.
			@Override
			public void onClick(View v) { 
				
				// The toggle follows the model's isclick flag, not the list scan above: true
				// removes the model from the shared list and unselects the image, and false adds
				// it and selects the image.
				if(map.isclick){
					map.isclick = false;
					ShoppingList.selectedList.remove(map);
					holder1.addImg.setSelected(false);
				}else{
					map.isclick = true;
					ShoppingList.selectedList.add(map);
					holder1.addImg.setSelected(true);
				}			
				((SelectOtherCourseActivity) context).setShoppingTv();				
			}
		});

		return convertView;
	}

	/**
	 * Caches the nine child views of one course row, and an instance lives in that row's tag.
	 */
	public class ViewHolder {
		TextView titleTv; // 标题
		TextView hoursTv; // 几课时
		TextView timeTv;
		TextView numTv;
		TextView priceTv;
		ImageView courseImg;
		ImageView addImg;
		TextView buyTv;
		LinearLayout titleLl;
	}
}
