/*
 * Fragment that lists live lessons grouped by class and course and lets the user reserve or cancel
 * them. Each resume checks the network and posts request flag 1 for the user's classes. All
 * responses come back through requestJsonOnSucceed and are dispatched by event flag: 1 fills
 * classList and auto-selects the first class and course, 3 fills the lesson list, and 2 confirms a
 * reservation change. Two drop-down popups re-select class or course and restart that chain. The
 * lists and the hasClass and hasReserve flags are shared across these callbacks, so setShowList
 * must run before any course selection.
 */
package com.velmemex.educationapp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.NoInternetAndInfoView;
import com.velmemex.educationapp.adapter.GroupAdapter;
import com.velmemex.educationapp.adapter.LiveByCourseForCourseAdapter;
import com.velmemex.educationapp.adapter.OrderByCourseAdaper;
import com.velmemex.educationapp.adapter.model.CourseModel;
import com.velmemex.educationapp.adapter.model.LiveByCourseCourseInfoModel;
import com.velmemex.educationapp.adapter.model.LiveByCourseForClassInfoModel;
import com.velmemex.educationapp.adapter.model.LiveByCourseForCourseInfoModel;
import com.velmemex.educationapp.request.HasLiveDateRequest;
import com.velmemex.educationapp.response.CourseResponse;
import com.velmemex.educationapp.response.LiveByCourseForClassModel;
import com.velmemex.educationapp.response.LiveByCourseModel;
import com.velmemex.educationapp.utils.DpToPx;

import java.util.ArrayList;
import java.util.List;

import org.selreza.com.cn.BaseFragment;

