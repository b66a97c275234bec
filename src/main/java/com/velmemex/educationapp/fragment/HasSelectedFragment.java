/*
 * Shows the courses the user has already selected, filtered by the classId and wayId of a
 * SelectOtherCourseActivity host. Each onResume calls initData, which either posts a JSON request
 * tagged with flag 1 or, when offline, shows the placeholder view with a retry button. The reply
 * arrives in requestJsonOnSucceed, which passes it to setCourseList; that rebuilds courseList,
 * counts downloaded files per course and installs a fresh adapter and click listener. Views must
 * be bound in onCreateView before initData touches them.
 */
package com.velmemex.educationapp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.NoInternetAndInfoView;
import com.velmemex.educationapp.activity.DemandVideoActivity;
import com.velmemex.educationapp.activity.SelectOtherCourseActivity;
import com.velmemex.educationapp.adapter.SelectMyAdapter;
import com.velmemex.educationapp.adapter.model.SelectCourseInfoModel;
import com.velmemex.educationapp.adapter.model.SelectCourseItemInfoModel;
import com.velmemex.educationapp.request.HasSelectedRequest;
import com.velmemex.educationapp.response.SelectCourseResponse;
import zrc.widget.ZrcListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.selreza.com.cn.BaseFragment;

@SuppressLint("NewApi")
public class HasSelectedFragment extends BaseFragment {
	@Bind(R.id.item_select_layout_lv)
	ZrcListView listView;
	@Bind(R.id.select_no_view)
	NoInternetAndInfoView noInternetAndInfoView;
	private SelectMyAdapter selectMyAdapter;
	private List<SelectCourseItemInfoModel> courseList;
	private SelectOtherCourseActivity selectOtherCourseActivity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast fails with ClassCastException for any other host; the kept reference supplies
		// classId, wayId and the hasIsBuild flag.
		selectOtherCourseActivity = (SelectOtherCourseActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.select_layout, null);
		ButterKnife.bind(this, v);
		// Marks on the host that this fragment's views now exist.
		selectOtherCourseActivity.hasIsBuild = true;
		return v;
	}

	public void initData() {
		if (internet.isConnectingToInternet()) {
			setViewShow(listView, noInternetAndInfoView);
			HasSelectedRequest hasSelectedRequest = new HasSelectedRequest();
			// A userId missing from preferences falls back to 0, so the request still goes out
			// with "0".
			hasSelectedRequest.setUserId(String.valueOf(sharedPreferencesUtil
					.getData("userId", 0)));
			hasSelectedRequest.setSelected(String.valueOf(true));
			hasSelectedRequest.setClassId(String
					.valueOf(selectOtherCourseActivity.classId));
			hasSelectedRequest.setSequenceWay(String
					.valueOf(selectOtherCourseActivity.wayId));
			uihelp.buildProgressDialog("加载中...");
			httpParams.putJsonParams(getJsonStringByObject(hasSelectedRequest));
			Log.i("tag", httpParams.getJsonParams());
			// requestJsonOnSucceed switches on flag 1 to parse this reply as a
			// SelectCourseResponse.
			webHttpconnection.jsonPostValueRemoveCache(
					"http://api.example/api/course/GetCourseByCategoryIdForApp",
					httpParams, 1);
		} else {
			setViewShow(noInternetAndInfoView, listView);
			// Mode 0 with a visible button is the offline state; the listener retries by calling
			// initData again.
			setNoWay(0);
			noInternetAndInfoView.setButtonGone(View.VISIBLE);
			setButtonClick(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					initData();
				}
			});
		}
	}

	private void setViewShow(View showView, View hideView) {
		showView.setVisibility(View.VISIBLE);
		hideView.setVisibility(View.GONE);
	}

	private void setNoWay(int way) {
		noInternetAndInfoView.setShow(way);
	}

	private void setButtonClick(View.OnClickListener click) {
		noInternetAndInfoView.setbuttonClick(click);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading here refreshes the list and the downloaded counts each time the fragment
		// returns to the foreground.
		initData();
	}

	/**
	 * 获取请求返回值
	 */
	@Override
	public void requestJsonOnSucceed(String Json, int msgFlag) {
		super.requestJsonOnSucceed(Json, msgFlag);
		Log.i("tag", Json);
		switch (msgFlag) {
		case 1:
			SelectCourseResponse model = (SelectCourseResponse) getTByJsonString(Json,
					SelectCourseResponse.class);
			// A reply whose msg flag is false leaves the current list and adapter unchanged.
			if (model.isMsg()) {
				SelectCourseInfoModel courseModel = model.getInfo();
				setCourseList(courseModel);
			}
			break;
		}
	}

	public void setCourseList(SelectCourseInfoModel courseModel) {
		courseList = new ArrayList<SelectCourseItemInfoModel>();
		if (courseModel.getCourseList().size() != 0) {
			courseList.addAll(courseModel.getCourseList());
			updateCourseList();
		} else {
			// An empty result shows placeholder mode 2 without a button, yet an adapter is still
			// installed below over the empty list.
			setViewShow(noInternetAndInfoView, listView);
			setNoWay(2);
			noInternetAndInfoView.setButtonGone(View.GONE);
		}
		selectMyAdapter = new SelectMyAdapter(getActivity(), courseList);
		listView.setAdapter(selectMyAdapter);
		setListViewItemClick();
	}

	private void setListViewItemClick() {
		listView.setOnItemClickListener(new ZrcListView.OnItemClickListener() {
			@Override
			public void onItemClick(ZrcListView parent, View view,
					int position, long id) {
				// position indexes courseList, the same list handed to the adapter, so clicks
				// match the rows shown.
				if (courseList.get(position).isHasWare()) {
					Intent intent = new Intent(getActivity(),
							DemandVideoActivity.class);
					intent.putExtra("courseId", courseList.get(position)
							.getCourseId());
					startActivity(intent);
				} else {
					Toast.makeText(getActivity(), "还没有课件哦", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
	}

	/**
	 * 更新课程的视频个数
	 */
	private void updateCourseList() {
		// Downloaded files sit directly in this folder and are matched by the part of the name
		// before the first '|'.
		File file = new File("/sdcard/kuaikaoba/");
		for (int i = 0; i < courseList.size(); i++) {
			int count = 0;
			if (file.exists()) {
				File[] flist = file.listFiles();
				if (flist != null) {
					for (int k = 0; k < flist.length; k++) {
						String fileName = flist[k].getName();
						if (fileName.contains("|")) {
							String contrastStr = fileName.substring(0,
									fileName.indexOf("|"));
							// For example, userId 5 and courseId 12 count a file named
							// "5$12|part1" but not one named "5$120|part1".
							if (contrastStr.equals(sharedPreferencesUtil
									.getData("userId", 0)
									+ "$" + courseList.get(i).getCourseId())) {
								count++;
							}
						} else {
							Log.i("tag", fileName);
						}
					}
				} else {
					Log.i("tag", "没有文件");
				}
			} else {
				Log.i("tag", "文件夹未创建");
			}
			// Each course gets a count even when the folder is missing or cannot be listed, in
			// which case the count is 0.
			courseList.get(i).setHasDownWareNum(count);
		}
	}

}
