/*
 * Pairs a list of SelectCourseItemInfoModel course items with a count stored next to them.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;
import java.util.List;

public class SelectCourseInfoModel implements Serializable {

	// 购物车里面的数目
	private int NumInShoppingCar;
	
	// 课程列表
	private List<SelectCourseItemInfoModel> CourseList;

	/**
	 * The count is its own field, not the size of CourseList, so the two can differ.
	 */
	public int getNumInShoppingCar() {
		return NumInShoppingCar;
	}

	public void setNumInShoppingCar(int numInShoppingCar) {
		NumInShoppingCar = numInShoppingCar;
	}

	public List<SelectCourseItemInfoModel> getCourseList() {
		return CourseList;
	}

	public void setCourseList(List<SelectCourseItemInfoModel> courseList) {
		CourseList = courseList;
	}

}
