/*
 * Lists course groups in a ZrcListView through MyOtherCourseLvAdapter, with a title from
 * "categoryName". The static setListViewHeightBasedOnChildren sizes an inner list so that all its
 * rows show at once.
 */
package com.velmemex.educationapp.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.MyOtherCourseLvAdapter;
import com.velmemex.educationapp.adapter.model.MyCourseClassInfoModel;
import com.velmemex.educationapp.adapter.model.MyCourseInfoModel;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import zrc.widget.ZrcListView;

/**
 * 我的课程(非继续教育类别)：按大分类列出，点开大分类显示其中的课程
 */
public class MyOtherCourseActivity extends BaseFinalActivity {
	@ViewInject(id = R.id.top_title_back, click = "btnClick")
	ImageView backImg;
	@ViewInject(id = R.id.top_title_title)
	TextView titleTv;
	@ViewInject(id = R.id.activity_my_other_course_lv)
	ZrcListView classLv;
	/**
	 * The adapter is given this same list, which starts empty here.
	 */
	private List<MyCourseClassInfoModel> classList = new ArrayList<MyCourseClassInfoModel>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_other_course);
		titleTv.setText(getIntent().getStringExtra("categoryName"));
		classLv.setAdapter(new MyOtherCourseLvAdapter(this, classList));
	}

	/**
	 * Called by name through the ViewInject click attribute on the back image, so renaming it
	 * breaks the back button.
	 */
	public void btnClick(View v) {
		if (v.getId() == R.id.top_title_back) {
			this.finish();
		}
	}

	/**
	 * 按课程数设置大分类里课程列表的高度(每行的高度取一行布局的测量高度)
	 */
	public static void setListViewHeightBasedOnChildren(ZrcListView listView, List<MyCourseInfoModel> list) {
		View item = LayoutInflater.from(listView.getContext()).inflate(R.layout.item_fragment_my_course_other, listView, false);
		// Passing 0 for both specs measures without limits, which gives the row its natural
		// height.
		item.measure(0, 0);
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Assumes every row has that same height. Example: a 60 px row and 4 courses give 240 px,
		// and an empty list gives height 0.
		params.height = item.getMeasuredHeight() * list.size();
		listView.setLayoutParams(params);
	}
}
