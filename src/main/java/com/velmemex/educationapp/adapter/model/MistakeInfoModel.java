/*
 * Groups a total question count with a list of per-course entries, and the count is stored on its
 * own rather than computed from the list.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;
import java.util.List;

public class MistakeInfoModel implements Serializable {

	private int AllQuestionsNum;
	
	/**
	 * Stored by reference, so the getter returns the same list the setter received, and it is null
	 * until set.
	 */
	private List<MistakeCourseModel> CourseList;

	public int getAllQuestionsNum() {
		return AllQuestionsNum;
	}

	public void setAllQuestionsNum(int allQuestionsNum) {
		AllQuestionsNum = allQuestionsNum;
	}

	public List<MistakeCourseModel> getCourseList() {
		return CourseList;
	}

	public void setCourseList(List<MistakeCourseModel> courseList) {
		CourseList = courseList;
	}

}
