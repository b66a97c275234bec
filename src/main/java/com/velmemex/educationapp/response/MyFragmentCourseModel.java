/*
 * Response wrapping one MyFragmentCourseInfoModel in Info, extending BaseModel.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.adapter.model.MyFragmentCourseInfoModel;

import java.io.Serializable;

public class MyFragmentCourseModel extends BaseModel implements Serializable{
	/**
	 * Holds a single object, not a list, and is null until setInfo runs.
	 */
	private MyFragmentCourseInfoModel Info;

	public MyFragmentCourseInfoModel getInfo() {
		return Info;
	}

	public void setInfo(MyFragmentCourseInfoModel info) {
		Info = info;
	}
}
