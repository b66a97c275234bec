/*
 * Holds one row of a live list: course and video ids, teacher, course and class names, two time
 * strings, and started, bought and reserved flags. It is a plain Serializable holder, so each
 * setter's value comes back unchanged from its getter.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

/**
 * Has no toString of its own, so logging an instance shows only the class name and hash code.
 */
public class LiveFirstListInfoModel implements Serializable{

	private int CourseId;
	private String TeacherName;
	private String CourseName;
	private String ClassName;
	/**
	 * TimeSpan and DataSpan are both free text, and nothing here relates them or checks their
	 * content.
	 */
	private String TimeSpan;
	private String DataSpan;
	/**
	 * An int, so an id that was never set reads as 0 rather than null.
	 */
	private int VideoId;
	private boolean IsStarted;
	private boolean IsBuy;
	private boolean IsReserve;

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

	public String getClassName() {
		return ClassName;
	}

	public void setClassName(String className) {
		ClassName = className;
	}

	public String getTimeSpan() {
		return TimeSpan;
	}

	public void setTimeSpan(String timeSpan) {
		TimeSpan = timeSpan;
	}

	public String getDataSpan() {
		return DataSpan;
	}

	public void setDataSpan(String dataSpan) {
		DataSpan = dataSpan;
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

	public boolean isIsReserve() {
		return IsReserve;
	}

	public void setIsReserve(boolean isReserve) {
		IsReserve = isReserve;
	}

}