@SuppressLint("NewApi")
public class OrderByCourseFragment extends BaseFragment implements
		OnItemClickListener, OnClickListener {
	/**
	 * Recreated every time a lesson list arrives; the flag-2 handler refreshes it after a
	 * reservation changes.
	 */
	private OrderByCourseAdaper orderByCourseAdaper;
	private PopupWindow popupWindow;
	private ListView lv_group;
	private List<CourseModel> list;
	@Bind(R.id.lv_course)
	ListView listView;
	@Bind(R.id.rl_class)
	RelativeLayout rl_class;
	@Bind(R.id.rl_base)
	RelativeLayout rl_base;
	@Bind(R.id.tv_show)
	TextView classTv;
	@Bind(R.id.tv_show1)
	TextView courseTv;
	@Bind(R.id.live_by_course_no_view)
	NoInternetAndInfoView noInternetAndInfoView;
	/**
	 * Handed to OrderByCourseAdaper with each lesson list.
	 */
	private OrderByCourseFragment orderByCourseFragment;
	/**
	 * Holds the fragment root at first, then is overwritten by each popup's content in showWindow.
	 */
	private View view;
	private List<LiveByCourseForClassInfoModel> classList;
	private List<LiveByCourseForCourseInfoModel> courseList;
	/**
	 * Set only after a successful flag-1 response; until then, taps on both header bars are
	 * ignored.
	 */
	private boolean hasClass = false;
	private List<LiveByCourseCourseInfoModel> showCourseList;
	/**
	 * Reservation state requested by the last submitReserve call; the flag-2 handler copies it
	 * onto the matching lesson.
	 */
	private boolean hasReserve;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orderByCourseFragment = this;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Views are bound immediately after inflating, so the @Bind fields are usable from
		// onActivityCreated on.
		view = inflater.inflate(R.layout.fragment_orderby_course, null);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		listView.setOnItemClickListener(this);
		rl_class.setOnClickListener(this);
		rl_base.setOnClickListener(this);

	}
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the class list is fetched again whenever the fragment returns
		// to the foreground.
		initDate();
	}

	private void initDate() {
		// Online shows the list and a progress dialog before requesting; offline switches the
		// placeholder to mode 0 with a retry button that calls initDate again.
		if (internet.isConnectingToInternet()) {
			//联网后调用接口
			setViewShow(listView,noInternetAndInfoView);
			uihelp.buildProgressDialog("加载中...");
			getLiveList();
		}else {
			//显示无网络提示
			setViewShow(noInternetAndInfoView,listView);
			setNoWay(0);
			setButtonClick(0,new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					initDate();
				}
			});
			setNoText("网络君已失联");
		}
		
	}

	private void getLiveList() {
		// Keys are built per user, e.g. userId 42 reads "42IndustryId" with default 1; the value
		// is parsed through toString, so it may be stored as text or a number.
		int CategoryId = Integer
				.parseInt(sharedPreferencesUtil
						.getData(
								sharedPreferencesUtil.getData("userId", 0)+"IndustryId", 1)
						.toString());
		// This value is cast directly to Integer, so it must be stored as an integer.
		int TrainingInstitutionId = (Integer) sharedPreferencesUtil
				.getData(sharedPreferencesUtil.getData("userId", 0)
						+ "mechanime_id", 0);
		HasLiveDateRequest hasLiveRequest=new HasLiveDateRequest();
		hasLiveRequest.setCategoryId(CategoryId);
		hasLiveRequest.setTrainingInstitutionId(TrainingInstitutionId);
		setHttpParams(hasLiveRequest);
		
		// Event flag 1 routes this response to case 1 of the success and error handlers.
		Log.i("byCourse","listParams:"+httpParams.getJsonParams());
		webHttpconnection.jsonPostValueRemoveCache("http://api.example/api/course/GetMyCourseClassMsgForApp", httpParams,
				1);
	}

	private void setViewShow(View showView,View hideView) {
		showView.setVisibility(View.VISIBLE);
		hideView.setVisibility(View.GONE);
	}

	/**
	 * Callers pass 0 together with a retry listener, or View.GONE with null when no retry is
	 * offered.
	 */
	private void setButtonClick(int type,OnClickListener listener) {
		noInternetAndInfoView.setButtonGone(type);
		noInternetAndInfoView.setbuttonClick(listener);
	}
	private void setNoText(String string) {
		noInternetAndInfoView.setInfoText(string);
	}
	private void setNoWay(int num) {
		noInternetAndInfoView.setShow(num);;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

	}

	@Override
	public void onClick(View v) {
		// Both header bars are inert until a class list has loaded.
		switch (v.getId()) {
		case R.id.rl_class:
			if (hasClass) {
				showWindow(rl_class, 0);
			}

			break;

		case R.id.rl_base:
			if (hasClass) {
				showWindow(rl_base, 1);
			}
			break;
		}

	}

	/**
	 * Flag 0 fills the popup with classes, any other flag with the current class's courses. The
	 * popup is 160dp wide and wrap-content high (-2); focusable, outside-touchable and given a
	 * background drawable so a tap outside closes it. The x offset centres it in half the screen,
	 * e.g. a 1080px screen with 160dp = 480px gives (540 - 480) / 2 = 30px, and it is raised by
	 * 20px.
	 */
	private void showWindow(View parent, int flag) {

		LayoutInflater layoutInflater = (LayoutInflater) getActivity()
				.getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
		view = layoutInflater.inflate(R.layout.group_list, null);

		lv_group = (ListView) view.findViewById(R.id.lvGroup);
		// 设置adapter
		switch (flag) {
		case 0:
			GroupAdapter groupAdapter = new GroupAdapter(getActivity(),
					classList);
			lv_group.setAdapter(groupAdapter);
			break;

		default:
			LiveByCourseForCourseAdapter liveByCourseForCourseAdapter = new LiveByCourseForCourseAdapter(
					getActivity(), courseList);
			lv_group.setAdapter(liveByCourseForCourseAdapter);
			break;
		}
		// 配置popWindow
		popupWindow = new PopupWindow(view, DpToPx.Dp2Px(mContext, 160.0F), -2, true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAsDropDown(parent,
				(getResources().getDisplayMetrics().widthPixels / 2 - DpToPx.Dp2Px(
						getActivity(), 160.0F)) / 2, -20);
		setListItemClick(lv_group, flag);
	}

	/**
	 * 设置小组ListView点击事件
	 */
	private void setListItemClick(ListView listView, int flag) {
		// Choosing a class resets the course list and label; choosing a course only requests that
		// course's lessons.
		switch (flag) {
		case 0:
			lv_group.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View itemView,
						int position, long id) {
					if (popupWindow != null) {
						setCourseList(position);
						popupWindow.dismiss();
					}
				}
			});
			break;

		default:
			lv_group.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View itemView,
						int position, long id) {
					if (popupWindow != null) {
						setCourseTvShow(position);
						popupWindow.dismiss();
					}
				}
			});
			break;
		}

	}

	/**
	 * position indexes courseList; the chosen course's id drives a flag-3 lesson request.
	 */
	protected void setCourseTvShow(int position) {
		courseTv.setText(courseList.get(position).getCourseName());
		int CourseId = courseList.get(position).getCourseId();
		getCourseList(CourseId);
	}

	/**
	 * Adds to the shared httpParams and posts with event flag 3.
	 */
	private void getCourseList(int courseid) {
		httpParams.put("UserId",
				sharedPreferencesUtil.getData("userId", 0)+"");
		httpParams.put("CourseId", courseid + "");
		uihelp.buildProgressDialog("加载中...");
		webHttpconnection.postValueRemoveCache(
				"http://api.example/api/video/GetVideoLiveListByCourseId", httpParams, 3);
	}

	/**
	 * 设置显示列表
	 * @param model 
	 */
	public void setShowList(LiveByCourseForClassModel model) {
		// Creates courseList here as well, so setCourseList(int) must not run before the first
		// class list arrives. An empty class list shows the no-live-courses placeholder (mode 2,
		// no button) and stops.
		classList = new ArrayList<LiveByCourseForClassInfoModel>();
		courseList = new ArrayList<LiveByCourseForCourseInfoModel>();
		classList.clear();
		classList.addAll(model.getInfo());
		if (classList.isEmpty()) {
			setViewShow(noInternetAndInfoView,listView);
			setNoWay(2);
			setButtonClick(View.GONE,null);
			setNoText("没有直播课程");
			return;
		}
		setCourseList(0);
	}

	/**
	 * courseid is used as an index into classList. It copies that class's courses, shows its name,
	 * and either clears the course label when it has none or selects the first course, which
	 * starts a flag-3 request.
	 */
	private void setCourseList(int courseid) {
		courseList.clear();
		courseList.addAll(classList.get(courseid).getCourseList());
		classTv.setText(classList.get(courseid).getClassName());
		if (courseList.isEmpty()) {
			courseTv.setText("");
			setViewShow(noInternetAndInfoView,listView);
			setNoWay(2);
			setButtonClick(View.GONE,null);
			setNoText("没有直播课程");
			return;
		}
		setCourseTvShow(0);
	}
	/**
	 * 设置直播课列表
	 * @param model
	 */
	public void setCourseList(LiveByCourseModel model) {
		showCourseList = new ArrayList<LiveByCourseCourseInfoModel>();
		if(model.getInfo().size()!=0){
			setViewShow(listView,noInternetAndInfoView);
			showCourseList.addAll(model.getInfo());
		}else {
			setViewShow(noInternetAndInfoView,listView);
			setNoWay(2);
			setButtonClick(View.GONE,null);
			setNoText("没有直播课程");
		}
		orderByCourseAdaper = new OrderByCourseAdaper(getActivity(),
				showCourseList,orderByCourseFragment);
		listView.setAdapter(orderByCourseAdaper);

	}

	/**
	 * id is a position in showCourseList; a lesson already reserved is sent with IsReserve false
	 * (cancel), otherwise true, under event flag 2.
	 */
	public void submitReserve(int id) {
		if (showCourseList.get(id).isIsReserve()) {
			hasReserve = false;    //取消预约
		} else {
			hasReserve = true;  //进行预约
		}
		httpParams
				.put("UserId", sharedPreferencesUtil.getData("userId", 0)+"");
		httpParams.put("VideoId", showCourseList.get(id).getVideoId() + "");
		httpParams.put("IsReserve", hasReserve + "");
		Log.i("tag", "" + showCourseList.get(id).getVideoId());
		webHttpconnection
				.postValueRemoveCache("http://api.example/api/video/Subscribe", httpParams, 2);
	}

	@Override
	public void requestJsonOnError(int eventFlag) {
		super.requestJsonOnError(eventFlag);
		switch (eventFlag) {
		case 1:
			setViewShow(noInternetAndInfoView,listView);
			setNoWay(2);
			setButtonClick(0,new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					initDate();
				}
			});
			setNoText("请求失败");
			break;

		default:
			break;
		}
	}

	@Override
	public void requestJsonOnSucceed(String value, int eventFlag) {
		super.requestJsonOnSucceed(value,eventFlag);
		Log.i("byCourse","json:"+value);
		// Each case first checks the parsed model's msg flag before using its data.
		switch (eventFlag) {
		case 1:
			Log.i("tag", value);
			LiveByCourseForClassModel model=(LiveByCourseForClassModel) getTByJsonString(value, LiveByCourseForClassModel.class);
			// A successful response also enables the header popups through hasClass.
			if(model.isMsg()){
				hasClass=true;
				setShowList(model);
			}else {
				setViewShow(noInternetAndInfoView,listView);
				setNoWay(2);
				setButtonClick(0,new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						initDate();
					}
				});
				setNoText("请求失败");
			}
			break;
		case 2:
			Log.i("tag", value);
			CourseResponse courseResponse=(CourseResponse) getTByJsonString(value, CourseResponse.class);
			// 视频ID与返回的Info相同时，更新其预约状态
			if(courseResponse.isMsg()){
				// Info holds the video id; every lesson with that id takes the requested
				// hasReserve state, and the toast shows the server message whether or not the
				// change succeeded.
				for (int i = 0; i < showCourseList.size(); i++) {
					if(showCourseList.get(i).getVideoId()==courseResponse.getInfo()){
						showCourseList.get(i).setIsReserve(hasReserve);
					}
				}
				orderByCourseAdaper.notifyDataSetChanged();
			}
			ToastorByShort(courseResponse.getMessage());
			break;

		case 3:
			Log.i("tag", value);
			LiveByCourseModel liveByCourseModel=(LiveByCourseModel) getTByJsonString(value, LiveByCourseModel.class);
			if(liveByCourseModel.isMsg()){
				setCourseList(liveByCourseModel);
			}else {
				setViewShow(noInternetAndInfoView,listView);
				setNoWay(2);
				// Retry reloads from the class list, not just this course's lessons.
				setButtonClick(0,new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						initDate();
					}
				});
				setNoText("请求失败");
			}
			break;	
		default:
			break;
		}

	}

}
