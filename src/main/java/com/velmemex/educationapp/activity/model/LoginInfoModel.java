/*
 * Response envelope: a msg success flag and a UserInfoModel payload.
 */
package com.velmemex.educationapp.activity.model;

public class LoginInfoModel {
	public boolean msg;
	public UserInfoModel info;
	@Override
	public String toString() {
		return "LoginInfoModel [msg=" + msg + ", info=" + info + "]";
	}
}
