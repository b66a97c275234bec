/*
 * Holds one live course's ids, name, teacher, start and end times as strings, and started and
 * bought flags.
 */
package com.velmemex.educationapp.adapter.model;

/**
 * 直播信息
 */
public class LiveForTwoCourseInfoModel {

	/**
	 * 课程 id
	 */
	public int courseId;
	public int videoId;
	/**
	 * 课程名称
	 */
	public String courseName;
	/**
	 * 老师名称
	 */
	public String teacherName;
	/**
	 * 老师头像地址
	 */
	public String teacherImg;
	/**
	 * 开始时间
	 */
	public String beginTime;
	/**
	 * 结束时间
	 */
	public String EndTime;
	/**
	 * 是否开始的标示
	 */
	public boolean IsStarted;

	/**
	 * 是否购买的标示
	 */
	public boolean IsBuy;

	/**
	 * Shows only the two ids and IsBuy, leaving out names, times and IsStarted.
	 */
	@Override
	public String toString() {
		return "LiveForTwoCourseInfoModel [courseId=" + courseId + ", videoId="
				+ videoId + ", IsBuy=" + IsBuy + "]";
	}
	
	
}
