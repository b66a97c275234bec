/*
 * Shows the user's chosen continuing-education courses for one category flag in a pull list. It
 * loads them by a form-style POST whose JSON reply either fills the list or shows an empty-state
 * layout. onAttach keeps the host activity, whose progress dialog is cancelled on every reply and
 * every error. onCreate builds one reusable request builder, and onCreateView injects views, binds
 * the adapter to a list it owns and fires the first load. refregment repeats the same load, but
 * only once a view exists, since the list, adapter and views are created there.
 */
package com.velmemex.educationapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.MyJXJYcourseActivity;
import com.velmemex.educationapp.activity.SelectJXJYcourseActivity;
import com.velmemex.educationapp.adapter.MyCourseJXJYAdapter;
import com.velmemex.educationapp.adapter.model.MyCourseInfoModel;
import com.velmemex.educationapp.adapter.model.MyJXJYCourseModel;
import com.velmemex.educationapp.application.SysApplication;
import com.velmemex.educationapp.protocol.ErrorHelper;
import com.velmemex.educationapp.protocol.NormalPostRequest;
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

public class MyJXJYCourseFragment extends Fragment implements
		Response.Listener, Response.ErrorListener {
	@ViewInject(id = R.id.fragment_select_jxjy_lv)
	ZrcListView courseLv;
	@ViewInject(click = "btnClick", id = R.id.no_layout_select_btn)
	Button selectBtn;
	@ViewInject(id = R.id.fragment_select_jxjy_include_ll)
	LinearLayout includeLl;

	private RequestQueue mRequestQueue;
	private NormalPostRequest normalPostRequest;
	private MyCourseJXJYAdapter adapter;
	private List<MyCourseInfoModel> list;
	private MyJXJYcourseActivity myJXJYcourseActivity;

	/**
	 * Sent as ContinueEduCategoryId. It stays 0 when the no-argument constructor is used and no
	 * "flag" argument is set.
	 */
	private int questFlag;
	/**
	 * Set in onCreateView and not cleared in this class. It only guards refregment against running
	 * before the list, adapter and views exist.
	 */
	private boolean isViewCreated = false;

	public MyJXJYCourseFragment() {
	}

	/**
	 * flag is sent as ContinueEduCategoryId on every load and refresh. It is kept in the arguments
	 * too, so a restored fragment reads it again in onCreate.
	 */
	public MyJXJYCourseFragment(int flag) {
		questFlag = flag;
		Bundle args = new Bundle();
		args.putInt("flag", flag);
		setArguments(args);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a MyJXJYcourseActivity, or this cast throws ClassCastException. Both
		// reply callbacks use its proDialog.
		myJXJYcourseActivity = (MyJXJYcourseActivity) activity;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// questFlag is passed as the default, so a missing "flag" key keeps whatever the
			// constructor set.
			questFlag = getArguments().getInt("flag", questFlag);
		}
		mRequestQueue = SysApplication.getInstance().getRequestQueue();
		// The trailing 1 is stored as NormalPostRequest.type; createRequest does not read it.
		normalPostRequest = new NormalPostRequest(
				"http://api.server.example/api/course/getContinueEduCourse",
				this, this, 1);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		isViewCreated = true;
		View viewRoot = inflater.inflate(R.layout.fragment_select_jxjy, null);
		// Injection has to run before courseLv is used below. It also wires selectBtn's click to
		// btnClick through the annotation.
		FinalActivity.initInjectedView(this, viewRoot);
		// A new list is made on each view creation and handed to the adapter. onResponse then
		// edits this same list in place, so the adapter keeps seeing its data.
		list = new ArrayList<MyCourseInfoModel>();
		adapter = new MyCourseJXJYAdapter(getActivity(), list);
		courseLv.setAdapter(adapter);
		initData();
		return viewRoot;
	}

	public void btnClick(View v) {
		switch (v.getId()) {
		case R.id.no_layout_select_btn:
			Intent intent = new Intent(getActivity(),
					SelectJXJYcourseActivity.class);
			// Forwards the host activity's static categoryId, so the selection screen opens on the
			// same category.
			intent.putExtra("category", MyJXJYcourseActivity.categoryId);
			getActivity().startActivity(intent);
			break;
		}
	}

	public void initData() {
		Map<String, Object> map = new HashMap<String, Object>();
		// Every value is turned into a string before it goes into the map that MyJsonRequest posts
		// as form parameters.
		map.put("UserId", String.valueOf(SysConfig.USERID));
		map.put("Category", String.valueOf(MyJXJYcourseActivity.categoryId));
		map.put("ContinueEduCategoryId", String.valueOf(questFlag));

		normalPostRequest.setParam(map);
		// Each call builds a new MyJsonRequest from the map just set.
		Request request = normalPostRequest.createRequest();
		mRequestQueue.add(request);
	}

	public void refregment() {
		// Calls that arrive before onCreateView are dropped rather than queued.
		if (isViewCreated) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("UserId", String.valueOf(SysConfig.USERID));
			map.put("Category", String.valueOf(MyJXJYcourseActivity.categoryId));
			map.put("ContinueEduCategoryId", String.valueOf(questFlag));

			normalPostRequest.setParam(map);
			Request request = normalPostRequest.createRequest();
			mRequestQueue.add(request);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		// Cancels the host's dialog even when the fragment is detached. The toast below is skipped
		// then, because getActivity returns null.
		myJXJYcourseActivity.proDialog.cancel();
		if (getActivity() != null) {
			Toast.makeText(getActivity(),
					ErrorHelper.getMessage(error, getActivity()), Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onResponse(Object object) {
		JSONObject json = (JSONObject) object;
		// The dialog is cancelled before any parsing, so a JSONException below cannot leave it
		// showing.
		myJXJYcourseActivity.proDialog.cancel();

		try {
			// If "msg" or "info" is missing, getBoolean or getJSONArray throws. The catch only
			// prints the trace and leaves the views as they were.
			if (json.getBoolean("msg")) {
				// An empty "info" array skips Gson and shows includeLl in place of the list.
				if (json.getJSONArray("info").length() != 0) {
					Gson gson = new Gson();
					// Gson parses the whole reply a second time into the model. Its info entries
					// then replace the list contents in place.
					MyJXJYCourseModel model = gson.fromJson(json.toString(),
							MyJXJYCourseModel.class);
					this.list.clear();
					this.list.addAll(model.info);
					adapter.notifyDataSetChanged();
					courseLv.setVisibility(View.VISIBLE);
					includeLl.setVisibility(View.GONE);
				} else {
					courseLv.setVisibility(View.GONE);
					includeLl.setVisibility(View.VISIBLE);
				}
			} else {
				Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT)
						.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
