/*
 * Serializable wrapper for one int course ID, which stays 0 until setCourseId is called.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class GetCourseDescEntity implements Serializable {
	private int CourseId;

	public int getCourseId() {
		return CourseId;
	}

	public void setCourseId(int courseId) {
		this.CourseId = courseId;
	}
}
