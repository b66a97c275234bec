/*
 * Describes one selectable course with its counts, image and ClassName. Its IsSelect flag is false
 * until set, like any unset boolean.
 */
package com.velmemex.educationapp.adapter.model;

public class SelectJXJYCourseModel {

	/**
	 * 课程id
	 */
	public int CourseId;
	/**
	 * 课程名称
	 */
	public String CourseName;
	/**
	 * 图片地址
	 */
	public String CourseImg;
	/**
	 * 课程小节数
	 */
	public int CourseWareNum;
	/**
	 * 课程学习人数
	 */
	public int CourseStudyNum;

	public String ClassName;
	/**
	 * 选中状态标示
	 */
	public boolean IsSelect;
}
