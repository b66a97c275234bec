/*
 * Response carrying a list of LiveByCourseForClassInfoModel entries in Info, extending BaseModel.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.adapter.model.LiveByCourseForClassInfoModel;

import java.io.Serializable;
import java.util.List;

public class LiveByCourseForClassModel extends BaseModel implements Serializable {
	private List<LiveByCourseForClassInfoModel> Info;

	public List<LiveByCourseForClassInfoModel> getInfo() {
		return Info;
	}

	/**
	 * Stores the list by reference, so the caller's later changes show through getInfo.
	 */
	public void setInfo(List<LiveByCourseForClassInfoModel> info) {
		Info = info;
	}
}
