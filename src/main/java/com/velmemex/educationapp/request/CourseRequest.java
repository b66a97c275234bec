/*
 * Carries a user id, a video id and an IsReserve value, all as strings, through plain accessors
 * with no validation.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class CourseRequest implements Serializable {
	private String UserId;
	private String VideoId;
	private String IsReserve;

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getVideoId() {
		return VideoId;
	}

	public void setVideoId(String videoId) {
		VideoId = videoId;
	}

	public String getIsReserve() {
		return IsReserve;
	}

	public void setIsReserve(String isReserve) {
		IsReserve = isReserve;
	}

	/**
	 * Wraps each value in single quotes, so a field never set prints as 'null'.
	 */
	@Override
	public String toString() {
		return "CourseRequest{" +
				"UserId='" + UserId + '\'' +
				", VideoId='" + VideoId + '\'' +
				", IsReserve='" + IsReserve + '\'' +
				'}';
	}
}
