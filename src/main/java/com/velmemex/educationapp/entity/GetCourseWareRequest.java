/*
 * Serializable request made of a course ID, a token, a section ID and an institution ID. The last
 * one is named InstitutionId here rather than TrainingInstitutionId as in BaseRequest. The ints
 * default to 0 and Token to null.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class GetCourseWareRequest implements Serializable {
	private int CourseId;// 课程ID
	private String Token;
	private int SectionId;
	private int InstitutionId;

	public int getInstitutionId() {
		return InstitutionId;
	}
	public void setInstitutionId(int institutionId) {
		this.InstitutionId = institutionId;
	}
	public int getSectionId() {
		return SectionId;
	}
	public void setSectionId(int sectionId) {
		this.SectionId = sectionId;
	}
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
}
