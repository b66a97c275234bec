/*
 * Feeds a two-level expandable list in which each group is a class and each child is one of that
 * class's courses. Both levels are read straight from the list given to the constructor. Group
 * rows show only the class name. Child rows show the course image, name, teacher, a
 * downloaded-count label, and a learning progress bar with a whole-number percentage. Images load
 * through the shared ImageLoader singleton, using one option set built once in the constructor.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.model.MyClassChangeModel;
import com.velmemex.educationapp.adapter.model.MyCourseChangeModel;

import java.math.BigDecimal;
import java.util.List;

/**
 * 带二级目录的listview的适配器(我的课程)
 */
public class MyFragmentCourseAdapter extends BaseExpandableListAdapter {

	/**
	 * Used to inflate both the group and the child row layouts.
	 */
	private Context context;
	/**
	 * The outer list supplies the groups, and each element's course list supplies that group's
	 * children. Child counts read that course list's size directly, so it must not be null when
	 * the list is drawn.
	 */
	private List<MyClassChangeModel> classList;
	private DisplayImageOptions options;

	public MyFragmentCourseAdapter(Context context,
			List<MyClassChangeModel> classList) {
		this.context = context;
		this.classList = classList;
		getOptions();
	}

	/**
	 * A recycled ImageView is cleared before the new image loads, so it never briefly shows
	 * another course's picture. The default drawable stands in when the URL is empty or loading
	 * fails, and loaded images are cached in memory and on disk.
	 */
	private void getOptions() {
		options = new DisplayImageOptions.Builder().resetViewBeforeLoading(true)
				.cacheInMemory(true).showImageOnFail(R.drawable.img_default)
				.showImageForEmptyUri(R.drawable.img_default).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY).build();
	}

	@Override
	public int getGroupCount() {
		return classList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		MyClassChangeModel model = classList.get(groupPosition);
		return model.getCourseList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return classList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		MyClassChangeModel model = classList.get(groupPosition);
		return model.getCourseList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_my_course_lv, null);
			holder.classRl = (RelativeLayout) convertView
					.findViewById(R.id.class_rl);
			holder.classNameTv = (TextView) convertView
					.findViewById(R.id.class_name_tv);
			holder.classImg = (ImageView) convertView
					.findViewById(R.id.class_img);
			holder.timeImg = (ImageView) convertView
					.findViewById(R.id.time_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A reused group view still holds the previous group's name, so the text is set on every
		// call, and the time icon is hidden for every group.
		holder.classNameTv.setText(classList.get(groupPosition).getClassName());
		holder.timeImg.setVisibility(View.GONE);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// The course model is looked up before the view is created or reused, so new and recycled
		// rows bind the same model.
		MyClassChangeModel model = classList.get(groupPosition);
		final MyCourseChangeModel courseModel = model.getCourseList().get(
				childPosition);
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_my_fragment_course, null);
			holder.nameTv = (TextView) convertView
					.findViewById(R.id.course_name_tv); // 名字
			holder.downImg = (ImageView) convertView
					.findViewById(R.id.download_img); // 下载
			holder.teacherTv = (TextView) convertView
					.findViewById(R.id.teacher_name); // 老师
			holder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.my_fragment_pro); // 进度条
			holder.jinduTv = (TextView) convertView
					.findViewById(R.id.my_fragment_time_tv);
			holder.courseImg = (ImageView) convertView
					.findViewById(R.id.my_course_img);
			holder.hasDownNumTv = (TextView) convertView
					.findViewById(R.id.my_course_has_download_num_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The downloaded/total label appears only once at least one ware has been downloaded. Its
		// text is set either way, so a recycled row never keeps another course's counts.
		if (courseModel.getHasDownWareNum()!=0) {
			holder.hasDownNumTv.setVisibility(View.VISIBLE);
		} else {
			holder.hasDownNumTv.setVisibility(View.GONE);
		}
		
		holder.hasDownNumTv.setText("已下"+courseModel.getHasDownWareNum()+"/"+courseModel.getWareNum());

		ImageLoader.getInstance().displayImage(courseModel.getCourseImgUrl(),
				holder.courseImg, options);
		holder.nameTv.setText(courseModel.getCourseName());
		holder.teacherTv.setText("讲师：" + courseModel.getTeacherName());
		// The bar's max is the total time and its progress is the learned time, so it fills in the
		// same ratio as the percentage text below.
		holder.progressBar.setMax(courseModel.getTotalTime());
		holder.progressBar.setProgress(courseModel.getLearnedTime());
		// A zero total would make the division below meaningless, so that case prints 0% directly.
		if (courseModel.getTotalTime() != 0) {
			double allTime = Double.parseDouble(String.valueOf(courseModel.getTotalTime()));
			double learnTime = Double.parseDouble(String.valueOf(courseModel.getLearnedTime()));
			double show = learnTime / allTime * 100;
			BigDecimal decimal = new BigDecimal(show);
			int jindu = 0;
			// Any nonzero share under 1% is shown as 1%, so a course with any learning never reads
			// 0%. Other values are rounded half up: learned 3 of 400 gives 0.75, shown as 1%, and
			// 245 of 1000 gives 24.5, shown as 25%.
			if (show!=0) {
				if(show < 1){
					jindu = 1;
				}else{
					jindu = Integer.parseInt(decimal.setScale(0, BigDecimal.ROUND_HALF_UP).toString());
				}
			}
			holder.jinduTv.setText(jindu + "%");
		} else {
			holder.jinduTv.setText("0%");
		}
		
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Shared by group and child rows. Group rows fill classRl, classNameTv, classImg and timeImg,
	 * and child rows fill the rest.
	 */
	class ViewHolder {
		TextView classNameTv, jinduTv, nameTv, teacherTv, hasDownNumTv;
		ImageView downImg, classImg, timeImg, courseImg;
		RelativeLayout classRl;
		ProgressBar progressBar;
	}
}
