/*
 * Drives the home screen. Each onResume shows a progress dialog and posts two Volley requests: one
 * returns a number shown as three separate digits, the other a live-course list. The raw number
 * response is saved in shared preferences under "textTime". The live-list response is saved under
 * "liveForFour" and replayed when a request fails. Injected views are static so that the static
 * mHandler, handed to HomeLayoutActivity in onAttach, and goneNoLl can reach them. Taps go through
 * btnClick, which reads the current category from HomeLayoutActivity's static fields and sends the
 * user to checkLogin when SysConfig.ISLOGIN is false.
 */
package com.velmemex.educationapp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.DemandVideoActivity;
import com.velmemex.educationapp.activity.HomeLayoutActivity;
import com.velmemex.educationapp.activity.LiveListActivity;
import com.velmemex.educationapp.activity.MockExamActivity;
import com.velmemex.educationapp.activity.PracticeActivity;
import com.velmemex.educationapp.activity.RecommendActivity;
import com.velmemex.educationapp.activity.SelectJXJYcourseActivity;
import com.velmemex.educationapp.activity.SelectOtherCourseActivity;
import com.velmemex.educationapp.adapter.HomeZhiboAdapter;
import com.velmemex.educationapp.adapter.TuiJianCourseAdapter;
import com.velmemex.educationapp.adapter.model.LiveForTwoCourseInfoModel;
import com.velmemex.educationapp.adapter.model.LiveForTwoInfoModel;
import com.velmemex.educationapp.adapter.model.RecommendCourseInfoModel;
import com.velmemex.educationapp.application.SysApplication;
import com.velmemex.educationapp.protocol.NormalPostRequest;
import com.velmemex.educationapp.util.SharedPreferencesUtil;
import com.velmemex.educationapp.util.SysConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

import zrc.widget.ZrcListView;

@SuppressLint("NewApi")
public class HomeFragment extends Fragment implements Listener<Object>,ErrorListener{
	
	/**
	 * Static injected views hold whichever views the most recent onCreateView bound, so static
	 * code can toggle them without a fragment instance.
	 */
	@ViewInject(id = R.id.listview_home_no_img)
	static LinearLayout noImg;
	
	@ViewInject(id = R.id.fragment_home_gv_no_ll)
	static LinearLayout noRecommendLl;
	
	@ViewInject(id = R.id.fragment_home_gv)
	static GridView tuijianGv;
	
	@ViewInject(id = R.id.listView_home_zhibo)
	static ZrcListView zhiboLv;
	
	/**
	 * The click attribute makes FinalActivity's injection route taps on this view to
	 * btnClick(View).
	 */
	@ViewInject(click = "btnClick", id = R.id.change_tv)
	LinearLayout changeBtn;
	
	@ViewInject(click = "btnClick", id = R.id.iv_left_icon)
	LinearLayout leftLl;
	
	@ViewInject(id = R.id.fragment_home_time_tv)
	static TextView timeTv;
	
	@ViewInject(id = R.id.fragment_home_tv4)
	static TextView timeTv4;
	
	@ViewInject(id = R.id.title_tv)
	public static TextView titleTv;
	
	@ViewInject(click = "btnClick", id = R.id.fragment_home_learn_ll)
	LinearLayout learnLl;
	
	@ViewInject(click = "btnClick", id = R.id.fragment_home_pratice_ll)
	LinearLayout praticeLl;
	
	@ViewInject(click = "btnClick", id = R.id.fragment_home_test_ll)
	LinearLayout testLl;
	
	@ViewInject(click = "btnClick", id = R.id.fragment_home_recommend_ll)
	LinearLayout recommendLl;
	
	@ViewInject(click = "btnClick", id = R.id.fragment_home_zhibao_img)
	LinearLayout zhiboImg;
	
	@ViewInject(click = "btnClick", id = R.id.fragment_home_select_ll)
	LinearLayout selectLl;
	
	@ViewInject(click = "btnClick", id = R.id.fragment_home_recommend)
	LinearLayout waiRecommendLl;
	
	@ViewInject(id = R.id.tv)
	public static TextView guidingTv;
	
	@ViewInject(id = R.id.view)
	public static View view;
	
	@ViewInject(id = R.id.fragment_home_ll1)
	public static LinearLayout changeLl;
	
