/*
 * Serializable wrapper for a single int course ID; it has the same shape as GetCourseDescEntity
 * but is a separate type.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

/**
 * 传递课程信息类
 *
 */
public class GetWareListTouristEntity implements Serializable {
	private int CourseId;//课程ID

	public int getCourseId() {
		return CourseId;
	}

	public void setCourseId(int courseId) {
		this.CourseId = courseId;
	}
}
