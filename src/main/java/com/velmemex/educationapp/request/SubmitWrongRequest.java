/*
 * Holds one practice answer record: user id, MyHisPracticeId, paper id, question id, the given
 * answer and an IsRight value, all kept as strings.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class SubmitWrongRequest implements Serializable {
	private String userId;
	private String MyHisPracticeId;
	private String PracticePaperId;
	private String PracticePaperQuestionId;
	private String MyAnswer;
	/**
	 * IsRight is a string, not a boolean. Its accepted values are fixed only by whoever builds and
	 * reads this request; the setter takes any text.
	 */
	private String IsRight;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getMyHisPracticeId() {
		return MyHisPracticeId;
	}

	public void setMyHisPracticeId(String myHisPracticeId) {
		MyHisPracticeId = myHisPracticeId;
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

	public String getMyAnswer() {
		return MyAnswer;
	}

	public void setMyAnswer(String myAnswer) {
		MyAnswer = myAnswer;
	}

	public String getIsRight() {
		return IsRight;
	}

	public void setIsRight(String isRight) {
		IsRight = isRight;
	}

	/**
	 * Prints every field in declaration order, with null for any unset field, so a logged instance
	 * shows at a glance which values were never filled in.
	 */
	@Override
	public String toString() {
		return "SubmitWrongRequest [userId=" + userId + ", MyHisPracticeId=" + MyHisPracticeId + ", PracticePaperId="
				+ PracticePaperId + ", PracticePaperQuestionId=" + PracticePaperQuestionId + ", MyAnswer=" + MyAnswer
				+ ", IsRight=" + IsRight + "]";
	}

}
