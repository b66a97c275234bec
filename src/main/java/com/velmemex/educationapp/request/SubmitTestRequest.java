/*
 * Collects user, course, test paper, paper group and question ids as strings, with plain
 * accessors.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class SubmitTestRequest implements Serializable {
	/**
	 * All five ids are strings rather than numbers, so any conversion is left to the caller.
	 * Nothing here validates them, and unset ones stay null.
	 */
	private String userId;
	private String CourseId;
	private String TestPaperId;
	private String TestPaperGroupId;
	private String TestPaperQuestionId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getCourseId() {
		return CourseId;
	}

	public void setCourseId(String courseId) {
		CourseId = courseId;
	}

	public String getTestPaperId() {
		return TestPaperId;
	}

	public void setTestPaperId(String testPaperId) {
		TestPaperId = testPaperId;
	}

	public String getTestPaperGroupId() {
		return TestPaperGroupId;
	}

	public void setTestPaperGroupId(String testPaperGroupId) {
		TestPaperGroupId = testPaperGroupId;
	}

	public String getTestPaperQuestionId() {
		return TestPaperQuestionId;
	}

	public void setTestPaperQuestionId(String testPaperQuestionId) {
		TestPaperQuestionId = testPaperQuestionId;
	}
}
