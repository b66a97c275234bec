/*
 * Serializable request for questions, built from a course ID, a KeyId, a token and two separate
 * int selectors, Type and ShowType. This class defines the values of neither selector. Each setter
 * stores its value unchecked.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class GetQuestionResquest implements Serializable {

	private int CourseId;//课程ID
	private int Type;//类型
	private int KeyId;//大纲ID
	private String Token;
	private int ShowType;
	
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
	public int getType() {
		return Type;
	}
	public void setType(int type) {
		this.Type = type;
	}
	public int getKeyId() {
		return KeyId;
	}
	public void setKeyId(int keyId) {
		this.KeyId = keyId;
	}
	public int getShowType() {
		return ShowType;
	}
	public void setShowType(int showType) {
		this.ShowType = showType;
	}
	
	
}
