/*
 * Response wrapping one LiveInfoModel in Info, extending BaseModel.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.activity.model.LiveInfoModel;

import java.io.Serializable;

public class LiveModel extends BaseModel implements Serializable{
	/**
	 * Null until setInfo is called.
	 */
	private LiveInfoModel Info;

	public LiveInfoModel getInfo() {
		return Info;
	}

	public void setInfo(LiveInfoModel info) {
		Info = info;
	}
}
