/*
 * Base fragment activity that hides the title bar and registers itself with the SysApplication
 * singleton on create. While resumed, it listens for the "jpushBroadcast" action and shows a fixed
 * CommonDialog. Its progress dialog is created lazily on the first showDialog call, and the user
 * cannot dismiss it.
 */
package com.velmemex.educationapp.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.velmemex.educationapp.application.SysApplication;
import com.velmemex.educationapp.util.CommonDialog;

public class BaseFragmentActivity extends FragmentActivity {

	private SysApplication sysApplication;
	private ProgressDialog proDialog;
	protected Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		sysApplication = SysApplication.getInstance();
		sysApplication.addActivity(this);
		mContext = this;

	}

	/*******************************************************
	 * 监听Key事件
	 * 
	 * @param keyCode
	 * @param event
	 * @return
	 ******************************************************/
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity, but every key returns false, so even Back is reported as
		// unhandled.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			this.finish();
		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		IntentFilter filter = new IntentFilter("jpushBroadcast");
		// This is paired with unregisterReceiver in onPause, so the receiver is registered only
		// between onResume and onPause.
		registerReceiver(orderBroadcastReceiver, filter);
	}

	@Override
	public void onPause() {
		unregisterReceiver(orderBroadcastReceiver);
		super.onPause();
		
	}
	public void showDialog(String string) {
		if (proDialog == null) {
			proDialog = new ProgressDialog(this);
		}
		proDialog.setMessage(string);
		// Not cancelable, so Back won't close it. Only colseDialog removes it.
		proDialog.setCancelable(false);
		proDialog.show();
	}

	public void colseDialog() {
		// Before the first showDialog call, proDialog is still null and this does nothing.
		// Afterwards it cancels whether or not the dialog is showing.
		if (null != proDialog) {
			proDialog.cancel();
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
	 * Each broadcast builds a fresh dialog. Its single button listener only dismisses it, and an
	 * outside tap won't close it.
	 */
	private void showDialog() {
		
		final CommonDialog commonDialog = new CommonDialog(mContext);
		commonDialog.show();
		
		commonDialog.setCancel(true, "收到自定义信息");
		commonDialog.getTv_message().setVisibility(View.VISIBLE);
		commonDialog.getTv_message().setText("人人创客");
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
