/*
 * Response whose Info is a boxed Long, extending BaseModel.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class VideoResponse extends BaseModel implements Serializable{
	/**
	 * Unboxing this value while it is null throws NullPointerException.
	 */
	private Long Info;

	public Long getInfo() {
		return Info;
	}

	public void setInfo(Long info) {
		Info = info;
	}
}
