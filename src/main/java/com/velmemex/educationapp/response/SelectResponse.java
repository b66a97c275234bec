/*
 * Response whose Info is a single String, extending BaseModel.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class SelectResponse extends BaseModel implements Serializable{
	/**
	 * Null until set.
	 */
	private String Info;

	public String getInfo() {
		return Info;
	}

	public void setInfo(String info) {
		Info = info;
	}
}
