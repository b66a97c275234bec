/*
 * Response wrapping a single SelectCourseInfoModel in Info, extending BaseModel.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.adapter.model.SelectCourseInfoModel;

import java.io.Serializable;

public class SelectCourseResponse extends BaseModel implements Serializable {

	/**
	 * Holds one object, not a list, and is null until setInfo is called.
	 */
	private SelectCourseInfoModel Info;

	public SelectCourseInfoModel getInfo() {
		return Info;
	}

	public void setInfo(SelectCourseInfoModel info) {
		Info = info;
	}
}
