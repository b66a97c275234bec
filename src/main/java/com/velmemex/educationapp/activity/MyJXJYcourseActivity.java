/*
 * Shows the user's continuing-education course list: it reads the category id and the title from
 * the launching intent, shows a loading dialog, and hosts a single course fragment in the layout's
 * frame.
 */
package com.velmemex.educationapp.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.fragment.MyJXJYCourseFragment;

/**
 * 我的继续教育课程：教育类别由上一页的"category"传入，列表由MyJXJYCourseFragment加载，
 * 加载完成后由它关闭proDialog
 */
public class MyJXJYcourseActivity extends BaseFragmentActivity {

	/**
	 * Static, so one value is shared by every instance; each onCreate overwrites it, and it is 0
	 * when the intent has no "category" extra.
	 */
	public static int categoryId;
	public ProgressDialog proDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_jxjy_course);
		categoryId = getIntent().getIntExtra("category", 0);
		((TextView) findViewById(R.id.top_title_title)).setText(getIntent().getStringExtra("categoryName"));
		findViewById(R.id.top_title_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Shown before the fragment is added, and cancelable, so the back key also dismisses it.
		proDialog = new ProgressDialog(this);
		proDialog.setMessage("正在加载，请稍候...");
		proDialog.setCancelable(true);
		proDialog.show();
		// 不分继续教育类别(ContinueEduCategoryId为0)
		// a recreated screen gets its restored fragment back
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.activity_my_jxjy_course_fl, new MyJXJYCourseFragment(0)).commit();
		}
	}
}
