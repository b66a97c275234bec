/*
 * Describes one course: its id, name, image, teacher, and total and learned time. It also holds a
 * ware count, a downloaded-ware count and a has-ware flag. Each value is set and read on its own,
 * so no field is derived from another.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

public class MyCourseChangeModel implements Serializable {

	private int CourseId;

	private String CourseName;

	private String CourseImgUrl;

	private String TeacherName;

	/**
	 * TotalTime and LearnedTime are separate ints. A caller computing progress as LearnedTime /
	 * TotalTime must guard against a TotalTime of 0, which throws ArithmeticException in int
	 * division. The caller should also note that 30 / 60 gives 0 in int arithmetic.
	 */
	private int TotalTime;

	private int LearnedTime;

	// 总的课件数
	private int WareNum;

	// 下载的课件数目
	private int hasDownWareNum;
	
	// 是否含有课件
	private boolean HasWare;

	/**
	 * Unlike the other fields, this one starts lower-case, so its serialized name is
	 * hasDownWareNum. Nothing here keeps it at or below WareNum.
	 */
	public int getHasDownWareNum() {
		return hasDownWareNum;
	}

	public void setHasDownWareNum(int hasDownWareNum) {
		this.hasDownWareNum = hasDownWareNum;
	}

	public int getWareNum() {
		return WareNum;
	}

	public void setWareNum(int wareNum) {
		WareNum = wareNum;
	}

	/**
	 * HasWare is set apart from WareNum, so the two can disagree.
	 */
	public boolean isHasWare() {
		return HasWare;
	}

	public void setHasWare(boolean hasWare) {
		HasWare = hasWare;
	}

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

	public int getTotalTime() {
		return TotalTime;
	}

	public void setTotalTime(int totalTime) {
		TotalTime = totalTime;
	}

	public int getLearnedTime() {
		return LearnedTime;
	}

	public void setLearnedTime(int learnedTime) {
		LearnedTime = learnedTime;
	}

}
