/*
 * Response carrying a list of SelectOtherCourseModel items in Info, extending BaseModel.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.adapter.model.SelectOtherCourseModel;

import java.io.Serializable;
import java.util.List;

public class AllCoursesInCarModel extends BaseModel implements Serializable{
	private List<SelectOtherCourseModel> Info;

	public List<SelectOtherCourseModel> getInfo() {
		return Info;
	}

	/**
	 * Stores the caller's list itself, so later edits to that list show through getInfo.
	 */
	public void setInfo(List<SelectOtherCourseModel> info) {
		Info = info;
	}
}
