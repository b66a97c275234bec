/*
 * Response holding a list of LiveDateModel entries in Info, extending BaseModel.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.activity.model.LiveDateModel;

import java.io.Serializable;
import java.util.List;

public class LiveDateListResponse extends BaseModel implements Serializable{
	private List<LiveDateModel> Info;

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List<LiveDateModel> getInfo() {
		return Info;
	}

	public void setInfo(List<LiveDateModel> info) {
		Info = info;
	}
}
