/*
 * Converts between dp and px using the given context's screen density, rounding to the nearest
 * whole value.
 */
package com.velmemex.educationapp.utils;

import android.content.Context;

public class DpToPx {

	/**
	 * dp转px，context为空时按3倍密度计算
	 */
	public static int Dp2Px(Context context, float dpValue) {
		int px = 1;
		if (context != null) {
			final float scale = context.getResources().getDisplayMetrics().density;

			px = (int) (dpValue * scale + 0.5f);
		} else {

			// Unlike the density branch, this fallback truncates instead of rounding.
			px = (int) (dpValue * 3);
		}
		return px;
	}

	/**
	 * px转dp
	 */
	public static int Px2Dp(Context context, float pxValue) {
		// Needs a non-null context; there is no fallback here.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}
}
