/*
 * Shows the courses of the host activity's class that the user can select, and lets each one be
 * added to or removed from the shopping car. initData posts a JSON request with tag 1, and
 * requestJsonOnSucceed builds the list and adapter from that reply. The adapter calls
 * submitCourseInShopping, and the tag-2 reply to that call updates the count and the item's flag.
 * The isInShoppingCar field carries the requested state from the submit to its reply, and
 * shoppingCarNum holds the car count refreshed through the activity.
 */
package com.velmemex.educationapp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.NoInternetAndInfoView;
import com.velmemex.educationapp.activity.SelectOtherCourseActivity;
import com.velmemex.educationapp.adapter.SelectAdapter;
import com.velmemex.educationapp.adapter.model.SelectCourseInfoModel;
import com.velmemex.educationapp.adapter.model.SelectCourseItemInfoModel;
import com.velmemex.educationapp.request.HasSelectedRequest;
import com.velmemex.educationapp.response.CourseResponse;
import com.velmemex.educationapp.response.SelectCourseResponse;
import zrc.widget.ZrcListView;

import java.util.ArrayList;
import java.util.List;

import org.selreza.com.cn.BaseFragment;

@SuppressLint("NewApi")
public class SelectFragment extends BaseFragment {

	@Bind(R.id.item_select_layout_lv) ZrcListView listView;
	@Bind(R.id.select_no_view) NoInternetAndInfoView noInternetAndInfoView;
	/**
	 * Filled only by setCourseList; submitCourseInShopping and the tag-2 reply index into it, so a
	 * list reply must have arrived first.
	 */
	List<SelectCourseItemInfoModel> courseList;
	private SelectFragment selectFragment;
	private SelectAdapter selectAdapter;
	public int shoppingCarNum=0;
	private int itemId=0;
	private SelectOtherCourseActivity selectOtherCourseActivity;
	private boolean hasSuccess=false;
	private boolean isInShoppingCar;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException unless the host is a SelectOtherCourseActivity; initData reads
		// its classId and wayId, and both replies call its setShoppingTv.
		selectOtherCourseActivity=(SelectOtherCourseActivity)activity;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.select_layout, null);
		ButterKnife.bind(this,view);
		selectFragment=this;
		
		return view;
	}
	@Override
	public void onStart() {
		super.onStart();
	
	}
	@Override
	public void onResume() {
		super.onResume();
		// hasSuccess is set by any tag-1 reply, so returning to the fragment reloads only once a
		// list reply has been seen.
		if(hasSuccess){
			Log.i("tag", "here");
			initData();
		}
	}
	public void initData() {
		if (internet.isConnectingToInternet()) {
			setViewShow(listView,noInternetAndInfoView);
			HasSelectedRequest hasSelectedRequest=new HasSelectedRequest();
			// The user id comes from preferences with default 0, and selected is sent as the
			// string "false".
			hasSelectedRequest.setUserId(String.valueOf(sharedPreferencesUtil.getData("userId", 0)));
			hasSelectedRequest.setSelected(String.valueOf(false));
			hasSelectedRequest.setClassId(String.valueOf(selectOtherCourseActivity.classId));
			hasSelectedRequest.setSequenceWay(String.valueOf(selectOtherCourseActivity.wayId));
			httpParams.putJsonParams(getJsonStringByObject(hasSelectedRequest));
			webHttpconnection.jsonPostValueRemoveCache("http://api.course-platform.example/api/course/GetCourseByCategoryIdForApp", httpParams, 1);
			Log.i("tag", httpParams.getJsonParams());
		} else {
			setViewShow(noInternetAndInfoView,listView);
			setNoWay(0);
			noInternetAndInfoView.setButtonGone(0);
			setButtonClick(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					initData();
				}
			});
		}
	}
	private void setViewShow(View showView,View hideView) {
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
	public void requestJsonOnSucceed(String json, int msgFlag) {
		super.requestJsonOnSucceed(json, msgFlag);
		Log.i("tag", json);
		switch (msgFlag) {
		case 1:
			// Set before parsing, so even a reply whose msg is false enables the reload in
			// onResume.
			hasSuccess=true;
			SelectCourseResponse model=null;
			 model=(SelectCourseResponse) getTByJsonString(json,SelectCourseResponse.class);
			if(model.isMsg()){
				SelectCourseInfoModel courseModel=model.getInfo();
			
				setCourseList(courseModel);
			}else{
				setViewShow(noInternetAndInfoView,listView);
				setNoWay(3);
				noInternetAndInfoView.setButtonGone(0);
				noInternetAndInfoView.setInfoText("数据加载失败");
				setButtonClick(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						initData();
					}
				});

			}
			break;
		case 2:
			CourseResponse selectResponse=(CourseResponse) getTByJsonString(json, CourseResponse.class);
			if (selectResponse.isMsg()) {
				// The direction comes from the flag set by the latest submitCourseInShopping:
				// adding a course when the count is 3 gives 4, and removing one gives 2.
				if(isInShoppingCar){
					shoppingCarNum++;
				}else{
					shoppingCarNum--;
				}
				selectOtherCourseActivity.setShoppingTv();
				// Every item whose courseId equals the reply's info gets the new flag, and the
				// adapter is then refreshed over the same list.
				for (int i = 0; i < courseList.size(); i++) {
					if(courseList.get(i).getCourseId()==selectResponse.getInfo()){
						courseList.get(i).setHasInShoppingCar(isInShoppingCar);
					}
				}
					selectAdapter.notifyDataSetChanged();	
			} else {
				ToastorByShort(selectResponse.getMessage());
			}
			break;
		default:
			break;
		}
	}
	public void setCourseList(SelectCourseInfoModel courseModel) {
		// Each list reply replaces the count, the list and the adapter rather than appending to
		// them.
		shoppingCarNum=courseModel.getNumInShoppingCar();
		selectOtherCourseActivity.setShoppingTv();
		courseList=new ArrayList<SelectCourseItemInfoModel>();
		if(courseModel.getCourseList().size()!=0){
			courseList.clear();
			courseList.addAll(courseModel.getCourseList());
		}else{
			setViewShow(noInternetAndInfoView,listView);
			setNoWay(2);
			noInternetAndInfoView.setButtonGone(8);
		}
		selectAdapter=new SelectAdapter(getActivity(),courseList,selectFragment);
		listView.setAdapter(selectAdapter);
	}
	// Toggles the course's shopping-car state on the server
	public void submitCourseInShopping(int position) {
		// Sent as form parameters rather than the JSON body used by initData; position must index
		// the current courseList.
		httpParams.put("UserId", String.valueOf(sharedPreferencesUtil
				.getData("userId", 0)));
		httpParams.put("CourseId", String.valueOf(courseList.get(position)
				.getCourseId()));
		// The requested state is the inverse of the item's current flag, kept in the field so the
		// tag-2 reply knows which way to move the count.
		if (courseList.get(position).isHasInShoppingCar()) {
			isInShoppingCar = false;
		} else {
			isInShoppingCar = true;
		}
		httpParams.put("IsInShoppingCar", String.valueOf(isInShoppingCar));
		webHttpconnection.postValueRemoveCache("http://api.course-platform.example/api/shopping/UpdateShoppingCarSattus",
				httpParams, 2);
	}
}
