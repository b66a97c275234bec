/*
 * Response wrapping one SignInInfoModel in Info, extending BaseModel.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.activity.model.SignInInfoModel;

import java.io.Serializable;

public class SignInResponse extends BaseModel implements Serializable{
	/**
	 * Null until setInfo is called.
	 */
	private SignInInfoModel Info;

	public SignInInfoModel getInfo() {
		return Info;
	}

	public void setInfo(SignInInfoModel info) {
		Info = info;
	}
}
