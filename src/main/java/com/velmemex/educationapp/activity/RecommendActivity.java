/*
 * Shows a "推荐课程" list in a ZrcListView with the shopping icon hidden. The adapter shares
 * tuijianList, which starts empty.
 */
package com.velmemex.educationapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.RecommendAdapter;
import com.velmemex.educationapp.adapter.model.RecommendCourseInfoModel;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import zrc.widget.ZrcListView;

/**
 * 推荐课程
 */
public class RecommendActivity extends BaseFinalActivity {
	@ViewInject(id = R.id.top_title_back, click = "btnClick")
	ImageView backImg;
	@ViewInject(id = R.id.top_title_title)
	TextView titleTv;
	@ViewInject(id = R.id.top_title_shopping)
	RelativeLayout shoppingRl;
	@ViewInject(id = R.id.activity_recommend_lv)
	ZrcListView recommendLv;
	/**
	 * RecommendAdapter holds this list by reference, so filling it and refreshing the adapter
	 * updates the rows.
	 */
	private List<RecommendCourseInfoModel> tuijianList = new ArrayList<RecommendCourseInfoModel>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommend);
		titleTv.setText("推荐课程");
		// GONE rather than INVISIBLE, so the icon takes no room in the title bar.
		shoppingRl.setVisibility(View.GONE);
		recommendLv.setAdapter(new RecommendAdapter(this, tuijianList));
	}

	/**
	 * Bound by name through the ViewInject click attribute; the id check means only the back image
	 * finishes the page.
	 */
	public void btnClick(View v) {
		if (v.getId() == R.id.top_title_back) {
			this.finish();
		}
	}
}
