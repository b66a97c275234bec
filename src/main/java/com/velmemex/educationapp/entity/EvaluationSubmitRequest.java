/*
 * Serializable rating submission made of a token, a course ID, an int star count and free-text
 * content. The setters store values as given, so any star range or content length is left to
 * callers.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class EvaluationSubmitRequest implements Serializable {
	private String Token;
	private int CourseId;
	private int Stars;
	private String Content;
	
	public String getToken() {
		return Token;
	}
	public void setToken(String token) {
		this.Token = token;
	}
	public int getCourseId() {
		return CourseId;
	}
	public void setCourseId(int courseId) {
		this.CourseId = courseId;
	}
	public int getStars() {
		return Stars;
	}
	public void setStars(int stars) {
		this.Stars = stars;
	}
	public String getContent() {
		return Content;
	}
	public void setContent(String content) {
		this.Content = content;
	}
	
	
}
