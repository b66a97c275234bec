/*
 * Response whose Info is an InfoEntity, a class that declares no fields.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class IndustryDetailResponse extends BaseModel implements Serializable{
	/**
	 * Null until set.
	 */
	private InfoEntity Info;

	public InfoEntity getInfo() {
		return Info;
	}

	public void setInfo(InfoEntity info) {
		Info = info;
	}
}
