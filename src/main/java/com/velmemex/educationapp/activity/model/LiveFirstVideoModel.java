/*
 * Adds a single LiveFirstVideoInfoModel payload to whatever BaseModel provides; getInfo returns
 * null until setInfo is called.
 */
package com.velmemex.educationapp.activity.model;

import com.velmemex.educationapp.response.BaseModel;

import java.io.Serializable;

/**
 * 直播首播视频实体
 */
public class LiveFirstVideoModel extends BaseModel implements Serializable{


	private LiveFirstVideoInfoModel Info;

	public LiveFirstVideoInfoModel getInfo() {
		return Info;
	}

	public void setInfo(LiveFirstVideoInfoModel Info) {
		this.Info = Info;
	}


}
