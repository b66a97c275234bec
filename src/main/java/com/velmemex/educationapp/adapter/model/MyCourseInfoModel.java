package com.velmemex.educationapp.adapter.model;

/**
 * One enrolled course; hours and progress are floats and default to zero.
 */
public class MyCourseInfoModel {

	/**
	 * 课程 Id
	 */
	public int courseId;
	/**
	 * 课程名称
	 */
	public String courseName;
	/**
	 * 课程图片
	 */
	public String courseImg;
	/**
	 * 课程小时
	 */
	public float courseHours;
	/**
	 * 进度
	 */
	public float courseProgress;
}
