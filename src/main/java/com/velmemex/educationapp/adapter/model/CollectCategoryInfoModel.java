/*
 * Groups one category's name, question total and course list, all as public fields. Getters cover
 * three of those fields, but CategoryId has none.
 */
package com.velmemex.educationapp.adapter.model;

import java.util.ArrayList;
import java.util.List;

public class CollectCategoryInfoModel {

	public int CategoryId;
	/**
	 * 分类名称
	 */
	public String CategoryName;
	/**
	 * 题目总数
	 */
	public int AllQuestionNum;
	/**
	 *  包含的课程信息
	 */
	public List<CollectCourseInfoModel> CourseList = new ArrayList<CollectCourseInfoModel>();

	public String getCategoryName() {
		return CategoryName;
	}

	public int getAllQuestionNum() {
		return AllQuestionNum;
	}

	/**
	 * Returns the stored list itself, so changes made through it alter this object.
	 */
	public List<CollectCourseInfoModel> getCourseList() {
		return CourseList;
	}
}
