/*
 * Pairs a success flag with one practice-course record, null until assigned.
 */
package com.velmemex.educationapp.adapter.model;

public class LastPracticeModel {

	/**
	 * 是否提交成功
	 */
	public boolean msg;
	/**
	 * 试题集合
	 */
	public LastPracticeCourseModel info;
}
