/*
 * Describes one course as a Serializable bean: id, course name, teacher sex and name, a time
 * string and an order flag, with no logic between them.
 */
package com.velmemex.educationapp.activity.model;

import java.io.Serializable;

/**
 * 课程实体
 */
public class CourseModel implements Serializable {

	private int id;
	private String courseName;
	/**
	 * techerSex is an int code that this class never maps to a meaning; an unset instance reports
	 * 0.
	 */
	private int techerSex;
	private String techerName;
	private String time;

	/**
	 * isOrder is an int, not a boolean, and the getter isOrder() returns that int, so callers
	 * compare it with a number; it is 0 until set.
	 */
	private int isOrder;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public int getTecherSex() {
		return techerSex;
	}

	public void setTecherSex(int techerSex) {
		this.techerSex = techerSex;
	}

	public String getTecherName() {
		return techerName;
	}

	public void setTecherName(String techerName) {
		this.techerName = techerName;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int isOrder() {
		return isOrder;
	}

	public void setOrder(int isOrder) {
		this.isOrder = isOrder;
	}

}
