/*
 * Response envelope: a msg success flag and a LiveInfoModel payload.
 */
package com.velmemex.educationapp.activity.model;

public class LiveModel {
	public boolean msg;
	public LiveInfoModel info;

}
