/*
 * Base activity for screens. On create it hides the title bar, registers itself with the
 * SysApplication singleton, and creates the Gson, parameter map and progress dialog that
 * subclasses use. Requests built in getRequest report back through this class's own Volley
 * listener methods, which close the progress dialog and, on a successful reply, keep the JSON text
 * in jsonData. While the activity is resumed, a receiver listens for the "jpushBroadcast" action
 * and pops up a fixed CommonDialog.
 */
package com.velmemex.educationapp.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velmemex.educationapp.application.SysApplication;
import com.velmemex.educationapp.protocol.JsonPostRequest;
import com.velmemex.educationapp.protocol.NormalPostRequest;
import com.velmemex.educationapp.util.CommonDialog;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseFinalActivity extends FinalActivity implements Response.Listener<Object>, Response.ErrorListener {
	
	protected SysApplication sysApplication;
	protected Toast mToast;
	protected Context mContext;
	protected RequestQueue mRequestQueue;
	protected Gson gson;
	protected NormalPostRequest normalPostRequest;
	protected JsonPostRequest jsonPostRequest;
	protected Map<String, Object> map;
	/**
	 * Holds the last successful reply as JSON text and stays empty until onResponse sees a true
	 * "msg" flag.
	 */
	protected String jsonData = "";

	private ProgressDialog proDialog;
	
	protected final String HTTPTYPE = "type";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before any content view is set, so this comes straight
		// after super.onCreate and before subclasses call setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		sysApplication = SysApplication.getInstance();
		sysApplication.addActivity(this);
		gson = new Gson();
		map = new HashMap<String, Object>();
		proDialog = new ProgressDialog(this);
		mContext = this;
	}

	/**
	 * Type 1 builds a NormalPostRequest with this activity as both success and error listener and
	 * passes num through. Any other type leaves normalPostRequest as it was. The queue is fetched
	 * from the application on each call.
	 */
	protected void getRequest(String url, int requestType, int num) {
		mRequestQueue = sysApplication.getRequestQueue();
		switch (requestType) {
		case 1:
			normalPostRequest = new NormalPostRequest(url, this, this, num);
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		IntentFilter filter = new IntentFilter("jpushBroadcast");
		// Registered here and removed in onPause, so the receiver acts only while the activity is
		// in the foreground, and each register has a matching unregister.
		registerReceiver(orderBroadcastReceiver, filter);
	}

	@Override
	public void onPause() {
		unregisterReceiver(orderBroadcastReceiver);
		super.onPause();
		
	}

	/*******************************************************
	 * 监听Key事件
	 * 
	 * @param keyCode
	 * @param event
	 * @return
	 ******************************************************/
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity. Every key, Back included, returns false, so the event is
		// reported as not handled.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			this.finish();
		}
		return false;
	}

	/*******************************************************
	 * 
	 * 提示方式
	 * 
	 ******************************************************/
	public void showToast(int i) {
		showToast(this.getString(i));
	}

	/**
	 * Null or empty text is ignored. Reusing one Toast makes a new message replace the one on
	 * screen instead of queuing behind it.
	 */
	public void showToast(String i) {
		if (!TextUtils.isEmpty(i)) {
			if (mToast == null) {
				mToast = Toast.makeText(this, i, Toast.LENGTH_SHORT);
			} else {
				mToast.setText(i);
			}
			mToast.show();
		}
	}

	public void showDialog(String string) {
		if (proDialog == null) {
			proDialog = new ProgressDialog(this);
		}
		proDialog.setMessage(string);
		// The user can close this progress dialog with Back. colseDialog also closes it, but only
		// while it is showing.
		proDialog.setCancelable(true);
		proDialog.show();
	}

	public void colseDialog() {
		if (null != proDialog && proDialog.isShowing()) {
			proDialog.cancel();
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		colseDialog();
	}

	@Override
	public void onResponse(Object response) {
		// The cast assumes the request delivers a JSONObject. A missing "msg" or "info" key throws
		// JSONException, which is only printed, and jsonData keeps its old value.
		JSONObject jsonObject = (JSONObject) response;
		colseDialog();
		try {
			if (jsonObject.getBoolean("msg")) {
				jsonData = jsonObject.toString();
			} else {
				showToast(jsonObject.getString("info") + "...............");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	
	public BroadcastReceiver orderBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("jpushBroadcast")) {
			
				showDialog();
				
			}
		}

	};

	/**
	 * Each broadcast builds a new dialog. Its button only dismisses it, and
	 * setCanceledOnTouchOutside(false) keeps an outside tap from closing it.
	 */
	private void showDialog() {
		
		final CommonDialog commonDialog = new CommonDialog(mContext);
		commonDialog.show();
		
		commonDialog.setCancel(true, "收到自定义信息");
		commonDialog.getTv_message().setVisibility(View.VISIBLE);
		commonDialog.getTv_message().setText("会考吧");
		commonDialog.setDialog_cancel("残忍拒绝");
		commonDialog.setDialog_text("马上进入");
		commonDialog.setCanceledOnTouchOutside(false);
		
		commonDialog.setBtnOnClick(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				commonDialog.dismiss();
				
			}
		});
	}

	
	
}
