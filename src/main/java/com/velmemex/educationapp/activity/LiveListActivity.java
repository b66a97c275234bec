/*
 * Lists live courses for the category held in HomeLayoutActivity. onCreate binds a ZhiboAdapter to
 * an empty list and calls getLive, which posts page 1 through the base class's Volley helpers. The
 * reply returns to onResponse, which lets the base class store the JSON, then fills the list with
 * Gson. showNoBuyDialog asks for confirmation before selectCourse opens the course-selection
 * screen that matches the category.
 */
package com.velmemex.educationapp.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.ZhiboAdapter;
import com.velmemex.educationapp.adapter.model.LiveCourseInfoModel;
import com.velmemex.educationapp.adapter.model.LiveForTwoCourseInfoModel;
import com.velmemex.educationapp.adapter.model.LiveInfoModel;
import com.velmemex.educationapp.util.SysConfig;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zrc.widget.ZrcListView;

public class LiveListActivity extends BaseFinalActivity {
	/**
	 * Holds the intent extra key "categoryId", not a category value; it is used when opening
	 * SelectOtherCourseActivity.
	 */
	public static String categoryId = "categoryId";
	@ViewInject(id = R.id.top_title_back, click = "btnClick")
	ImageView backImg;
	@ViewInject(id = R.id.top_title_title)
	TextView titleTv;
	@ViewInject(id = R.id.top_title_shopping)
	RelativeLayout shoppingRl;
	@ViewInject(id = R.id.activity_home_all_live_list_lv)
	ZrcListView liveListLv;
	private Context context;
	ZhiboAdapter zhiboAdapter;
	private List<LiveForTwoCourseInfoModel> liveList;
	private List<LiveCourseInfoModel> zhiboList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_all_live_list);
		context = this;
		titleTv.setText("直播课程");
		shoppingRl.setVisibility(View.GONE);
		zhiboList = new ArrayList<LiveCourseInfoModel>();
		zhiboAdapter = new ZhiboAdapter(zhiboList, context, this);
		liveListLv.setAdapter(zhiboAdapter);
		getLive();

	}

	private void getLive() {
		// getRequest must run before setParam because it replaces normalPostRequest. Only page 1
		// is ever requested.
		map.clear();
		map.put("UserId", String.valueOf(SysConfig.USERID));
		map.put("CategoryId", String.valueOf(HomeLayoutActivity.categoryId));
		map.put("Page", String.valueOf(1));
		getRequest("http://api.example/api/video/GetAllLiveForAPPIndex", 1, 1);
		normalPostRequest.setParam(map);
		Request request = normalPostRequest.createRequest();
		mRequestQueue.add(request);
	}

	public void btnClick(View v) {
		if (v.getId() == R.id.top_title_back) {
			this.finish();
		}
	}
	@Override
	public void onResponse(Object response) {
		// super.onResponse fills jsonData only when msg is true. The stored string is parsed here,
		// and an empty info array leaves the current list on screen.
		super.onResponse(response);
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			JSONArray jsonArray = jsonObject.getJSONArray("info");
			if (jsonArray.length() != 0) {
				LiveInfoModel response1 = gson.fromJson(jsonObject.toString(), LiveInfoModel.class);
				// The list handed to ZhiboAdapter is cleared and refilled rather than replaced, so
				// the adapter keeps the same reference.
				zhiboList.clear();
				zhiboList.addAll(response1.info);
				zhiboAdapter.notifyDataSetChanged();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void showNoBuyDialog() {
		AlertDialog alertDialog = new AlertDialog.Builder(context).setTitle("您还未选择该课程，确定去选课吗").setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				selectCourse();
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		}).create();
		alertDialog.show();
	}

	protected void selectCourse() {
		// Category 2 opens SelectJXJYcourseActivity with the id under "category". Any other id
		// opens SelectOtherCourseActivity with the id under the categoryId key, plus the category
		// name.
		if (HomeLayoutActivity.categoryId == 2) {
			Intent intent = new Intent(context, SelectJXJYcourseActivity.class);
			intent.putExtra("category", HomeLayoutActivity.categoryId);
			startActivity(intent);
		} else {
			Intent intent = new Intent(context, SelectOtherCourseActivity.class);
			intent.putExtra(categoryId, HomeLayoutActivity.categoryId);
			intent.putExtra("categoryName", HomeLayoutActivity.categoryName);
			startActivity(intent);

		}
	}
}
