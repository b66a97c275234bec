/*
 * Groups a class name and description with its courses, kept in a list that starts empty.
 */
package com.velmemex.educationapp.adapter.model;

import java.util.ArrayList;
import java.util.List;

public class MyCourseClassInfoModel {
	/**
	 * 大分类名称
	 */
	public String className;
	/**
	 * 大分类简介
	 */
	public String describe;

	public List<MyCourseInfoModel> generalCourseList = new ArrayList<MyCourseInfoModel>();
}
