/*
 * Groups courses under one class with an id, name and memo. The SelectOtherCourseModel list starts
 * empty.
 */
package com.velmemex.educationapp.adapter.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他课程Model
 */
public class SelectOtherCourseClassModel {

	public int ClassId;
	/**
	 * 分类名称
	 */
	public String ClassName;
	/**
	 * 简短描述
	 */
	public String ClassMemo;
	/**
	 * 集合
	 */
	public List<SelectOtherCourseModel> CategoryCourseList = new ArrayList<SelectOtherCourseModel>();

}
