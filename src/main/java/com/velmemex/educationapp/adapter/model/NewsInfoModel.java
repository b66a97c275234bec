/*
 * Describes one news item: its id, a title, a source, a time and a photo URL held as text, and a
 * flag that marks it as the first item. The fields are plain values with getters, setters and a
 * toString that prints them all.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

public class NewsInfoModel implements Serializable {

	private int InfoId;
	
	private String InfoTitle;
	
	private String InfoFrom;
	
	/**
	 * The time is kept as a string exactly as set, with no parsing or format check here.
	 */
	private String InfoTime;
	
	private String InfoPhotoUrl;
	
	/**
	 * This spelling carries into the getter, the setter and the serialized name, so renaming it
	 * touches all three.
	 */
	private boolean IsFristInfo;

	public int getInfoId() {
		return InfoId;
	}

	public void setInfoId(int infoId) {
		InfoId = infoId;
	}

	public String getInfoTitle() {
		return InfoTitle;
	}

	public void setInfoTitle(String infoTitle) {
		InfoTitle = infoTitle;
	}

	public String getInfoFrom() {
		return InfoFrom;
	}

	public void setInfoFrom(String infoFrom) {
		InfoFrom = infoFrom;
	}

	public String getInfoTime() {
		return InfoTime;
	}

	public void setInfoTime(String infoTime) {
		InfoTime = infoTime;
	}

	public String getInfoPhotoUrl() {
		return InfoPhotoUrl;
	}

	public void setInfoPhotoUrl(String infoPhotoUrl) {
		InfoPhotoUrl = infoPhotoUrl;
	}

	public boolean isIsFristInfo() {
		return IsFristInfo;
	}

	public void setIsFristInfo(boolean isFristInfo) {
		IsFristInfo = isFristInfo;
	}

	@Override
	public String toString() {
		// Lists the fields in declaration order.
		return "NewsInfoModel [InfoId=" + InfoId + ", InfoTitle=" + InfoTitle
				+ ", InfoFrom=" + InfoFrom + ", InfoTime=" + InfoTime
				+ ", InfoPhotoUrl=" + InfoPhotoUrl + ", IsFristInfo="
				+ IsFristInfo + "]";
	}
	
	
	
}
