/*
 * Plain data for one share cell: label text, drawable id and click listener.
 */
package com.velmemex.educationapp.share;

import android.view.View;

public class CustomerLogo {
	public String label;
	public int logo;
	public View.OnClickListener listener;
}
