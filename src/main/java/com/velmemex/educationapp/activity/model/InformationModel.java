/*
 * Pairs a photo URL with content text for one information item. Both stay null until set, and the
 * bean is Serializable so it can be passed whole.
 */
package com.velmemex.educationapp.activity.model;

import java.io.Serializable;

/**
 * 资讯实体
 */
public class InformationModel implements Serializable {

	private String InfoPhotoUrl;
	private String InfoContent;

	public String getInfoPhotoUrl() {
		return InfoPhotoUrl;
	}

	public void setInfoPhotoUrl(String infoPhotoUrl) {
		InfoPhotoUrl = infoPhotoUrl;
	}

	public String getInfoContent() {
		return InfoContent;
	}

	public void setInfoContent(String infoContent) {
		InfoContent = infoContent;
	}

}
