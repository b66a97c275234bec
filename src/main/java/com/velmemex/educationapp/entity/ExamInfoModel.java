/*
 * Serializable exam summary: a show flag, a first-attempt flag, the test paper ID and name, and
 * the question count.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

/**
 * 考试信息
 * 
 */
public class ExamInfoModel implements Serializable {
	private boolean Show;//是否显示
	private boolean IsFirst;// 是第一次做
	private int TestPaperId;// 试卷id
	private String TestPaperName;// 试卷name
	/**
	 * Kept as a String and not an int. It can be displayed as is, but any arithmetic on it needs
	 * parsing first.
	 */
	private String QuestionCount;// 题目总数

	public boolean isShow() {
		return Show;
	}

	public void setShow(boolean show) {
		Show = show;
	}

	/**
	 * Doubled "is" because the field is named IsFirst; setIsFirst is its setter.
	 */
	public boolean isIsFirst() {
		return IsFirst;
	}

	public void setIsFirst(boolean isFirst) {
		IsFirst = isFirst;
	}

	public int getTestPaperId() {
		return TestPaperId;
	}

	public void setTestPaperId(int testPaperId) {
		TestPaperId = testPaperId;
	}

	public String getTestPaperName() {
		return TestPaperName;
	}

	public void setTestPaperName(String testPaperName) {
		TestPaperName = testPaperName;
	}

	public String getQuestionCount() {
		return QuestionCount;
	}

	public void setQuestionCount(String questionCount) {
		QuestionCount = questionCount;
	}

}
