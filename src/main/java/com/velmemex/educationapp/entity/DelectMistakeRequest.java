/*
 * Serializable request naming one question by course ID, question ID, question source type and
 * KeyId, plus a token. Every setter stores its value as given; the ints default to 0 and Token
 * stays null until set. The order of the getters and setters differs from the field order, with no
 * effect on behavior.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class DelectMistakeRequest implements Serializable {

	private int CourseId;
	private String Token;
	private int QuestionId;
	private int QuestionSrcType;
	private int KeyId;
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
	public int getQuestionSrcType() {
		return QuestionSrcType;
	}
	public void setQuestionSrcType(int questionSrcType) {
		this.QuestionSrcType = questionSrcType;
	}
	public int getQuestionId() {
		return QuestionId;
	}
	public void setQuestionId(int questionId) {
		this.QuestionId = questionId;
	}
	public int getKeyId() {
		return KeyId;
	}
	public void setKeyId(int keyId) {
		this.KeyId = keyId;
	}
	
	
}
