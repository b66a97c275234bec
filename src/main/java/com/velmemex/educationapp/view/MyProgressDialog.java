/*
 * ProgressDialog that defaults to the app's MyTheme_ProgressDialog style, with a second
 * constructor that accepts any theme id.
 */
package com.velmemex.educationapp.view;

import android.app.ProgressDialog;
import android.content.Context;

import com.velmemex.educationapp.R;

public class MyProgressDialog extends ProgressDialog {
	public MyProgressDialog(Context context) {
		super(context, R.style.MyTheme_ProgressDialog);
	}

	public MyProgressDialog(Context context, int theme) {
		super(context,theme);
	}
}
