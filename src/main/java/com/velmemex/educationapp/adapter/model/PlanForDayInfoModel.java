/*
 * Describes one exam entry in a plan: exam and category names, start and end values each with a
 * week label, and a days-left count.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

public class PlanForDayInfoModel implements Serializable{

	private String ExamName;
	
	private String CategoryName;
	
	/**
	 * ExamStartTime and ExamEndTime are ints whose unit is not defined here. BeginWeek and EndWeek
	 * are separate strings, not derived from them, so updating a time leaves its week label as it
	 * was.
	 */
	private int ExamStartTime;
	
	private String BeginWeek;
	
	private int ExamEndTime;
	
	private String EndWeek;
	
	private int LeftDay;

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

	public int getExamStartTime() {
		return ExamStartTime;
	}

	public void setExamStartTime(int examStartTime) {
		ExamStartTime = examStartTime;
	}

	public String getBeginWeek() {
		return BeginWeek;
	}

	public void setBeginWeek(String beginWeek) {
		BeginWeek = beginWeek;
	}

	public int getExamEndTime() {
		return ExamEndTime;
	}

	public void setExamEndTime(int examEndTime) {
		ExamEndTime = examEndTime;
	}

	public String getEndWeek() {
		return EndWeek;
	}

	public void setEndWeek(String endWeek) {
		EndWeek = endWeek;
	}

	/**
	 * Stored as given, not computed from the exam start or end values.
	 */
	public int getLeftDay() {
		return LeftDay;
	}

	public void setLeftDay(int leftDay) {
		LeftDay = leftDay;
	}
	
	
	
	
}
