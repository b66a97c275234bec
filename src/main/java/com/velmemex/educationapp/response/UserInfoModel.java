/*
 * Response wrapping one UserInfoChangeModel in Info, extending BaseModel.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.activity.model.UserInfoChangeModel;

import java.io.Serializable;

public class UserInfoModel extends BaseModel implements Serializable{
	private UserInfoChangeModel Info;

	public UserInfoChangeModel getInfo() {
		return Info;
	}

	public void setInfo(UserInfoChangeModel info) {
		Info = info;
	}

	/**
	 * Builds "UserInfoModel [Info=...]" from Info's own toString, or from "null" when Info is
	 * unset; no BaseModel state is included.
	 */
	@Override
	public String toString() {
		return "UserInfoModel [Info=" + Info + "]";
	}
}
