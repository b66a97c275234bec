/*
 * Single-method callback: implementers act when onRefresh() is invoked, which passes no arguments.
 */
package com.velmemex.educationapp.util;

public interface OnRefreshListener {
	void onRefresh();

}
