/*
 * Wraps a list of SelectOtherCourseModel entries for the intent course selection screen. The
 * setter stores the given list reference itself, so later changes to that list show through
 * getCourseList.
 */
package com.velmemex.educationapp.activity.model;

import com.velmemex.educationapp.adapter.model.SelectOtherCourseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 直播意向课程选择界面实体
 * 
 */

public class IntentCourseModel implements Serializable {

	private List<SelectOtherCourseModel> CourseList;

	public List<SelectOtherCourseModel> getCourseList() {
		return CourseList;
	}

	public void setCourseList(List<SelectOtherCourseModel> courseList) {
		CourseList = courseList;
	}

}
