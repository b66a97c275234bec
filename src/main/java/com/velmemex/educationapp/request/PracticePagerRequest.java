/*
 * Holds a user id, a practice paper id, a question id and a status, all as strings behind plain
 * accessors with no validation.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class PracticePagerRequest implements Serializable {
	private String userId;
	private String PracticePaperId;
	private String PracticePaperQuestionId;
	private String status;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPracticePaperId() {
		return PracticePaperId;
	}

	public void setPracticePaperId(String practicePaperId) {
		PracticePaperId = practicePaperId;
	}

	public String getPracticePaperQuestionId() {
		return PracticePaperQuestionId;
	}

	public void setPracticePaperQuestionId(String practicePaperQuestionId) {
		PracticePaperQuestionId = practicePaperQuestionId;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * The parameter is named string, but it simply becomes status. Any text is accepted, including
	 * null.
	 */
	public void setStatus(String string) {
		this.status = string;
	}
}
