/*
 * Shows the user's area: avatar and name, learning statistics, a study history list, and entry
 * points to mistakes, practice, exams, favourites and courses. On every resume while logged in, it
 * posts the user id and current category to the history endpoint. The response is cached under
 * "learnHistory" and rendered, and on a network error the cached copy is rendered instead. Login
 * state, user id, avatar URL and category are read from static values on SysConfig and
 * HomeLayoutActivity at each click or resume. Every entry point except the drawer button sends a
 * logged-out user to HomeLayoutActivity's login check instead.
 */
package com.velmemex.educationapp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.CollectActivity;
import com.velmemex.educationapp.activity.ExamActivity;
import com.velmemex.educationapp.activity.HomeLayoutActivity;
import com.velmemex.educationapp.activity.MistakeActivity;
import com.velmemex.educationapp.activity.MyJXJYcourseActivity;
import com.velmemex.educationapp.activity.MyOtherCourseActivity;
import com.velmemex.educationapp.activity.SelectJXJYcourseActivity;
import com.velmemex.educationapp.activity.SelectOtherCourseActivity;
import com.velmemex.educationapp.activity.SubjectActivity;
import com.velmemex.educationapp.activity.USerLoginInfoActivity;
import com.velmemex.educationapp.adapter.MyHistoryAdapter;
import com.velmemex.educationapp.adapter.model.HistoryInfoModel;
import com.velmemex.educationapp.adapter.model.HistoryLearnInfoModel;
import com.velmemex.educationapp.adapter.model.HistoryModel;
import com.velmemex.educationapp.application.SysApplication;
import com.velmemex.educationapp.protocol.ErrorHelper;
import com.velmemex.educationapp.protocol.NormalPostRequest;
import com.velmemex.educationapp.util.ImageDispose;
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
public class MyFragment extends Fragment implements Response.Listener,
		Response.ErrorListener {
	/**
	 * Static view fields: each onCreateView points them at the views of the newest instance.
	 */
	@ViewInject(click = "btnClick", id = R.id.fragment_my_touxiang_img)
	public static RoundedImageView touxiangImg;
	@ViewInject(id = R.id.fragment_my_name_tv)
	public static TextView nameTv;
	@ViewInject(click = "btnClick", id = R.id.iv_left_icon)
	LinearLayout leftLl;
	@ViewInject(click = "btnClick", id = R.id.change_tv)
	LinearLayout changeBtn;
	@ViewInject(click = "btnClick", id = R.id.fragment_my_select_ll)
	LinearLayout selectLl;
	@ViewInject(click = "btnClick", id = R.id.fragment_my_mistake_ll)
	LinearLayout mistakeLl;
	@ViewInject(click = "btnClick", id = R.id.fragment_my_protice_ll)
	LinearLayout proticeLl;
	@ViewInject(click = "btnClick", id = R.id.fragment_my_exam_ll)
	LinearLayout examLl;
	@ViewInject(click = "btnClick", id = R.id.fragment_my_Collect_ll)
	LinearLayout coolectLl;
	@ViewInject(click = "btnClick", id = R.id.fragment_my_course_ll)
	LinearLayout courseLl;
	@ViewInject(id = R.id.title_tv)
	TextView titleTv;
	@ViewInject(id = R.id.fragment_my_text_num_tv)
	TextView testNumTv;
	@ViewInject(id = R.id.fragment_my_learn_num_tv)
	TextView learnTimeTv;
	@ViewInject(id = R.id.fragment_my_score_tv)
	TextView scoreTv;
	@ViewInject(id = R.id.fragment_exam_information_his_ll)
	LinearLayout noLl;
	@ViewInject(id = R.id.scrollView)
	ScrollView scrollView;
	@ViewInject(id = R.id.fragment_exam_information_lv)
	ZrcListView historyList;
	/**
	 * Used as the intent extra key when showDialog opens SelectOtherCourseActivity; the other
	 * course screens receive the category under the key "category".
	 */
	public static String categoryId = "categoryId";
	private MyHistoryAdapter historyAdapter;
	private List<HistoryLearnInfoModel> historyInfoList;
	private SharedPreferencesUtil sharedPreferencesUtil;
	private HomeLayoutActivity homeLayoutActivity;
	private RequestQueue mRequestQueue;
	private NormalPostRequest normalPostRequest;
	private ProgressDialog proDialog;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Requires a HomeLayoutActivity host, or the cast throws; that activity supplies the user
		// name, the drawer and the login check.
		this.homeLayoutActivity = (HomeLayoutActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sharedPreferencesUtil = new SharedPreferencesUtil(getActivity());
		mRequestQueue = SysApplication.getInstance().getRequestQueue();
		// One NormalPostRequest is kept and reused; getHistory sets its parameters before each
		// createRequest.
		normalPostRequest = new NormalPostRequest("http://service.example/api/user/GetUserHistory",
				this, this, 1);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View viewRoot = inflater.inflate(R.layout.fragment_my, null);
		FinalActivity.initInjectedView(this, viewRoot);
		titleTv.setVisibility(View.GONE);
		changeBtn.setVisibility(View.GONE);
		// A new list and adapter are made with each view, so setView must mutate this same list
		// for the adapter to see changes.
		historyInfoList = new ArrayList<HistoryLearnInfoModel>();
		historyAdapter = new MyHistoryAdapter(getActivity(), historyInfoList);
		historyList.setAdapter(historyAdapter);
		historyList.setClickable(false);
		return viewRoot;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so returning from another screen re-reads login state and reloads
		// the history; when logged out only the name text changes and no request is sent.
		if (SysConfig.ISLOGIN) {
			nameTv.setText(homeLayoutActivity.name);
			ImageDispose.getImageToView(SysConfig.TOUXIANG_URL,
					getActivity().getApplicationContext(), touxiangImg);
			getHistory();
		} else
			nameTv.setText("您还未登录");
	}

	private void showProDialog() {
		proDialog = new ProgressDialog(getActivity());
		proDialog.setMessage("正在加载，请稍候...");
		proDialog.setCancelable(true);
		proDialog.show();
	}

	/**
	 * Both parameters are sent as strings, and Category is read at call time, so switching
	 * category on the home screen changes the next request.
	 */
	private void getHistory() {
		showProDialog();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("UserId", String.valueOf(SysConfig.USERID));
		map.put("Category", String.valueOf(HomeLayoutActivity.categoryId));
		normalPostRequest.setParam(map);
		Request request = normalPostRequest.createRequest();
		mRequestQueue.add(request);
	}

	public void btnClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left_icon:
			homeLayoutActivity.showLeftDrawer();
			break;
		case R.id.fragment_my_touxiang_img:
			if (SysConfig.ISLOGIN) {
				Intent intent = new Intent(getActivity(), USerLoginInfoActivity.class);
				intent.putExtra("name", homeLayoutActivity.name);
				startActivity(intent);
			} else
				homeLayoutActivity.checkLogin();
			break;
		case R.id.fragment_my_select_ll:
			if (SysConfig.ISLOGIN) {
				showDialog();
			} else
				homeLayoutActivity.checkLogin();
			break;
		case R.id.fragment_my_mistake_ll:
			if (SysConfig.ISLOGIN) {
				Intent intent = new Intent(getActivity(), MistakeActivity.class);
				intent.putExtra("category", HomeLayoutActivity.categoryId);
				startActivity(intent);
			} else
				homeLayoutActivity.checkLogin();
			break;
		case R.id.fragment_my_protice_ll:
			if (SysConfig.ISLOGIN) {
				Intent intent = new Intent(getActivity(), SubjectActivity.class);
				intent.putExtra("category", HomeLayoutActivity.categoryId);
				startActivity(intent);
			} else
				homeLayoutActivity.checkLogin();
			break;
		case R.id.fragment_my_exam_ll:
			if (SysConfig.ISLOGIN) {
				Intent intent = new Intent(getActivity(), ExamActivity.class);
				startActivity(intent);
			} else
				homeLayoutActivity.checkLogin();
			break;
		case R.id.fragment_my_Collect_ll:
			if (SysConfig.ISLOGIN) {
				Intent intent = new Intent(getActivity(), CollectActivity.class);
				startActivity(intent);
			} else
				homeLayoutActivity.checkLogin();
			break;
		case R.id.fragment_my_course_ll:
			if (SysConfig.ISLOGIN) {
				// Category 2 opens MyJXJYcourseActivity and any other category opens
				// MyOtherCourseActivity; both receive the same category id and name.
				if (HomeLayoutActivity.categoryId
						== 2) {
					Intent intent = new Intent(getActivity(),
							MyJXJYcourseActivity.class);
					intent.putExtra("category", HomeLayoutActivity.categoryId);
					intent.putExtra("categoryName",
							HomeLayoutActivity.categoryName);
					startActivity(intent);
				} else {
					Intent intent = new Intent(getActivity(),
							MyOtherCourseActivity.class);
					intent.putExtra("category", HomeLayoutActivity.categoryId);
					intent.putExtra("categoryName",
							HomeLayoutActivity.categoryName);
					startActivity(intent);
				}
			} else
				homeLayoutActivity.checkLogin();
			break;
		default:
			break;
		}
	}

	/**
	 * Asks the user to confirm the category being used for course selection before opening a
	 * selection screen; cancelling only closes the dialog.
	 */
	private void showDialog() {
		View dialog_DialogView = new View(getActivity());
		dialog_DialogView = LayoutInflater.from(getActivity()).inflate(
				R.layout.dialog_fragment_my_tishi, null);
		TextView tv = (TextView) dialog_DialogView
				.findViewById(R.id.dialog_fragment_my_tishi_tv);
		tv.setText("您正在进行“" + HomeLayoutActivity.categoryName
				+ "”的选课，若想选择其他类别的课程，请在首页切换教育类别！");
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		AlertDialog dialog = builder.setView(dialog_DialogView)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.cancel();
						Intent intent;
						// Same split as the course entry: category 2 opens the JXJY selection
						// screen with only the id, any other category opens the general one with
						// id and name.
						if (HomeLayoutActivity.categoryId
								==2) {
							intent = new Intent(getActivity(),
									SelectJXJYcourseActivity.class);// JXJY
							intent.putExtra("category",
									HomeLayoutActivity.categoryId);
							startActivity(intent);
						} else {
							intent = new Intent(getActivity(),
									SelectOtherCourseActivity.class);
							intent.putExtra(categoryId,
									HomeLayoutActivity.categoryId);
							intent.putExtra("categoryName",
									HomeLayoutActivity.categoryName);
							startActivity(intent);
						}
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.cancel();
					}
				}).create();
		dialog.show();
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The toast is skipped when the fragment is detached, because getActivity then returns
		// null. The saved history is parsed next; if nothing was saved, parsing the default fails
		// and the caught JSONException leaves the screen as it was.
		error.printStackTrace();
		proDialog.cancel();
		if (getActivity() != null) {
			Toast.makeText(getActivity(), ErrorHelper.getMessage(error, getActivity()), Toast.LENGTH_LONG).show();
		}
		JSONObject json;
		try {
			json = new JSONObject(sharedPreferencesUtil.getData(
					"learnHistory", "").toString());
			if (!json.equals("")) {
				setView(json);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResponse(Object object) {
		JSONObject json = (JSONObject) object;
		// Cached before parsing, so the error path always falls back to the most recent raw
		// response.
		sharedPreferencesUtil.saveData("learnHistory",
				json.toString());
		proDialog.cancel();
		setView(json);

	}

	/**
	 * Acts only when msg is true. StudyHistoryList is checked in the raw JSON before Gson maps the
	 * whole response into HistoryModel; an empty list shows the placeholder instead and leaves the
	 * old counters. With msg false nothing on screen changes, and a missing key throws a
	 * JSONException that is only printed.
	 */
	private void setView(JSONObject json) {
		Gson gson;
		try {
			if (json.getBoolean("msg")) {
				noLl.setVisibility(View.GONE);
				historyList.setVisibility(View.VISIBLE);
				gson = new Gson();
				JSONObject json2 = json.getJSONObject("info");
				if (json2.getJSONArray("StudyHistoryList").length() != 0) {
					HistoryModel model = gson.fromJson(json.toString(),
							HistoryModel.class);
					HistoryInfoModel infoModel = model.info;
					// Clearing and refilling keeps the list object shared with historyAdapter;
					// setLearnTime then notifies it.
					historyInfoList.clear();
					historyInfoList.addAll(infoModel.StudyHistoryList);
					setLearnTime(infoModel);
				} else {
					noLl.setVisibility(View.VISIBLE);
					historyList.setVisibility(View.GONE);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void setLearnTime(HistoryInfoModel infoModel) {
		historyAdapter.notifyDataSetChanged();
		// Concatenating with "" turns each value into a String, so setText shows it as text; a
		// bare int would be taken as a string resource id.
		learnTimeTv.setText(infoModel.ListenClassTime + "");
		testNumTv.setText(infoModel.WeekTitles + "");
		scoreTv.setText(infoModel.EstimateScore + "");
	}
}
