/*
 * Serializable holder for one test listing entry: category name, exam name, a started flag and a
 * current-day value kept as text. Each field is private and is read and written only through its
 * direct getter and setter.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

/**
 * 练习/模拟题;
 */
public class TestingInfoModel implements Serializable {
	private String CategoryName;
	private String ExamName;
	private boolean IsStarted;
	private String CurrDay;

	public String getExamName() {
		return ExamName;
	}

	public void setExamName(String examName) {
		ExamName = examName;
	}

	public String getCategoryName() {
		return CategoryName;
	}

	public void setCategoryName(String categoryName) {
		CategoryName = categoryName;
	}

	public boolean isStarted() {
		return IsStarted;
	}

	public void setIsStarted(boolean isStarted) {
		IsStarted = isStarted;
	}

	public String getCurrDay() {
		return CurrDay;
	}

	public void setCurrDay(String currDay) {
		CurrDay = currDay;
	}

}
