/*
 * Serializable bean for another course shown in a pick list: id, name, begin and finish times kept
 * as text, ware and study counts also kept as text, an image reference, a price, a memo and two
 * selection flags. Most fields are public and also have getters and setters, so callers may use
 * either path; only Memo is private.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

public class SelectOtherCourseModel implements Serializable {
	public int CourseId;
	public String CourseName;
	public String BeginTime;
	public String FinishTime;
	public String CourseWareNum;
	public String CourseStudyNum;
	public String CourseImg;
	public boolean IsSelect;
	private String Memo;
	public float coursePrice;
	/**
	 * Set to false, which is also the Java default, so a newly built object reports not clicked
	 * until setIsclick(true) is called.
	 */
	public boolean isclick = false;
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
	public String getBeginTime() {
		return BeginTime;
	}
	public void setBeginTime(String beginTime) {
		BeginTime = beginTime;
	}
	public String getFinishTime() {
		return FinishTime;
	}
	public void setFinishTime(String finishTime) {
		FinishTime = finishTime;
	}
	public String getCourseWareNum() {
		return CourseWareNum;
	}
	public void setCourseWareNum(String courseWareNum) {
		CourseWareNum = courseWareNum;
	}
	public String getCourseStudyNum() {
		return CourseStudyNum;
	}
	public void setCourseStudyNum(String courseStudyNum) {
		CourseStudyNum = courseStudyNum;
	}
	public String getCourseImg() {
		return CourseImg;
	}
	public void setCourseImg(String courseImg) {
		CourseImg = courseImg;
	}
	public boolean isIsSelect() {
		return IsSelect;
	}
	public void setIsSelect(boolean isSelect) {
		IsSelect = isSelect;
	}
	public String getMemo() {
		return Memo;
	}
	public void setMemo(String memo) {
		Memo = memo;
	}
	public float getCoursePrice() {
		return coursePrice;
	}
	public void setCoursePrice(float coursePrice) {
		this.coursePrice = coursePrice;
	}
	public boolean isIsclick() {
		return isclick;
	}
	public void setIsclick(boolean isclick) {
		this.isclick = isclick;
	}
}
