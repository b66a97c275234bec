/*
 * Converts dp to whole pixels with the application context's display metrics, dropping any
 * fractional part.
 */
package com.velmemex.educationapp.utils;

import android.util.TypedValue;

import com.velmemex.educationapp.application.EduApplication;

public class DimenUtils {
	public static int dp2px(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				EduApplication.getContext().getResources().getDisplayMetrics());
	}
}
