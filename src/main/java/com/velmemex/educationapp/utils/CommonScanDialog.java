/*
 * Dialog that shows a scan result. On success it lists the class, course, time and address with a
 * sign-in button; on failure it shows a failure message. Views are bound in onCreate, which runs
 * on the first show, so the setters below need the dialog shown first.
 */
package com.velmemex.educationapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.response.ScanClassMessageModel;

/**
 * 扫码结果dialog
 */
public class CommonScanDialog extends Dialog implements View.OnClickListener {
	@BindView(R.id.iv_close)
	ImageView ivClose;
	Context context;
	@BindView(R.id.tv_class_name)
	TextView tvClassName;
	@BindView(R.id.tv_course_name)
	TextView tvCourseName;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_address)
	TextView tvAddress;
	@BindView(R.id.bt_ok)
	Button btOk;
	@BindView(R.id.ll_scan_success)
	LinearLayout llScanSuccess;
	@BindView(R.id.tv_scan_failure)
	TextView tvScanFailure;

	public CommonScanDialog(Context context) {
		super(context, R.style.SinaDialog1);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scan_dialog);
		// Views are bound before the listener is set; by default the close icon just dismisses the
		// dialog through onClick.
		ButterKnife.bind(this);
		ivClose.setOnClickListener(this);
	}


	public void setBtOkOnClick(android.view.View.OnClickListener btnOnClick) {
		btOk.setOnClickListener(btnOnClick);
	}
	public void setCancleOnClick(android.view.View.OnClickListener cancleOnClick){
		// This replaces the default dismiss handler, so the given listener has to dismiss the
		// dialog itself if that is wanted.
		ivClose.setOnClickListener(cancleOnClick);
	}

	public void setScanStatus(boolean scanStatus){
		// Swaps which of the success panel and failure text is visible, and relabels the button to
		// match.
		if (scanStatus){
			llScanSuccess.setVisibility(View.VISIBLE);
			tvScanFailure.setVisibility(View.GONE);
			btOk.setText("确定签到");
		}else{
			llScanSuccess.setVisibility(View.GONE);
			tvScanFailure.setVisibility(View.VISIBLE);
			btOk.setText("确定");
		}
	}

	public void setSuccessMessage(ScanClassMessageModel bean) {
		tvClassName.setText("班级：" + bean.getClassName());
		tvCourseName.setText("课程：" + bean.getCourseName());
		tvTime.setText("时间：" + bean.getCourseTime());
		tvAddress.setText("地址：" + bean.getCourseAddress());

	}


	@Override
	public void onClick(View v) {
		if (isShowing())
			dismiss();
	}


}
