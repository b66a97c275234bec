/*
 * Serializable request carrying a token, a course ID, a video ID, a training-institution ID and an
 * int Type. It declares its own TrainingInstitutionId rather than extending BaseRequest. The token
 * field is named in lower case, while the others start with a capital.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class EnOrExVideoLive implements Serializable {
	private String token;// 口令
	private int CourseId;// 课程id
	private int VideoId;// 直播回放id
	private int TrainingInstitutionId;
	/**
	 * The int values Type accepts are not defined in this class.
	 */
	private int Type;

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		Type = type;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public int getCourseId() {
		return CourseId;
	}

	public void setCourseId(int courseId) {
		CourseId = courseId;
	}

	public int getVideoId() {
		return VideoId;
	}

	public void setVideoId(int videoId) {
		VideoId = videoId;
	}

	public int getTrainingInstitutionId() {
		return TrainingInstitutionId;
	}

	public void setTrainingInstitutionId(int trainingInstitutionId) {
		TrainingInstitutionId = trainingInstitutionId;
	}

}
