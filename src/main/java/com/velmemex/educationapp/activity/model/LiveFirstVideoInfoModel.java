/*
 * Describes the first-broadcast video of a live course: course and teacher names, course and video
 * ids, a start time split into day, hour and minute, and started and bought flags. It is a
 * Serializable bean with no logic, so ints default to 0, booleans to false and strings to null.
 */
package com.velmemex.educationapp.activity.model;

import java.io.Serializable;

/**
 * 直播首播实体
 */
public class LiveFirstVideoInfoModel implements Serializable {

	
	private String CourseName;
	private String TeacherName;
	private int CourseId;
	private int VideoId;

	/**
	 * The start time is held as three separate ints with no range check, so any value a setter
	 * receives, negative or large, is kept as is.
	 */
	private int TimeOfDay;
	private int TimeOfHour;
	private int TimeOfMin;

	/**
	 * The boolean getters are named isIsStarted and isIsBuy, with the prefix doubled, while the
	 * setters are setIsStarted and setIsBuy.
	 */
	private boolean IsStarted;
	private boolean IsBuy;
	
	
	public int getCourseId() {
		return CourseId;
	}
	public void setCourseId(int courseId) {
		CourseId = courseId;
	}
	public String getTeacherName() {
		return TeacherName;
	}
	public void setTeacherName(String teacherName) {
		TeacherName = teacherName;
	}
	public String getCourseName() {
		return CourseName;
	}
	public void setCourseName(String courseName) {
		CourseName = courseName;
	}
	public int getTimeOfDay() {
		return TimeOfDay;
	}
	public void setTimeOfDay(int timeOfDay) {
		TimeOfDay = timeOfDay;
	}
	public int getTimeOfHour() {
		return TimeOfHour;
	}
	public void setTimeOfHour(int timeOfHour) {
		TimeOfHour = timeOfHour;
	}
	public int getTimeOfMin() {
		return TimeOfMin;
	}
	public void setTimeOfMin(int timeOfMin) {
		TimeOfMin = timeOfMin;
	}
	public int getVideoId() {
		return VideoId;
	}
	public void setVideoId(int videoId) {
		VideoId = videoId;
	}
	public boolean isIsStarted() {
		return IsStarted;
	}
	public void setIsStarted(boolean isStarted) {
		IsStarted = isStarted;
	}
	public boolean isIsBuy() {
		return IsBuy;
	}
	public void setIsBuy(boolean isBuy) {
		IsBuy = isBuy;
	}
	
	
}
