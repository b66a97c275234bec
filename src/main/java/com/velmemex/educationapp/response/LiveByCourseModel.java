/*
 * Response carrying a list of LiveByCourseCourseInfoModel entries in Info, extending BaseModel.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.adapter.model.LiveByCourseCourseInfoModel;

import java.io.Serializable;
import java.util.List;

public class LiveByCourseModel extends BaseModel implements Serializable {
	/**
	 * Null until setInfo runs, and iterating it while null throws NullPointerException.
	 */
	private List<LiveByCourseCourseInfoModel> Info;

	public List<LiveByCourseCourseInfoModel> getInfo() {
		return Info;
	}

	public void setInfo(List<LiveByCourseCourseInfoModel> info) {
		Info = info;
	}
}
