/*
 * Holds one course entry with its ids, display text, image URL and three yes/no flags. Values are
 * filled and read through plain getters and setters that do no checks. Because it implements
 * Serializable, every field here must stay serializable for an instance to be written whole.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

public class LiveByCourseCourseInfoModel implements Serializable{

	/**
	 * Default Java serialization keys each value by its field name, so renaming a field such as
	 * this one changes the serialized form.
	 */
	private int CourseId;
	
	private String CourseName;
	
	/**
	 * Kept as text and never parsed here, so any format comes from whoever sets it.
	 */
	private String CourseTime;
	
	private String CourseImgUrl;
	
	private String TeacherName;
	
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

	public String getCourseName() {
		return CourseName;
	}

	public void setCourseName(String courseName) {
		CourseName = courseName;
	}

	public String getCourseTime() {
		return CourseTime;
	}

	public void setCourseTime(String courseTime) {
		CourseTime = courseTime;
	}

	public String getCourseImgUrl() {
		return CourseImgUrl;
	}

	public void setCourseImgUrl(String courseImgUrl) {
		CourseImgUrl = courseImgUrl;
	}

	public String getTeacherName() {
		return TeacherName;
	}

	public void setTeacherName(String teacherName) {
		TeacherName = teacherName;
	}

	public int getVideoId() {
		return VideoId;
	}

	public void setVideoId(int videoId) {
		VideoId = videoId;
	}

	/**
	 * Named isIsStarted because the field itself starts with Is, so the JavaBeans property it
	 * exposes is isStarted.
	 */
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

	@Override
	public String toString() {
		// Prints all nine fields in declaration order, and a null string prints as the text null.
		return "LiveByCourseCourseInfoModel [CourseId=" + CourseId
				+ ", CourseName=" + CourseName + ", CourseTime=" + CourseTime
				+ ", CourseImgUrl=" + CourseImgUrl + ", TeacherName="
				+ TeacherName + ", VideoId=" + VideoId + ", IsStarted="
				+ IsStarted + ", IsBuy=" + IsBuy + ", IsReserve=" + IsReserve
				+ "]";
	}

	
	
	

}
