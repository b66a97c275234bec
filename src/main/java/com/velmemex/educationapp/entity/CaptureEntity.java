/*
 * Serializable holder that pairs a token with a course ID. Unlike most of the entities shown, it
 * keeps the course ID as a String rather than an int.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class CaptureEntity implements Serializable {
	private String Token;
	private String CourseId;
	public String getCourseId() {
		return CourseId;
	}
	public void setCourseId(String courseId) {
		this.CourseId = courseId;
	}
	public String getToken() {
		return Token;
	}
	public void setToken(String token) {
		this.Token = token;
	}
}
