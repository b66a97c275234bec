package com.velmemex.educationapp.adapter.model;

import java.util.List;

/**
 * 所有课再购物车中显示
 */
public class AllCoursesInCarModel {

	/**
	 * 是否成功
	 */
	public boolean msg;
	/**
	 * 课程集合
	 */
	public List<SelectOtherCourseModel> info;

}
