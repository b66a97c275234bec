/*
 * Shows a news list with a pull-to-refresh list view and a highlighted first item above it, loaded
 * from a remote news endpoint. Creating the view sets up the list and adapter, shows a progress
 * dialog and sends the request, and each pull-down refresh sends it again. A successful response
 * is cached in shared preferences before it is parsed, and on a network error the last cached
 * response is parsed instead. Parsing replaces the shared list and moves its first entry into the
 * header views, and tapping that header opens a detail screen for the entry.
 */
package com.velmemex.educationapp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.HomeLayoutActivity;
import com.velmemex.educationapp.activity.InformationInfoActivity;
import com.velmemex.educationapp.adapter.HomeLayoutZixunAdapter;
import com.velmemex.educationapp.adapter.model.InfomationInfoModel;
import com.velmemex.educationapp.adapter.model.InformationModel;
import com.velmemex.educationapp.application.SysApplication;
import com.velmemex.educationapp.protocol.NullPostRequest;
import com.velmemex.educationapp.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.annotation.view.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

import zrc.widget.SimpleFooter;
import zrc.widget.SimpleHeader;
import zrc.widget.ZrcListView;

@SuppressLint("NewApi")
public class InformationFragment extends Fragment implements
		Response.Listener, Response.ErrorListener {
	private static final String INFO_LIST = "InfoList";
	@ViewInject(id = R.id.fragment_exam_information_lv)
	ZrcListView newsLv;
	@ViewInject(id = R.id.fragment_exam_information_first_from_tv)
	TextView firstFromTv;
	@ViewInject(id = R.id.fragment_exam_information_first_time_tv)
	TextView firstTimeTv;
	@ViewInject(id = R.id.fragment_exam_information_first_title_tv)
	TextView firstTitleTv;
	@ViewInject(id = R.id.frag_examinfo_firstnews_img, click = "btnClick")
	ImageView firstNewsImg;
	@ViewInject(id = R.id.title_tv)
	TextView titleTv;
	@ViewInject(id=R.id.fragment_exam_information_first_ll,click="btnClick")
	LinearLayout firstLl;
	@ViewInject(click="btnClick",id=R.id.change_tv)
	LinearLayout changeBtn;
	@ViewInject(click="btnClick",id=R.id.include_fl)
	FrameLayout includeLl;
	private HomeLayoutZixunAdapter zixunAdapter;
	private List<InfomationInfoModel> zixunList;
	@ViewInject(click = "btnClick", id = R.id.iv_left_icon)
	LinearLayout leftLl;
	/**
	 * Static, so the queue and request object are shared by every instance of this fragment; each
	 * onCreate replaces them.
	 */
	private static RequestQueue mRequestQueue;
	private static NullPostRequest nullRequest;
	private HomeLayoutActivity homeLayoutActivity;
	private ProgressDialog proDialog;
	private InfomationInfoModel firstModel;
	protected SharedPreferencesUtil sharedPreferencesUtil;
	private FinalBitmap finalBitmap;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a HomeLayoutActivity or this cast throws ClassCastException; btnClick
		// uses it to open the drawer.
		this.homeLayoutActivity = (HomeLayoutActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mRequestQueue = SysApplication.getInstance().getRequestQueue();
		nullRequest = new NullPostRequest(
				"http://service.example/api/news/getNewsInformationList", this, this);
		// FinalBitmap is configured here, before getZixunList first calls display, so the loading
		// and failure images apply to the header picture.
		finalBitmap=FinalBitmap.create(getActivity());
		finalBitmap.configMemoryCacheSize(4);
		finalBitmap.configBitmapLoadThreadSize(2);
		finalBitmap.configLoadfailImage(R.drawable.tuceng18);
		finalBitmap.configLoadingImage(R.drawable.loading);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View viewRoot = inflater.inflate(R.layout.fragment_exam_information,
				null);
		FinalActivity.initInjectedView(this, viewRoot);
		// The layout reuses a shared title bar; its title and switch button are hidden on this
		// screen.
		titleTv.setVisibility(View.GONE);
		changeBtn.setVisibility(View.GONE);
		sharedPreferencesUtil=new SharedPreferencesUtil(getActivity());
		// The request is queued before the dialog exists, but Volley delivers callbacks later on
		// the main thread, so proDialog is set by the time a callback dismisses it.
		initObjs(newsLv);
		showProDialog();
		return viewRoot;
	}

	private void showProDialog() {
		proDialog = new ProgressDialog(getActivity());
		proDialog.setMessage("正在加载，请稍候...");
		proDialog.setCancelable(true);
		proDialog.show();
	}

	/**
	 * Builds a fresh Volley request from the shared NullPostRequest each time, so the first load
	 * and every refresh both end in onResponse or onErrorResponse.
	 */
	private void intData() {
		Request request = nullRequest.createRequest();
		mRequestQueue.add(request);
	}

	/**
	 * Precondition: zixunList holds at least one element, which setZixunList checks before
	 * calling. The first entry moves into the header and is removed from the list, so with 5
	 * parsed items the header shows item 0 and the adapter shows the other 4. firstModel keeps
	 * that entry for btnClick.
	 */
	private void getZixunList() {
		firstModel=new InfomationInfoModel();
		firstModel=zixunList.get(0);
		firstLl.setVisibility(View.VISIBLE);
		finalBitmap.display(firstNewsImg,
				firstModel.InfoPhotoUrl);
		firstTitleTv.setText(firstModel.InfoTitle);
		firstFromTv.setText(firstModel.InfoFrom);
		// Keeps the first 10 characters of the timestamp; InfoTime must be at least that long or
		// substring throws.
		String time = firstModel.InfoTime.substring(0, 10);
		firstTimeTv.setText(time);
		zixunList.remove(0);
		zixunAdapter.notifyDataSetChanged();
	}

	public void btnClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left_icon:
			homeLayoutActivity.showLeftDrawer();
			break;
		case R.id.fragment_exam_information_first_ll:
		case R.id.frag_examinfo_firstnews_img:
			Intent intent = new Intent(getActivity(),
					InformationInfoActivity.class);
			// The detail screen gets the id, title, time and source of the entry last placed in
			// the header by getZixunList.
			intent.putExtra(InformationInfoActivity.INFOID, firstModel.InfoId);
			intent.putExtra(InformationInfoActivity.TITLE, firstModel.InfoTitle);
			intent.putExtra(InformationInfoActivity.TIME, firstModel.InfoTime);
			intent.putExtra(InformationInfoActivity.FROM, firstModel.InfoFrom);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		// The refresh is marked failed first; then the response saved under "InfoName" by
		// onResponse is replayed, and with nothing saved the default value skips parsing.
		proDialog.dismiss();
		newsLv.setRefreshFail("获取新闻列表失败");
		JSONObject json;
		String result=(String) sharedPreferencesUtil.getData("InfoName", "");
		if(!result.equals("")){
			try {
				json = new JSONObject(result);
				setZixunList(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onResponse(Object object) {
		JSONObject json=(JSONObject) object;
		proDialog.dismiss();
		// The raw response is cached before parsing, so even a response with msg false becomes the
		// fallback for a later network error.
		sharedPreferencesUtil.saveData("InfoName", json.toString());
		setZixunList(json);

	}

	/**
	 * Three outcomes: msg true with items replaces the list and reports success; msg true with an
	 * empty info list leaves list and refresh state untouched; msg false reports a failed refresh.
	 * A missing msg key throws JSONException, which is only printed.
	 */
	private void setZixunList(JSONObject json) {
		try {
			if (json.getBoolean("msg")) {
				Gson gson=new Gson();
				InformationModel model=gson.fromJson(json.toString(), InformationModel.class);
				if(model.info.size()!=0){
					// Clearing and refilling keeps the same list object the adapter was built
					// with, so notifyDataSetChanged in getZixunList shows the new items.
					zixunList.clear();
					zixunList.addAll(model.info);
					getZixunList();
					newsLv.setRefreshSuccess("加载成功");
				}
			} else {
				newsLv.setRefreshFail("已是最新新闻");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The adapter is built over zixunList, so the rest of the class must keep mutating this same
	 * instance rather than assigning a new list. After header, footer, animations and the refresh
	 * listener are attached, the first request is sent.
	 */
	private void initObjs(View view) {
		zixunList = new ArrayList<InfomationInfoModel>();
		zixunAdapter = new HomeLayoutZixunAdapter(getActivity(), zixunList);
		SimpleHeader header = new SimpleHeader(getActivity());
		header.setTextColor(0xff0066aa);
		header.setCircleColor(0xff33bbee);
		newsLv.setHeadable(header);
		SimpleFooter footer = new SimpleFooter(getActivity());
		footer.setCircleColor(0xff33bbee);
		newsLv.setFootable(footer);
		// 设定列表项出现的动画
		newsLv.setItemAnimForTopIn(R.anim.topitem_in);
		newsLv.setItemAnimForBottomIn(R.anim.bottomitem_in);
		// A pull-down refresh re-sends the same request; completion is reported by
		// setRefreshSuccess or setRefreshFail in the callbacks.
		newsLv.setOnRefreshStartListener(new ZrcListView.OnStartListener() {
			@Override
			public void onStart() {
				intData();
			}
		});
		newsLv.setAdapter(zixunAdapter);
		intData();
	}
}
