/*
 * Course-selection screen: it takes the category id from the intent, hosts the selection fragment,
 * and shows how many courses ShoppingList.selectedList holds. setShoppingTv is static and uses the
 * static numTv, so it works only after onCreate has run.
 */
package com.velmemex.educationapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.fragment.SelectJXJYFragment;
import com.velmemex.educationapp.util.ShoppingList;

/**
 * 选继续教育课程：教育类别由上一页的"category"传入，课程列表由SelectJXJYFragment加载
 */
public class SelectJXJYcourseActivity extends BaseFragmentActivity {

	public static int categoryId;
	/**
	 * Null until onCreate assigns it, and each new instance replaces the view.
	 */
	private static TextView numTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_jxjy_course);
		categoryId = getIntent().getIntExtra("category", 0);
		((TextView) findViewById(R.id.top_title_title)).setText("选课");
		findViewById(R.id.top_title_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		numTv = (TextView) findViewById(R.id.activity_select_jxjy_course_num_tv);
		// Shows any selections already in ShoppingList as soon as the screen opens.
		setShoppingTv();
		// 不分继续教育类别(ContinueEduCategoryId为0)
		// a recreated screen gets its restored fragment back
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.activity_select_jxjy_course_fl, new SelectJXJYFragment(0)).commit();
		}
	}

	/**
	 * 显示已选课程数
	 */
	public static void setShoppingTv() {
		int num = ShoppingList.selectedList.size();
		// An empty list hides the label; for example, 3 courses shows "已选3门课程".
		if (num != 0) {
			numTv.setVisibility(View.VISIBLE);
			numTv.setText("已选" + num + "门课程");
		} else {
			numTv.setVisibility(View.GONE);
		}
	}
}