	@ViewInject(id = R.id.fragment_home_tv1)
	TextView timeTv1;
	@ViewInject(id = R.id.fragment_home_tv2)
	TextView timeTv2;
	@ViewInject(id = R.id.fragment_home_tv3)
	TextView timeTv3;
	
	@ViewInject(id = R.id.fragment_home_selected_lv)
	public static ZrcListView selectedLv;
	
	/**
	 * The number from the first request, split into digits by setTimeText.
	 */
	private int time;
	private NormalPostRequest normalPostRequest;
	private RequestQueue mRequestQueue;
	private NormalPostRequest normalPostRequest1;
	private RequestQueue mRequestQueue1;
	private List<RecommendCourseInfoModel> tuijianList;
	private String recommendJson;
	/**
	 * Type tag of the request sent last; onErrorResponse switches on it. getLive runs after
	 * getTime in onResume, so it holds the live request's tag afterwards.
	 */
	private int type = 0;
	public ProgressDialog proDialog;
	private SharedPreferencesUtil sharedPreferencesUtil;
	private TuiJianCourseAdapter tuijianAdapter;
	private List<LiveForTwoCourseInfoModel> liveList;
	HomeZhiboAdapter zhiboAdapter;
	private AlertDialog warnDialog;
	public HomeLayoutActivity homeLayoutActivity;
	/**
	 * Used as the Intent extra key in selectCourse, so the key string is literally "categoryId".
	 */
	public static String categoryId = "categoryId";
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a HomeLayoutActivity, or this cast throws. Registering mHandler here
		// lets the activity post messages that change this fragment's views.
		homeLayoutActivity = (HomeLayoutActivity) activity;
		homeLayoutActivity.setHandler(mHandler);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sharedPreferencesUtil = new SharedPreferencesUtil(getActivity());
		mRequestQueue = SysApplication.getInstance().getRequestQueue();
		// Type tag 1. Responses go to this fragment's onResponse, which parses the time number.
		normalPostRequest = new NormalPostRequest("http://api.edu-portal.example/api/testPaper/GetUserExamOrLeft", 
				(Listener<Object>)this, (ErrorListener)this,1);
		mRequestQueue1 = SysApplication.getInstance().getRequestQueue();
		// Type tag 2. Successes go to the getLive inner listener; failures share this fragment's
		// onErrorResponse.
		normalPostRequest1 = new NormalPostRequest("http://api.edu-portal.example/api/video/GetLiveForAPPIndex", 
				new getLive(), (ErrorListener)this,2);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The dialog must exist before the requests are sent, because the live-list success and
		// error handlers cancel it.
		showProDialog();
		getTime();
		getLive();
		// Refreshed on every resume, since the category may have changed in the drawer while the
		// fragment was paused.
		titleTv.setText(HomeLayoutActivity.categoryName);
	}
	
	/**
	 * 处理来自HomeLayoutActivity的消息
	 */
	public static Handler mHandler =  new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only code 1 is handled: it shows the live list and the recommend grid and hides both
			// empty placeholders. Other codes are ignored.
			switch (msg.what) {
			case 1:
				zhiboLv.setVisibility(View.VISIBLE);
				noImg.setVisibility(View.GONE);
				tuijianGv.setVisibility(View.VISIBLE);
				noRecommendLl.setVisibility(View.GONE);
				break;

			}
		};
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View viewRoot = inflater.inflate(R.layout.fragment_home, null);
		// Binds every @ViewInject field and its click handler to views in viewRoot; the fields are
		// null until this runs.
		FinalActivity.initInjectedView(this, viewRoot);
		waiRecommendLl.setVisibility(View.GONE);
		titleTv.setText(HomeLayoutActivity.categoryName);
		return viewRoot;
	}
	
	/**
	 * 显示正在加载的ProgressDialog
	 */
	private void showProDialog() {
		proDialog = new ProgressDialog(getActivity());
		proDialog.setMessage("正在加载，请稍候...");
		proDialog.setCancelable(true);
		proDialog.show();
	}
	
	/**
	 * 通过网络请求获取首页显示的时间数值
	 */
	public void getTime() {
		// Records tag 1 so a failure of this request can be told apart in onErrorResponse.
		type = normalPostRequest.type;
		Map<String, Object> map = new HashMap<String, Object>();
		// Both parameters are sent as strings built from global state at call time.
		map.put("UserId", String.valueOf(SysConfig.USERID));
		map.put("Category", String.valueOf(HomeLayoutActivity.categoryId));
		normalPostRequest.setParam(map);
		Request request = normalPostRequest.createRequest();
		mRequestQueue.add(request);
	}
	
	/**
	 * 通过网络请求获取直播列表
	 */
	public void getLive() {
		type = normalPostRequest1.type;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("UserId", String.valueOf(SysConfig.USERID));
		map.put("CategoryId", String.valueOf(HomeLayoutActivity.categoryId));
		normalPostRequest1.setParam(map);
		Request request = normalPostRequest1.createRequest();
		mRequestQueue1.add(request);
	}
	
	/**
	 * 初始化直播listView
	 */
	private void getListInfo() {
		// Builds a fresh empty list and adapter. setLiveList writes into these, so this must run
		// before it or liveList and zhiboAdapter are null.
		liveList = new ArrayList<LiveForTwoCourseInfoModel>();
		zhiboAdapter = new HomeZhiboAdapter(liveList, getActivity(), this);
		zhiboLv.setAdapter(zhiboAdapter);
	}
	
	public void btnClick(View v) {
		int id = v.getId();
		Intent intent = new Intent();
		// The left icon is handled alone; every other id is tested in turn, and at most one
		// matches.
		if (id == R.id.iv_left_icon) {
			homeLayoutActivity.showLeftDrawer();
		} else {
			if (id == R.id.change_tv) {
				HomeLayoutActivity.showRightDrawer();
			}
			if (id == R.id.fragment_home_test_ll) {
				// Tests, lessons and practice all pass the category and where=2, and require login
				// first.
				if (SysConfig.ISLOGIN) {
					intent = new Intent(getActivity(), MockExamActivity.class);
					intent.putExtra("category", HomeLayoutActivity.categoryId);
					intent.putExtra("where", 2);
					startActivity(intent);
				} else {
					homeLayoutActivity.checkLogin();
				}
			}
			if (id == R.id.fragment_home_learn_ll) {
				if (SysConfig.ISLOGIN) {
					intent = new Intent(getActivity(), DemandVideoActivity.class);
					intent.putExtra("category", HomeLayoutActivity.categoryId);
					intent.putExtra("where", 2);
					startActivity(intent);
				} else {
					homeLayoutActivity.checkLogin();
				}
			}
			if (id == R.id.fragment_home_pratice_ll) {
				if (SysConfig.ISLOGIN) {
					intent = new Intent(getActivity(), PracticeActivity.class);
					intent.putExtra("category", HomeLayoutActivity.categoryId);
					intent.putExtra("where", 2);
					startActivity(intent);
				} else {
					homeLayoutActivity.checkLogin();
				}
			}
			if (id == R.id.fragment_home_zhibao_img) {
				if (SysConfig.ISLOGIN) {
					intent = new Intent(getActivity(), LiveListActivity.class);
					startActivity(intent);
				} else {
					homeLayoutActivity.checkLogin();
				}
			}
			// The recommend screen is the only destination opened without a login check.
			if (id == R.id.fragment_home_recommend_ll) {
				intent = new Intent(getActivity(), RecommendActivity.class);
				startActivity(intent);
			}
			if (id == R.id.fragment_home_select_ll) {
				if (SysConfig.ISLOGIN) {
					showDialog();
				} else {
					homeLayoutActivity.checkLogin();
				}
			}
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		// Ends the loading dialog whichever request failed.
		proDialog.cancel();
		// Only tag 2 (live list) has a fallback: it rebuilds the adapter and replays the cached
		// "liveForFour" JSON. An empty or malformed cache throws JSONException, which is caught,
		// leaving the list empty.
		switch (type) {
		case 2:
			try {
				getListInfo();
				JSONObject json = new JSONObject(sharedPreferencesUtil.getData("liveForFour", "").toString());
				if (!json.equals("")) {
					setLiveList(json);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	public void onResponse(Object object) {
		JSONObject json = (JSONObject) object;
		// The raw response is cached before parsing, so a response that later fails to parse is
		// still stored.
		sharedPreferencesUtil.saveData("textTime", json.toString());
		setTime(json);
	}
	
	private void setTime(JSONObject json) {
		try {
			// The digits are only updated when "msg" is true; a false flag leaves the previous
			// digits on screen.
			if (json.getBoolean("msg")) {
				time = json.getInt("info");
				setTimeText();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 按百位、十位、个位拆分显示时间数值
	 */
	private void setTimeText() {
		// Example: time 347 gives hundred 3, then 34 - 30 = 4 tens, then 347 - 300 - 40 = 7 ones.
		// Values of 1000 or more put every leading digit in the first box; 1234 shows 12, 3, 4.
		int one = 0;
		int ten = 0;
		int hundred = time / 100;
		one = time / 10;
		ten = one - hundred * 10;
		one = time - hundred * 100 - ten * 10;
		timeTv1.setText(new StringBuilder(String.valueOf(hundred)).toString());
		timeTv2.setText(new StringBuilder(String.valueOf(ten)).toString());
		timeTv3.setText(new StringBuilder(String.valueOf(one)).toString());
	}
	
	public static void goneNoLl() {
		zhiboLv.setVisibility(View.VISIBLE);
		noImg.setVisibility(View.GONE);
	}

	/**
	 * Success listener for the live-list request. It caches the JSON, resets the adapter, closes
	 * the dialog, then fills the list.
	 */
	class getLive implements Listener<Object> {

		@Override
		public void onResponse(Object object) {
			JSONObject json = (JSONObject) object;
			sharedPreferencesUtil.saveData("liveForFour", json.toString());
			// Must run before setLiveList, which needs the new liveList and zhiboAdapter.
			getListInfo();
			proDialog.cancel();
			setLiveList(json);
		}
	}
	
	private void setLiveList(JSONObject json) {
		try {
			if (json.getBoolean("msg")) {
				zhiboLv.setVisibility(View.VISIBLE);
				noImg.setVisibility(View.GONE);
				// An empty "info" array hides the list and shows the no-content image. A false
				// "msg" only shows a toast and leaves visibility unchanged.
				if (json.getJSONArray("info").length() != 0) {
					Gson gson = new Gson();
					// Gson maps the whole response object; its info list replaces the adapter's
					// contents in place, so notifyDataSetChanged redraws it.
					LiveForTwoInfoModel model = gson.fromJson(json.toString(), LiveForTwoInfoModel.class);
					liveList.clear();
					liveList.addAll(model.info);
					zhiboAdapter.notifyDataSetChanged();
				} else {
					zhiboLv.setVisibility(View.GONE);
					noImg.setVisibility(View.VISIBLE);
				}
			} else {
				Toast.makeText(getActivity(), "请求直播课程失败", Toast.LENGTH_LONG).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 弹出选课提示Dialog
	 */
	private void showDialog() {
		View view = new View(getActivity());
		view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_fragment_my_tishi, null);
		TextView tv = (TextView) view.findViewById(R.id.dialog_fragment_my_tishi_tv);
		tv.setText("您正在进行\u201c" + HomeLayoutActivity.categoryName
				+ "\u201d的选课，若想选择其他类别的课程，请在首页切换教育类别！");
		Builder builder = new Builder(getActivity());
		AlertDialog dialog = builder.setView(view)
				.setPositiveButton("确定", new OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						selectCourse();
					}
				}).setNegativeButton("取消", new OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				}).create();
		dialog.show();
	}
	
	/**
	 * 跳转到选其他类型课程的界面
	 */
	private void selectCourse() {
		Intent intent = null;
		// Category 2 opens SelectJXJYcourseActivity with a "category" extra. Every other category
		// opens SelectOtherCourseActivity with the id and the name.
		if (HomeLayoutActivity.categoryId == 2) {	
			intent = new Intent(getActivity(), SelectJXJYcourseActivity.class);
			intent.putExtra("category", HomeLayoutActivity.categoryId);
			startActivity(intent);
		} else {
			intent = new Intent(getActivity(), SelectOtherCourseActivity.class);
			intent.putExtra(categoryId, HomeLayoutActivity.categoryId);
			intent.putExtra("categoryName", HomeLayoutActivity.categoryName);
			startActivity(intent);
		}
	}
	
	/**
	 * 未选课时，跳转选课对话框
	 */
	public void showNoBuyDialog() {
		// Same choices as showDialog, with a fixed title in place of the category prompt;
		// confirming also leads to selectCourse.
		AlertDialog dialog = new Builder(getActivity()).setTitle("您还未选择该课程，确定去选课吗")
				.setPositiveButton("确定", new OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						selectCourse();
					}
				}).setNegativeButton("取消", new OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				}).create();
		dialog.show();
	}
	
}
