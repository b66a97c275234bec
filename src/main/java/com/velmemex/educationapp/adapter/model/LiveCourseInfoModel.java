package com.velmemex.educationapp.adapter.model;

/**
 * 直播信息
 */
public class LiveCourseInfoModel {

	/**
	 * 课程 id
	 */
	public int CourseId;
	/**
	 * VideoId is a separate field from CourseId; the times are plain strings, and IsBuy starts
	 * false.
	 */
	public int VideoId;
	/**
	 * 课程名称
	 */
	public String CourseName;
	/**
	 * 老师名称
	 */
	public String TeacherName;
	/**
	 * 老师头像地址
	 */
	public String TeacherImg;
	/**
	 * 开始时间
	 */
	public String BeginTime;
	/**
	 * 结束时间
	 */
	public String EndTime;
	/**
	 * 是否开始的标示
	 */
	public boolean IsStarted;

	/**
	 * 是否购买标示
	 */
	public boolean IsBuy = false;

}
