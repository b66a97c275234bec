/*
 * Two-button dialog whose widgets are looked up only in onCreate, so every setter that touches a
 * button or text view needs the dialog to exist first, for example after show(). Click listeners
 * supplied by the caller are kept in fields and reapplied by setCancel and setUpdateCancel.
 * Without them the buttons fall back to this class, whose onClick only dismisses a showing dialog.
 */
package com.velmemex.educationapp.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velmemex.educationapp.R;

public class CommonDialog extends Dialog implements android.view.View.OnClickListener {
	private Button dialog_ok, dialog_cancel;
	private TextView dialog_text, tv_message ,dialog_text_content;
	private ProgressBar mProgress;
	/**
	 * Only the constructor sets this, and it sets true, so onCreate always shows the cancel
	 * button.
	 */
	private Boolean bool;
	Context context;
	private View view_line;
	private View.OnClickListener btnOnClick;
	private View.OnClickListener cancelBtnOnClick;

	/**
	 * Also stored so that a later setCancel or setUpdateCancel call keeps this listener instead of
	 * resetting the button to plain dismissal.
	 */
	public void setBtnOnClick(View.OnClickListener btnOnClick) {
		this.btnOnClick = btnOnClick;
		dialog_ok.setOnClickListener(this.btnOnClick);
	}

	public void setCancelBtnOnClick(View.OnClickListener btnOnClick) {
		this.cancelBtnOnClick = btnOnClick;
		dialog_cancel.setOnClickListener(this.cancelBtnOnClick);
	}

	public CommonDialog(Context context) {
		super(context, R.style.SinaDialog);
		this.context = context;
		bool = true;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog);
		init();
		// Passes an empty message, so dialog_text starts blank and any title has to be set after
		// creation.
		setCancel(bool, "");
	}

	void init() {
		view_line = findViewById(R.id.view_line);
		dialog_ok = (Button) findViewById(R.id.dialog_ok);
		dialog_text = (TextView) findViewById(R.id.dialog_text);
		dialog_text_content = (TextView) findViewById(R.id.dialog_text_content);
		dialog_cancel = (Button) findViewById(R.id.dialog_cancel);
		mProgress = (ProgressBar) findViewById(R.id.progress_down);
		tv_message = (TextView) findViewById(R.id.tv_message);
		// The progress bar starts hidden; showProgress and goneProgress toggle it.
		mProgress.setVisibility(ProgressBar.GONE);
	}

	public void setCancel(Boolean showCancel, String message) {
		if (showCancel) {
			dialog_cancel.setVisibility(View.VISIBLE);
			view_line.setVisibility(View.VISIBLE);
			dialog_cancel.setOnClickListener(cancelBtnOnClick != null ? cancelBtnOnClick : this);
			dialog_text.setText(message);
		} else {
			dialog_cancel.setVisibility(View.GONE);
			view_line.setVisibility(View.GONE);
		}
		if (btnOnClick != null) {
			dialog_ok.setOnClickListener(btnOnClick);
		} else {
			dialog_ok.setOnClickListener(this);
		}

	}

	/**
	 * With showCancel true, the message goes into the content view under a fixed title; with
	 * false, the content view is hidden and the message becomes the title itself.
	 */
	public void setUpdateCancel(Boolean showCancel, String message) {
		if (showCancel) {
			dialog_cancel.setVisibility(View.VISIBLE);
			view_line.setVisibility(View.VISIBLE);
			dialog_cancel.setOnClickListener(cancelBtnOnClick != null ? cancelBtnOnClick : this);
			dialog_text_content.setVisibility(View.VISIBLE);
			dialog_text_content.setText(message);
			dialog_text.setText("有最新的软件包哦，亲快下载吧~");
		} else {
			dialog_cancel.setVisibility(View.GONE);
			view_line.setVisibility(View.GONE);
			dialog_text_content.setVisibility(View.GONE);
			dialog_text.setText(message);
		}
		if (btnOnClick != null) {
			dialog_ok.setOnClickListener(btnOnClick);
		} else {
			dialog_ok.setOnClickListener(this);
		}

	}

	public ProgressBar getmProgress() {
		return mProgress;
	}

	public void showProgress() {
		mProgress.setVisibility(ProgressBar.VISIBLE);
	}

	public void goneProgress() {
		mProgress.setVisibility(ProgressBar.GONE);
	}

	public void setDialog_cancel(String message_canale) {
		dialog_cancel.setText(message_canale);
	}

	public Button getDialog_cancel() {
		return dialog_cancel;
	}

	/**
	 * Despite its name, this sets the OK button's label, not dialog_text.
	 */
	public void setDialog_text(String message_ok) {
		dialog_ok.setText(message_ok);
	}


	/**
	 * Has the same effect as setDialog_cancel.
	 */
	public void setcancelDialog_text(String message_cancel) {
		dialog_cancel.setText(message_cancel);
	}

	public Button getDialog_ok() {
		return dialog_ok;
	}

	public TextView getTv_message() {
		return tv_message;
	}

	@Override
	public void onClick(View v) {
		// Dismissing is the only thing the default listener does; it performs no other action.
		if (isShowing()) {
			dismiss();
		}
	}
}
