/*
 * Lists every continuing-education course available to choose for one flag. It fetches them by a
 * form POST whose raw string reply is parsed as JSON and fed into a CourseLvAdapter. onCreate
 * builds the request builder, with an inner listener for replies and the fragment itself for
 * errors. onCreateView injects the layout, hides the empty-state button and hint, sets the empty
 * text and loads. refragment reloads only once a view exists.
 */
package com.velmemex.educationapp.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.SelectJXJYcourseActivity;
import com.velmemex.educationapp.adapter.CourseLvAdapter;
import com.velmemex.educationapp.adapter.model.SelectJXJYInfoModel;
import com.velmemex.educationapp.adapter.model.SelectOtherCourseModel;
import com.velmemex.educationapp.application.SysApplication;
import com.velmemex.educationapp.protocol.ErrorHelper;
import com.velmemex.educationapp.protocol.NormalPostRequest;
import com.velmemex.educationapp.protocol.StringPostRequest;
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

/**
 * 选择继续教育的课程
 */
public class SelectJXJYFragment extends Fragment implements
		Response.ErrorListener {
	@ViewInject(id = R.id.fragment_select_jxjy_lv)
	ZrcListView courseLv;
	@ViewInject(id = R.id.no_layout_tv1)
	TextView deTv;
	@ViewInject(id = R.id.no_layout_tv)
	TextView showTv;
	@ViewInject(id = R.id.no_layout_select_btn)
	Button selectBtn;
	@ViewInject(id = R.id.fragment_select_jxjy_include_ll)
	LinearLayout includeLl;

	private ProgressDialog proDialog;
	private RequestQueue mRequestQueue;
	private NormalPostRequest normalPostRequest;
	private StringPostRequest getCoursePostRequest;
	private List<SelectOtherCourseModel> list;
	/**
	 * Public, so outside code can reach the adapter and the list it is bound to.
	 */
	public CourseLvAdapter adapter;
	private int questFlag;

	private boolean isViewCreated = false;

	/**
	 * Holds the most recently built request; each load overwrites it.
	 */
	Request request;

	public SelectJXJYFragment() {
	}

	/**
	 * flag is sent as ContinueEduCategoryId. It is kept in the arguments too, so a restored
	 * fragment reads it again in onCreate.
	 */
	public SelectJXJYFragment(int flag) {
		this.questFlag = flag;
		Bundle args = new Bundle();
		args.putInt("flag", flag);
		setArguments(args);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// A missing "flag" key keeps the value set by the constructor, which is 0 after the
			// no-argument constructor.
			questFlag = getArguments().getInt("flag", questFlag);
		}
		mRequestQueue = SysApplication.getInstance().getRequestQueue();
		// Replies go to GetAllCourseListener as strings, and failures go to onErrorResponse on
		// this fragment.
		getCoursePostRequest = new StringPostRequest(
				"http://api.server.example/api/course/AllContinueEduCourse",
				new GetAllCourseListener(), this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		isViewCreated = true;
		View viewRoot = inflater.inflate(R.layout.fragment_select_jxjy, null);
		FinalActivity.initInjectedView(this, viewRoot);

		list = new ArrayList<SelectOtherCourseModel>();
		adapter = new CourseLvAdapter(getActivity(), list);
		courseLv.setAdapter(adapter);

		// In this layout's empty state, only the select button and the second hint are hidden, and
		// only the first hint's text is replaced.
		this.selectBtn.setVisibility(View.GONE);
		this.deTv.setText("还没有课程哦");
		this.showTv.setVisibility(View.GONE);

		initData();
		return viewRoot;
	}

	public void initData() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("Category",
				String.valueOf(SelectJXJYcourseActivity.categoryId));
		map.put("ContinueEduCategoryId", String.valueOf(questFlag));
		// The key is spelled "userId" here, where the other course fragment sends "UserId".
		map.put("userId", String.valueOf(SysConfig.USERID));

		getCoursePostRequest.setParam(map);
		// A new StringRequest is built on every load from the map just set.
		request = getCoursePostRequest.createRequest();
		mRequestQueue.add(request);
	}

	public void refragment() {
		// Before onCreateView runs, the call does nothing.
		if (isViewCreated) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("Category",
					String.valueOf(SelectJXJYcourseActivity.categoryId));
			map.put("ContinueEduCategoryId", String.valueOf(questFlag));
			map.put("userId", String.valueOf(SysConfig.USERID));

			getCoursePostRequest.setParam(map);
			request = getCoursePostRequest.createRequest();
			mRequestQueue.add(request);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		// After detach getActivity returns null, so the error is only printed.
		if (getActivity() != null) {
			Toast.makeText(getActivity(),
					ErrorHelper.getMessage(error, getActivity()), Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Handles the course list reply. As an inner class it writes into this fragment's list and
	 * views.
	 */
	class GetAllCourseListener implements com.android.volley.Response.Listener<String> {

		@Override
		public void onResponse(String response) {
			try {
				JSONObject json = new JSONObject(response);
				// If "msg" is false, neither the views nor the list change and no message is
				// shown.
				if (json.getBoolean("msg")) {
					// If "info" is empty, Gson is skipped and includeLl is shown in place of the
					// list.
					if (json.getJSONArray("info").length() != 0) {
						Gson gson = new Gson();
						// Gson parses the full response string again into the model. Its info list
						// then replaces the adapter's list contents in place.
						SelectJXJYInfoModel model = gson.fromJson(response,
								SelectJXJYInfoModel.class);
						SelectJXJYFragment.this.list.clear();
						SelectJXJYFragment.this.list.addAll(model.info);
						adapter.notifyDataSetChanged();
						courseLv.setVisibility(View.VISIBLE);
						includeLl.setVisibility(View.GONE);
					} else {
						courseLv.setVisibility(View.GONE);
						includeLl.setVisibility(View.VISIBLE);
					}
				}
			} catch (JSONException e) {
				// A missing key or a non-JSON reply ends here, and only the stack trace is
				// printed.
				e.printStackTrace();
			}
		}
	}
}
